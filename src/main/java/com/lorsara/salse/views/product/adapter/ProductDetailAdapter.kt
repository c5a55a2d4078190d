/*
 * Builds the rows of a product detail screen in a RecyclerView, where the constructor's
 * productDetailType list holds one view type per row and so fixes both the row count and the row
 * order. onCreateViewHolder inflates a holder for each type, sizing the description and web spec
 * rows from the given heights, and onBindViewHolder hands each holder to a setup method: product
 * info, description web page, native or web spec, other info with reviews, and a suggestion grid.
 * Every row reads the product, review, suggestion and spec data passed at construction, and sends
 * user actions out through callback properties that the owner assigns before rows bind. Both web
 * rows load pages built from martId and the user profile, and send link taps to a separate web
 * activity.
 */
package com.lorsara.salse.views.product.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.extension.getEmployeePrice
import com.lorsara.salse.extension.gone
import com.lorsara.salse.extension.isFavorite
import com.lorsara.salse.extension.startCommonWebActivity
import com.lorsara.salse.extension.startProductDetail
import com.lorsara.salse.extension.toHalfStar
import com.lorsara.salse.extension.truncateDecimal1Simple
import com.lorsara.salse.extension.utcToTaiwanTimeLegacy
import com.lorsara.salse.extension.visible
import com.lorsara.salse.model.mart.EC_MartDetail
import com.lorsara.salse.model.mart.MartDetail
import com.lorsara.salse.model.mart.MartFunctionType
import com.lorsara.salse.model.mart.MartGifts
import com.lorsara.salse.model.mart.MartImages
import com.lorsara.salse.model.mart.MartInsurance
import com.lorsara.salse.model.mart.MartSpecModel
import com.lorsara.salse.model.mart.MartTags
import com.lorsara.salse.network.response.ADData
import com.lorsara.salse.network.response.ClickEventData
import com.lorsara.salse.network.response.ResponseTop100Data
import com.lorsara.salse.network.response.ReviewData
import com.lorsara.salse.network.response.SearchReviewData
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.logEventViewPromotion
import com.lorsara.salse.utilities.support.ClickEventUtil
import com.lorsara.salse.utilities.toParcelable
import com.lorsara.salse.views.common.activity.CommonWebViewActivity
import com.lorsara.salse.views.component.ScrollWebView
import com.lorsara.salse.views.home.adapter.BankAdAdapter
import com.lorsara.salse.views.home.viewHolder.EmptyLayoutHolder
import com.lorsara.salse.views.home.viewHolder.productDetail.DescLayoutHolder
import com.lorsara.salse.views.home.viewHolder.productDetail.InfoLayoutHolder
import com.lorsara.salse.views.home.viewHolder.productDetail.OtherLayoutHolder
import com.lorsara.salse.views.home.viewHolder.productDetail.SpecLayoutHolder
import com.lorsara.salse.views.home.viewHolder.productDetail.SpecWebLayoutHolder
import com.lorsara.salse.views.home.viewHolder.productDetail.SuggestionLayoutHolder
import com.lorsara.salse.views.product.activity.ProductImageGalleryActivity
import com.lorsara.salse.views.product.viewholder.ExpandablePaymentWayHeaderItem
import com.lorsara.salse.views.product.viewholder.PaymentWayChildItem
import com.lorsara.salse.views.review.ReviewImageAdapter
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import java.net.URLEncoder
import timber.log.Timber

/**
 * Class-wide suppression covers deprecated calls used below, such as the one-argument
 * URLEncoder.encode in the web row URLs; data is fixed at construction, so new product data needs
 * a new adapter instance.
 */
