/*
 * Renders the floors of the first home tab as a RecyclerView list, one row per floor. Each floor's
 * id is mapped to a layout type, which picks both the inflated holder and the setup routine that
 * fills it. Most setup routines take the floor's component list, pull out components by type or
 * code (header, banner, mart, content, video), and bind child adapters whose clicks go to
 * ClickEventUtil.event or startProductDetail. Favorite and cart taps are forwarded to lambdas the
 * host sets on this adapter. Rebinding a recycled row first stops any video in it, and per-view
 * maps keep one attach listener and one tab mediator per reused view.
 */
package com.lorsara.salse.views.home.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.lorsara.salse.MainActivity
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.extension.nullToEmpty
import com.lorsara.salse.extension.regexColorCode
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.extension.startProductDetail
import com.lorsara.salse.extension.toStringOrEmpty
import com.lorsara.salse.network.response.ADData
import com.lorsara.salse.network.response.ResponseECHomeData
import com.lorsara.salse.network.response.ResponseTop100Data
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.YouTubeHelper
import com.lorsara.salse.utilities.logEventViewPromotion
import com.lorsara.salse.utilities.support.ClickEventUtil
import com.lorsara.salse.views.home.viewHolder.BankAdLayoutHolder
import com.lorsara.salse.views.home.viewHolder.BrandLogosAdLayoutHolder
import com.lorsara.salse.views.home.viewHolder.EmptyLayoutHolder
import com.lorsara.salse.views.home.viewHolder.FlexibleAdLayoutHolder
import com.lorsara.salse.views.home.viewHolder.FloorAdLayoutHolder
import com.lorsara.salse.views.home.viewHolder.HALayoutHolder
import com.lorsara.salse.views.home.viewHolder.HKLayoutHolder
import com.lorsara.salse.views.home.viewHolder.HMLayoutHolder
import com.lorsara.salse.views.home.viewHolder.HNLayoutHolder
import com.lorsara.salse.views.home.viewHolder.LiveShoppingAdLayoutHolder
import com.lorsara.salse.views.home.viewHolder.PopularAdLayoutHolder
import com.lorsara.salse.views.home.viewHolder.SalesAdLayoutHolder
import com.lorsara.salse.views.home.viewHolder.Top100LayoutHolder
import com.lorsara.salse.views.home.viewHolder.TopicAdLayoutHolder
import com.lorsara.salse.views.home.viewHolder.VideoViewHolder
import com.lorsara.salse.views.product.adapter.ProductMartAdapter
import timber.log.Timber

/**
 * The activity must be a MainActivity whenever a flexible floor with a MART component is bound,
 * because setupFlexibleAdLists casts it. data.tabsList must hold at least one tab, since init
 * calls first() on it and that throws NoSuchElementException on an empty list.
 */
