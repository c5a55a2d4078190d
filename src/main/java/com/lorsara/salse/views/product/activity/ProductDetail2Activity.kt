/*
 * Shows one product's detail page: a vertical list of sections kept in step with a tab strip, a
 * toolbar with search, cart and share, cart buttons, and an overlay that holds either a web page
 * or the review list. Setup reads the intent extras, and getProductDetail fetches the detail. On
 * success it requests recommendations, and their callback builds the tabs, starts the review
 * request and starts measuring the description page in a hidden WebView. The review callback then
 * either fetches a JSON spec or marks the spec as an HTML page to measure after the description.
 * setProductDetailAdapter builds the list only when both the data path and the height measurement
 * are done, and the isGotWebViewHeight and isWaitWvHeight flags let whichever finishes last
 * trigger it. Tab taps and list scrolling update each other through two index mappings and the
 * isRecyclerScroll flag.
 */
package com.lorsara.salse.views.product.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Space
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityProductDetail2Binding
import com.lorsara.salse.dialog.AddCartDialog
import com.lorsara.salse.dialog.CouponDialog
import com.lorsara.salse.dialog.GiveawayDialog
import com.lorsara.salse.extension.goSearchPage
import com.lorsara.salse.extension.addStatusBarPadding
import com.lorsara.salse.model.mart.EC_MartDetail
import com.lorsara.salse.model.mart.EC_MartShareUrl
import com.lorsara.salse.model.mart.EC_MartSpec
import com.lorsara.salse.model.mart.MartDetail
import com.lorsara.salse.model.mart.MartGifts
import com.lorsara.salse.model.mart.MartSpecModel
import com.lorsara.salse.network.helper.ApiHelper
import com.lorsara.salse.network.response.ResponseTop100Data
import com.lorsara.salse.network.response.ReviewData
import com.lorsara.salse.network.response.SearchReviewData
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.FavoriteHelper
import com.lorsara.salse.utilities.GaData
import com.lorsara.salse.utilities.GaItem
import com.lorsara.salse.utilities.InsiderHelper
import com.lorsara.salse.utilities.InsiderParams
import com.lorsara.salse.utilities.MartHelper
import com.lorsara.salse.utilities.PageViewParam
import com.lorsara.salse.utilities.SharedPreferencesImp
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.ShoppingCartHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.logEventPageViewMart
import com.lorsara.salse.utilities.logEventViewItem
import com.lorsara.salse.utilities.db.HistorySharedPreferencesHelperCase
import com.lorsara.salse.views.common.event.NumberItemInterface
import com.lorsara.salse.views.component.BottomTabActivity
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import com.lorsara.salse.views.member.activity.MemberProductListActivity
import com.lorsara.salse.views.product.adapter.ProductDetailAdapter
import com.lorsara.salse.views.review.ReviewAdapter
import com.lorsara.salse.views.shoppingcart.ShoppingCartActivity

import io.reactivex.disposables.CompositeDisposable

import org.koin.android.ext.android.inject

import java.io.IOException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Date

import timber.log.Timber

/**
 * Also implements NumberItemInterface, so the cart helper can report count changes back to
 * updateNumberItem.
 */
class ProductDetail2Activity : BottomTabActivity(), NumberItemInterface {
    private val binding by ViewBindingPropertyDelegate(this, ActivityProductDetail2Binding::inflate)
    /**
     * Holds the cart count request made on each onResume; cleared in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()
    private val giveawayDialog = GiveawayDialog()
    private val sharedPreferencesImp: SharedPreferencesImp by inject()

    /**
     * Stores the recommendFromInsider extra; read only when deciding whether to report an Insider
     * recommender click.
     */
    private var fromWhere: String? = null
    private var b2cMartActivity: String? = null

    private var tabTitle: MutableList<String>? = null
    /**
     * Empty when the intent had no martId extra; it is then left out of the detail request, but
     * other requests still send it.
     */
    private var martId: String = ""
    private lateinit var spUtils: SharedPreferencesUtil
    private var martDetail: EC_MartDetail? = null

    private var liveUtmUrl: String? = null
    private var recommendCode: String? = null
    private var currentTabPosition = 0
    private var currentRecyclePosition = 0
    private var productNo: String = ""
    private var productDetailAdapter: ProductDetailAdapter? = null
    /**
     * These hold intermediate results until setProductDetailAdapter builds the list: spec rows,
     * recommendations and the first review response.
     */
    private var tmpMartSpecData: ArrayList<MartSpecModel>? = null
    private var tmpTop20Data: ResponseTop100Data? = null
    private var tmpSearchReviewData: SearchReviewData? = null
    /**
     * Section types handed to the adapter; set in initTabLayout, so the adapter cannot be built
     * before the tabs exist.
     */
    private var tabType: MutableList<Int>? = null
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * True when list scrolling should move the tab highlight; cleared right after a tab tap so the
     * jump it causes is not mapped back to a tab.
     */
    private var isRecyclerScroll = false
    private var canScroll: Boolean = false
    private var scrollToPosition = 0
    private var urlDesc: String = ""
    private var urlSpec: String = ""
    /**
     * Measured pixel heights of the description and spec pages; null until getSize accepts a
     * value, then passed to the adapter.
     */
    private var descWebViewHeight: Int? = null
    private var specWebViewHeight: Int? = null
    /**
     * isGotWebViewHeight is set once the heights are done; isWaitWvHeight records that the data
     * path got there first and is waiting for them.
     */
    private var isGotWebViewHeight = false
    private var isWaitWvHeight = false
    private var serverTime: Date? = null
    private var serverDate: Date? = null
    /**
     * Review total reported by the server, compared with reviewDataList's size to decide whether
     * more pages exist.
     */
    private var totalReviews = 0
    private var isReviewLoading = false
    private var reviewLayoutManager: LinearLayoutManager? = null
    private var reviewDataList: MutableList<ReviewData> = mutableListOf()
    private var reviewAdapter: ReviewAdapter? = null

    /**
     * No bottom spacer is given to BottomTabActivity; the bottom tab bar comes from this layout.
     */
    override val spaceBottom: Space? = null

    override val tabLayout: TabLayout
        get() = binding.bottomTabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing once super.onCreate returns, all setup and requests
        // are skipped.
        if (isFinishing) return

