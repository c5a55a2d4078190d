/*
 * Renders a category page as a mixed RecyclerView list. Each CategoryAdapterData entry's type
 * chooses a holder in onCreateViewHolder and a setup routine in onBindViewHolder. Those routines
 * fill ad floors, channel chips, the filter bar, a nested product grid or the HTML footer. User
 * actions are not handled here; they are forwarded through nullable callback properties that the
 * owner assigns. filterData and the GA list id and name are shared state set through setters, and
 * they take effect only on rows bound after the change. Flexible ad rows keep one
 * TabLayoutMediator per holder, so a rebound holder can drop its previous one.
 */
package com.lorsara.salse.views.category

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.extension.regexColorCode
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.extension.setPrice
import com.lorsara.salse.extension.startProductDetail
import com.lorsara.salse.model.FilterData
import com.lorsara.salse.network.response.ADData
import com.lorsara.salse.network.response.MartDetailData
import com.lorsara.salse.network.response.ResponseECCateData
import com.lorsara.salse.network.response.ResponseECHomeData
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.FilterHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.YouTubeHelper
import com.lorsara.salse.utilities.logEventViewItemList
import com.lorsara.salse.utilities.logEventViewPromotion
import com.lorsara.salse.utilities.support.ClickEventUtil
import com.lorsara.salse.views.category.adapter.CategoryChannelsAdapter
import com.lorsara.salse.views.category.viewholder.CategoryAdBrandLogosHolder
import com.lorsara.salse.views.category.viewholder.CategoryAdPaHolder
import com.lorsara.salse.views.category.viewholder.CategoryChannelHolder
import com.lorsara.salse.views.category.viewholder.CategoryEmptyHolder
import com.lorsara.salse.views.category.viewholder.CategoryFilterHolder
import com.lorsara.salse.views.category.viewholder.CategoryFooterHolder
import com.lorsara.salse.views.category.viewholder.CategoryProductHolder
import com.lorsara.salse.views.category.viewholder.CategoryProductTitleHolder
import com.lorsara.salse.views.home.adapter.BrandAdAdapter
import com.lorsara.salse.views.home.adapter.FlexiblePagerAdapter
import com.lorsara.salse.views.home.adapter.SliderPager2Adapter
import com.lorsara.salse.views.home.viewHolder.EmptyLayoutHolder
import com.lorsara.salse.views.home.viewHolder.FlexibleAdLayoutHolder
import com.lorsara.salse.views.home.viewHolder.HALayoutHolder
import com.lorsara.salse.views.home.viewHolder.VideoViewHolder
import com.lorsara.salse.views.product.adapter.ProductMartAdapter
import timber.log.Timber

/**
 * categoryMode is compared with Constants.CategoryMode.SEARCH and passed to FilterHelper.
 * fragmentManager and lifecycle feed FlexiblePagerAdapter, and lifecycle also drives holder video
 * start and stop. The list is read directly by index and size and never changed here, so the owner
 * must notify the adapter after changing it.
 */