class Home2Adapter(mActivity: Activity,
                   mContext: Context,
                   private val lifecycle: Lifecycle,
                   data: ResponseECHomeData)
    : RecyclerView.Adapter<VideoViewHolder>() {

    /**
     * The trailing callback is passed by the adapter so the host can report that the favorite
     * change finished; the adapter then redraws the inner list. When this is null, favorite taps
     * are dropped because every call site uses ?.invoke.
     */
    private var onHomeFavoriteClick: ((martId: String, productNo: String, martSalesType: Int?, finalPrice: Int?, martName: String?, promotionId: String?, promotionName: String?, callback: () -> Unit) -> Unit)? = null
    /**
     * Receives cart taps from both the floor mart tags and the Top100 list; the Top100 path passes
     * null for both promotion fields.
     */
    private var onHomeCartClick: ((martId: String, martSalesType: Int?, promotionId: String?, promotionName: String?) -> Unit)? = null

    private var context = mContext
    private var activity = mActivity
    /**
     * The only data source for positions: index i here is adapter position i. It is assigned only
     * in init, so the item count is fixed for this adapter's life.
     */
    private var tab1FloorsData = ArrayList<ResponseECHomeData.FloorsData>()

    private var onCheckBoxClick: (allProductNo: List<String>) -> Unit = {}
    /**
     * Overwritten by every live-shopping bind, so it holds the video id of the last live-shopping
     * floor bound, or an empty string if that floor had no parsable video.
     */
    private var currentVideoId: String = ""

    /**
     * Keyed by the sales card view. A recycled card can then drop the listener from its previous
     * bind before getting a new one. Without this, expiry listeners from older ads would pile up
     * on the same view and could hide a card using a stale end time.
     */
    private val salesAttachListeners = HashMap<View, View.OnAttachStateChangeListener>()
    /**
     * Keyed by the dots TabLayout, so a reused flexible row detaches its old mediator before a new
     * one links the tabs to the new pager adapter.
     */
    private val flexibleTabMediators = HashMap<View, TabLayoutMediator>()

    fun getOnCheckBoxClick(): (List<String>) -> Unit {
        return onCheckBoxClick
    }

    fun setOnCheckBoxClick(value: (List<String>) -> Unit) {
        onCheckBoxClick = value
    }

    fun getCurrentVideoId(): String {
        return currentVideoId
    }

    fun setCurrentVideoId(value: String) {
        currentVideoId = value
    }

    /**
     * Replaced with a fresh ProductMartAdapter on each Top100 bind; top100LoadMore appends to
     * whichever instance was bound last.
     */
    private var top100Adapter: ProductMartAdapter? = null

    fun getTop100Adapter(): ProductMartAdapter? {
        return top100Adapter
    }

    fun setTop100Adapter(value: ProductMartAdapter?) {
        top100Adapter = value
    }

    /**
     * Drops floors whose id is HH or HL, keeping order. For example, floor ids [HA, HH, M_BANK_AD,
     * HL] become [HA, M_BANK_AD]. toMutableList builds an ArrayList, so the cast holds. If the
     * first tab's floors is null, the list stays empty and the adapter shows nothing.
     */
    init {
        data.tabsList.first().floors?.let {
            tab1FloorsData = it.filter { adData ->
                return@filter adData.id != Constants.HomeLayoutTypeString.HH && adData.id != Constants.HomeLayoutTypeString.HL
            }.toMutableList() as ArrayList<ResponseECHomeData.FloorsData>
        }
    }

    /**
     * RECOMMAND_FOR_YOU and M_FLEXIBLE_AD share the flexible layout and holder. Any type not
     * listed, including the 0 returned for unmapped floor ids, gets the empty holder, which
     * onBindViewHolder has no branch for.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        return when (viewType) {
            Constants.HomeLayoutType.HN -> {
                // 安全創建HN holder，避免inflate錯誤
                try {
                    // Inflation is wrapped so that a failure, an InflateException first and then
                    // any other Throwable, is logged and replaced by the empty layout instead of
                    // crashing list creation.
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.part_youtube_tab, parent, false)
                    HNLayoutHolder(view)
                } catch (e: InflateException) {
                    Timber.tag(TAG).e(e, "Failed to inflate HN layout, fallback to empty holder")
                    val emptyView = LayoutInflater.from(parent.context).inflate(R.layout.part_empty, parent, false)
                    EmptyLayoutHolder(emptyView)
                } catch (e: Throwable) {
                    Timber.tag(TAG).e(e, "Failed to create HN holder, fallback to empty holder")
                    val emptyView = LayoutInflater.from(parent.context).inflate(R.layout.part_empty, parent, false)
                    EmptyLayoutHolder(emptyView)
                }
            }
            Constants.HomeLayoutType.HA -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.part_image_slider, parent, false)
                HALayoutHolder(view)
            }
            // 特殊處理：RECOMMAND_FOR_YOU 使用 FlexibleAdLayoutHolder
            Constants.HomeLayoutType.RECOMMAND_FOR_YOU -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.part_ad_flexible, parent, false)
                FlexibleAdLayoutHolder(view)
            }
            Constants.HomeLayoutType.HM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.part_ad_hm, parent, false)
                HMLayoutHolder(view)
            }
            Constants.HomeLayoutType.HK -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.part_ad_short_banner, parent, false)
                HKLayoutHolder(view)
            }
            Constants.HomeLayoutType.M_BANK_AD -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.part_ad_bank, parent, false)
                BankAdLayoutHolder(view)
            }
            Constants.HomeLayoutType.M_POPULAR_AD -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.part_ad_popular, parent, false)
                PopularAdLayoutHolder(view)
            }
            Constants.HomeLayoutType.M_TOPIC_AD -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.part_ad_topic, parent, false)
                TopicAdLayoutHolder(view)
            }
            Constants.HomeLayoutType.M_BRAND_LOGOS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.part_ad_brand_logos, parent, false)
                BrandLogosAdLayoutHolder(view)
            }
            Constants.HomeLayoutType.M_SALES_AD -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.part_ad_sales, parent, false)
                SalesAdLayoutHolder(view)
            }
            Constants.HomeLayoutType.M_FLOOR_AD -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.part_ad_floor, parent, false)
                FloorAdLayoutHolder(view)
            }
            Constants.HomeLayoutType.M_FLEXIBLE_AD -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.part_ad_flexible, parent, false)
                FlexibleAdLayoutHolder(view)
            }
            Constants.HomeLayoutType.M_LIVE_SHOPPING -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.part_ad_live_shopping, parent, false)
                LiveShoppingAdLayoutHolder(view)
            }
            Constants.HomeLayoutType.M_TOP_SALES_100 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.part_ad_top_100, parent, false)
                Top100LayoutHolder(view)
            }
            else -> {
                // 未知類型使用空白佈局
                val view = LayoutInflater.from(parent.context).inflate(R.layout.part_empty, parent, false)
                EmptyLayoutHolder(view)
            }
        }
    }

    /**
     * Order matters here. The holder may be recycled from a row that was playing video, so
     * playback is stopped before any new content is bound.
     */
    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // binding的時候先停止影片
        holder.stopVideo(lifecycle)

        // Collects the ga4 entries of every ad in every component of this floor. For example,
        // components with ads [a, b] and null give [a, b], and mapNotNull then keeps only those
        // with a non-null ga4. This runs on every bind, so a floor scrolled back into view is
        // logged again.
        logEventViewPromotion(tab1FloorsData[position].componentList?.flatMap { it.adsList.orEmpty() }?.mapNotNull { it.ga4 })

        // Recomputes the type from the same floor id used in onCreateViewHolder, so each branch's
        // cast matches the holder created for that type.
        when (getItemViewType(position)) {
            Constants.HomeLayoutType.HN -> {
                val hNHolder = holder as HNLayoutHolder
                val data = tab1FloorsData[position]
                // Only the first component is used. Its ads are bound before repeatVideo receives
                // that component's interval. first() throws on an empty, non-null component list.
                data.componentList?.let { componentList ->
                    componentList.first().adsList?.let {
                        hNHolder.initView(it, lifecycle)
                        hNHolder.repeatVideo(componentList.first().interval, lifecycle)
                    }
                }
            }
            Constants.HomeLayoutType.HM -> {
                val hMHolder = holder as HMLayoutHolder
                val data = tab1FloorsData[position]
                // Picks the first component of type BANNER. If there is none, nothing on the
                // holder is set.
                data.componentList?.firstOrNull { it.componentType == Constants.HomeLayoutComponentType.BANNER }?.let { bannerComponentData ->
                    setupHMAdList(hMHolder,bannerComponentData)
                }
            }
            Constants.HomeLayoutType.HA -> {
                val hAHolder = holder as HALayoutHolder
                val data = tab1FloorsData[position]
                // Uses the first component for both the interval and the slide list. A null
                // component list skips setup, but an empty one makes first() throw.
                val firstItem = data.componentList?.first()
                val imageSliderDetailList = data.componentList?.first()?.adsList
                if(firstItem != null ) setupHAAdList(hAHolder,firstItem, imageSliderDetailList,Constants.HomeLayoutTypeString.HA)
            }
            // RECOMMAND_FOR_YOU 使用 FlexibleAdLayoutHolder
            Constants.HomeLayoutType.RECOMMAND_FOR_YOU -> {
                val flexibleHolder = holder as FlexibleAdLayoutHolder
                val data = tab1FloorsData[position]
                val flexibleComponentList = data.componentList
                Timber.tag("Home2Adapter").d("RECOMMAND_FOR_YOU_data: ${data.id}")
                
                // 直接用 M_FLEXIBLE_AD type 來處理資料
                setupFlexibleAdLists(flexibleHolder, flexibleComponentList, Constants.HomeLayoutTypeString.M_FLEXIBLE_AD)
            }
            Constants.HomeLayoutType.HK -> {
                val hKHolder = holder as HKLayoutHolder
                val data = tab1FloorsData[position]
                val imageSliderDetailList = data.componentList?.first()?.adsList
                // Hands over only the first component's ads; setupHKAdList then shows just the
                // first of those.
                setupHKAdList(hKHolder,imageSliderDetailList,Constants.HomeLayoutTypeString.HK)
            }
            Constants.HomeLayoutType.M_BANK_AD -> {
                val topicAdHolder = holder as BankAdLayoutHolder
                val data = tab1FloorsData[position]
                val bankComponentList = data.componentList
                // Each of the following branches passes the floor's whole component list together
                // with its type string. The setup routine picks components out by type, and the
                // string labels the click events.
                setupBankAdList(topicAdHolder, bankComponentList,Constants.HomeLayoutTypeString.M_BANK_AD)
            }
            // 個人通路app版首頁 : 熱銷商品
            Constants.HomeLayoutType.M_POPULAR_AD -> {
                val topicAdHolder = holder as PopularAdLayoutHolder
                val data = tab1FloorsData[position]
                val popularComponentList = data.componentList
                setupPopularAdList(topicAdHolder, popularComponentList,Constants.HomeLayoutTypeString.M_POPULAR_AD)
            }
            // 個人通路app版首頁 : 主題專區
            Constants.HomeLayoutType.M_TOPIC_AD -> {
                val topicAdHolder = holder as TopicAdLayoutHolder
                val data = tab1FloorsData[position]
                val topicComponentList = data.componentList
                setupTopicAdList(topicAdHolder, topicComponentList,Constants.HomeLayoutTypeString.M_TOPIC_AD)
            }
            // 個人通路app版首頁 : 品牌區
            Constants.HomeLayoutType.M_BRAND_LOGOS -> {
                val topicAdHolder = holder as BrandLogosAdLayoutHolder
                val data = tab1FloorsData[position]
                val brandLogosComponentList = data.componentList
                setupBrandLogosAdList(topicAdHolder, brandLogosComponentList,Constants.HomeLayoutTypeString.M_BRAND_LOGOS)
            }
            // 個人通路app版首頁 : 專案進行廣告區
            Constants.HomeLayoutType.M_SALES_AD -> {
                val topicAdHolder = holder as SalesAdLayoutHolder
                val data = tab1FloorsData[position]
                val salesComponentList = data.componentList
                setupSalesAdList(topicAdHolder, salesComponentList,Constants.HomeLayoutTypeString.M_SALES_AD)
            }
            // 個人通路app版首頁 : 樓層廣告
            Constants.HomeLayoutType.M_FLOOR_AD -> {
                val topicAdHolder = holder as FloorAdLayoutHolder
                val data = tab1FloorsData[position]
                val floorComponentList = data.componentList
                setupFloorAdList(topicAdHolder, floorComponentList,Constants.HomeLayoutTypeString.M_FLOOR_AD)
            }
            // 柔性廣告版位-首頁(個人通路)M_FLEXIBLE_AD
            Constants.HomeLayoutType.M_FLEXIBLE_AD -> {
                val flexibleHolder = holder as FlexibleAdLayoutHolder
                val data = tab1FloorsData[position]
                val flexibleComponentList = data.componentList
                Timber.tag("Home2Adapter").d("M_FLEXIBLE_AD: ${data.id}")
                setupFlexibleAdLists(flexibleHolder, flexibleComponentList,Constants.HomeLayoutTypeString.M_FLEXIBLE_AD)
            }
            // 個人通路app版首頁 : 直播代言人版位
            Constants.HomeLayoutType.M_LIVE_SHOPPING -> {
                val liveShoppingAdHolder = holder as LiveShoppingAdLayoutHolder
                val data = tab1FloorsData[position]
                val liveShoppingComponentList = data.componentList
                setupLiveShoppingList(liveShoppingAdHolder, liveShoppingComponentList,Constants.HomeLayoutTypeString.M_LIVE_SHOPPING)
            }
            // 個人通路app版首頁 : 銷售Top100
            Constants.HomeLayoutType.M_TOP_SALES_100 -> {
                val top100AdHolder = holder as Top100LayoutHolder
                val data = tab1FloorsData[position]
                // This floor reads top100Data instead of componentList. When top100Data is null,
                // setup is skipped entirely.
                val top100componentListData = data.top100Data
                Timber.e("Top100!!!!!!: ${Constants.HomeLayoutTypeString.M_TOP_SALES_100}")
                top100componentListData?.let {
                    setupTop100List(top100AdHolder, it)
                }
            }
        }
    }

    /**
     * Stops playback before the holder goes back to the pool, so a pooled view does not keep
     * playing out of sight.
     */
    override fun onViewRecycled(holder: VideoViewHolder) {
        holder.stopVideo(lifecycle)
        super.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: VideoViewHolder) {
        // 停止播放影片
        holder.stopVideo(lifecycle)
        super.onViewDetachedFromWindow(holder)
    }

    override fun getItemCount(): Int {
        return tab1FloorsData.size
    }

    /**
     * A floor id missing from layoutAllType yields 0, which falls through to the empty holder. For
     * example, an id the map does not know renders as a blank row.
     */
    override fun getItemViewType(position: Int): Int {
        // 依 floor id 對應 layout type，找不到就回傳 0
        return ResponseECHomeData.layoutAllType[tab1FloorsData[position].id] ?: 0
    }

    //->HM
    private fun setupHMAdList(hmHolder: HMLayoutHolder, bannerComponentData: ResponseECHomeData.ComponentData) {
        // Four-column grid, reassigned on every bind. The adapter is only replaced when the banner
        // has a non-null ads list.
        hmHolder.rvAdHM.layoutManager = GridLayoutManager(context, 4)

        bannerComponentData.adsList?.let { ads ->
            val adapter = HMAdAdapter(ads)

            adapter.setItemClickListener(object : HMAdAdapter.HMItemClick {
                override fun onItemClick(position: Int, adData: ADData) {
                    Timber.e("HMAdAdapter")
                    ClickEventUtil.event(context, adData, Constants.HomeLayoutTypeString.HM)
                }

            })

            hmHolder.rvAdHM.adapter = adapter
        }
    }
    //->HA
    private fun setupHAAdList(haHolder: HALayoutHolder, imageSliderComponent: ResponseECHomeData.ComponentData, imageSliderDetailList: List<ADData>?, id:String){
        // 先取消之前的自動輪播
        haHolder.viewPager.cancelAutoSlid()
        val sliderPager2Adapter = imageSliderDetailList?.let {
            SliderPager2Adapter(SenaoApplication.mContext, it, this)
        }
        val l = imageSliderComponent.interval
        haHolder.viewPager.setPeriod(l)
        haHolder.viewPager.setAdapter(sliderPager2Adapter)
        haHolder.viewPager.startAutoSlid()
        haHolder.indicator.setViewPager(haHolder.viewPager)
    }
    //->HK
    private fun setupHKAdList(hkHolder: HKLayoutHolder, imageSliderDetailList: List<ADData>?, id:String){
        // Shows only the first ad's banner and click target. For a null or empty list nothing is
        // set, so a recycled holder keeps its previous image and listener.
        if ((imageSliderDetailList != null) && (imageSliderDetailList.isNotEmpty())){
            imageSliderDetailList.first().let { adData ->
                setGlideImageUrl(SenaoApplication.mContext, hkHolder.bannerImage,adData.banner)
                hkHolder.bannerImage.setOnClickListener {
                    ClickEventUtil.event(SenaoApplication.mContext, adData,id)
                }
            }
        }
    }
    //->BankAD
    // bankComponentList
    private fun setupBankAdList(bankAdHolder: BankAdLayoutHolder, bankComponentList: List<ResponseECHomeData.ComponentData>?,id: String)
    {
        // 外框標題
        val headerAd = bankComponentList?.firstOrNull { it.componentType == Constants.HomeLayoutComponentType.HEADER }?.adsList?.first()
        bankAdHolder.tvTitleBank.text = headerAd?.content
        setGlideImageUrl(SenaoApplication.mContext, bankAdHolder.ivTitleBgBank, headerAd?.banner)

        // Banner
        val bankAdAdapter = bankComponentList?.firstOrNull { it.componentType == Constants.HomeLayoutComponentType.BANNER }?.adsList?.let {
            BankAdAdapter(it)
        }

        // When there is no BANNER component, the adapter is null. The listener step is then
        // skipped, and the RecyclerView gets a null adapter, which clears any content from a
        // previous bind.
        bankAdAdapter?.setItemClickListener(object : BankAdAdapter.BankItemClick {
            override fun onItemClick(position: Int, adData: ADData) {
                Timber.e("id: $position, click event -> param:${adData.clickEvent?.param}, type:${adData.clickEvent?.type}")
                ClickEventUtil.event(context, adData, id)
            }
        })

        bankAdHolder.rvAdBank.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        bankAdHolder.rvAdBank.adapter = bankAdAdapter
    }
    //->PopularAD
    // popularComponentList
    private fun setupPopularAdList(popularAdHolder: PopularAdLayoutHolder, popularComponentList: List<ResponseECHomeData.ComponentData>?,id: String){
        // 外框標題
        val headerAd = popularComponentList?.firstOrNull { it.componentType == Constants.HomeLayoutComponentType.HEADER }?.adsList?.first()
        popularAdHolder.tvTitlePopular.text = headerAd?.content
        setGlideImageUrl(SenaoApplication.mContext, popularAdHolder.ivTitleBgPopular, headerAd?.banner)

        // 熱銷商品
        val popularAdAdapter = popularComponentList?.firstOrNull { it.componentType == Constants.HomeLayoutComponentType.BANNER }?.adsList?.let {
            PopularAdAdapter(it)
        }

        popularAdAdapter?.setItemClickListener(object : PopularAdAdapter.PopularItemClick {
            override fun onItemClick(position: Int, adData: ADData) {
                Timber.e("id: $position, click event -> param:${adData.clickEvent?.param}, type:${adData.clickEvent?.type}")
                ClickEventUtil.event(context, adData, id)
            }
        })
        popularAdHolder.rvAdPopular.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        popularAdHolder.rvAdPopular.adapter = popularAdAdapter
    }
    //->M_TOPIC_AD : 主題(大圖)
    // topicComponentList
    private fun setupTopicAdList(topicAdHolder: TopicAdLayoutHolder, topicComponentList: List<ResponseECHomeData.ComponentData>?,id: String){
        // 外框標題
        val parentAd = topicComponentList?.firstOrNull { it.componentType == Constants.HomeLayoutComponentType.HEADER }?.adsList?.first()
        topicAdHolder.tvTitleTopic.text = parentAd?.content
        setGlideImageUrl(SenaoApplication.mContext, topicAdHolder.ivBgTopic, parentAd?.banner)
        // 判斷是否顯示 more
        val clickEventType =  parentAd?.clickEvent?.type
        // The see-more flag is on only for a present, non-zero click type. For example, type 3
        // gives true, while type 0 or a missing click event gives false.
        val showMore = (clickEventType != null && clickEventType != 0)
        // 卡片內容
        val list = java.util.ArrayList<ADData>()
        topicComponentList?.firstOrNull { it.componentType == Constants.HomeLayoutComponentType.MART }?.let { topicMartComponentData ->
            topicMartComponentData.adsList?.let { list.addAll(it) }
        }
        // The header has a non-null, non-zero click event type, so an ADData with seq 9999 is
        // appended as the trailing see-more item. It sits in the same list as the real mart ads.
        if (showMore) {
            list.add(
                ADData(
                    seq = 9999,
                )
            )
        }

        // MartAdAdapter receives the mart ads plus, when see-more applies, the trailing seq 9999
        // entry.
        val martAdAdapter = MartAdAdapter(list)

        // A tap on the last index is treated as see-more only when that item was appended. For
        // example, with 4 mart ads plus see-more, the list size is 5, so index 4 fires the
        // header's click event and indices 0–3 open product detail.
        martAdAdapter.onItemClick = { i, adData ->
            Timber.e("id: $i, click event -> param:${adData.clickEvent?.param}, type:${adData.clickEvent?.type}")
            if (showMore && list.size - 1 == i) {
                parentAd?.let { parent ->
                    ClickEventUtil.event(SenaoApplication.mContext, parent, id)
                }
            } else {
                startProductDetail(adData, SenaoApplication.mContext)
            }
        }

        topicAdHolder.rvAdTopic.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        topicAdHolder.rvAdTopic.adapter = martAdAdapter
    }
    //->M_SALES_AD 專案進行廣告
    // salesComponentList
    private fun setupSalesAdList(salesAdHolder: SalesAdLayoutHolder, salesComponentList: List<ResponseECHomeData.ComponentData>?,id: String){
        // 廣告頂端標題
        val headerAd = salesComponentList?.firstOrNull { it.componentType == Constants.HomeLayoutComponentType.HEADER }?.adsList?.first()
        salesAdHolder.tvTitleSales.text = headerAd?.content
        setGlideImageUrl(SenaoApplication.mContext, salesAdHolder.ivBgSales, headerAd?.banner)
        // clickEvent 判斷more no more的
        val clickEventType =  headerAd?.clickEvent?.type
        val showMore = (clickEventType != null && clickEventType != 0)

        // adExposureET
        salesAttachListeners.remove(salesAdHolder.cvSales)?.let { salesAdHolder.cvSales.removeOnAttachStateChangeListener(it) }
        // The card is reset to visible because a recycled card may have been hidden by an earlier
        // expired ad.
        salesAdHolder.cvSales.visibility = VISIBLE
        headerAd?.adExposureET?.let {
            // The end time is parsed once at bind time, but the check runs only when the card
            // attaches to the window. A card already on screen when the time passes stays visible
            // until it is detached and attached again.
            val localToTimestamp = Utility.transformDateFormats(it).time
            val attachListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // 曝光結束時間已過就隱藏卡片
                    if (System.currentTimeMillis() > localToTimestamp) {
                        salesAdHolder.cvSales.visibility = GONE
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            }
            salesAdHolder.cvSales.addOnAttachStateChangeListener(attachListener)
            salesAttachListeners[salesAdHolder.cvSales] = attachListener
        }

        // 卡片內容
        val list = java.util.ArrayList<ADData>()
        salesComponentList?.firstOrNull { it.componentType == Constants.HomeLayoutComponentType.MART }?.let { topicMartComponentData ->
            topicMartComponentData.adsList?.let { list.addAll(it) }
        }
        // showMore 就加入一個 SeeMore，給Adapter使用
        if (showMore) {
            list.add(
                ADData(
                    seq = 9999,
                )
            )
        }

        // Same see-more indexing as the topic floor: the last index opens the header's click event
        // only when see-more was appended.
        val martAdAdapter = MartAdAdapter(list)
        martAdAdapter.onItemClick = { i, adData ->
            Timber.e("id: $i, click event -> param:${adData.clickEvent?.param}, type:${adData.clickEvent?.type}")
            if (showMore && list.size - 1 == i) {
                headerAd?.let { header ->
                    ClickEventUtil.event(SenaoApplication.mContext, header,id)
                }
            } else {
                startProductDetail(adData, SenaoApplication.mContext)
            }
        }
        // Configured before the adapter is attached to the RecyclerView.
        martAdAdapter.showShowSuggestedPrice()
        salesAdHolder.rvAdSales.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        salesAdHolder.rvAdSales.adapter = martAdAdapter
    }
    //->BrandLogosAD
    // brandLogosComponentList
    private fun setupBrandLogosAdList(brandLogosHolder: BrandLogosAdLayoutHolder, brandLogosComponentList: List<ResponseECHomeData.ComponentData>?,id: String){
        // 外框標題
        val headerAd = brandLogosComponentList?.firstOrNull { it.componentType == Constants.HomeLayoutComponentType.HEADER }?.adsList?.first()
        brandLogosHolder.tvTitleBrandLogos.text = headerAd?.content
        setGlideImageUrl(SenaoApplication.mContext, brandLogosHolder.ivTitleBgBrandLogos, headerAd?.banner)

        // 儀表板
        val brandAdAdapter = brandLogosComponentList?.firstOrNull { it.componentCode == Constants.HomeLayoutComponentCode.BANNER_LOGOS }?.adsList?.let {
            BrandAdAdapter(it)
        }
        brandAdAdapter?.setItemClickListener(object : BrandAdAdapter.BrandAdItemClick {
            override fun onItemClick(position: Int, adData: ADData) {
                ClickEventUtil.event(context, adData, id)
            }
        })
        brandLogosHolder.rvAdBrand.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
        brandLogosHolder.rvAdBrand.adapter = brandAdAdapter

        // 活動廣告
        val brandActivationAdAdapter = brandLogosComponentList?.firstOrNull { it.componentCode == Constants.HomeLayoutComponentCode.BANNER_SALES }?.adsList?.let {
            BrandActivationAdAdapter(it)
        }
        brandActivationAdAdapter?.setItemClickListener(object : BrandActivationAdAdapter.BrandAdActivationItemClick {
            override fun onItemClick(position: Int, adData: ADData) {
                ClickEventUtil.event(context, adData, id)
            }
        })
        brandLogosHolder.rvAdBrandActivation.layoutManager = LinearLayoutManager(context, GridLayoutManager.VERTICAL, false)
        brandLogosHolder.rvAdBrandActivation.adapter = brandActivationAdAdapter
    }
    //->FloorAd
    // floorComponentList
    private fun setupFloorAdList(floorAdHolder: FloorAdLayoutHolder, floorComponentList: List<ResponseECHomeData.ComponentData>?,id: String){
        // 外框標題
        val adDataTitle = floorComponentList?.firstOrNull { it.componentType == Constants.HomeLayoutComponentType.HEADER }?.adsList?.first()
        floorAdHolder.tvTitleFloor.text = adDataTitle?.content
        setGlideImageUrl(SenaoApplication.mContext, floorAdHolder.ivTitleBgFloor, adDataTitle?.banner)

        // more icon
        // clickEventType來控制icon顯示狀態
        adDataTitle?.clickEvent?.let { clickEvent ->
            if (clickEvent.type != 0){
                adDataTitle.let {
                    floorAdHolder.ivMoreFloor.visibility = VISIBLE
                    floorAdHolder.tvMoreFloor.visibility = VISIBLE
                    floorAdHolder.tvMoreFloor.setOnClickListener {
                        ClickEventUtil.event(SenaoApplication.mContext, adDataTitle,id)
                    }
                }

            }else{
                floorAdHolder.ivMoreFloor.visibility = GONE
                floorAdHolder.tvMoreFloor.visibility = GONE
            }
        }

        // 色碼沒有 # 就補上
        val floorColor = adDataTitle?.colorCode?.let {
            if (it.startsWith("#"))
                it
            else
                "#$it"
        }
        if (floorColor != null && regexColorCode(floorColor)){
            floorAdHolder.clFloor.setBackgroundColor(Color.parseColor(floorColor))
        }

        // 儀表板
        val brandAdFloorAdapter = floorComponentList?.firstOrNull { it.componentType == Constants.HomeLayoutComponentType.BANNER }?.adsList?.let {
            BrandAdFloorAdapter(it)
        }

        brandAdFloorAdapter?.setItemClickListener(object : BrandAdFloorAdapter.BrandAdItemClick {
            override fun onItemClick(position: Int, adData: ADData) {
                ClickEventUtil.event(context, adData, id)
            }
        })
        // Brand banners use a three-column grid, keywords a horizontal list, and mart tags a
        // two-column grid.
        floorAdHolder.rvAdFloorBrand.layoutManager = GridLayoutManager(context, 3)
        floorAdHolder.rvAdFloorBrand.adapter = brandAdFloorAdapter

        // 熱門關鍵字
        val keywordAdAdapter = floorComponentList?.firstOrNull { it.componentType == Constants.HomeLayoutComponentType.CONTENT }?.adsList?.let {
            KeywordAdAdapter(it)
        }

        keywordAdAdapter?.setItemClickListener(object : KeywordAdAdapter.KeywordAdItemClick {
            override fun onItemClick(position: Int, adData: ADData) {
                ClickEventUtil.event(context, adData, id)
            }
        })
        floorAdHolder.rvAdFloorKeyword.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        floorAdHolder.rvAdFloorKeyword.adapter = keywordAdAdapter


        val martTagAdAdapter = floorComponentList?.firstOrNull { it.componentType == Constants.HomeLayoutComponentType.MART }?.adsList?.let {
            MartTagAdAdapter(it)
        }
        martTagAdAdapter?.let { adapter ->
            adapter.onItemClick = { adData ->
                Timber.e("onItemClick --> $adData")
                startProductDetail(adData, SenaoApplication.mContext)
            }

            // Forwarded only when the ad has martDetail. The callback passed to the host redraws
            // this mart-tag adapter once the host has applied the favorite change.
            adapter.onFavoriteClick = { adData ->
                Timber.e("onFavoriteClick --> $adData")
                adData.martDetail?.let { martData ->
                    onHomeFavoriteClick?.invoke(
                        martData.martId.toStringOrEmpty(),
                        martData.productNo.nullToEmpty(),
                        martData.martSalesType,
                        martData.finalPrice,
                        martData.martName,
                        adData.ga4?.promotionId,
                        adData.ga4?.promotionName
                    ) {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            // Unlike the favorite path, this forwards even when martDetail is null, passing
            // whatever the extension functions return for the missing fields.
            adapter.onCartClick = { adData ->
                Timber.e("logEvent: onCartClick -> $adData")
                onHomeCartClick?.invoke(
                    adData.martDetail?.martId.toStringOrEmpty(),
                    adData.martDetail?.martSalesType,
                    adData.ga4?.promotionId,
                    adData.ga4?.promotionName
                )
            }
        }

        floorAdHolder.rvAdFloorMartTag.layoutManager = GridLayoutManager(context, 2)
        floorAdHolder.rvAdFloorMartTag.adapter = martTagAdAdapter

    }

    fun getOnHomeFavoriteClick(): ((martId: String, productNo: String, martSalesType: Int?, finalPrice: Int?, martName: String?, promotionId: String?, promotionName: String?, callback: () -> Unit) -> Unit)? {
        return onHomeFavoriteClick
    }

    /**
     * The host sets this to receive favorite taps from both mart-tag floors and the Top100 list;
     * null turns forwarding off.
     */
    fun setOnHomeFavoriteClick(value: ((martId: String, productNo: String, martSalesType: Int?, finalPrice: Int?, martName: String?, promotionId: String?, promotionName: String?, callback: () -> Unit) -> Unit)?) {
        onHomeFavoriteClick = value
    }

    fun getOnHomeCartClick(): ((martId: String, martSalesType: Int?, promotionId: String?, promotionName: String?) -> Unit)? {
        return onHomeCartClick
    }

    fun setOnHomeCartClick(value: ((martId: String, martSalesType: Int?, promotionId: String?, promotionName: String?) -> Unit)?) {
        onHomeCartClick = value
    }

    //->FlexibleAd
    private fun setupFlexibleAdLists(flexibleHolder: FlexibleAdLayoutHolder, flexibleComponentList: List<ResponseECHomeData.ComponentData>?,id: String) {
        // The header's first ad supplies the title, background, text color and more-link target.
        val adDataTitle = flexibleComponentList?.firstOrNull { it.componentType == Constants.HomeLayoutComponentType.HEADER }?.adsList?.first()
        Timber.tag("setupFlexibleAdLists").e(adDataTitle?.content.toString())
        flexibleHolder.tvTitleFlexible.text = adDataTitle?.content
        setGlideImageUrl(SenaoApplication.mContext, flexibleHolder.ivTitleBgFlexible, adDataTitle?.banner)

        // more icon
        Timber.tag("setupFlexibleAdLists").d("clickEvent: ${adDataTitle?.clickEvent}")
        // A non-zero type shows the more text and binds the header click, zero or a null type
        // hides it, and a null clickEvent changes nothing.
        adDataTitle?.clickEvent?.let { clickEvent ->
            clickEvent.type?.let { clickEventType ->
                if (clickEventType != 0) {
                    // 顯示 more icon
                    flexibleHolder.tvMoreFlexible.setVisibility(VISIBLE)
                    flexibleHolder.tvMoreFlexible.setOnClickListener {
                        ClickEventUtil.event(SenaoApplication.mContext, adDataTitle, id)
                    }
                } else {
                    flexibleHolder.tvMoreFlexible.setVisibility(GONE)
                }
            } ?: run {
                // 如果 clickEvent.type 為 null - 明確隱藏 more icon
                Timber.tag("setupFlexibleAdLists").d("clickEvent.type is null!")
                flexibleHolder.tvMoreFlexible.setVisibility(GONE)
            }
        }
        // 設定標題顏色
        adDataTitle?.colorCode?.let {
            val color = if (it.startsWith("#")) it else "#$it"
            if (regexColorCode(color)) {
                flexibleHolder.tvTitleFlexible.setTextColor(Color.parseColor(color))
            }
        }

        // The pager is built only when a MART component exists. It uses the activity's fragment
        // manager and lifecycle, not the lifecycle passed to this adapter, and the local val
        // shadows that field inside this block.
        flexibleComponentList?.firstOrNull { it.componentType == Constants.HomeLayoutComponentType.MART }?.let { martComponentData ->
            val fragmentManager = (activity as MainActivity).supportFragmentManager
            val lifecycle = (activity as MainActivity).lifecycle
            val flexiblePagerAdapter = FlexiblePagerAdapter(fragmentManager,lifecycle,martComponentData,6)
            flexibleHolder.vp2AdFlexible.adapter = flexiblePagerAdapter
            // Any mediator from this tab layout's previous bind is detached first. The empty
            // strategy leaves the tabs without text or icons.
            flexibleTabMediators.remove(flexibleHolder.tlDotsFlexible)?.detach()
            val mediator = TabLayoutMediator(flexibleHolder.tlDotsFlexible, flexibleHolder.vp2AdFlexible, TabLayoutMediator.TabConfigurationStrategy { _, _ -> })
            mediator.attach()
            flexibleTabMediators[flexibleHolder.tlDotsFlexible] = mediator
        }

    }

    //->M_LIVE_SHOPPING 直播代言人
    // liveShoppingAdComponentList
    private fun setupLiveShoppingList(liveShoppingAdHolder: LiveShoppingAdLayoutHolder, liveShoppingAdComponentList: List<ResponseECHomeData.ComponentData>?,id: String){
        // 外框標題
        val adDataTitle = liveShoppingAdComponentList?.firstOrNull { it.componentType == Constants.HomeLayoutComponentType.HEADER }?.adsList?.first()
        liveShoppingAdHolder.tvTitleLiveShopping.text = adDataTitle?.content
        setGlideImageUrl(SenaoApplication.mContext, liveShoppingAdHolder.ivTitleBgLiveShopping, adDataTitle?.banner)

        // More icon
        adDataTitle?.clickEvent?.let { clickEvent ->
            if (clickEvent.type != 0){
                adDataTitle.let {
                    liveShoppingAdHolder.tvMoreLiveShopping.visibility = VISIBLE
                    liveShoppingAdHolder.tvMoreLiveShopping.setOnClickListener {
                        ClickEventUtil.event(SenaoApplication.mContext, adDataTitle,id)
                    }
                }

            }else{
                liveShoppingAdHolder.tvMoreLiveShopping.visibility = GONE
            }
        }

        // 視頻
        val adDataVideo = liveShoppingAdComponentList?.firstOrNull { it.componentType == Constants.HomeLayoutComponentType.VIDEO }?.adsList?.first()
        val videoId = adDataVideo?.video?.let {
            YouTubeHelper.instances.parseVideoIdFromUrl(it)
        }
        // When the ad has no video, or the URL does not parse, videoId is null and an empty
        // id is stored.
        currentVideoId = videoId.orEmpty()
        // Playback starts on every bind of this floor that has a video id. The stopVideo call at
        // the top of onBindViewHolder runs before it.
        if (currentVideoId.isNotEmpty()) {
            liveShoppingAdHolder.startVideo(lifecycle, currentVideoId)
        }
        // Cover and button clicks read the ad captured at this bind. When that ad is missing, the
        // click does nothing.
        liveShoppingAdHolder.vCoverLiveShopping.setOnClickListener {
            adDataVideo?.let {
                ClickEventUtil.event(SenaoApplication.mContext, it,id)
            }
        }

        // 內容文字
        val adDataContent = liveShoppingAdComponentList?.firstOrNull { it.componentType == Constants.HomeLayoutComponentType.BANNER }?.adsList?.first()
        liveShoppingAdHolder.tvContentLiveShopping.text = adDataContent?.content
        // 按鈕
        liveShoppingAdHolder.btnDetailLiveShopping.setOnClickListener {
            adDataContent?.let {
                ClickEventUtil.event(SenaoApplication.mContext, it, id)
            }
        }
    }

    //->M_TOP_SALES_100 銷售Top100
    // top100componentListData
    private fun setupTop100List(top100Holder: Top100LayoutHolder? = null, top100Data: ResponseTop100Data) {
        // 判斷是否有資料，沒有就不顯示
        val top100MartList = top100Data.top100MartList
        // With no products, this returns before touching the holder or top100Adapter. A recycled
        // holder then keeps its earlier title and list.
        if (top100MartList.isNullOrEmpty()) return
        
        // 設定標題
        val title = top100Data.title
        if (title != null) {
            top100Holder?.tvTitleTop100?.text = title
            top100Holder?.tvTitleTop100?.visibility = VISIBLE
        } else {
            top100Holder?.tvTitleTop100?.visibility = GONE
        }
        
        // 初始化 Adapter
        top100Adapter = top100Data.top100MartList?.let { ProductMartAdapter(it) }
        top100Holder?.rvAdTop100?.layoutManager = GridLayoutManager(context, 2)
        
        // 設定商品點擊事件
        top100Adapter?.onMartItemClick = { martDetailData ->
            startProductDetail(martDetailData, SenaoApplication.mContext)
        }
        
        // 設定最愛點擊事件 - 使用外部的 onHomeFavoriteClick
        top100Adapter?.onFavoriteClick = { martId, productNo, martSalesType, finalPrice, martName ->
            Timber.e("onFavoriteClick:martId:$martId, productNo:$productNo")
            // 呼叫外部傳入的 callback
            onHomeFavoriteClick?.invoke(martId, productNo, martSalesType, finalPrice, martName, null, null) {
                Timber.e("setupTop100List:onFavoriteClick:$martId")
                // 通知 adapter 更新
                top100Adapter?.notifyDataSetChanged()
            }
        }
        
        // 設定購物車點擊事件 - 使用外部的 onHomeCartClick
        top100Adapter?.onCartClick = { martId, martSalesType ->
            onHomeCartClick?.invoke(martId, martSalesType, null, null)
        }
        
        // 隱藏標籤
        top100Adapter?.hideTag()
        
        // The adapter is attached last, after all click handlers and the tag setting are in place.
        top100Holder?.rvAdTop100?.adapter = top100Adapter
    }

    //->TYPE HN
    fun playHnVideo(url:ADData?, ytView: YouTubePlayerView) {
        url?.video?.let { video ->
            YouTubeHelper.instances.parseVideoIdFromUrl(video)
        }
        // Once the player view hands over a ready player, the video URL is parsed again and loaded
        // from 0 seconds. A null ad, a missing video or an unparsable URL loads nothing.
        ytView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                url?.video?.let { video ->
                    YouTubeHelper.instances.parseVideoIdFromUrl(video)?.let { videoId ->
                        youTubePlayer.loadVideo(videoId, 0f)
                    }
                }
            }
        })
    }

    //->TYPE M_Top100
    fun top100LoadMore(newData: ResponseECHomeData, top100Data: ResponseTop100Data) {
        // 先更新 top100Adapter 的資料
        top100Data.top100MartList?.let { top100MartList ->
            top100Adapter?.loadMore(top100MartList)
        }
        // 然後刷新列表
        notifyDataSetChanged()
    }

    fun cancelTimer() {
    }

    /**
     * Ids equal positions, so an id belongs to a slot in the list rather than to a particular
     * floor.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    companion object {
        /**
         * Used by the HN creation logs; other log calls in this class use literal tags.
         */
        private const val TAG = "Home2Adapter"
    }
}