        spUtils = SharedPreferencesUtil(this)
        // getIntentData has to run before initMartDetailView, because that method ends with
        // getProductDetail, which builds its request from martId and productNo.
        getIntentData()
        initToolbar()
        initMartDetailView()
        setListeners()
        Timber.tag(TAG).e("Recommend Code: $recommendCode")

        // FireBase GA Event
        logEventPageViewMart(martId)
        // The Insider page name is the MART page name, an underscore and the martId, so martId
        // "A1" gives a name ending in "_A1"; with no martId extra the name ends in a bare
        // underscore.
        InsiderHelper.getInstances().visitPageView(PageViewParam.MART.pageName + "_" + martId)
    }

    override fun onResume() {
        super.onResume()
        // 更新購物車瓦數
        SenaoApplication.shoppingcart_listener =
            ShoppingCartHelper(this).setListener(
                this as NumberItemInterface
            )
        // The listener is replaced on every resume, so cart count changes reach this activity
        // through NumberItemInterface; the subscription returned here is released in onDestroy.
        compositeDisposable.add(ShoppingCartHelper(this).getShoppingCartNumber())

        // While the user is logged in, every row of the product list is rebound on resume; before
        // the adapter exists this does nothing.
        if (spUtils.isLogin()) {
            productDetailAdapter?.notifyDataSetChanged()
        }
    }

    private fun initToolbar() {
        val toolbar = binding.toolbar

        toolbar.rlToolbar.addStatusBarPadding(this)
        toolbar.tvToolTitle.text = getString(R.string.title_product)


        toolbar.ivToolBack.visibility = View.VISIBLE
        toolbar.ivToolBack.setOnClickListener {
            onBackPressed()
        }
        toolbar.ivToolBtn1.visibility = View.VISIBLE
        toolbar.ivToolBtn1.setImageResource(R.drawable.icon_search)
        toolbar.ivToolBtn1.setOnClickListener {
            goSearchPage()
        }

        toolbar.ivToolBtn2.visibility = View.VISIBLE
        toolbar.ivToolBtn2.setImageResource(R.drawable.icon_toolbar_cart)
        toolbar.ivToolBtn2.setOnClickListener {
            ShoppingCartActivity.start(this)
        }

        // 顯示分享出去功能按鈕
        toolbar.ivToolBtn3.visibility = View.VISIBLE
        toolbar.ivToolBtn3.setImageResource(R.drawable.icon_share)
        // Sharing first asks the server for a share URL; see getShareUrl.
        toolbar.ivToolBtn3.setOnClickListener { getShareUrl() }

        binding.clSideToolbar.addStatusBarPadding(this)
    }

    private fun setListeners() {
        // Both cart buttons do nothing until the detail response has been parsed into martDetail;
        // this one passes the live UTM URL to the add-to-cart dialog.
        binding.btnAddCart.setOnClickListener {
            martDetail?.let {
                AddCartDialog().show(
                    supportFragmentManager,
                    it,
                    false,
                    true,
                    liveUtmUrl = liveUtmUrl
                )
            }
        }

        // Differs from btnAddCart in the first boolean flag, also forwards recommendCode, and
        // closes this page when the dialog reports success.
        binding.btnConfirm.setOnClickListener {
            martDetail?.let { martDetail ->
                AddCartDialog().show(
                    supportFragmentManager,
                    martDetail,
                    true,
                    true,
                    liveUtmUrl,
                    recommendCode,
                    onSuccess = { finish() }
                )
            }
        }

        // The favorite list needs a login; otherwise the login screen opens with
        // MemberProductListActivity's name in its bundle.
        binding.btnFavList.setOnClickListener {
            if (spUtils.isLogin()) {
                startActivity(
                    Intent(this, MemberProductListActivity::class.java)
                        .putExtra("mode", Constants.PrdLstMode.FAVORITE_MODE)
                )
            } else {
                MemberLoginActivity.start(
                    this,
                    MemberLoginActivity.bundle(clsName = "MemberProductListActivity")
                )
            }
        }

        // The history list opens without the login check used for the favorite list.
        binding.btnHistory.setOnClickListener {
            startActivity(
                Intent(this, MemberProductListActivity::class.java)
                    .putExtra("mode", Constants.PrdLstMode.HISTORY_MODE)
            )
        }

        // The overlay's back arrow closes it the same way the system back key does; see
        // onBackPressed.
        binding.ivWebBack.setOnClickListener { clearWeb() }
    }

    /**
     * Each extra replaces its field only when present, so missing values keep their defaults:
     * empty strings for martId and productNo, null for the rest.
     */
    private fun getIntentData() {
        intent.extras?.let {
            it.getString("martId")?.let { value ->
                martId = value
            }

            it.getString("productNo")?.let { value ->
                productNo = value
            }

            it.getString("liveUtmUrl")?.let { value ->
                liveUtmUrl = value
            }

            it.getString("recommendCode")?.let { value ->
                recommendCode = value
            }

            it.getString("recommendFromInsider")?.let { value ->
                fromWhere = value
            }

            Timber.tag(TAG).e("RECOMMEND_CODE= $recommendCode, fromWhere= $fromWhere")
        }
        Timber.tag(TAG).d("liveUtmUrl: $liveUtmUrl")
    }

    // 當後端資料設定的tab都有資料時,才會顯示
    private fun initTabLayout(martDetail: MartDetail, responseTop100Data: ResponseTop100Data) {
        // Four titles are paired with five section types, because OTHER has no title;
        // getTabPosition and getRecyclePosition translate between the two index spaces. Titles are
        // removed by value, so removal hits the first title equal to the spec or suggestion
        // string.
        tabTitle = mutableListOf(
            this.applicationContext.resources.getString(R.string.product_detail_info_title),
            this.applicationContext.resources.getString(R.string.product_detail_desc_title),
            this.applicationContext.resources.getString(R.string.product_detail_spec_title),
            this.applicationContext.resources.getString(R.string.product_detail_suggestion_title)
        )

        tabType = mutableListOf(
            Constants.ProductDetailLayoutIntType.INFO,
            Constants.ProductDetailLayoutIntType.DESC,
            Constants.ProductDetailLayoutIntType.SPEC,
            Constants.ProductDetailLayoutIntType.OTHER,
            Constants.ProductDetailLayoutIntType.SUGGESTION
        )

        // A hasSpec of "N" drops the spec tab and type and clears the hasSpec field used by the
        // index mappings; with recommendations present the tabs become info, description and
        // suggestion.
        if("N" == martDetail.hasSpec) {
            hasSpec = false
            tabTitle?.remove(this.applicationContext.resources.getString(R.string.product_detail_spec_title))
            tabType?.remove(Constants.ProductDetailLayoutIntType.SPEC)
        }

        // With no recommended items the suggestion tab and type are removed; after both removals
        // the tabs are info and description and the types are INFO, DESC and OTHER.
        if (responseTop100Data.top100MartList.isNullOrEmpty()) {
            tabTitle?.remove(this.applicationContext.resources.getString(R.string.product_detail_suggestion_title))
            tabType?.remove(Constants.ProductDetailLayoutIntType.SUGGESTION)
        }

        tabTitle?.forEach {
            val tab = binding.productDetailTabsLayout.newTab()
            val view = LayoutInflater.from(this)
                .inflate(R.layout.product_detail_tabitem_view, null).apply {
                    // The tab view is inflated without a parent, so its root's XML layout
                    // parameters are not applied; these are set here explicitly to fill the tab.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setPadding(0, 0, 0, 0)
                }
            tab.customView = view
            view.findViewById<TextView>(R.id.tabTitle).text = it

            binding.productDetailTabsLayout.addTab(tab)
        }
    }

    private fun initMartDetailView() {
        // Both page URLs are read once here; getSize compares currentUrlHeight with urlDesc to
        // tell which page is being measured.
        urlDesc = InitialKey.EC_MartDesc.getUrl(this)
        urlSpec = InitialKey.EC_MartSpec.getUrl(this)

        layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.productDetailContentRecyclerView.layoutManager = layoutManager
        binding.productDetailContentRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.productDetailTabsLayout.addOnTabSelectedListener(tabListener)
        // A finger down marks later scrolling as user driven, so onScrolled resumes moving the tab
        // highlight after a tab tap paused it; returning false leaves the event to the
        // RecyclerView.
        binding.productDetailContentRecyclerView.setOnTouchListener { _, event ->
            Timber.tag(TAG)
                .e("event:${event}")
            if (event!!.action == MotionEvent.ACTION_DOWN) {
                this@ProductDetail2Activity.isRecyclerScroll = true
            }
            false
        }

        binding.productDetailContentRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // When canScroll is not set, each scroll state change re-applies the strip position
            // and bold title for currentTabPosition, which keeps the indicator in place after
            // tab-driven jumps.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Timber.tag(TAG)
                    .e("onScrollStateChanged:canScroll:${this@ProductDetail2Activity.canScroll}")
                if (this@ProductDetail2Activity.canScroll) {
                    this@ProductDetail2Activity.canScroll = false
                    this@ProductDetail2Activity.moveToPosition(
                        layoutManager,
                        recyclerView,
                        this@ProductDetail2Activity.scrollToPosition
                    )
                } else {
                    this@ProductDetail2Activity.scrollToCurrentTabPosition()
                }
            }

            // During user scrolling the first visible row decides the tab, and the strip moves
            // only when that tab index changes; with a spec, rows 2 and 3 both stay on tab 2
            // without repeated updates.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Timber.tag(TAG)
                    .e("onScrolled:isRecyclerScroll:${this@ProductDetail2Activity.isRecyclerScroll}")

                if (this@ProductDetail2Activity.isRecyclerScroll) {
                    this@ProductDetail2Activity.currentRecyclePosition =
                        layoutManager.findFirstVisibleItemPosition()
                    val newTabPosition =
                        this@ProductDetail2Activity.getTabPosition(currentRecyclePosition)

                    if (newTabPosition != this@ProductDetail2Activity.currentTabPosition) {
                        this@ProductDetail2Activity.currentTabPosition = newTabPosition
                        this@ProductDetail2Activity.scrollToCurrentTabPosition()
                    }
                } else {
                    // The first scroll event after a tab jump is skipped. Otherwise a section that
                    // cannot reach the top, such as the last one, could move the highlight to the
                    // tab before it. The flag is then set again so later events are tracked.
                    this@ProductDetail2Activity.isRecyclerScroll = true
                }
            }
        })

        getProductDetail()
    }

    /**
     * True unless the detail's hasSpec is "N"; set in initTabLayout and read by both index
     * mappings.
     */
    private var hasSpec = true

    /**
     * Converts a list row to a tab index: with a spec, rows 0 to 4 map to tabs 0, 1, 2, 2, 3;
     * without one, rows 0 to 3 map to tabs 0, 1, 1, 2, so one tab covers two adjacent rows.
     */
    private fun getTabPosition(recyclePosition: Int): Int {
        var position = recyclePosition

        if (hasSpec) {
            if (position == 2 || position == 3) {
                position = 2
            } else if (position == 4) {
                position = 3
            }
        } else {
            if (position == 1 || position == 2) {
                position = 1
            } else if (position == 3) {
                position = 2
            }
        }

        return position
    }

    /**
     * setScrollPosition only moves the indicator without selecting the tab, so tabListener does
     * not fire and the list does not jump.
     */
    private fun scrollToCurrentTabPosition() {
        binding.productDetailTabsLayout.setScrollPosition(this.currentTabPosition, 0f, true)
        resetTabTitleStyle(this.currentTabPosition)
    }

    /**
     * Reverse of getTabPosition, giving the first row of a tab: with a spec, tab 3 opens row 4;
     * without one, tab 2 opens row 3; other tabs keep their index.
     */
    private fun getRecyclePosition(tabPosition: Int): Int {
        var position = tabPosition

        if (hasSpec) {
            if (position == 3) {
                position = 4
            }
        } else {
            if (position == 2) {
                position = 3
            }
        }

        return position
    }

    /**
     * Bolds only the title at position and resets the others to the default typeface; tabs without
     * a custom view are skipped.
     */
    private fun resetTabTitleStyle(position: Int) {
        for (i in 0 until binding.productDetailTabsLayout.tabCount) {
            val tabTitleTextView =
                binding.productDetailTabsLayout.getTabAt(i)?.customView?.findViewById<TextView>(
                    R.id.tabTitle
                )

            tabTitleTextView?.typeface =
                if (i == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    // 使RecyclerView移動到指定未知
    fun moveToPosition(
        manager: LinearLayoutManager,
        mRecyclerView: RecyclerView,
        position: Int
    ) {
        // How the row reaches the top depends on where it is: rows at or above the first visible
        // one use smoothScrollToPosition, rows on screen scroll by their child's top offset, and
        // rows below the last visible one are not scrolled.
        val firstItem = manager.findFirstVisibleItemPosition()
        val lastItem = manager.findLastVisibleItemPosition()
        if (position <= firstItem) {
            mRecyclerView.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            // getChildAt counts from the first visible row: with rows 3 to 7 on screen, position 5
            // is child 2, and scrolling by its top brings it to the top edge.
            val movePosition = position - firstItem
            val top = mRecyclerView.getChildAt(movePosition).top
            mRecyclerView.smoothScrollBy(0, top)
        }

        // Marks the scroll events that follow as user-tracked, so they can move the tab highlight
        // again.
        this.isRecyclerScroll = true
    }

    /**
     * Fetches the product detail and drives the rest of the loading chain; the loading indicator
     * started here is stopped in setProductDetailAdapter or on the non-success branch below.
     */
    private fun getProductDetail() {
        startLoading()

        // Only non-empty identifiers are sent; with both missing the request carries no
        // parameters.
        val params = hashMapOf<String, String>().apply {
            if (martId.isNotEmpty()) {
                put("martId", martId)
            }
            if (productNo.isNotEmpty()) {
                put("productNo", productNo)
            }
        }

        ApiHandler.callApi(TAG, this, InitialKey.EC_MartDetail, params,
            object : OkHttpUtils.CallBack {
                override fun onResponse(response: String?) {
                    // 透過 Web Service Callback 的 Thread 中，檢查前一個頁面是不是還存在
                    if (isFinishing || isDestroyed) {
                        return
                    }

                    Utility.toLog(TAG, getString(R.string.on_response, InitialKey.EC_MartDetail, response), true)
                    // The parsed response is kept in martDetail for the buttons, share, coupon,
                    // favorite and adapter code. Without a responseObject nothing below runs;
                    // without data the loading error dialog is shown.
                    martDetail = OkHttpUtils.covertObj(response, EC_MartDetail::class.java)
                    martDetail?.responseObject?.run {
                        // serverTime is set before the result code is checked, while serverDate is
                        // set only on success; both come from the same time field.
                        this@ProductDetail2Activity.serverTime =
                            Utility.transformDateFormats(martDetail?.responseObject?.time.toString())
                        martDetail?.data?.let {
                            // FireBase GA Event
                            logEventViewItem(
                                GaData(gaValue = it.finalPrice,
                                    gaItem = GaItem(it.id, it.name,
                                        gaPrice = it.finalPrice
                                    )
                                )
                            )

                            Timber.tag(TAG).e("SalesType -> ${it.salesType}")
                            // Only a success code continues loading; any other code stops the
                            // loading indicator and shows the server's desc in a one-button dialog
                            // that closes the page.
                            if (ApiCode.SUCCESS == code) {
                                this@ProductDetail2Activity.serverDate =
                                    Utility.transformDateFormats(this.time.toString())

                                this@ProductDetail2Activity.b2cMartActivity =
                                    it.b2cMartActivity.toString()

                                // [CRM] 判斷商品Detail是否從Insider點商品列表進來
                                val ecHomeRecommenderFromInsider: String? =
                                    SharedPreferencesUtil(this@ProductDetail2Activity).getEcHomeRecommenderFromInsider()
                                // An Insider click is reported only when fromWhere equals
                                // FROM_INSIDER_RECOMMENDER and the recommender value cached in
                                // shared preferences is non-empty; an empty fromWhere or any other
                                // case only logs.
                                when {
                                    fromWhere.isNullOrEmpty() and fromWhere.isNullOrEmpty() -> {
                                        Timber.tag(TAG).e("fromWhere null ")
                                    }
                                    (fromWhere == InsiderParams.FROM_INSIDER_RECOMMENDER) and (ecHomeRecommenderFromInsider?.isNotEmpty() == true) -> {
                                        Timber.tag(TAG).e("fromWhere -> ${it.salesType}")
                                        martDetail?.data?.let { it1 ->
                                            // 點擊商品
                                            InsiderHelper.getInstances().clickRecommenderProduct(it1)
                                        }
                                    }
                                    else -> Timber.tag(TAG)
                                        .e("fromWhere not insider && cache data is null!")
                                }
                                // 儲存資料到本機資料庫
                                it.id?.let { productId ->
                                    HistorySharedPreferencesHelperCase(sharedPreferencesImp).insertProductInformation(
                                        productId
                                    )
                                }

                                // 商品狀態判斷有無庫存是否上架
                                MartHelper.instance.setupCartButtonView(
                                    martDetail,
                                    binding.btnAddCart,
                                    binding.btnConfirm,
                                    recommendCode = recommendCode
                                )

                                // Requests recommended items for the product's first-level
                                // category. On success it builds the tabs, keeps the result,
                                // starts the review request and, without waiting for it, starts
                                // measuring the description page. Both failure callbacks show the
                                // loading error dialog.
                                ApiHelper.instances.getTop100Item(
                                    InitialKey.EC_Home2_2Top100.getUrl(this@ProductDetail2Activity),
                                    0, 20, "recommend20", it.categoryLevel1,
                                    { top20Data ->
                                        martDetail?.data?.let { data ->
                                            initTabLayout(data, top20Data)

                                            tmpTop20Data = top20Data

                                            // 商品評價 -- 開始
                                            ApiHelper.instances.getProductReview(InitialKey.SearchReview.getUrl(this@ProductDetail2Activity), martId,
                                                { review ->
                                                    tmpSearchReviewData = review?.data

                                                    // A JSON spec is fetched and listed as rows by
                                                    // getMartSpec, which then builds the adapter. Any
                                                    // other value sets hasSpecHtml. The spec page is
                                                    // measured after the description only if that flag
                                                    // is already true when the description height
                                                    // settles.
                                                    if (it.hasSpec == Constants.ProductDetailSpecFormat.JSON) {
                                                        getMartSpec()
                                                    } else {
                                                        hasSpecHtml = true
                                                        setProductDetailAdapter()
                                                    }
                                                })

                                            // 商品敘述(web View)
                                            getWebViewHeight(urlDesc)
                                        } ?: loadingErrorDlg()
                                    },
                                    {
                                        loadingErrorDlg()
                                    }, { loadingErrorDlg() }
                                )
                            } else {
                                this@ProductDetail2Activity.stopLoading()
                                Utility.showDialogOneButton(this@ProductDetail2Activity, desc) { _, _ ->
                                    finish()
                                }
                                Timber.tag(TAG).e("Error: ${desc}")
                            }
                        } ?: loadingErrorDlg()
                    }
                }

                // A network failure on the detail request shows the loading error dialog, unless
                // the page is already closing.
                override fun onFailure(e: IOException) {
                    // 透過 Web Service Callback 的 Thread 中，檢查前一個頁面是不是還存在
                    if (isFinishing || isDestroyed) {
                        return
                    }

                    Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.EC_MartDetail, e), false)
                    loadingErrorDlg()
                }
            }
        )
    }

    /**
     * Set when the spec is an HTML page; getSize reads it to decide whether to measure the spec
     * page after the description.
     */
    private var hasSpecHtml = false

    /**
     * Builds the product list once both the data and the page heights are ready. It is reached
     * from the review or spec callbacks and from gotWebHeightToMartDetail. If the heights are
     * missing it only sets isWaitWvHeight, and the height path calls it again when they arrive.
     */
    private fun setProductDetailAdapter() {
        if (isGotWebViewHeight) {
            stopLoading()

            // The reviews in the first review response are appended to reviewDataList here, so the
            // review overlay starts from them.
            setupReviewDataList(tmpSearchReviewData)

            // The adapter gets the section types, the recommendations, the reviews, the spec rows
            // and both measured heights; it stays null when tabType is null.
            productDetailAdapter = tabType?.let {
                ProductDetailAdapter(
                    supportFragmentManager,
                    martId,
                    this.applicationContext, martDetail, tmpTop20Data, tmpSearchReviewData,
                    it, tmpMartSpecData, descWebViewHeight, specWebViewHeight
                )
            }

            binding.productDetailContentRecyclerView.adapter = productDetailAdapter

            // Click callbacks are attached after the adapter is set on the RecyclerView; each is a
            // function field of this activity.
            productDetailAdapter?.run {
                onItemClick = this@ProductDetail2Activity.onItemClick
                onCycleShoppingServiceClick = this@ProductDetail2Activity.onCycleShoppingServiceClick
                onCouponClick = this@ProductDetail2Activity.onCouponClick
                onFavoriteClick = onFavoriteIconClick
                onCartIconClick = this@ProductDetail2Activity.onCartIconClick
                onAdapterGiftIconClick = this@ProductDetail2Activity.onGiftDetailIconClick
                onHomeFavoriteClick = this@ProductDetail2Activity.onHomeFavoriteClick
                onProductCategoriesClick = this@ProductDetail2Activity.onProductCategoriesClick
                onNoticeClick = this@ProductDetail2Activity.onNoticeClick
                onReviewClick = this@ProductDetail2Activity.onReviewClick
                onContractClick = this@ProductDetail2Activity.onContractClick
            }

            InsiderHelper.getInstances().visitProductDetailPage(martDetail?.data)
        } else {
            // Recorded so gotWebHeightToMartDetail builds the list once the heights arrive.
            isWaitWvHeight = true
        }
    }

    /**
     * Asks the server for a shareable link for martId and opens the system share sheet with it.
     * The loading indicator is stopped once the response object is present, or on failure.
     */
    private fun getShareUrl() {
        startLoading()
        val params = hashMapOf<String, String>().apply {
            put("martId", martId)
        }

        ApiHandler.callApi(TAG, this, InitialKey.EC_MartShareUrl, params,
            object : OkHttpUtils.CallBack {
                override fun onResponse(response: String?) {
                    // 透過 Web Service Callback 的 Thread 中，檢查前一個頁面是不是還存在
                    if (isFinishing || isDestroyed) {
                        return
                    }

                    Utility.toLog(TAG, getString(R.string.on_response, InitialKey.EC_MartShareUrl, response), true)
                    val mMartShareUrl = OkHttpUtils.covertObj(response, EC_MartShareUrl::class.java) ?: return

                    mMartShareUrl.responseObject?.run {
                        this@ProductDetail2Activity.stopLoading()

                        if (ApiCode.SUCCESS == code) {
                            // The message is shareMsg, the product name and the share URL on
                            // separate lines. Nothing is shared when there is no product or
                            // the first has no name.
                            mMartShareUrl.shareUrl?.let {
                                this@ProductDetail2Activity.martDetail?.data?.products?.firstOrNull()?.name?.let { productName ->
                                    this@ProductDetail2Activity.shareProductTo(
                                        productName, StringBuilder().apply {
                                            append(this@ProductDetail2Activity.martDetail?.shareMsg)
                                            append('\n')
                                            append(productName)
                                            append('\n')
                                            append(it)
                                        }.toString()
                                    )
                                }
                            }
                        }
                        return
                    }
                }

                override fun onFailure(e: IOException) {
                    // 透過 Web Service Callback 的 Thread 中，檢查前一個頁面是不是還存在
                    if (isFinishing || isDestroyed) {
                        return
                    }

                    Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.EC_MartShareUrl, e), false)
                    this@ProductDetail2Activity.stopLoading()
                }
            }
        )
    }

    /**
     * Fetches the JSON spec and flattens it into rows for the adapter. The adapter is then built
     * in every outcome, so a spec error shows productErrorDlg but still lets the page appear.
     */
    private fun getMartSpec() {
        val params = hashMapOf<String, String>().apply {
            put("martId", martId)
        }

        ApiHandler.callApi(TAG, this, InitialKey.EC_MartSpec, params,
            object : OkHttpUtils.CallBack {
                override fun onResponse(response: String?) {
                    Utility.toLog(TAG, getString(R.string.on_response, InitialKey.EC_MartSpec, response), true)

                    val model = arrayListOf<MartSpecModel>()

                    if (response != null) {
                        OkHttpUtils.covertObj(response, EC_MartSpec::class.java)?.run {
                            responseObject?.run {
                                if (ApiCode.SUCCESS == code) {
                                    // Each group adds a header row (its name, an empty value,
                                    // isTop) followed by its entries, and the last entry is
                                    // flagged isBottom. A group with entries A, B and C gives four
                                    // rows, with C marked isBottom; a group without entries adds
                                    // only its header.
                                    spec?.run {
                                        forEach {
                                            model.add(
                                                MartSpecModel(
                                                    it.name,
                                                    "",
                                                    isTop = true
                                                )
                                            )

                                            it.data?.run {
                                                for (i in 0 until this.size) {
                                                    model.add(
                                                        if (i == this.size - 1) {
                                                            MartSpecModel(
                                                                this[i].code,
                                                                this[i].value,
                                                                isTop = false,
                                                                isBottom = true
                                                            )
                                                        } else {
                                                            MartSpecModel(
                                                                this[i].code,
                                                                this[i].value,
                                                                isTop = false
                                                            )
                                                        }
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    productErrorDlg()
                                }
                            }
                        }
                    } else {
                        productErrorDlg()
                    }
                    // On a parse or code error the row list may be empty or partly filled, and it
                    // is stored either way; on a network failure tmpMartSpecData keeps its
                    // previous value.
                    tmpMartSpecData = model
                    setProductDetailAdapter()
                }

                override fun onFailure(e: IOException) {
                    Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.EC_MartSpec, e), false)
                    productErrorDlg()
                    setProductDetailAdapter()
                }
            }
        )
    }

    /**
     * The overlay callbacks with a URL have setWebViewData load it with userProfile and martId
     * appended.
     */
    private val onCycleShoppingServiceClick: () -> Unit = {
        setWebViewData(
            url = InitialKey.EC_MartDetailCycleFaq.getUrl(this),
            title = R.string.title_cycle_shopping_description
        )
    }

    private val onNoticeClick: () -> Unit = {
        setWebViewData(
            url = InitialKey.EC_MartShoppingNote.getUrl(this),
            title = R.string.title_shopping_notice
        )
    }

    /**
     * No URL is passed, so the overlay shows the review list instead of the WebView.
     */
    private val onReviewClick: () -> Unit = {
        setWebViewData(
            title = R.string.review_all
        )
    }

    private val onContractClick: () -> Unit = {
        setWebViewData(
            url = InitialKey.EC_MartContractNote.getUrl(this),
            title = R.string.application_info
        )
    }

    /**
     * Inside the lambda the clicked argument is reachable only as it, so martDetail here is the
     * activity's detail response field.
     */
    private val onCouponClick: (martDetail: MartDetail) -> Unit = {
        CouponDialog().show(supportFragmentManager, martDetail)
    }

    private val onItemClick: () -> Unit = {

    }

    /**
     * Opens the system chooser for a plain-text ACTION_SEND; the subject is the product name and
     * the text is the full share message.
     */
    private fun shareProductTo(subject: String, text: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        val shareIntent = Intent.createChooser(sendIntent, "分享商品")
        startActivity(shareIntent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                3000 -> {
                    data?.extras
                }
            }
        }
    }

    /**
     * Appends one page of reviews and takes the total from its pagination. A null page leaves the
     * list and total unchanged, and a missing count sets the total to 0.
     */
    private fun setupReviewDataList(searchReview: SearchReviewData?) {
        if (searchReview == null) {
            return
        }

        totalReviews = searchReview.pagination?.totalCount ?: 0
        searchReview.data?.let { reviewDataList.addAll(it) }
        reviewAdapter?.notifyDataSetChanged()
    }

    /**
     * Loads the next review page when the overlay list reaches its bottom.
     */
    private fun getSearchReview() {
        // Only one request runs at a time, and none once everything is loaded: with totalReviews
        // 25 and 20 loaded, page nextReviewPage is requested; with 25 loaded, nothing is sent.
        if ((totalReviews > reviewDataList.size) and !isReviewLoading) {
            isReviewLoading = true
            startLoading()
            ApiHelper.instances.getSearchReview(
                InitialKey.SearchReview.getUrl(this),
                martId,
                nextReviewPage,
                0,
                {
                    setupReviewDataList(it.data)
                    stopLoading()
                    isReviewLoading = false
                    // The page counter advances only on success, so a failed page is requested
                    // again on the next bottom scroll.
                    nextReviewPage++
                },
                {
                    stopLoading()
                    isReviewLoading = false
                    Timber.e("onResponseError: $it")
                },
                {
                    stopLoading()
                    isReviewLoading = false
                    Timber.e("onResponseError: ${it.message}")
                }
            )
        }
    }

    /**
     * Opens the overlay with a title. Without a URL it shows the review list backed by
     * reviewDataList; with one it loads that page in the WebView.
     */
    private fun setWebViewData(
        url: String? = null,
        title: Int,
    ) {
        binding.tvWebTitle.text = getString(title)
        binding.clWebView.visibility = View.VISIBLE


        if (url.isNullOrEmpty()) {
            binding.wvProduct.visibility = View.GONE
            // A new ReviewAdapter is created on each opening over the shared reviewDataList, so
            // setupReviewDataList's notify reaches the adapter currently shown.
            reviewAdapter = ReviewAdapter(reviewDataList)
            reviewLayoutManager = LinearLayoutManager(this)
            binding.rvReview.run {
                visibility = View.VISIBLE
                layoutManager = reviewLayoutManager
                adapter = reviewAdapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // canScrollVertically(1) is false once the list cannot move further down,
                        // meaning the last row is in view, and that triggers the next page load.
                        val canScrollVertically = recyclerView.canScrollVertically(1)

                        if (!canScrollVertically) {
                            Timber.d("onScrolled on bottom | total: $totalReviews, current: ${reviewDataList.size}")
                            getSearchReview()
                        }
                    }
                })
            }
        } else {
            binding.wvProduct.visibility = View.VISIBLE
            binding.rvReview.visibility = View.GONE
            // Both query values are URL-encoded, so a martId of "A B" is sent as "A+B".
            val reUrl =
                "$url?userProfile=" + URLEncoder.encode(
                    Config.getUserProfile(this)
                ) + "&martId=" + URLEncoder.encode(
                    martId
                )
            binding.wvProduct.loadUrl(reUrl)
        }
    }

    /**
     * Back closes the overlay first when it is showing; only otherwise does the activity handle
     * back itself.
     */
    override fun onBackPressed() {
        if (binding.clWebView.visibility == View.VISIBLE) {
            clearWeb()
        } else {
            super.onBackPressed()
        }
    }

    private fun clearWeb() {
        // Loading about:blank stops and replaces the current page, so the next opening does not
        // first show the old content.
        binding.wvProduct.loadUrl("about:blank")
        binding.clWebView.visibility = View.GONE
    }

    /**
     * The page being measured in wvHeight, without its query; getSize compares it with urlDesc to
     * decide which height to fill.
     */
    private var currentUrlHeight: String = ""

    /**
     * Prepares the hidden wvHeight WebView to measure a page. JavaScript is enabled so that, when
     * the page finishes, a script can call getSize through the interface named WV.
     */
    private fun getWebViewHeight(url: String) {
        currentUrlHeight = url

        binding.wvHeight.settings?.run {
            cacheMode = WebSettings.LOAD_NO_CACHE                               // 設定快取策略
            javaScriptEnabled = true                                            // 允許執行 JavaScript
            loadsImagesAutomatically = true                                     // 圖片自動下載
            blockNetworkImage = false                                           // 不阻擋網頁內的圖片下載
        }

        binding.wvHeight.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Timber.tag(TAG)
                    .e("wv->onPageFinished:${binding.wvHeight.measuredHeight}")
                // Calls getSize with the document's scroll height; getSize only logs this value
                // and measures the WebView itself instead.
                view?.loadUrl("javascript:WV.getSize(document.body.scrollHeight)")
            }
        }

        loadWebViewHeight()
        // Exposes this activity to the page as the JavaScript object WV; only methods annotated
        // with JavascriptInterface, such as getSize, can be called.
        binding.wvHeight.addJavascriptInterface(this, "WV")
    }

    /**
     * Reloads the page being measured; each load ends in another getSize call, which is how
     * getSize retries.
     */
    private fun loadWebViewHeight() {
        val reUrl = currentUrlHeight + urlPath()

        Timber
            .tag(TAG)
            .e("wv->loadWebViewHeight($reUrl)")
        binding.wvHeight.loadUrl(reUrl)
    }

    /**
     * Builds the query part, in the form ?userProfile=<encoded profile>&martId=<encoded id>.
     */
    private fun urlPath(): String {
        return "?userProfile=" +
            URLEncoder.encode(
                Config.getUserProfile(this)
            ) + "&martId=" + URLEncoder.encode(
            martId
        )
    }

    companion object {
        private const val TAG = "ProductDetail2Activity"
    }

    /**
     * Last measured height; starting at -1 means the first measurement never matches, so it always
     * triggers one reload.
     */
    private var tmpHeight = -1

    /**
     * Number of reloads still allowed while the measured height is 0; reset to 10 before the spec
     * page is measured.
     */
    private var sizeZeroRetryTimes = 10

    /**
     * JavaScript calls arrive on the WebView's bridge thread rather than the main thread, so the
     * view work is posted to wvHeight.
     */
    @JavascriptInterface
    fun getSize(height: Float) {
        Timber.tag(TAG)
            .e("wv->resize:js Height:${height}, (${resources.displayMetrics.density}), ${height * resources.displayMetrics.density}")

        binding.wvHeight.post {
            // measure(0, 0) passes UNSPECIFIED specs, so the WebView reports the full height its
            // content wants rather than its laid-out height.
            binding.wvHeight.measure(0, 0)
            val measuredHeight = binding.wvHeight.measuredHeight

            Timber.tag(TAG)
                .e("wv->resize:($currentUrlHeight)= $measuredHeight (tmp= $tmpHeight, sizeZeroRetryTimes= $sizeZeroRetryTimes)")

            if (currentUrlHeight == urlDesc) {

                if (descWebViewHeight == null) {
                    // A height is accepted once two loads in a row measure the same non-zero
                    // value: 1200 then 1200 accepts 1200 after one reload. A constant 0 uses up
                    // the ten retries, and on the eleventh 0 the height 0 is accepted.
                    if ((measuredHeight == 0 && sizeZeroRetryTimes > 0) || tmpHeight != measuredHeight) {
                        tmpHeight = measuredHeight

                        if (measuredHeight == 0) {
                            sizeZeroRetryTimes--
                        }

                        loadWebViewHeight()
                        return@post
                    }

                    // Once this is set, later getSize calls for the description are ignored by the
                    // null check above.
                    descWebViewHeight = measuredHeight

                    // With an HTML spec, the counters are reset and the spec page is measured
                    // next, so the list waits for that second height.
                    if (hasSpecHtml) {
                        tmpHeight = -1
                        sizeZeroRetryTimes = 10
                        getWebViewHeight(urlSpec)
                        return@post
                    }

                    gotWebHeightToMartDetail()
                }

            } else {
                // Any URL other than urlDesc is treated as the spec page, with the same stability
                // rule as the description.
                if (specWebViewHeight == null) {
                    if ((measuredHeight == 0 && sizeZeroRetryTimes > 0) || tmpHeight != measuredHeight) {
                        tmpHeight = measuredHeight

                        if (measuredHeight == 0) {
                            sizeZeroRetryTimes--
                        }

                        loadWebViewHeight()
                        return@post
                    }

                    specWebViewHeight = measuredHeight
                    gotWebHeightToMartDetail()
                }
            }
        }
    }

    /**
     * Marks the heights as ready, hides the measuring WebView and its cover, and builds the list
     * if the data path finished first.
     */
    private fun gotWebHeightToMartDetail() {
        Timber.tag(TAG)
            .e("wv->resize:descWebViewHeight= $descWebViewHeight, specWebViewHeight= $specWebViewHeight")
        isGotWebViewHeight = true

        binding.wvHeight.visibility = View.GONE
        binding.vWebHeightCover.visibility = View.GONE

        if (isWaitWvHeight) {
            setProductDetailAdapter()
        }
    }

    /**
     * Shows the cart count on the toolbar badge when it is above 0 and hides the badge otherwise.
     */
    override fun updateNumberItem() {
        super.updateNumberItem()
        Utility.toLog(TAG, "shoppingCartNumber =" + SenaoApplication.shoppingCartNumber, true)
        val mText = binding.toolbar.tvToolNumber
        if (SenaoApplication.shoppingCartNumber > 0) {
            mText.text = SenaoApplication.shoppingCartNumber.toString()
            mText.visibility = View.VISIBLE
        } else {
            mText.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the cart count subscription added in onResume.
        compositeDisposable.clear()
    }

    /**
     * A tab tap jumps the list to the first row of that tab and bolds its title.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        // Reselecting runs the same steps as selecting, so tapping the current tab returns to the
        // start of its section.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.run {
                this@ProductDetail2Activity.currentTabPosition = this.position
                this@ProductDetail2Activity.currentRecyclePosition =
                    this@ProductDetail2Activity.getRecyclePosition(this@ProductDetail2Activity.currentTabPosition)
                // Clearing isRecyclerScroll stops onScrolled from mapping the scroll caused by
                // this jump back to a tab.
                this@ProductDetail2Activity.isRecyclerScroll = false
                // Offset 0 places the row at the top edge; with a spec, tab 3 scrolls to row 4.
                layoutManager.scrollToPositionWithOffset(
                    this@ProductDetail2Activity.currentRecyclePosition,
                    0
                )
                this@ProductDetail2Activity.resetTabTitleStyle(this@ProductDetail2Activity.currentTabPosition)
            }

            Timber.tag(TAG)
                .e("onTabSelected:${tab?.position}, currentTabPosition:${this@ProductDetail2Activity.currentTabPosition}, currentRecyclePosition:${this@ProductDetail2Activity.currentRecyclePosition}")
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            Timber.tag(TAG)
                .e("onTabUnselected:${tab?.position}")
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.run {
                this@ProductDetail2Activity.currentTabPosition = this.position
                this@ProductDetail2Activity.currentRecyclePosition =
                    this@ProductDetail2Activity.getRecyclePosition(this@ProductDetail2Activity.currentTabPosition)
                this@ProductDetail2Activity.isRecyclerScroll = false
                layoutManager.scrollToPositionWithOffset(
                    this@ProductDetail2Activity.currentRecyclePosition,
                    0
                )
                this@ProductDetail2Activity.resetTabTitleStyle(this@ProductDetail2Activity.currentTabPosition)
            }

            Timber.tag(TAG)
                .e("onTabSelected:${tab?.position}, currentTabPosition:${this@ProductDetail2Activity.currentTabPosition}, currentRecyclePosition:${this@ProductDetail2Activity.currentRecyclePosition}")
        }
    }

    /**
     * Adds the given martId to the cart through MartHelper; salesType is only logged.
     */
    private val onCartIconClick: (martId: String, salesType: Int?) -> Unit = { martId, salesType ->
        // Do MartDetail 中的加入購物車功能
        Timber.tag(TAG).e("onCartIconClick! martId: $martId, salesType: $salesType")
        MartHelper.instance.addToCart(this, supportFragmentManager, martId = martId)
    }

    /**
     * Shows the giveaway dialog for the tapped gift, reusing the same dialog instance for every
     * gift.
     */
    private var onGiftDetailIconClick: (gift: MartGifts) -> Unit = { gift ->
        giveawayDialog.show(supportFragmentManager, gift)
    }

    /**
     * Toggles the favorite for the product given by martId and productNo: it fetches that
     * product's detail, then edits the favorite with GA data built from the given price and name.
     */
    private val onHomeFavoriteClick: ( martId: String, productNo: String,
                                       salesType: Int?, price: Int?, name: String?,
                                       onEditSuccess: () -> Unit ) -> Unit =
        { martId, productNo, salesType, price, name, onEditSuccess ->
            // 首頁or產品列表的 加到最愛
            Timber.e("onHomeFavoriteClick:martId:$martId, productNo:$productNo")

            startLoading()

            MartHelper.instance.fetchMartDetail(this,
                martId,
                onSuccess = { martDetail ->
                    val favoriteHelper = FavoriteHelper()
                    val gaData = GaData(gaValue = price,
                        gaItem = GaItem(martId, name, gaPrice = price))
                    favoriteHelper.editFavorite(
                        this,
                        martId = martId,
                        productNo = productNo,
                        gaData = gaData,
                        onEditResponse = { isEditSuccess ->
                            stopLoading()
                            if (isEditSuccess) {
                                // The caller's onEditSuccess runs only when the edit succeeded;
                                // the loading indicator is stopped either way.
                                onEditSuccess.invoke()
                            }
                        }, martDetail = martDetail
                    )
                },
                onFailure = {
                    Timber.tag(TAG).e("fetchMartDetail failure: $it")
                    stopLoading()
                })
        }

    /**
     * Toggles the favorite for this page's product using the first product's number; without one
     * nothing happens. The GA data comes from the freshly fetched detail's price and name.
     */
    private val onFavoriteIconClick: () -> Unit = {
        Timber.tag(TAG).e("onFavoriteIconClick!")

        martDetail?.data?.products?.firstOrNull()?.no?.let { productNo ->
            startLoading()

            MartHelper.instance.fetchMartDetail(this,
                martId,
                onSuccess = { martDetail ->
                    val favoriteHelper = FavoriteHelper()
                    val gaData = GaData(gaValue = martDetail.finalPrice,
                        gaItem = GaItem(martId, martDetail.name,
                            gaPrice = martDetail.finalPrice))
                    favoriteHelper.editFavorite(
                        this,
                        martId = martId,
                        productNo = productNo,
                        gaData = gaData,
                        { isEditSuccess ->
                            stopLoading()
                            // On success every row of the product list is rebound.
                            if (isEditSuccess) {
                                productDetailAdapter?.notifyDataSetChanged()
                            }
                        }, martDetail
                    )
                },
                onFailure = {
                    Timber.tag(TAG).e("fetchMartDetail failure: $it")
                    stopLoading()
                })
        }
    }

    /**
     * Next review page to request; paging starts at 2, and the first reviews shown come from the
     * getProductReview response.
     */
    private var nextReviewPage: Int = 2
    /**
     * A category click opens the add-to-cart dialog for this page's detail with isOpenCart false.
     */
    private val onProductCategoriesClick: () -> Unit = {
        // 加到購物車 Dialog
        martDetail?.let {
            AddCartDialog().show(
                supportFragmentManager,
                it,
                isOpenCart = false,
                isFromProductDetail = true
            )
        }
    }
}