@Suppress("DEPRECATION")
class ProductDetailAdapter(
    fragmentManager: FragmentManager,
    martId: String,
    context: Context,
    data: EC_MartDetail?,
    top20Data: ResponseTop100Data?,
    searchReviewData: SearchReviewData? = null,
    productDetailType: List<Int>,
    martSpecData:ArrayList<MartSpecModel>? = null,
    descWebViewHeight:Int? = null,
    specWebViewHeight:Int? = null
    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Used to build the payment child rows in the info row.
         */
        private var fragmentManager: FragmentManager
        /**
         * Context for string lookups, layout managers, child adapters and starting activities from
         * click handlers.
         */
        private var context: Context
        /**
         * Product id used for the favorite icon state and as the martId query value of both web
         * row URLs.
         */
        private var martId: String
    /**
     * Public click callbacks default to empty lambdas in init, so a row tapped before the owner
     * assigns one does nothing.
     */
    var onItemClick: () -> Unit
    var onCycleShoppingServiceClick: () -> Unit
    var onFavoriteClick: () -> Unit
    var onAdapterGiftIconClick: (MartGifts) -> Unit
    var onCouponClick: (MartDetail) -> Unit
    var onNoticeClick: () -> Unit
    var onReviewClick: () -> Unit
    var onContractClick: () -> Unit
    var onProductCategoriesClick: () -> Unit

    /**
     * Private callbacks are wired into child adapters (gifts, combinations, associated categories)
     * instead of being exposed.
     */
    private var onGiftDetailIconClick: (MartGifts) -> Unit
    private var onAssociatedCategoryClick: (Int, String, String) -> Unit
    /**
     * Whole response wrapper: the info row binds its data part, while bank ads are read from the
     * wrapper itself.
     */
    private var martDetail: EC_MartDetail? = null
    /**
     * Source of the suggestion grid; a null or empty top100MartList leaves that row unbound.
     */
    private var top20Data: ResponseTop100Data?
    private var searchReviewData: SearchReviewData?
    private var productDetailType: List<Int>
    /**
     * When non-null, the spec row is bound as a native list from this data instead of a web page.
     */
    private var martSpecData:ArrayList<MartSpecModel>?
    private var descWebViewHeight:Int?
    private var specWebViewHeight:Int?
    private var spUtils: SharedPreferencesUtil
    private val webViewClient: WebViewClient
    private val prdWebViewClient: WebViewClient

    init {
        this.fragmentManager = fragmentManager
        this.context = context
        this.martId = ""
        this.onItemClick = {}
        this.onCycleShoppingServiceClick = {}
        this.onFavoriteClick = {}
        this.onAdapterGiftIconClick = {}
        this.onCouponClick = {}
        this.onNoticeClick = {}
        this.onReviewClick = {}
        this.onContractClick = {}
        this.onProductCategoriesClick = {}
        // Reads onAdapterGiftIconClick each time it runs, so an owner that replaces that property
        // after construction still receives gift taps from the child adapters.
        this.onGiftDetailIconClick = {
            onAdapterGiftIconClick(it)
        }
        // Logs the tapped category and sends a catalog click event with the level turned into a
        // string and false as the last flag.
        this.onAssociatedCategoryClick = { level, levelId, levelName ->
            Timber.e("level: $level, levelId: $levelId, levelName: $levelName")
            ClickEventUtil.eventProductCatalog(this.context, levelId, level.toString(), false)
        }
        // Constructor values are copied into the fields here, after the callbacks, overriding the
        // empty martId set above.
        this.martId = martId
        this.martDetail = data
        this.top20Data = top20Data
        this.searchReviewData = searchReviewData
        this.productDetailType = productDetailType
        this.martSpecData = martSpecData
        this.descWebViewHeight = descWebViewHeight
        this.specWebViewHeight = specWebViewHeight
        spUtils = SharedPreferencesUtil(context)
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        // Used by both web rows: each navigation request from the page is opened in the common web
        // activity, and returning true keeps the embedded WebView on its own page.
        prdWebViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url.toString()
                Timber.e("shouldOverrideUrlLoading: $url")
                startCommonWebActivity(context, url)
                return true
            }
        }
    }

    /**
     * Nullable callbacks: onCartIconClick is copied into the suggestion adapter at bind time, so
     * it must be set before that row binds; onHomeFavoriteClick is read at each tap.
     */
    var onCartIconClick: ((String, Int?) -> Unit)? = null
    var onHomeFavoriteClick: ((String, String, Int?, Int?, String?, () -> Unit) -> Unit)? = null

    /**
     * Fills the suggestion row with a two-column product grid; when the list is null or empty it
     * returns before touching the holder, so the layout keeps its inflated defaults.
     */
    private fun setUpSuggestionUI(suggestionLayoutHolder: SuggestionLayoutHolder) {
        if (top20Data?.top100MartList.isNullOrEmpty().not()) {
            // Only the first suggested item's ga4 data is logged as a promotion view, once per
            // bind.
            logEventViewPromotion(top20Data?.top100MartList.orEmpty().first().ga4)
        } else {
            return
        }
        suggestionLayoutHolder.titleTop20?.text = top20Data?.title
        val productMartAdapter: ProductMartAdapter? =
            top20Data?.top100MartList?.let {
                // Adapter is null only when the list is null, which the early return has already
                // ruled out.
                ProductMartAdapter(it)
            }
        when {
            suggestionLayoutHolder.recyclerViewTop20 != null -> {
                suggestionLayoutHolder.recyclerViewTop20?.layoutManager = GridLayoutManager(context, 2)
            }
        }

        productMartAdapter?.onMartItemClick = {
            it.startProductDetail(context)
        }

        // Forwards the favorite tap with a completion lambda; once the owner finishes it calls
        // that lambda, which redraws the whole grid so the heart icons pick up the new state.
        productMartAdapter?.onFavoriteClick = { martId, productNo, productId, martType, colorKey ->
            Timber.e("onHomeFavoriteClick:martId:$martId, productNo:$productNo")
            onHomeFavoriteClick?.invoke(martId, productNo, productId, martType, colorKey) {
                Timber.e("setupTop100List:onFavoriteClick:$martId")
                productMartAdapter?.notifyDataSetChanged()
            }
        }

        productMartAdapter?.onCartClick = onCartIconClick

        // Tags are hidden in this row's product cards.
        productMartAdapter?.hideTag()

        when {
            suggestionLayoutHolder.recyclerViewTop20 != null -> {
                suggestionLayoutHolder.recyclerViewTop20?.adapter = productMartAdapter
            }
        }
    }

    /**
     * Sets up the lower info row: cycle-shopping intro, contract work process or notice,
     * associated categories and a single customer review preview.
     */
    private fun setUpOtherUI(otherLayoutHolder: OtherLayoutHolder) {
        when(martDetail?.data?.salesType) {
            // Only salesType 8 shows the cycle-shopping intro and its top divider; any other
            // value, including null, hides both.
            8 -> {
                otherLayoutHolder.cycleShoppingServiceIntroLayout.visibility = View.VISIBLE
                otherLayoutHolder.dividerCycleShoppingServiceIntroTop.visibility = View.VISIBLE
                otherLayoutHolder.cycleShoppingServiceIntroLayout.setOnClickListener {
                    onCycleShoppingServiceClick()
                }
            }
            else -> {
                otherLayoutHolder.cycleShoppingServiceIntroLayout.visibility = View.GONE
                otherLayoutHolder.dividerCycleShoppingServiceIntroTop.visibility = View.GONE
            }
        }

        when(martDetail?.data?.buyType) {
            // Contract products show the work-process entry instead of the notice entry; every
            // other buyType shows the notice and hides the work-process entry with its divider.
            Constants.ProductDetailBuytype.CONTRACT -> {
                otherLayoutHolder.workProcessLayout.visibility = View.VISIBLE
                otherLayoutHolder.workProcessLayout.setOnClickListener {
                    onContractClick()
                }
                otherLayoutHolder.noticeLayout.visibility = View.GONE
            }
            else -> {
                otherLayoutHolder.dividerWorkProcessTop.visibility = View.GONE
                otherLayoutHolder.workProcessLayout.visibility = View.GONE
                otherLayoutHolder.noticeLayout.visibility = View.VISIBLE

                otherLayoutHolder.noticeLayout.setOnClickListener {
                    onNoticeClick()
                }
            }
        }
        // A null category list counts as 0 and falls to the hide branch; any size from 1 upward
        // fills the vertical list.
        when (martDetail?.data?.associatedCategories?.size ?: 0) {
            in 1..Int.MAX_VALUE -> {
                val detailsAssociatedCategoryAdapter = martDetail?.data?.associatedCategories?.let {
                    ProductAssociatedCategoryAdapter(
                        mContext = context,
                        list = it
                    )
                }
                otherLayoutHolder.associatedCategoryContentRecyclerView.layoutManager =
                    LinearLayoutManager(context)
                otherLayoutHolder.associatedCategoryContentRecyclerView.adapter = detailsAssociatedCategoryAdapter
                // Category taps go to onAssociatedCategoryClick, which only logs and sends a click
                // event.
                detailsAssociatedCategoryAdapter?.onItemClick = onAssociatedCategoryClick
            }
            else -> {
                otherLayoutHolder.associatedCategoryLayout.visibility = View.GONE
            }
        }

        val reviewDataList: List<ReviewData>? = searchReviewData?.data?.let { reviewData ->
            reviewData
        }

        val reviewTotalCount = searchReviewData?.pagination?.totalCount
        // The review block shows only with a non-zero total and a non-null average rating;
        // otherwise reviewLayout keeps its layout visibility.
        if (reviewTotalCount != null && reviewTotalCount != 0) {
            searchReviewData?.analytics?.averageStarRating?.let { averageStarRating ->
                otherLayoutHolder.reviewLayout.visibility = View.VISIBLE
                // Summary text combines the total count and the average cut to one decimal, e.g.
                // 12 reviews at 4.26 gives "12" and the truncated 4.26.
                otherLayoutHolder.tvReviewRating.text = context.getString(
                    R.string.review_product,
                    reviewTotalCount.toString(),
                    truncateDecimal1Simple(averageStarRating.toString()),
                )
                otherLayoutHolder.reviewMoreLayout.setOnClickListener {
                    onReviewClick()
                }
                // Only the first review is previewed; an empty list leaves the customer view as
                // inflated.
                reviewDataList?.firstOrNull()?.let { reviewData ->
                    otherLayoutHolder.reviewCustomerView.visibility = View.VISIBLE
                    val reviewCustomerHolder = otherLayoutHolder.reviewCustomerHolder

                    reviewCustomerHolder.tvName.text = reviewData.memberName
                    reviewCustomerHolder.tvDate.text = reviewData.createdAt?.utcToTaiwanTimeLegacy()
                    // A missing star rating shows as zero stars.
                    reviewCustomerHolder.scaleRatingBar.rating = reviewData.starRating?.toFloat()?: 0F

                    // The spec group is hidden when empty, but an existing spec only sets the text
                    // and keeps the group's current visibility.
                    if (reviewData.orderDetailSpec.isNullOrEmpty()) {
                        reviewCustomerHolder.reviewSpecGroup.visibility = View.GONE
                    } else {
                        reviewCustomerHolder.tvSpec.text = reviewData.orderDetailSpec
                    }

                    if (reviewData.feedback.isNullOrEmpty()) {
                        reviewCustomerHolder.tvContent.visibility = View.GONE
                    } else {
                        reviewCustomerHolder.tvContent.text = reviewData.feedback
                        reviewCustomerHolder.tvContent.visibility = View.VISIBLE
                    }

                    reviewData.images?.let { images ->
                        val reviewImageAdapter = ReviewImageAdapter(images)
                        // Tapping image i opens the gallery at index i with all of this review's
                        // images converted to MartImages, so swiping covers the full set.
                        reviewImageAdapter.onItemClick = { reviewImage, i ->
                            val context = otherLayoutHolder.itemView.context
                             val list = images.map { MartImages(imageUrl = it.imageUrl) }
                            ProductImageGalleryActivity.start(
                                context,
                                ArrayList(list),
                                i
                            )
                        }

                        reviewCustomerHolder.rvReview.layoutManager =
                            GridLayoutManager(reviewCustomerHolder.rvReview.context, 4)
                        reviewCustomerHolder.rvReview.adapter = reviewImageAdapter
                    }
                }
            }
        }
    }

    /**
     * Binds the main info row from martDetailData; it sets visibility section by section, and
     * isGoToSetContractStatus, set by the contract sales type, later hides payment and shipping.
     */
    private fun initDetailInfoUI(infoLayoutHolder: InfoLayoutHolder, martDetailData: MartDetail?) {
        var isGoToSetContractStatus = false
        when (martDetailData?.salesType) {
            // Both pre-order sales types fill the same pre-order period (start to end, formatted
            // "yyyy-MM-dd HH:mm") and expected shipping date; other types leave the pre-order
            // layout as inflated.
            Constants.SalesType.T2_PRE_ORDER -> {
                infoLayoutHolder.preOrderLayout.visibility = View.VISIBLE
                infoLayoutHolder.preOrderDateValue.text =
                    context.getString(
                        R.string.pre_order_period,
                        Utility.transformDateFormat(martDetailData.preOrderStartAt.toString(), "yyyy-MM-dd HH:mm"),
                        Utility.transformDateFormat(martDetailData.preOrderEndAt.toString(),"yyyy-MM-dd HH:mm")
                    )
                infoLayoutHolder.preShippingDateValue.text = context.getString(
                    R.string.preShippingDateValue,
                    Utility.transformDateFormat(martDetailData.expectedShipTime.toString())
                )
            }
            // Contract sales hide the coupon area and the payment divider and mark the payment and
            // shipping blocks to be hidden further down.
            Constants.SalesType.T6_CONTRACT -> {
                infoLayoutHolder.couponLayout.visibility = View.GONE
                infoLayoutHolder.paymentWayRecyclerViewBottomDivider.visibility = View.GONE
                isGoToSetContractStatus = true
            }
            Constants.SalesType.T13_PRE_ORDER -> {
                infoLayoutHolder.preOrderLayout.visibility = View.VISIBLE
                infoLayoutHolder.preOrderDateValue.text =
                    context.getString(
                        R.string.pre_order_period,
                        Utility.transformDateFormat(martDetailData.preOrderStartAt.toString(), "yyyy-MM-dd HH:mm"),
                        Utility.transformDateFormat(martDetailData.preOrderEndAt.toString(), "yyyy-MM-dd HH:mm")
                    )
                infoLayoutHolder.preShippingDateValue.text = context.getString(
                    R.string.preShippingDateValue,
                    Utility.transformDateFormat(martDetailData.expectedShipTime.toString())
                )
            }
        }

        if (martDetailData?.promotionText != null) {
            infoLayoutHolder.promotionName.visibility = View.VISIBLE
            infoLayoutHolder.promotionName.text = martDetailData.promotionText
        } else {
            infoLayoutHolder.promotionName.visibility = View.GONE
        }

        //產品名稱
        infoLayoutHolder.productName.text = martDetailData?.name

        //產品編號
        val products = martDetailData?.products
        // Both templates show the product id and the first product's no; the multiple-number
        // string is used only when there are two or more products.
        if (!products.isNullOrEmpty()) {
            if (products.size > 1) {
                infoLayoutHolder.productNumber.text = context.getString(
                    R.string.product_detail_multiple_number,
                    martDetailData.id,
                    products.first()?.no
                )
            } else {
                infoLayoutHolder.productNumber.text = context.getString(
                    R.string.product_detail_number,
                    martDetailData.id,
                    products.first()?.no
                )
            }
        }

        //評論
        val reviewTotalCount = searchReviewData?.pagination?.totalCount
        if (reviewTotalCount != null && reviewTotalCount != 0) {
            // Rating bar gets the value rounded by toHalfStar while the score text is cut to one
            // decimal, so the bar and the text may differ.
            searchReviewData?.analytics?.averageStarRating?.let { averageStarRating ->
                infoLayoutHolder.llReview.visibility = View.VISIBLE
                infoLayoutHolder.scaleRatingBar.rating = averageStarRating.toHalfStar()
                infoLayoutHolder.tvReviewScore.text = truncateDecimal1Simple(averageStarRating.toString())
                infoLayoutHolder.tvReviewMore.text =
                    context.getString(R.string.review_amount , reviewTotalCount.toString())

                // ORing in the underline flag keeps the existing paint flags.
                infoLayoutHolder.tvReviewMore.paintFlags =
                    infoLayoutHolder.tvReviewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                infoLayoutHolder.tvReviewMore.setOnClickListener {
                    onReviewClick()
                }
            }
        }

        //我的最愛
        Timber.tag("ProductDetailAdapter").d("isFavorButton: ${martDetailData?.isShowFavorButton}")
        // Favorite button appears only for the exact value "Y"; the heart icon is chosen from
        // isFavorite(martId) at bind time, so it changes only when this row is bound again.
        if (martDetailData?.isShowFavorButton == "Y") {
            infoLayoutHolder.favoritesLayout.visibility = View.VISIBLE
            infoLayoutHolder.favoritesLayout.setOnClickListener {
                onFavoriteClick()
            }
            infoLayoutHolder.favoriteIcon.setBackgroundResource(
                if (isFavorite(martId)) R.drawable.ic_tab_pink_heart else R.drawable.ic_tab_heart
            )
        } else {
            infoLayoutHolder.favoritesLayout.visibility = View.GONE
        }

        //店取商品或實際由原廠售後服務與保固的商品
        infoLayoutHolder.shippingNoticeText1.visibility =
            if (martDetailData?.isShowDisableReturnDescribe == "Y") {
                View.VISIBLE
            } else {
                View.GONE
            }

        //預約下單標語
        infoLayoutHolder.shippingNoticeText2.visibility =
            if (martDetailData?.isReservation == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

        //運送狀態
        if (martDetailData?.isShippingFee != null) {
            infoLayoutHolder.shippingStatus.visibility =
                if (martDetailData.isShippingFee == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        infoLayoutHolder.cycleIcon.visibility = if (martDetailData?.salesType == Constants.SalesType.T8_CYCLE) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Fewer than two images, or none, hides the page indicator; this method never shows it
        // again.
        if ((martDetailData?.martImages?.size ?: 0) < 2) {
            infoLayoutHolder.productDetailImgIndicator.visibility = View.GONE
        }

        // The pager adapter is null when martImages is null, and the indicator is still attached
        // to the pager below.
        infoLayoutHolder.productDetailImgPager.adapter = martDetailData?.martImages?.let {
            ProductPhotoAdapter(
                mContext = context,
                mData = (it)
            )
        }

        infoLayoutHolder.productDetailImgIndicator.setViewPager(infoLayoutHolder.productDetailImgPager)

        infoLayoutHolder.discountPriceTag.visibility = if (martDetailData?.discountPrice != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        //HamiPoint 及 HamiCash
        val hamiCash = martDetailData?.hamiCash
        val hamiPointValue = hamiCash?.point
        val hamiPriceValue = hamiCash?.price
        val hamiCashValue = hamiCash?.cash
        // A card value counts only when present and above zero; if either is valid the card shows,
        // and an invalid side reads "0" or "$0".
        val isHamiPointValid = hamiPointValue != null && hamiPointValue > 0
        val isHamiCashValid = hamiPriceValue != null && hamiPriceValue > 0

        if (hamiCash != null && (isHamiPointValid || isHamiCashValid)) {
            infoLayoutHolder.clHamiPointCard.visibility = View.VISIBLE
            infoLayoutHolder.tvHamiPointTag.visibility = View.VISIBLE

            // Validity of the cash line is judged on price, while the amount shown comes from
            // cash.
            infoLayoutHolder.tvHamiPointValue.text =
                if (isHamiPointValid) Utility.setThousandths(hamiPointValue!!) else "0"
            infoLayoutHolder.tvHamiPointPrice.text =
                if (isHamiCashValid) Utility.setThousandthsPrice(hamiCashValue!!) else "$0"
        } else {
            infoLayoutHolder.clHamiPointCard.visibility = View.GONE
            infoLayoutHolder.tvHamiPointTag.visibility = View.GONE
        }

        // With finalPrice present, the suggested price shows struck through only when strictly
        // higher: final 900 and suggested 1200 shows both, suggested 900 hides it.
        if (martDetailData?.finalPrice != null) {
            val finalPrice = martDetailData.finalPrice!!

            infoLayoutHolder.finalPrice.text = Utility.setThousandths(finalPrice)

            if (martDetailData.suggestedPrice != null) {
                val suggestedPrice = martDetailData.suggestedPrice!!
                if (suggestedPrice > finalPrice) {
                    infoLayoutHolder.suggestedPrice.text = Utility.setThousandthsPrice(suggestedPrice)
                    infoLayoutHolder.suggestedPrice.visibility = View.VISIBLE
                    val paint = infoLayoutHolder.suggestedPrice.paint
                    // Assigning flags replaces the paint's earlier flags, so anti-aliasing is
                    // turned back on on the next line.
                    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    paint.isAntiAlias = true //去鋸齒
                } else {
                    infoLayoutHolder.suggestedPrice.visibility = View.GONE
                }
            } else {
                infoLayoutHolder.suggestedPrice.visibility = View.GONE
            }

        } else {
            // A missing final price shows "---" and no suggested price.
            infoLayoutHolder.finalPrice.text = "---"
            infoLayoutHolder.suggestedPrice.visibility = View.GONE
        }

        val employeePrice = getEmployeePrice(
            context,
            martDetailData?.employeePrice,
            martDetailData?.actualStaffPrice,
            infoLayoutHolder.employeePriceTag
        )
        // Any non-null result from getEmployeePrice shows the price, its unit and tag; null hides
        // all three.
        if (employeePrice != null) {
            infoLayoutHolder.employeePriceUnit.visibility = View.VISIBLE
            infoLayoutHolder.employeePrice.visibility = View.VISIBLE
            infoLayoutHolder.employeePrice.text = Utility.setThousandths(employeePrice)
            infoLayoutHolder.employeePriceTag.visibility = View.VISIBLE
        }
        else {
            infoLayoutHolder.employeePriceUnit.visibility = View.GONE
            infoLayoutHolder.employeePrice.visibility = View.GONE
            infoLayoutHolder.employeePriceTag.visibility = View.GONE
        }


        //保險說明
        val martInsurances = martDetailData?.martInsurances
        var insurance: MartInsurance? = null
        // Only the first insurance entry is used; its link opens in the common web view.
        if (martInsurances != null && martInsurances.size > 0) {
            insurance = martInsurances.first()
        }
        infoLayoutHolder.insuranceLayout.visibility =
            if (insurance != null) {
                infoLayoutHolder.insuranceLayout.setOnClickListener {
                    Timber.e("Spannable Text click!")

                    context.startActivity(
                        Intent(context, CommonWebViewActivity::class.java)
                            .putExtra("url", insurance.link)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                View.VISIBLE
            } else {
                View.GONE
            }

        // The tag list is hidden only when the product is not a gift and has no tags; a gift flag
        // alone keeps the list shown.
        if ((martDetailData?.isGifts ?: false).not() && (martDetailData?.tags?.size ?: 0) <= 0) {
            infoLayoutHolder.tagsRecyclerView.visibility = View.GONE
        } else {
            val tags = martDetailData?.tags

            val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            infoLayoutHolder.tagsRecyclerView.layoutManager = manager
            infoLayoutHolder.tagsRecyclerView.itemAnimator = DefaultItemAnimator()

            var tagItem: ProductDetailTagsAdapter? = null
            tags?.let {
                tagItem = ProductDetailTagsAdapter(
                    mContext = context,
                        tags = ArrayList<MartTags>().apply {
                            tags.forEach {
                                // At most two tags are copied: tags a, b, c give a list of a and
                                // b.
                                if (size < 2) add(it)
                            }
                        }
                    )
            }

            infoLayoutHolder.tagsRecyclerView.adapter = tagItem
            infoLayoutHolder.tagsRecyclerView.visibility = View.VISIBLE
        }

        // Bank ads come from the outer martDetail wrapper, not from martDetailData, and a null
        // list counts as 0.
        if (martDetail?.bankAdList?.size ?: 0 > 0) {
            Timber.e("martDetailData?.bankAdList?.size > 0")
            martDetail?.bankAdList?.let {
                // Each ad with ga4 data that converts is logged as a promotion view; ads whose
                // conversion gives null are left out of the log.
                val ga4DataArray = it.mapNotNull { bankAd -> bankAd.ga4.toParcelable() }

                logEventViewPromotion(ga4DataArray)

                val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                manager.orientation = RecyclerView.HORIZONTAL
                infoLayoutHolder.bankAdRecyclerView.layoutManager = manager
                infoLayoutHolder.bankAdRecyclerView.itemAnimator = DefaultItemAnimator()
                val list = it
                // Each bank ad is converted to ADData for BankAdAdapter; a null click type becomes
                // 0.
                val bankAdAdapter = BankAdAdapter(list.map { bankAd ->
                    ADData(
                        ga4 = bankAd.ga4?.toParcelable(),
                        banner = bankAd.banner,
                        clickEvent = ClickEventData(
                            param = bankAd.clickEvent.param,
                            type = bankAd.clickEvent.type?.toInt() ?: 0,
                            layer = bankAd.clickEvent.layer
                        )
                    )
                })
                infoLayoutHolder.bankAdRecyclerView.adapter = bankAdAdapter
                infoLayoutHolder.bankAdRecyclerView.visibility = View.VISIBLE
                bankAdAdapter.setItemClickListener(object : BankAdAdapter.BankItemClick{
                    override fun onItemClick(position: Int, adData: ADData) {
                        Timber.e("id: $position, click event -> param:${adData.clickEvent?.param}, type:${adData.clickEvent?.type}")

                        // Taps go through the shared click-event handler tagged "Bank Ad".
                        ClickEventUtil.event(context, adData, "Bank Ad")
                    }
                })

            }
        } else {
            Timber.e("martDetailData?.bankAdList?.size < 0")
            infoLayoutHolder.bankAdRecyclerView.visibility = View.GONE
            infoLayoutHolder.dividerBankAdBottom.visibility = View.GONE
        }

        if (martDetailData?.features.isNullOrEmpty()) {
            infoLayoutHolder.productFeatureLayout.visibility = View.GONE
        } else {
            infoLayoutHolder.productFeatureLayout.visibility = View.VISIBLE
            infoLayoutHolder.featureValue.text = martDetailData?.features
            Timber.e("featureValue: ${martDetailData?.features}")
        }


        // Gifts and combinations are bound the same way: a vertical list in a
        // ProductDetailGiftsAdapter whose taps reach onAdapterGiftIconClick through
        // onGiftDetailIconClick.
        if ((martDetailData?.promotions?.gifts?.size ?: 0) > 0) {
            infoLayoutHolder.giftLayout.visibility = View.VISIBLE

            val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The manager is built horizontal and then switched, so the list lays out vertically.
            manager.orientation = RecyclerView.VERTICAL
            infoLayoutHolder.giftValueRecyclerView.layoutManager = manager
            infoLayoutHolder.giftValueRecyclerView.itemAnimator = DefaultItemAnimator()
            val giftItem: ProductDetailGiftsAdapter? = martDetailData?.promotions?.gifts?.let {
                ProductDetailGiftsAdapter(
                    mContext = context,
                    giftsDataList = it
                )
            }

            infoLayoutHolder.giftValueRecyclerView.adapter = giftItem
            giftItem?.onItemClick = onGiftDetailIconClick
        } else {
            infoLayoutHolder.giftLayout.visibility = View.GONE
        }

        // Discount text needs both the discount flag true and a non-empty discount name.
        if (martDetailData?.isDiscountPrice == true &&
            !martDetailData.promotions?.discountName.isNullOrEmpty()) {
            infoLayoutHolder.discountLayout.visibility = View.VISIBLE
            infoLayoutHolder.discountValue.text =
                martDetailData.promotions?.discountName.toString()
        } else {
            infoLayoutHolder.discountLayout.visibility = View.GONE
            Timber.e("discountName is null!")
        }

        // Coupon entry is active only when isBonusUsed is 1 and isCouponForEC is true; otherwise
        // the title switches to the no-coupon text and no click is set here.
        val bonusUsed = martDetailData?.isBonusUsed == 1 && martDetailData.isCouponForEC == true
        if (bonusUsed) {
            infoLayoutHolder.couponRedeemIcon.visibility = View.VISIBLE
            infoLayoutHolder.couponTitle.text = context.getString(R.string.productDetailCoupon)

            infoLayoutHolder.couponTitle.setOnClickListener {
                martDetailData?.let { it1 -> onCouponClick(it1) }
            }
        } else {
            infoLayoutHolder.couponRedeemIcon.visibility = View.GONE
            infoLayoutHolder.couponTitle.text = context.getString(R.string.productDetailNoCouponTitle)
        }

        if ((martDetailData?.promotions?.combinations?.size ?: 0) > 0) {
            infoLayoutHolder.combinationsLayout.visibility = View.VISIBLE

            val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            manager.orientation = RecyclerView.VERTICAL
            infoLayoutHolder.combinationsValueRecyclerView.layoutManager = manager
            infoLayoutHolder.combinationsValueRecyclerView.itemAnimator = DefaultItemAnimator()
            val combinationsItem: ProductDetailGiftsAdapter? = martDetailData?.promotions?.combinations?.let {
                ProductDetailGiftsAdapter(
                    mContext = context,
                    giftsDataList = it
                )
            }

            infoLayoutHolder.combinationsValueRecyclerView.adapter = combinationsItem
            combinationsItem?.onItemClick = onGiftDetailIconClick
        } else {
            infoLayoutHolder.combinationsLayout.visibility = View.GONE
        }

        //顏色或類型
        if ((martDetailData?.products?.size ?: 0) > 0) {
            // Title comes from the first product's colorKey; values from all products are joined
            // with "、", e.g. red and blue gives "red、blue".
            infoLayoutHolder.productDetailColorTitle.text = martDetailData?.products?.firstOrNull()?.colorKey
            val valueList = martDetailData?.products?.map { it?.colorValue }
            Timber.e("valueList?.size: ${valueList?.size}, $valueList")
            // A single product, or a first value that is null or empty, hides the color layout
            // even when later values exist.
            if (valueList != null && valueList.size > 1) {
                val isNotEmpty = valueList.first()?.isNotEmpty()
                if (isNotEmpty != null && isNotEmpty) {
                    val content: String = valueList.joinToString(separator = "、")
                    infoLayoutHolder.productDetailColorValue.text = content
                    infoLayoutHolder.productDetailColorLayout.visibility = View.VISIBLE

                    infoLayoutHolder.productDetailColorLayout.setOnClickListener {
                        onProductCategoriesClick()
                    }
                } else {
                    infoLayoutHolder.productDetailColorLayout.visibility = View.GONE
                }
            } else {
                infoLayoutHolder.productDetailColorLayout.visibility = View.GONE
            }
        }


        // Contract products skip both payment and shipping blocks and hide them in the else
        // branch.
        if (!isGoToSetContractStatus) {
            //攤分期數
            if (((martDetailData?.paymentType?.size ?: 0) > 0)) {
                infoLayoutHolder.paymentWayRecyclerView.visibility = View.VISIBLE
                val paymentTitleList =
                    listOf(
                        context.getString(R.string.title_payment)
                    )
                val paymentList: ArrayList<ArrayList<MartFunctionType>> = ArrayList()

                // There is one payment title, so paymentList holds one entry: the full paymentType
                // list at index 0.
                for (i in paymentTitleList.indices) {
                    martDetailData?.paymentType?.let { paymentList.add(i, it) }
                }

                val paymentHeaders = ArrayList<ExpandablePaymentWayHeaderItem>()
                val paymentChildItems = ArrayList<PaymentWayChildItem>()

                // Header i and child i share an index, which the group loop below relies on to
                // pair them.
                paymentTitleList.forEachIndexed { index, item ->
                    paymentHeaders.add(ExpandablePaymentWayHeaderItem(context, item))
                    paymentChildItems.add(
                        PaymentWayChildItem(
                            context,
                            fragmentManager,
                            paymentList[index],
                            martDetail
                        )
                    )
                }

                // In the constructor of each ExpandableGroup, pass a Group item or subclass to be the
                // header row, which when clicked will expand or collapse all children.
                // We also specify which Group items will be children of the header row.
                val adapter = GroupAdapter<GroupieViewHolder>()
                val manager = LinearLayoutManager(context)
                infoLayoutHolder.paymentWayRecyclerView.layoutManager = manager
                infoLayoutHolder.paymentWayRecyclerView.adapter = adapter
                // Add all of our expandable groups to the Adapter
                // And then expand the first group

                for (i in paymentHeaders.indices) {
                    // Each header wraps its matching child in an expandable group; only the first
                    // group starts expanded, so the payment options show without a tap.
                    val item = ExpandableGroup(paymentHeaders[i])
                    item.add(paymentChildItems[i])
                    if (i == 0) {
                        item.isExpanded = true
                    }
                    adapter.add(item)
                }

            } else {
                infoLayoutHolder.paymentWayRecyclerView.visibility = View.GONE
            }

            //配送方式
            if ((martDetailData?.shippingType?.size ?: 0) > 0) {
                infoLayoutHolder.shippingWayLayout.visibility = View.VISIBLE
                infoLayoutHolder.shippingWayBottomDivider.visibility = View.VISIBLE
                // Shipping values are joined with " | ", e.g. home and store gives "home | store".
                infoLayoutHolder.shippingWayValue.text =
                    martDetailData?.shippingType?.map {
                        it.value
                    }?.joinToString(separator = " | ")
            } else {
                infoLayoutHolder.shippingWayLayout.visibility = View.GONE
                infoLayoutHolder.shippingWayBottomDivider.visibility = View.GONE
            }
        } else {
            infoLayoutHolder.paymentWayRecyclerView.visibility = View.GONE
            infoLayoutHolder.shippingWayLayout.visibility = View.GONE
            infoLayoutHolder.shippingWayBottomDivider.visibility = View.GONE
        }


        val bsmi = martDetailData?.bsmi
        val ncc = martDetailData?.ncc

        // The block shows when either code exists; each line is prefixed with its label string and
        // hidden when its own code is empty.
        if (!bsmi.isNullOrEmpty() || !ncc.isNullOrEmpty()) {
            with(infoLayoutHolder.bsmiNccLayout) {
                visible()
            }

            infoLayoutHolder.tvBsim.apply {
                if (bsmi.isNullOrEmpty()) {
                    gone()
                } else {
                    text = "${context.getString(R.string.check_code_bsmi)}$bsmi"
                    visible()
                }
            }

            infoLayoutHolder.tvNcc.apply {
                if (ncc.isNullOrEmpty()) {
                    gone()
                } else {
                    text = "${context.getString(R.string.check_code_ncc)}$ncc"
                    visible()
                }
            }
        } else {
            infoLayoutHolder.bsmiNccLayout.gone()
        }
    }

    /**
     * Inflates one holder per view type; unknown types get an empty holder, so a bad type in
     * productDetailType produces a blank row instead of a crash here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Timber.e("onCreateViewHolder:$viewType")

        return when (viewType) {
            Constants.ProductDetailLayoutIntType.INFO -> {
                InfoLayoutHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_product_detail_main, parent, false)
                )
            }
            Constants.ProductDetailLayoutIntType.DESC -> {
                var view:View? = null
                // With a known description height the row is sized to full device width and height
                // plus 200 px, e.g. 1500 gives 1700; without it the layout's own size is kept.
                descWebViewHeight?.let { height ->
                    view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_product_detail_desc, parent, false)
                    val layoutParams = LinearLayout.LayoutParams(Utility.getDeviceWidthInPX(parent.context), height+200)
                    view?.layoutParams = layoutParams
                }
                if (view == null) {
                    view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_product_detail_desc, parent, false)
                }
                DescLayoutHolder(view!!)
            }
            Constants.ProductDetailLayoutIntType.SPEC -> {
                // A known spec height chooses the web spec holder sized the same way; a null
                // height falls back to the native spec list holder.
                specWebViewHeight?.let {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_product_detail_spec_web, parent, false)

                    val layoutParams = LinearLayout.LayoutParams(Utility.getDeviceWidthInPX(parent.context), it+200)
                    view.layoutParams = layoutParams
                    SpecWebLayoutHolder(view)
                } ?: SpecLayoutHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_product_detail_spec, parent, false)
                )
            }
            Constants.ProductDetailLayoutIntType.OTHER -> {
                OtherLayoutHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_product_detail_other, parent, false)
                )
            }
            Constants.ProductDetailLayoutIntType.SUGGESTION -> {
                SuggestionLayoutHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.part_ad_top_20, parent, false)
                )
            }
            else -> {
                EmptyLayoutHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.part_empty, parent, false)
                )
            }
        }
    }


    /**
     * Each type's setup runs on every bind, so scrolling a row back into view rebuilds its child
     * adapters and reloads its web page.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        Timber.e("onBindViewHolder_ViewType: ${getItemViewType(position)}")
        when (getItemViewType(position)) {
            Constants.ProductDetailLayoutIntType.INFO -> {
                initDetailInfoUI(holder as InfoLayoutHolder, martDetail?.data)
            }
            Constants.ProductDetailLayoutIntType.DESC -> {
                dynamicRenderIntroWebView((holder as DescLayoutHolder).descWebView)
            }
            Constants.ProductDetailLayoutIntType.SPEC -> {
                // The native spec path casts to SpecLayoutHolder, which onCreateViewHolder builds
                // only when specWebViewHeight is null; the web path runs only when martSpecData is
                // null, since the let block otherwise returns a non-null Unit.
                martSpecData?.let {
                    val specItem = ProductSpecAdapter(mContext = context, mData = it)
                    val manager = LinearLayoutManager(context)
                    manager.orientation = RecyclerView.VERTICAL
                    (holder as SpecLayoutHolder).specRecyclerView.layoutManager = manager
                    holder.specRecyclerView.adapter = specItem
                } ?: (holder as? SpecWebLayoutHolder)?.let {
                    dynamicRenderSpecWebView(it.specWebView)
                }

            }
            Constants.ProductDetailLayoutIntType.OTHER -> {
                setUpOtherUI(holder as OtherLayoutHolder)
            }
            Constants.ProductDetailLayoutIntType.SUGGESTION -> {
                setUpSuggestionUI(holder as SuggestionLayoutHolder)
            }
        }

    }

    /**
     * One row per entry of productDetailType, duplicates included.
     */
    override fun getItemCount(): Int {
        return productDetailType.size
    }

    //回傳view type
    override fun getItemViewType(position: Int): Int {
        // Entries are view types used directly, so [INFO, DESC, OTHER] gives three rows in that
        // order.
        return productDetailType[position]
    }

    /**
     * The row position serves as its id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Loads the description page from the EC_MartDesc base URL with the encoded user profile and
     * martId as query values; caching is off, so each bind fetches a fresh page.
     */
    private fun dynamicRenderIntroWebView(webView: ScrollWebView) {
        val url = InitialKey.EC_MartDesc.getUrl(context)+
                "?userProfile=${URLEncoder.encode(Config.getUserProfile(context))}" +
                "&martId=${URLEncoder.encode(martId)}"
        Timber.e("dynamicRenderIntroWebView_URL:$url")

        val webSetting = webView.settings
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting.javaScriptEnabled = true
        webSetting.loadsImagesAutomatically = true
        webSetting.blockNetworkImage = false
        webSetting.setSupportZoom(true)//支援縮放
        webSetting.builtInZoomControls = true//支援多指縮放
        webSetting.displayZoomControls = false//不支援放大鏡
        webView.webViewClient = prdWebViewClient
        webView.loadUrl(url)
        // The page can reach ProductDetailWebInterface through the JavaScript name "App".
        webView.addJavascriptInterface(ProductDetailWebInterface(context, webView), "App")
    }

    /**
     * Same setup as the description page, but from the EC_MartSpec base URL and with the vertical
     * scrollbar hidden.
     */
    private fun dynamicRenderSpecWebView(webView: WebView) {
        val url = InitialKey.EC_MartSpec.getUrl(context) +
                "?userProfile=${URLEncoder.encode(Config.getUserProfile(context))}" +
                "&martId=${URLEncoder.encode(martId)}"
        Timber.e("dynamicRenderSpecWebView_URL: $url")

        val webSetting = webView.settings
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting.javaScriptEnabled = true
        webSetting.loadsImagesAutomatically = true
        webSetting.blockNetworkImage = false
        webSetting.setSupportZoom(true)//支援縮放
        webSetting.builtInZoomControls = true//支援多指縮放
        webSetting.displayZoomControls = false//不支援放大鏡
        webView.isVerticalScrollBarEnabled = false
        webView.webViewClient = prdWebViewClient
        webView.loadUrl(url)
        webView.addJavascriptInterface(ProductDetailWebInterface(context, webView), "App")
    }
}