class CategoryAdapter(
    private val categoryMode: Int,
    private val fragmentManager: FragmentManager,
    val lifecycle: Lifecycle,
    val categoryAdapterData: List<CategoryAdapterData>,
) : RecyclerView.Adapter<VideoViewHolder>() {

    /**
     * Holds the current sort, tag and display state. productDisplayMode doubles as the product
     * grid's span count.
     */
    private var filterData: FilterData = FilterData()
    /**
     * HTML shown in the footer row; null or empty hides the footer text.
     */
    var categoryDescription: String? = null
    /**
     * Passed with gaItemListName to logEventViewItemList every time a product row binds.
     */
    var gaItemListId: String? = null
    var gaItemListName: String? = null
    /**
     * Receives one Constants.FilterType value per filter control; when null, taps on the filter
     * bar do nothing.
     */
    var onFilterClick: ((filterType: Int) -> Unit)? = null
    var onMartItemClick: ((martDetailData: MartDetailData) -> Unit)? = null
    /**
     * Handed unchanged to each ProductMartAdapter when a product row binds, so reassigning it
     * later affects only rows bound afterwards.
     */
    var onFavoriteClick: ((martId: String, church: String, number: Int?, cate: Int?, where: String?) -> Unit)? =
        null
    var onCartClick: ((martId: String, number: Int?) -> Unit)? = null
    var onChannelClick: ((channelData: ResponseECCateData.ChannelData) -> Unit)? = null
    /**
     * Keyed by holder instance so that a recycled holder's earlier mediator can be found and
     * detached; an entry is only replaced when the same holder binds again.
     */
    private val flexibleMediators = mutableMapOf<FlexibleAdLayoutHolder, TabLayoutMediator>()

    /**
     * Each type inflates its own layout with attachToRoot false, because RecyclerView attaches the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        return when (viewType) {
            Constants.CategoryLayoutType.CHANNEL -> {
                CategoryChannelHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_category_channels, parent, false)
                )
            }

            Constants.CategoryLayoutType.PA -> {
                CategoryAdPaHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_category_pa, parent, false)
                )
            }

            Constants.CategoryLayoutType.M_BRANDLOGOS_CATEGORY -> {
                CategoryAdBrandLogosHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_category_brand_logos, parent, false)
                )
            }

            Constants.CategoryLayoutType.HA_CATEGORY -> {
                HALayoutHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.part_category_ha, parent, false)
                )
            }

            Constants.CategoryLayoutType.M_FLEXIBLEAD_CATEGORY -> {
                FlexibleAdLayoutHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.part_category_flexible, parent, false)
                )
            }

            Constants.CategoryLayoutType.PRD_TITLE -> {
                CategoryProductTitleHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_category_products_title, parent, false)
                )
            }

            Constants.CategoryLayoutType.FILTER -> {
                CategoryFilterHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_category_filter, parent, false)
                )
            }

            Constants.CategoryLayoutType.PRD -> {
                CategoryProductHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_category_products, parent, false)
                )
            }

            // EMPTY, BLANK and SEARCH share CategoryEmptyHolder with different layouts and get no
            // binding in onBindViewHolder, so they show exactly what they inflate.
            Constants.CategoryLayoutType.EMPTY -> {
                CategoryEmptyHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_category_empty, parent, false)
                )
            }
            Constants.CategoryLayoutType.BLANK -> {
                CategoryEmptyHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_category_blank, parent, false)
                )
            }

            Constants.CategoryLayoutType.FOOTER -> {
                CategoryFooterHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_category_footer, parent, false)
                )
            }

            Constants.CategoryLayoutType.SEARCH -> {
                CategoryEmptyHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_category_search_empty, parent, false)
                )
            }

            else -> {
                // Any type not listed falls back to a plain empty layout, which onBindViewHolder
                // also leaves untouched.
                EmptyLayoutHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.part_empty, parent, false)
                )
            }
        }
    }

    /**
     * Replaces the reference without notifying, so the caller must trigger a rebind before the
     * filter and product rows reflect the new state.
     */
    fun setFilterData(fData: FilterData) {
        filterData = fData
    }

    /**
     * Both parameters default to null, so calling it with no arguments clears the list id and name
     * used for logging.
     */
    fun setGaItemListIdName(gaItemListId: String? = null, gaItemListName: String? = null) {
        this.gaItemListId = gaItemListId
        this.gaItemListName = gaItemListName
    }

    override fun getItemCount(): Int {
        return categoryAdapterData.size
    }

    /**
     * The entry's type must match one of the values in onCreateViewHolder, otherwise the row
     * becomes an empty layout.
     */
    override fun getItemViewType(position: Int): Int {
        return categoryAdapterData[position].type
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {

        Timber.e("onBindViewHolder_ViewType: ${getItemViewType(position)}")
        val data = categoryAdapterData[position]
        // Holders are reused across positions, so playback is stopped before any setup runs; only
        // setupPACategory starts video again.
        holder.stopVideo(this.lifecycle)

        // Runs on every bind of a row with floorData, so scrolling a floor back into view logs the
        // promotion again.
        data.floorData?.let { logEventViewPromotion(it) }

        // Holders are cast to the class that onCreateViewHolder made for the same type, so the two
        // when blocks must stay in step.
        when (getItemViewType(position)) {
            Constants.CategoryLayoutType.CHANNEL -> {
                setupChannels(holder as CategoryChannelHolder, data.categoryChannels)
            }
            Constants.CategoryLayoutType.PA -> {
                setupPACategory(holder as CategoryAdPaHolder, data.floorData)
            }
            Constants.CategoryLayoutType.M_BRANDLOGOS_CATEGORY -> {
                setupBrandLogos(holder as CategoryAdBrandLogosHolder, data.floorData)
            }
            Constants.CategoryLayoutType.HA_CATEGORY -> {
                setupHACategory(holder as HALayoutHolder, data.floorData)
            }
            Constants.CategoryLayoutType.M_FLEXIBLEAD_CATEGORY -> {
                setupFlexibleAdCategory(holder as FlexibleAdLayoutHolder, data.floorData)
            }
            Constants.CategoryLayoutType.PRD_TITLE -> {
                (holder as CategoryProductTitleHolder).tvTitlePrd.text = "Product Title"
            }
            Constants.CategoryLayoutType.FILTER -> {
                setupFilter(holder as CategoryFilterHolder)
            }
            Constants.CategoryLayoutType.PRD -> {
                setupCategoryProduct(holder as CategoryProductHolder, data.data)
            }

            Constants.CategoryLayoutType.FOOTER -> {
                (holder as CategoryFooterHolder).footerDescText.let {
                    // isNullOrEmpty treats null and "" alike; any other value is parsed as
                    // legacy-mode HTML into styled text.
                    if (categoryDescription.isNullOrEmpty()) {
                        it.visibility = View.GONE
                    } else {
                        it.visibility = View.VISIBLE
                        categoryDescription?.let { html ->
                            it.text = HtmlCompat.fromHtml(
                                html, HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the first component of each type VIDEO, BANNER and MART, and uses only the first ad of
     * each. Banner and mart share vPaClick and the visibility toggles, and mart runs last. When
     * both exist, the mart wins: the banner is hidden, the mart group is shown and a click opens
     * product detail. When neither exists, visibility is not touched, so a recycled holder keeps
     * whatever state it had before.
     */
    private fun setupPACategory(
        paHolder: CategoryAdPaHolder, floorsData: ResponseECHomeData.FloorsData?
    ) {
        val componentList = floorsData?.componentList

        // setupVideo
        componentList?.find { it.componentType == Constants.HomeLayoutComponentType.VIDEO }?.let { it1 ->
            val data = it1.adsList?.firstOrNull()
            // A missing video URL or an id that cannot be parsed gives null, and then no video
            // starts.
            val currentVideoId = data?.video?.let { YouTubeHelper.instances.parseVideoIdFromUrl(it) }
            Timber.e("URL: ${data?.video}, currentVideoId:: $currentVideoId")
            currentVideoId?.let { paHolder.startVideo(this.lifecycle, it.toString()) }
        }

        // setupBanner
        componentList?.find { it.componentType == Constants.HomeLayoutComponentType.BANNER }?.let { it1 ->
            it1.adsList?.firstOrNull()?.let { it2 ->
                paHolder.ivAdBanner.visibility = View.VISIBLE
                setGlideImageUrl(SenaoApplication.mContext, paHolder.ivAdBanner, it2.banner, 8)
                paHolder.vPaClick.setOnClickListener {
                    ClickEventUtil.event(SenaoApplication.mContext, it2)
                }
                // The banner hides the mart group, and the mart branch below reverses both views
                // when mart data is present.
                paHolder.groupAdMart.visibility = View.GONE
            }
        }

        // setupMart
        componentList?.find { it.componentType == Constants.HomeLayoutComponentType.MART }?.let { it1 ->
            it1.adsList?.firstOrNull()?.let { it2 ->
                it2.martDetail?.let { martDetailData ->
                    paHolder.ivAdBanner.visibility = View.GONE
                    paHolder.groupAdMart.visibility = View.VISIBLE
                    setGlideImageUrl(SenaoApplication.mContext, paHolder.ivAdMart, martDetailData.imageUrl)

                    martDetailData.martName?.let {name->
                        paHolder.tvAdMartName.text = name
                    }
                    SenaoApplication.mContext.setPrice(
                        finalPrice = martDetailData.finalPrice,
                        empFinalPrice = martDetailData.empFinalPrice,
                        suggestedPrice = martDetailData.suggestedPrice,
                        martPrice = paHolder.tvAdMartPrice,
                        martSuggestedPrice = paHolder.tvAdMartPriceSuggested,
                        staffFinalPrice = martDetailData.staffFinalPrice
                    )

                    // When hamiCash has a value, the price text that setPrice just wrote is
                    // overwritten with the formatted hamiCash price, and the points label is
                    // shown.
                    val hamiCash = martDetailData.hamiCash
                    if (hamiCash != null && hamiCash.hasValue()) {
                        paHolder.tvHamiPoint.visibility = View.VISIBLE
                        paHolder.tvAdMartPrice.text = Utility.setThousandthsPrice(hamiCash.price)
                    } else paHolder.tvHamiPoint.visibility = View.GONE

                    // Replaces any banner click listener set above, so the whole PA area leads to
                    // the mart's product detail.
                    paHolder.vPaClick.setOnClickListener {
                        it2.startProductDetail(SenaoApplication.mContext)
                    }
                }
            }

        }
    }

    /**
     * A null floor returns early and leaves the holder as last bound. Only the first component is
     * used, whatever its type.
     */
    private fun setupHACategory(haHolder: HALayoutHolder, floorsData: ResponseECHomeData.FloorsData?) {
        if (floorsData == null) return
        val componentList = floorsData.componentList
        val data = componentList?.firstOrNull()
        val adsList = data?.adsList
        // Auto-slide is cancelled before the adapter is swapped and restarted afterwards, so a
        // recycled pager does not keep sliding with the old timer over new pages. startAutoSlid
        // still runs when adsList is null and the adapter is cleared.
        haHolder.viewPager.cancelAutoSlid()
        haHolder.viewPager.adapter = adsList?.let {
            SliderPager2Adapter(
                SenaoApplication.mContext, it, null
            )
        }
        if (data != null)
            // The period is taken from the component's interval only when a component exists;
            // otherwise the pager keeps its previous period.
            haHolder.viewPager.period = data.interval.toLong()
        haHolder.viewPager.startAutoSlid()
        // The indicator is bound after the new adapter is set, so it follows the current page
        // count.
        haHolder.indicator.setViewPager(haHolder.viewPager)
    }

    /**
     * Each control maps to exactly one FilterType, and listeners are reassigned on every bind,
     * replacing older ones. The controls are then redrawn from filterData.
     */
    private fun setupFilter(categoryFilterHolder: CategoryFilterHolder) {
        categoryFilterHolder.ivFilterDisplayType.setOnClickListener {
            onFilterClick?.invoke(Constants.FilterType.DISPLAY_TYPE)
        }
        categoryFilterHolder.tvFilterSortNew.setOnClickListener {
            onFilterClick?.invoke(Constants.FilterType.SORT_NEW)
        }
        categoryFilterHolder.tvFilterSortRelevance.setOnClickListener {
            onFilterClick?.invoke(Constants.FilterType.SORT_RELEVANCE)
        }
        categoryFilterHolder.tvFilterSortHot.setOnClickListener {
            onFilterClick?.invoke(Constants.FilterType.SORT_HOT)
        }
        categoryFilterHolder.btnFilterSortPrice.setOnClickListener {
            onFilterClick?.invoke(Constants.FilterType.SORT_PRICE)
        }
        categoryFilterHolder.tvFilterTagDiscount.setOnClickListener {
            onFilterClick?.invoke(Constants.FilterType.TAG_DISCOUNT)
        }
        categoryFilterHolder.tvFilterTagGift.setOnClickListener {
            onFilterClick?.invoke(Constants.FilterType.TAG_GIFT)
        }
        categoryFilterHolder.tvFilterTagFreeShipping.setOnClickListener {
            onFilterClick?.invoke(Constants.FilterType.TAG_FREE_SHIPPING)
        }
        categoryFilterHolder.tvFilterTagCoupon.setOnClickListener {
            onFilterClick?.invoke(Constants.FilterType.TAG_COUPON)
        }
        categoryFilterHolder.llFilterCategory.setOnClickListener {
            onFilterClick?.invoke(Constants.FilterType.CATEGORY)
        }
        categoryFilterHolder.llFilterBrand.setOnClickListener {
            onFilterClick?.invoke(Constants.FilterType.BRAND)
        }
        categoryFilterHolder.llFilterShipping.setOnClickListener {
            onFilterClick?.invoke(Constants.FilterType.SHIPPING)
        }
        categoryFilterHolder.llFilterPayment.setOnClickListener {
            onFilterClick?.invoke(Constants.FilterType.PAYMENT)
        }

        // Sort highlighting also depends on categoryMode, so the same filterData can render
        // differently in search mode.
        FilterHelper.getInstance().refreshFilterSort(
            categoryFilterHolder.tvFilterSortNew,
            categoryFilterHolder.tvFilterSortRelevance,
            categoryFilterHolder.tvFilterSortHot,
            categoryFilterHolder.tvFilterSortPrice,
            categoryFilterHolder.ivFilterSortPrice,
            filterData,
            categoryMode
        )

        FilterHelper.getInstance().refreshFilterTag(
            categoryFilterHolder.tvFilterTagDiscount,
            categoryFilterHolder.tvFilterTagGift,
            categoryFilterHolder.tvFilterTagFreeShipping,
            categoryFilterHolder.tvFilterTagCoupon,
            filterData
        )

        FilterHelper.getInstance().refreshFilterDisplayMode(
            categoryFilterHolder.ivFilterDisplayType, filterData
        )
    }

    /**
     * A null channel list leaves the holder's previous adapter in place. Otherwise a fresh
     * horizontal adapter and layout manager are created on each bind.
     */
    private fun setupChannels(categoryChannelHolder: CategoryChannelHolder, categoryChannels: List<ResponseECCateData.ChannelData>?) {
        categoryChannels?.let { it ->
            val categoryChannelsAdapter = CategoryChannelsAdapter(SenaoApplication.mContext, it)
            categoryChannelsAdapter.setOnItemClick { channelData ->
                onChannelClick?.invoke(channelData)
            }

            categoryChannelHolder.rvCategoryChannels.layoutManager =
                LinearLayoutManager(SenaoApplication.mContext, LinearLayoutManager.HORIZONTAL, false)

            categoryChannelHolder.rvCategoryChannels.adapter = categoryChannelsAdapter
        }
    }

    private fun setupCategoryProduct(
        categoryProductHolder: CategoryProductHolder, martDetailDataList: List<MartDetailData>?
    ) {
        // Logged before the null check, so logEventViewItemList is also called with a null list.
        logEventViewItemList(martDetailDataList, this.gaItemListId, this.gaItemListName)
        martDetailDataList?.let {
            // The list is copied into a mutable list for the nested adapter, and the last flag is
            // true only when categoryMode is SEARCH.
            val productMartAdapter: ProductMartAdapter = ProductMartAdapter(
                it.toMutableList(), filterData.productDisplayMode, categoryMode == Constants.CategoryMode.SEARCH
            )
            productMartAdapter.onMartItemClick = onMartItemClick
            productMartAdapter.onFavoriteClick = onFavoriteClick
            // Unlike the two callbacks above, which are copied at bind time, this wrapper reads
            // onCartClick when the tap happens, so reassigning it reaches rows that are already
            // bound.
            productMartAdapter.onCartClick = { martId, number ->
                onCartClick?.invoke(martId, number)
            }
            // The display mode is also the span count, so a mode of 2 lays the products out in two
            // columns.
            categoryProductHolder.rvCategoryProducts.layoutManager =
                GridLayoutManager(SenaoApplication.mContext, filterData.productDisplayMode)
            categoryProductHolder.rvCategoryProducts.adapter = productMartAdapter
        }
    }

    /**
     * Uses the first BANNER component only. With no ads the adapter is null, and assigning it
     * clears the list's previous logos.
     */
    private fun setupBrandLogos(
        categoryAdBrandLogosHolder: CategoryAdBrandLogosHolder, floorsData: ResponseECHomeData.FloorsData?
    ) {
        val componentList = floorsData?.componentList
        val data = componentList?.firstOrNull { adsData ->
            adsData.componentType == Constants.HomeLayoutComponentType.BANNER
        }
        val adsList = data?.adsList
        val adapter = adsList?.let { BrandAdAdapter(it) }
        adapter?.setItemClickListener(object : BrandAdAdapter.BrandAdItemClick {
            override fun onItemClick(adData: ADData) {
                ClickEventUtil.event(SenaoApplication.mContext, adData)
            }
        })
        // A span count of 2 with horizontal orientation gives two rows that scroll sideways.
        categoryAdBrandLogosHolder.rvAdBrand.layoutManager =
            GridLayoutManager(SenaoApplication.mContext, 2, RecyclerView.HORIZONTAL, false)
        categoryAdBrandLogosHolder.rvAdBrand.adapter = adapter
    }

    private fun setupFlexibleAdCategory(
        flexibleHolder: FlexibleAdLayoutHolder, floorsData: ResponseECHomeData.FloorsData?
    ) {
        // A floor without components returns early and leaves the holder's previous content.
        val componentList = floorsData?.componentList ?: return

        // title
        val headerData = componentList.find { it.componentType == Constants.HomeLayoutComponentType.HEADER }
            ?.adsList?.firstOrNull()
        // Assigned even when there is no header, which clears the title text and the image.
        flexibleHolder.tvTitleFlexible.text = headerData?.content
        setGlideImageUrl(SenaoApplication.mContext, flexibleHolder.ivTitleBgFlexible, headerData?.banner)

        // A null clickEvent leaves the "more" link's visibility as it was. Type 0 hides the link;
        // any other type, including null, shows it and makes it dispatch the header ad's click
        // event.
        headerData?.let { header ->
            header.clickEvent?.let { it2 ->
                if (it2.type != null && it2.type == 0) {
                    flexibleHolder.tvMoreFlexible.visibility = View.GONE
                } else {
                    flexibleHolder.tvMoreFlexible.visibility = View.VISIBLE
                    flexibleHolder.tvMoreFlexible.setOnClickListener {
                        ClickEventUtil.event(SenaoApplication.mContext, header)
                    }
                }
            }
        }

        // A value such as "FF0000" becomes "#FF0000" before the check. Only values that pass
        // regexColorCode reach Color.parseColor, which throws on input it cannot parse. A rejected
        // value leaves the previous background.
        headerData?.colorCode?.let { color ->
            var colorCode = color
            if (!colorCode.startsWith("#")) {
                colorCode = "#$colorCode"
            }
            if (regexColorCode(colorCode)) {
                flexibleHolder.clFlexible.setBackgroundColor(Color.parseColor(colorCode))
            }
        }

        // setupFlexibleViewPager
        componentList.find { it.componentType == Constants.HomeLayoutComponentType.MART }
            ?.let { martData ->
                val adapter = FlexiblePagerAdapter(fragmentManager, lifecycle, martData, 3)
                flexibleHolder.vp2AdFlexible.adapter = adapter
                // Detaching this holder's earlier mediator stops it from still syncing the same
                // TabLayout with the pager now bound to the new adapter.
                flexibleMediators.remove(flexibleHolder)?.detach()
                // The empty configure lambda leaves every tab without text or an icon.
                val mediator = TabLayoutMediator(
                    flexibleHolder.tlDotsFlexible, flexibleHolder.vp2AdFlexible
                ) { _, _ -> }
                mediator.attach()
                // Stored so that the next bind of this holder can detach it.
                flexibleMediators[flexibleHolder] = mediator
            }
    }
}
