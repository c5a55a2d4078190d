/*
 * Shows the home feed in a vertically scrolling RecyclerView, binding a ResponseECHomeData first
 * from a copy cached in SharedPreferences and then from HomeViewModel's LiveData once it delivers.
 * Each new data object triggers a top-100 request whose result is appended as the last floor of
 * the first tab before a fresh Home2Adapter is built. Reaching the bottom of the list then
 * requests further pages and hands them to the adapter. Building the adapter also shows the
 * full-screen cover ad from the HH floor and the floating ad from the HL floor. The shared flags
 * canLoadMore and pagination keep load-more requests to one at a time and in page order, and both
 * disposable groups are cleared in onDestroy.
 */
package com.lorsara.salse.views.home.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorsara.salse.HomeViewModel
import com.lorsara.salse.MainActivity
import com.lorsara.salse.R
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.databinding.FragmentContainerHomeBinding
import com.lorsara.salse.extension.setupChat
import com.lorsara.salse.network.helper.ApiHelper
import com.lorsara.salse.network.response.ADData
import com.lorsara.salse.network.response.ResponseECHomeData
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.GaData
import com.lorsara.salse.utilities.GaItem
import com.lorsara.salse.utilities.MartHelper
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.logEventViewPromotion
import com.lorsara.salse.utilities.support.ClickEventUtil
import com.lorsara.salse.views.base.BaseVideoMainFragment
import com.lorsara.salse.views.home.adapter.Home2Adapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import org.koin.android.ext.android.inject
import timber.log.Timber

class HomeContainerFragment : BaseVideoMainFragment<FragmentContainerHomeBinding>(){
    companion object {
        const val TAG = "HomeContainerFragment"
    }

    /**
     * Returns null once the view binding is gone, so no stale list is handed out after the view is
     * destroyed.
     */
    override fun getRecyclerView(): RecyclerView? = bindingOrNull?.rvHome

    // 允許在類別宣告時先不初始化
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Replaced by a new instance on every setupHomeAdapter call, and null until the first top-100
     * request succeeds or fails.
     */
    private var home2Adapter : Home2Adapter? = null

    /**
     * Load-more pages are appended to this object, which points at the same object as lastHomeData
     * after a full bind.
     */
    private var responseEcHomeData : ResponseECHomeData? = null
    /**
     * Holds the last object passed to a full bind; initTop100Item callbacks compare against it by
     * identity so that responses for an older object are dropped.
     */
    private var lastHomeData : ResponseECHomeData? = null
    private val homeViewModel: HomeViewModel by inject()
    private val compositeDisposable = CompositeDisposable()
    private val floatAdDisposable = CompositeDisposable()
    /**
     * Set by the LiveData observer so that the cached copy, read on an IO thread, does not replace
     * newer network data when the cache read finishes later.
     */
    private var isNetworkDataLoaded : Boolean = false

    override fun initViewBinding(): FragmentContainerHomeBinding = FragmentContainerHomeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        safeBinding {
            swipeRefreshLayout.setOnRefreshListener {
                swipeRefreshLayout.isRefreshing = false
                switchToHome()
            }
            // 設定 SwipeRefreshLayout 的圓圈顏色
            swipeRefreshLayout.setColorSchemeResources(R.color.c_0090d4_100)
            swipeRefreshLayout.setSlingshotDistance(200) // 设置触发刷新的距离阈值

            linearLayoutManager = LinearLayoutManager(mContext)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            rvHome.apply {
                layoutManager = linearLayoutManager
                setHasFixedSize(true)   //確認高寬是相同的
                setFlingScale(0.6) //fling的速度加以控制

                // 底部tab hide&show
                setOnBottomTabHide {
                    hideBottomTab()
                }
                setOnBottomTabShow {
                    showBottomTab()

                }
                // 停止捲動時切換影片
                setOnScrollStateChange { recyclerView, newState ->
                    if(newState == 0){
                        // Runs only at state 0, RecyclerView.SCROLL_STATE_IDLE, so videos switch
                        // once scrolling has settled rather than on every frame.
                        switchVideo(recyclerView,true)
                    }
                }

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                        super.onScrolled(recyclerView, dx, dy)
                        // onScrolled fires many times while the list sits at its bottom;
                        // top100LoadMore sets canLoadMore to false before its request, so only one
                        // page request runs until its response decides whether to re-enable it.
                        if (!recyclerView.canScrollVertically(1)) { // 檢查是否已經到達底部
                            if(canLoadMore) {
                                Timber.tag("HomeContainerFragment").d("onScrolled:T, pagination: $pagination")
                                top100LoadMore(pagination)
                            }
                        }
                    }
                })
            }

            // The cache is read only when the view model holds no data yet; when LiveData already
            // has a value, the observer below binds it as soon as it is registered.
            if(homeViewModel.homeData.value == null) {
                Single.fromCallable { SharedPreferencesUtil(mContext).getEcHomeDataObj() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { throwable ->
                            Timber.tag(TAG).e(throwable, "載入首頁快取失敗")
                        },
                        onSuccess = { data ->
                            if (!isNetworkDataLoaded) {
                                // Skipped once the observer has bound network data, so a slower
                                // cache read cannot overwrite it.
                                responseEcHomeData = data
                                bindHomeData(data!!)
                            }
                        },
                    )
                    .addTo(compositeDisposable)
            }


            // LiveData delivers its current value on registration, so a recreated view rebinds at
            // once; bindHomeData then sees equal data and only reattaches the existing adapter.
            homeViewModel.homeData.observe(viewLifecycleOwner) { data ->
                if (data != null) {
                    isNetworkDataLoaded = true
                    bindHomeData(data)
                }
            }


            homeViewModel.isHomeScrollToUp.observe(viewLifecycleOwner){
                Timber.tag(TAG).d("isHomeScrollToUp: $it")
                if(it){
                    // The flag is reset after scrolling so that the same event is not handled
                    // again when the observer re-registers with a new view.
                    rvHome.scrollToPosition(0)
                    homeViewModel.resetHomeScrollData()
                }
            }

            ivChat.setupChat(requireContext())
        }
    }

    /**
     * Logs a promotion view on every call, including the repeated calls made when bindHomeData
     * reattaches the adapter for equal data.
     */
    private fun addFloatAd(item: ADData, id: String) {
        logEventViewPromotion(item.ga4)

        safeBinding {
            rlAdFloat.visibility = View.VISIBLE
            Glide.with(mContext)
                .load(item.banner)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.image_loading)
                        .fallback(R.drawable.image_loading)
                )
                .into(ivAdFloat)

            // These subscriptions live until the next addFloatAd call or onDestroy.
            floatAdDisposable.clear()
            // Clearing before subscribing keeps one handler per view, so repeated calls don't fire
            // ClickEventUtil.event several times for one tap.
            ivAdFloat.clickThrottleFirst()
                .subscribe {
                    ClickEventUtil.event(mContext, item, id)
                }
                .addTo(floatAdDisposable)

            ivCloseFloat.clickThrottleFirst()
                .subscribe {
                    rlAdFloat.visibility = View.GONE
                }
                .addTo(floatAdDisposable)
        }
    }

    /**
     * Takes the first ad of the first component in the first tab's floor whose id is HH; if any
     * link in that chain is missing, nothing is shown.
     */
    private fun initFullScreenAd(data: ResponseECHomeData){
        val tabs = data.tabsList.firstOrNull()?.floors
            ?.firstOrNull { it.id == Constants.HomeLayoutTypeString.HH}
        val ad = tabs?.componentList?.firstOrNull()?.adsList?.firstOrNull()

        ad?.let{
            Timber.e("initFullScreenAd -> $it")
            (activity as? MainActivity)?.addFullScreenCoverAd(it, Constants.HomeLayoutTypeString.HH)
        }
    }

    /**
     * Uses the same lookup as initFullScreenAd but for the HL floor, and shows the ad inside this
     * fragment instead of through MainActivity.
     */
    private fun initHLFloatAd(data: ResponseECHomeData){
        val tabs = data.tabsList.firstOrNull()?.floors
            ?.firstOrNull { it.id == Constants.HomeLayoutTypeString.HL}
        val ad = tabs?.componentList?.firstOrNull()?.adsList?.firstOrNull()

        ad?.let{
            Timber.e("initHLFloatAd -> $it")
            addFloatAd(it, Constants.HomeLayoutTypeString.HL)
        }
    }

    /**
     * Builds a new adapter on each call; if the fragment has no context, the adapter becomes null
     * and the list's adapter is set to null, yet the ad setup below still runs.
     */
    private fun setupHomeAdapter(data: ResponseECHomeData) {
        responseEcHomeData = data
        home2Adapter = context?.let {
            Home2Adapter(
                mActivity = requireActivity(),
                mContext = it,
                lifecycle = lifecycle,
                data = data
            )
        }
        home2Adapter?.setOnHomeFavoriteClick { martId, productNo, _, salePrice, martName, listName, tag, onSuccess ->
            startLoading()
            editFavorite(
                martId = martId,
                productNo = productNo,
                gaData = GaData(
                    gaValue = salePrice,
                    gaLocationId = tag,
                    gaItem = GaItem(
                        gaItemId = martId,
                        gaItemName = martName,
                        gaItemListName = listName,
                        gaPrice = salePrice
                    )
                )
            ) { isFavorite ->
                Timber.e("editFavorite:$isFavorite")
                // The adapter's onSuccess runs only when editFavorite reports isFavorite as true,
                // while the loading state started above is always stopped.
                if (isFavorite) {
                    onSuccess.invoke()
                }
                stopLoading()
            }
        }
        // The position argument is passed on as the GA4 promotion name, and tag as the promotion
        // id.
        home2Adapter?.setOnHomeCartClick { martId, _, tag, position ->
            MartHelper.instance.addToCart(
                mContext,
                parentFragmentManager,
                martId = martId,
                ga4PromotionId = tag,
                ga4PromotionName = position
            )
        }

        safeBinding {
            rvHome.adapter = home2Adapter
        }
        // Runs on every adapter rebuild, so the cover and floating ads are offered again each time
        // new data is bound.
        initFullScreenAd(data)
        initHLFloatAd(data)
    }

    /**
     * Fetches the top-100 list without a page argument before any adapter exists; every outcome
     * for current data ends in setupHomeAdapter, so the feed is built whether or not the request
     * succeeds.
     */
    private fun initTop100Item(data: ResponseECHomeData) {
        ApiHelper.instances.getTop100Item(
            hostUrl = InitialKey.EC_Home2_2Top100.getUrl(mContext),
            onSuccess = { top100 ->
                if (lastHomeData === data) {
                    // Reached only while data is still the object last bound (checked by identity,
                    // not by equals); a late response for replaced data would otherwise rebuild
                    // the list with stale content.
                    canLoadMore = true
                    // Sets the next page for load-more; for example, currentPage 1 gives
                    // pagination 2.
                    pagination = top100.currentPage + 1
                    // Mutates the passed object's first-tab floors list in place, appending the
                    // top-100 floor after every existing floor.
                    data.tabsList.first().floors?.add(
                        index = data.tabsList.first().floors!!.size,
                        element = ResponseECHomeData.FloorsData(
                            top100Data = top100,
                            floorOrder = 0,
                            id = Constants.HomeLayoutTypeString.M_TOP_SALES_100,
                        )
                    )
                    setupHomeAdapter(data)
                }
                hideProgressBar()
            },
            onResponseError = {
                hideProgressBar()
                if (lastHomeData === data) {
                    // On failure the feed is still built without the top-100 floor, and load-more
                    // stays off.
                    canLoadMore = false
                    setupHomeAdapter(data)
                }
            },
            onCatchException = {
                hideProgressBar()
                if (lastHomeData === data) {
                    canLoadMore = false
                    setupHomeAdapter(data)
                }
            }
        )
    }

    private fun bindHomeData(data: ResponseECHomeData) {
        /**
         * 渲染相同資料，視為同一資料重複問題
         */
        if (lastHomeData == data && home2Adapter != null) {
            // Equal data with an existing adapter only needs the adapter reattached when the view
            // was recreated and the list has none; the top-100 request and the adapter rebuild are
            // skipped.
            safeBinding {
                if (rvHome.adapter == null) {
                    rvHome.adapter = home2Adapter
                    initHLFloatAd(data)
                }
            }
            return
        }
        lastHomeData = data
        responseEcHomeData = data
        // responseEcHomeData is set here as well, so load-more appends go to the new object even
        // before the adapter is rebuilt.
        initTop100Item(data)
    }
    /**
     * Shared by the scroll listener and both top-100 requests; true lets the next bottom-reached
     * scroll request page pagination.
     */
    var canLoadMore: Boolean = true
    var pagination : Int = 1
    /**
     * Blocks further requests and shows the progress overlay before calling the API; each response
     * path then decides canLoadMore and hides the overlay.
     */
    fun top100LoadMore(page: Int = 1) {
        canLoadMore = false
        showProgressBar()
        /**
         * 呼叫 Top 100
         */
        ApiHelper.instances.getTop100Item(
            hostUrl = InitialKey.EC_Home2_2Top100.getUrl(mContext),
            page = page,
            onSuccess = { top100Data ->
                if(top100Data.top100MartList.isNullOrEmpty().not()){
                    Timber.e("page: $page, top100Data.currentPage: ${top100Data.currentPage}")
                    pagination = top100Data.currentPage + 1
                    // Stays true while currentPage is at most totalPage; with totalPage 5 and
                    // currentPage 5, page 6 is still requested, and only an empty list or an error
                    // then turns load-more off.
                    canLoadMore = if (top100Data.totalPage < top100Data.currentPage){
                        false
                    }else{
                        true
                    }
                    // Pages after the first carry no title, unlike the floor added by
                    // initTop100Item.
                    top100Data.title = null
                    // Appends to the same floors list the adapter was built from, so the adapter
                    // receives both the grown data and the new page.
                    responseEcHomeData?.tabsList?.first()?.floors?.add(
                        index = responseEcHomeData?.tabsList?.first()?.floors!!.size,
                        element = ResponseECHomeData.FloorsData(
                            top100Data = top100Data,
                            floorOrder = 0,
                            id = Constants.HomeLayoutTypeString.M_TOP_SALES_100,
                        )
                    )

                    responseEcHomeData?.let { data ->
                        home2Adapter?.top100LoadMore(data, top100Data)
                    }
                }else{
                    // A null or empty list is taken as the end of the pages.
                    canLoadMore = false
                }
                hideProgressBar()
            },
            onResponseError = {
                canLoadMore = false
                hideProgressBar()
            },
            onCatchException = {
                canLoadMore = false
                hideProgressBar()
            }
        )

    }
    override fun isAutoPlayVideo() : Boolean = true

    // 首頁永遠不要隱藏 Bottom Tab
    override fun isShowingBottomTab(): Boolean = true

    /**
     * Works through bindingOrNull, so API callbacks that arrive after the view is gone change
     * nothing.
     */
    private fun showProgressBar() {
        bindingOrNull?.apply {
            btnLoadingCover.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
        }

    }

    private fun hideProgressBar() {
        bindingOrNull?.apply {
            btnLoadingCover.visibility = View.GONE
            progressBar.visibility = View.GONE
        }
    }

    /**
     * Cancels the adapter's timer, and clear() disposes every subscription while leaving both
     * groups usable.
     */
    override fun onDestroy() {
        super.onDestroy()
        home2Adapter?.cancelTimer()
        compositeDisposable.clear()
        floatAdDisposable.clear()
    }
}
