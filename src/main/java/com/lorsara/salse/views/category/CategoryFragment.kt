/*
 * Shows a paged product list for one of three entry modes (home or category, top tab, keyword
 * search), along with channel and ad rows, a filter row that also acts as a pinned bar, and a
 * brief "shown / total" counter while scrolling. The factory methods pack the mode and its inputs
 * into arguments. onCreate turns them into categoryId, level, keyword, topTabsIndexData and a
 * starting filterData, and onViewCreated builds the adapters, observes CategoryViewModel and
 * requests page 1. Every fetch goes through getMartsData, and setResponseData and addMartDetails
 * merge each uiState result into the shared categoryAdapterData list. Sort and tag taps change
 * filterData and refetch from page 1, while brand, shipping and payment choices are staged in
 * tmpFilterData until the confirm button copies them back.
 */
package com.lorsara.salse.views.category

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.databinding.FragmentCategoryBinding
import com.lorsara.salse.extension.isFavorite
import com.lorsara.salse.extension.regexColorCode
import com.lorsara.salse.extension.startProductDetail
import com.lorsara.salse.extension.toStringOrNull
import com.lorsara.salse.model.FilterData
import com.lorsara.salse.network.response.MartDetailData
import com.lorsara.salse.network.response.ResponseCategory2Data
import com.lorsara.salse.network.response.ResponseECCateData
import com.lorsara.salse.network.response.ResponseECHomeData
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.FilterHelper
import com.lorsara.salse.utilities.GaData
import com.lorsara.salse.utilities.GaItem
import com.lorsara.salse.utilities.MartHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.getItemListId
import com.lorsara.salse.utilities.getItemListName
import com.lorsara.salse.utilities.logEventPageViewCategory
import com.lorsara.salse.views.base.BaseVideoMainFragment
import com.lorsara.salse.views.category.adapter.CategoryFilterOptionAdapter
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.component.BottomTabActivity
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * getRecyclerView overrides the base hook with rvCategory, or null when no binding is available,
 * and the two Boolean hooks at the end answer true in every mode.
 */
class CategoryFragment : BaseVideoMainFragment<FragmentCategoryBinding>() {

    /**
     * Resolved through Koin's inject delegate, which looks the view model up lazily on first use
     * rather than at construction.
     */
    private val categoryViewModel: CategoryViewModel by inject()
    /**
     * Assigned only in initAdapter, and read by scrollToFilter and the scroll listener, so neither
     * may run before initAdapter has run.
     */
    private lateinit var layoutManager: LinearLayoutManager

    private var categoryAdapter: CategoryAdapter? = null
    /**
     * Backs the drop-down menu grid and holds the category, brand, payment and shipment menus from
     * each response, plus the filter whose choices it marks as selected.
     */
    private var categoryFilterOptionAdapter: CategoryFilterOptionAdapter? = null
    /**
     * Pending hide of the counter; replaced on every counter update and cancelled in
     * onDestroyView.
     */
    private var martQuantityTimer: CountDownTimer? = null
    /**
     * Filter type of the open drop-down menu (CATEGORY, BRAND, SHIPPING or PAYMENT), or null when
     * every menu is closed. setupFilterMenu uses it to reset the previous button and to treat a
     * second tap on the same button as a close.
     */
    private var currentFilterMenuPosition: Int? = null
    /**
     * Working copy of filterData while a menu is open. Brand, shipping and payment clicks edit it,
     * and tvFilterConfirm copies it into filterData only when it differs.
     */
    private var tmpFilterData: FilterData? = null
    /**
     * Adapter index of the FILTER row, which comes after channel, ad and any SEARCH row. The
     * pinned bar shows once this row or any later one is first visible, and the counter measures
     * product rows from here.
     */
    private var filterPosition = 0
    private var totalMarts = 0 // 產品總數
    /**
     * Read from the arguments in onCreate. It selects the fetch method, the default sort, the
     * page-view logging and how the bottom tab is hidden.
     */
    private var categoryMode = Constants.CategoryMode.HOME
    /**
     * Cleared when the last page arrives or a load fails. getMartsData sets it back to true on a
     * clear or a refresh.
     */
    private var canLoadMore = true
    /**
     * Set when the scroll listener asks for the next page and cleared by every view-model result
     * or error, so the listener requests only one next page at a time.
     */
    private var isPageLoading = false
    /**
     * Passed to CategoryAdapter at construction and never reassigned here. It is only mutated in
     * place, and each change is followed by a notify call.
     */
    private var categoryAdapterData: MutableList<CategoryAdapterData> = mutableListOf()
    /**
     * Category id for HOME, CATEGORY and TOP_TABS; it stays null in SEARCH mode.
     */
    private var categoryId: String? = null
    private var filterData = FilterData()
    private var level: Int? = null
    /**
     * True until the first response of a load cycle is merged. While true, the request asks for
     * ads and setResponseData adds the FILTER row; pull-to-refresh sets it back to true.
     */
    private var isFirstRequest = true
    private var topTabsIndexData: ResponseECCateData.TopTabsIndexData? = null
    /**
     * Search text, set only in SEARCH mode; getSearchData makes no request while it is null.
     */
    private var keyword: String? = null
    /**
     * Every product loaded so far, in page order. It is kept apart from the rows so a display-mode
     * change can re-chunk it without refetching, and the scroll listener compares its size with
     * totalMarts before paging.
     */
    private var currentMartList: MutableList<MartDetailData> = mutableListOf()
    /**
     * One-based page number sent with each request. It is reset to 1 on a clear or refresh and
     * raised by the scroll listener.
     */
    private var currentPage = 1

    private var currentMartsPosition = 0 // 可見的產品區塊
    private val hideMartQuantityTimesDefault = 10 // 顯示數量前需略過的滑動次數
    /**
     * isHideMartQuantityTimes spends one unit per scroll callback, and onFilterClick refills it to
     * the default.
     */
    private var hideMartQuantityTimes = hideMartQuantityTimesDefault // 剩餘次數

    // GA4 用
    private var gaItemListId: String? = null
    /**
     * Attached to every GA item event from this list, and recomputed by setGaItemListIdName on
     * each response.
     */
    private var gaItemListName: String? = null

    override fun initViewBinding(): FragmentCategoryBinding {
        return FragmentCategoryBinding.inflate(layoutInflater)
    }

    override fun getRecyclerView(): RecyclerView? {
        bindingOrNull?.let {
            return it.rvCategory
        }
        return null
    }

    companion object {
        /**
         * Builds a fragment for HOME or CATEGORY mode. filter_data is stored only when given, and
         * onCreate otherwise falls back to a fresh FilterData.
         */
        @JvmStatic
        fun categoryInstance(mode: Int = Constants.CategoryMode.HOME, id: String, level: Int, filterData: FilterData? = null): CategoryFragment {
            val fragment = CategoryFragment()
            val args = Bundle()
            args.putString("category_id", id)
            args.putInt("category_layer", level)
            args.putInt("category_mode", mode)
            if (filterData != null)
                args.putParcelable("filter_data", filterData)
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds a TOP_TABS fragment. When level is null, category_layer is absent and onCreate's
         * getInt reads 0 instead.
         */
        @JvmStatic
        fun topTabsInstance(tTData: ResponseECCateData.TopTabsIndexData?, id: String?, level: Int?, filterData: FilterData? = null): CategoryFragment {
            val fragment = CategoryFragment()
            val args = Bundle()
            args.putInt("category_mode", Constants.CategoryMode.TOP_TABS)
            args.putParcelable("top_tabs_data", tTData)
            args.putString("category_id", id)
            if (level != null)
                args.putInt("category_layer", level)
            if (filterData != null)
                args.putParcelable("filter_data", filterData)
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds a SEARCH fragment from only the keyword and an optional filter, so categoryId and
         * level stay null in this mode.
         */
        @JvmStatic
        fun searchInstance(keyword: String?, filterData: FilterData? = null): CategoryFragment {
            val fragment = CategoryFragment()
            val args = Bundle()
            args.putInt("category_mode", Constants.CategoryMode.SEARCH)
            args.putString("searchKey", keyword) // 新增搜尋關鍵字
            if (filterData != null)
                args.putParcelable("filter_data", filterData)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Copies the arguments into fields before any view exists, so onViewCreated can build the list
     * and fetch straight away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            categoryMode = args.getInt("category_mode")
            Timber.e("onCreate-> categoryMode= $categoryMode")
            when(categoryMode) {
                Constants.CategoryMode.HOME, Constants.CategoryMode.CATEGORY -> {
                    categoryId = args.getString("category_id")
                    level = args.getInt("category_layer")
                    // The typed getParcelable exists from API 33; older versions use the untyped
                    // call. A missing filter becomes a fresh FilterData.
                    filterData = (if (Build.VERSION.SDK_INT >= 33) args.getParcelable("filter_data", FilterData::class.java)
                        else args.getParcelable<FilterData>("filter_data")) ?: FilterData()
                    // The sort is reset to newest even when a FilterData was passed in, so a new
                    // category page never inherits the caller's sort.
                    filterData.sortType = Constants.FilterType.SORT_NEW
                    Timber.e("C_FRG/CATEGORY-> categoryId= $categoryId, level= $level, filterData= $filterData")
                }
                Constants.CategoryMode.TOP_TABS -> {
                    // 填寫 Top Tabs 首次呼叫用的參數
                    topTabsIndexData = if (Build.VERSION.SDK_INT >= 33) args.getParcelable("top_tabs_data", ResponseECCateData.TopTabsIndexData::class.java)
                        else args.getParcelable<ResponseECCateData.TopTabsIndexData>("top_tabs_data")
                    categoryId = args.getString("category_id")
                    level = args.getInt("category_layer")
                    filterData = (if (Build.VERSION.SDK_INT >= 33) args.getParcelable("filter_data", FilterData::class.java)
                        else args.getParcelable<FilterData>("filter_data")) ?: FilterData()
                    filterData.sortType = Constants.FilterType.SORT_NEW
                    Timber.e("C_FRG/TOP_TABS-> topTabsIndexData= ${topTabsIndexData?.copy(name = null)}, categoryId= $categoryId, level= $level, filterData= $filterData")
                    // The top tab's own type turns the matching tag on, and setupFilterTag later
                    // refuses to toggle that same tag.
                    when(topTabsIndexData?.type) {
                        Constants.TopTabsType.TYPE_GIFT -> {
                            filterData.hasGift = true
                        }
                        Constants.TopTabsType.TYPE_FREE_SHIPPING_FEE -> {
                            filterData.freeShippingFee = true
                        }
                        Constants.TopTabsType.TYPE_DISCOUNT -> {
                            filterData.hasDiscount = true
                        }
                        Constants.TopTabsType.TYPE_COUPON -> {
                            filterData.hasCoupon = true
                        }
                    }
                    // The title is set only when the host is a CategoryActivity; any other host is
                    // skipped.
                    val act = activity as? CategoryActivity
                    act?.setToolbarTitle(topTabsIndexData?.name)
                }
                Constants.CategoryMode.SEARCH -> {
                    keyword = args.getString("searchKey")
                    filterData = (if (Build.VERSION.SDK_INT >= 33) args.getParcelable("filter_data", FilterData::class.java)
                        else args.getParcelable<FilterData>("filter_data")) ?: FilterData()
                    // Search pages start sorted by relevance rather than newest.
                    filterData.sortType = Constants.FilterType.SORT_RELEVANCE
                    Timber.e("C_FRG/SEARCH-> keyword= $keyword, filterData= $filterData")
                }
            }
        }
    }

    /**
     * initAdapter runs first because it creates layoutManager and categoryAdapter, which the
     * filter setup and scroll code use. The first page is requested last, after the observers are
     * attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAdapter()
        initFilterView()
        observeCategoryViewModel()
        getMartsData()
    }

    /**
     * Rebinds every existing row when the fragment resumes; nothing is refetched here.
     */
    override fun onResume() {
        super.onResume()
        val count = categoryAdapterData.size
        if (count > 0)
            categoryAdapter?.notifyItemRangeChanged(0, count)
    }

    /**
     * Cancels the pending hide so the timer's onFinish does not fire after the view is torn down.
     */
    override fun onDestroyView() {
        martQuantityTimer?.cancel()
        martQuantityTimer = null
        super.onDestroyView()
    }

    /**
     * Single entry point for every fetch. isClear restarts paging at page 1 and leaves the rows in
     * place until setResponseData runs. isRefreshAd also sets isFirstRequest, so ads are requested
     * again. With neither flag it requests currentPage as the caller left it.
     */
    private fun getMartsData(isClear: Boolean = false, isRefreshAd: Boolean = false) {
        if (isClear || isRefreshAd) {
            canLoadMore = true
            currentPage = 1
            currentMartList.clear()
            if (isRefreshAd) {
                safeBinding {
                    // The refresh spinner is dismissed at once; from then on, progress is shown by
                    // the isLoading observer's loading cover.
                    swipeRefreshLayout.isRefreshing = false
                }
                isFirstRequest = true
            }
        }

        Timber.e("Filter Data -> $filterData")
        when(categoryMode) {
            Constants.CategoryMode.HOME, Constants.CategoryMode.CATEGORY -> {
                getCategory2Data()
            }
            Constants.CategoryMode.TOP_TABS -> {
                // TOP_TABS and SEARCH log a page view here on each fetch, including later pages
                // and filter changes.
                logEventPageViewCategory(categoryMode, topTabsIndexDataType = topTabsIndexData?.type)
                getTopTabsData()
            }
            Constants.CategoryMode.SEARCH -> {
                logEventPageViewCategory(categoryMode, contentGroup = keyword)
                getSearchData()
            }
        }
    }

    /**
     * Derives the GA list id and name from the mode, top tab type, category, level and response
     * name, then pushes them into the adapter so item events carry them.
     */
    private fun setGaItemListIdName(categoryName: String? = null) {
        gaItemListId = getItemListId(categoryMode, topTabsIndexData?.type, categoryId, level)
        gaItemListName = getItemListName(categoryMode, topTabsIndexData?.type, categoryName)
        Timber.e("setGaItemListIdName -> gaItemListId: $gaItemListId, gaItemListName: $gaItemListName")
        categoryAdapter?.run {
            setGaItemListIdName(gaItemListId, gaItemListName)
        }
    }

    private fun initFilterView() {
        // 篩選
        safeBinding {
            // Tapping the cover behind an open menu closes it, because setupFilterMenu with no
            // position always takes its close branch.
            btnFilterCover.run {
                setOnClickListener {
                    setupFilterMenu()
                }
            }
            layoutFilter.run {
                ivFilterDisplayType.setOnClickListener {
                    onFilterClick(Constants.FilterType.DISPLAY_TYPE)
                }
                tvFilterSortNew.setOnClickListener {
                    onFilterClick(Constants.FilterType.SORT_NEW)
                }
                tvFilterSortRelevance.setOnClickListener {
                    onFilterClick(Constants.FilterType.SORT_RELEVANCE)
                }
                tvFilterSortHot.setOnClickListener {
                    onFilterClick(Constants.FilterType.SORT_HOT)
                }
                btnFilterSortPrice.setOnClickListener {
                    onFilterClick(Constants.FilterType.SORT_PRICE)
                }
                tvFilterTagDiscount.setOnClickListener {
                    onFilterClick(Constants.FilterType.TAG_DISCOUNT)
                }
                tvFilterTagGift.setOnClickListener {
                    onFilterClick(Constants.FilterType.TAG_GIFT)
                }
                tvFilterTagFreeShipping.setOnClickListener {
                    onFilterClick(Constants.FilterType.TAG_FREE_SHIPPING)
                }
                tvFilterTagCoupon.setOnClickListener {
                    onFilterClick(Constants.FilterType.TAG_COUPON)
                }
                llFilterCategory.setOnClickListener {
                    onFilterClick(Constants.FilterType.CATEGORY)
                }
                llFilterBrand.setOnClickListener {
                    onFilterClick(Constants.FilterType.BRAND)
                }
                llFilterShipping.setOnClickListener {
                    onFilterClick(Constants.FilterType.SHIPPING)
                }
                llFilterPayment.setOnClickListener {
                    onFilterClick(Constants.FilterType.PAYMENT)
                }
            }
            // Applies the staged brand, shipping and payment choices. The lists are copied again
            // so later edits to tmpFilterData cannot change filterData, and an unchanged selection
            // only closes the menu without refetching.
            tvFilterConfirm.setOnClickListener {
                tmpFilterData?.let { data ->
                    if (data != filterData) {
                        filterData = data.copy(
                            selectedBrands = data.selectedBrands.toMutableList(),
                            selectedPayments = data.selectedPayments.toMutableList(),
                            selectedShipments = data.selectedShipments.toMutableList())
                        categoryFilterOptionAdapter?.setFilterData(filterData)
                        getMartsData(isClear = true)
                    }
                }
                closeFilterMenu()
            }
        }
        // With no argument, setupFilterSort and setupFilterTag only paint the bar from filterData
        // and close any open menu.
        initFilterOptionAdapter()
        setupFilterSort()
        setupFilterTag()

        safeBinding {
            FilterHelper.getInstance().refreshFilterDisplayMode(layoutFilter.ivFilterDisplayType, filterData)
        }
    }

    /**
     * Every bar tap hides the counter and refills its skip count, so the counter stays hidden for
     * the next ten scroll callbacks.
     */
    private fun onFilterClick(type: Int) {
        hideMartQuantity()
        setHideMartQuantityTimes()

        when(type) {
            Constants.FilterType.DISPLAY_TYPE -> {
                // Toggles between grid and list mode. The mode value is also used as the number of
                // products per row in addMartDetails and showMartQuantity.
                filterData.productDisplayMode = if (filterData.productDisplayMode == Constants.CategoryProductMode.MODE_GRID)
                    Constants.CategoryProductMode.MODE_LIST else Constants.CategoryProductMode.MODE_GRID
                categoryAdapter?.setFilterData(filterData)
                safeBinding {
                    FilterHelper.getInstance().refreshFilterDisplayMode(layoutFilter.ivFilterDisplayType, filterData)
                }
                // Product rows are rebuilt from currentMartList without a refetch; FOOTER and
                // BLANK stay, so the new rows land before them.
                categoryAdapterData.removeAll { it.type == Constants.CategoryLayoutType.PRD }
                addMartDetails(currentMartList, isRest = true)
            }
            Constants.FilterType.SORT_NEW, Constants.FilterType.SORT_RELEVANCE -> {
                setupFilterSort(type)
            }
            // The hot sort uses separate codes for search and for the other modes.
            Constants.FilterType.SORT_HOT -> {
                setupFilterSort(
                    if (categoryMode == Constants.CategoryMode.SEARCH)
                        Constants.FilterType.SORT_HOT_SEARCH else Constants.FilterType.SORT_HOT_OTHER
                )
            }
            // The price sort alternates low and high. From any other sort, the first tap picks
            // low.
            Constants.FilterType.SORT_PRICE -> {
                setupFilterSort(
                    if (filterData.sortType == Constants.FilterType.SORT_PRICE_LOW)
                        Constants.FilterType.SORT_PRICE_HIGH else Constants.FilterType.SORT_PRICE_LOW
                )
            }
            Constants.FilterType.TAG_DISCOUNT, Constants.FilterType.TAG_GIFT,
            Constants.FilterType.TAG_FREE_SHIPPING, Constants.FilterType.TAG_COUPON -> {
                setupFilterTag(type)
            }
            Constants.FilterType.CATEGORY, Constants.FilterType.BRAND,
            Constants.FilterType.SHIPPING, Constants.FilterType.PAYMENT -> {
                setupFilterMenu(type)
            }
        }
    }

    /**
     * With a tag, flips that flag, pushes the filter to the adapter and refetches page 1. A tag
     * matching the page's own top tab type returns early, so the bar is not repainted and an open
     * menu stays open. Without a tag, only the repaint and menu close run.
     */
    private fun setupFilterTag(tag: Int? = null) {
        Timber.e("setupFilterTag: tag: $tag, type: ${topTabsIndexData?.type}")
        tag?.let {
            when (it) {
                Constants.FilterType.TAG_DISCOUNT -> {
                    if (topTabsIndexData?.type == Constants.TopTabsType.TYPE_DISCOUNT) return
                    filterData.hasDiscount = !filterData.hasDiscount
                }
                Constants.FilterType.TAG_GIFT -> {
                    if (topTabsIndexData?.type == Constants.TopTabsType.TYPE_GIFT) return
                    filterData.hasGift = !filterData.hasGift
                }
                Constants.FilterType.TAG_COUPON -> {
                    if (topTabsIndexData?.type == Constants.TopTabsType.TYPE_COUPON) return
                    filterData.hasCoupon = !filterData.hasCoupon
                }
                Constants.FilterType.TAG_FREE_SHIPPING -> {
                    if (topTabsIndexData?.type == Constants.TopTabsType.TYPE_FREE_SHIPPING_FEE) return
                    filterData.freeShippingFee = !filterData.freeShippingFee
                }
            }
            categoryAdapter?.setFilterData(filterData)
            getMartsData(isClear = true)
        }
        safeBinding {
            FilterHelper.getInstance().refreshFilterTag(layoutFilter.tvFilterTagDiscount, layoutFilter.tvFilterTagGift, layoutFilter.tvFilterTagFreeShipping, layoutFilter.tvFilterTagCoupon, filterData)
        }
        closeFilterMenu()
    }

    /**
     * Choosing the sort already in effect returns before any refetch, repaint or menu close.
     * Otherwise the sort is stored, pushed to the adapter and page 1 is refetched.
     */
    private fun setupFilterSort(type: Int? = null) {
        type?.let {
            if (it == filterData.sortType) return
            filterData.sortType = it
            categoryAdapter?.setFilterData(filterData)
            getMartsData(isClear = true)
        }
        safeBinding {
            FilterHelper.getInstance().refreshFilterSort(layoutFilter.tvFilterSortNew, layoutFilter.tvFilterSortRelevance, layoutFilter.tvFilterSortHot, layoutFilter.tvFilterSortPrice, layoutFilter.ivFilterSortPrice, filterData, categoryMode)
        }
        closeFilterMenu()
    }

    /**
     * Acts only when a menu is open, because setupFilterMenu called with null always closes.
     */
    private fun closeFilterMenu() {
        if (currentFilterMenuPosition != null) {
            setupFilterMenu()
        }
    }

    /**
     * First resets the button of the menu that was open. A different position then opens its menu,
     * or shows a no-data toast if the menu has no entries, while null or the same position closes
     * it. Example: BRAND open and BRAND tapped again resets BRAND, finds position equal to the
     * current one, and closes.
     */
    private fun setupFilterMenu(position: Int? = null) {
        safeBinding {
            when (currentFilterMenuPosition) {
                Constants.FilterType.CATEGORY -> setFilterMenuBtn(false, layoutFilter.tvFilterCategory, layoutFilter.ivFilterCategory, layoutFilter.ivFilterTriangleCategory)
                Constants.FilterType.BRAND -> setFilterMenuBtn(false, layoutFilter.tvFilterBrand, layoutFilter.ivFilterBrand, layoutFilter.ivFilterTriangleBrand)
                Constants.FilterType.SHIPPING -> setFilterMenuBtn(false, layoutFilter.tvFilterShipping, layoutFilter.ivFilterShipping, layoutFilter.ivFilterTriangleShipping)
                Constants.FilterType.PAYMENT -> setFilterMenuBtn(false, layoutFilter.tvFilterPayment, layoutFilter.ivFilterPayment, layoutFilter.ivFilterTrianglePayment)
            }

            if (position != null && position != currentFilterMenuPosition) {
                if (isFilterMenuEmpty(position)) {
                    Toast.makeText(mContext, R.string.no_data, Toast.LENGTH_SHORT).show()
                    currentFilterMenuPosition = null
                    layoutFilter.vLineBottom.visibility = View.VISIBLE
                    btnFilterCover.visibility = View.GONE
                    clFilterOption.visibility = View.GONE
                } else {
                    currentFilterMenuPosition = position
                    when (position) {
                        Constants.FilterType.CATEGORY -> {
                            // Category entries navigate away when clicked, so this menu has
                            // nothing to confirm.
                            tvFilterConfirm.visibility = View.GONE
                            setFilterMenuBtn(true, layoutFilter.tvFilterCategory, layoutFilter.ivFilterCategory, layoutFilter.ivFilterTriangleCategory)
                        }
                        Constants.FilterType.BRAND -> {
                            tvFilterConfirm.visibility = View.VISIBLE
                            setFilterMenuBtn(true, layoutFilter.tvFilterBrand, layoutFilter.ivFilterBrand, layoutFilter.ivFilterTriangleBrand)
                        }
                        Constants.FilterType.SHIPPING -> {
                            tvFilterConfirm.visibility = View.VISIBLE
                            setFilterMenuBtn(true, layoutFilter.tvFilterShipping, layoutFilter.ivFilterShipping, layoutFilter.ivFilterTriangleShipping)
                        }
                        Constants.FilterType.PAYMENT -> {
                            tvFilterConfirm.visibility = View.VISIBLE
                            setFilterMenuBtn(true, layoutFilter.tvFilterPayment, layoutFilter.ivFilterPayment, layoutFilter.ivFilterTrianglePayment)
                        }
                    }
                    layoutFilter.vLineBottom.visibility = View.GONE
                    btnFilterCover.visibility = View.VISIBLE
                    clFilterOption.visibility = View.VISIBLE

                    categoryFilterOptionAdapter?.setFilterData(filterData)
                    categoryFilterOptionAdapter?.setMenuType(position)
                    categoryFilterOptionAdapter?.notifyDataSetChanged()
                    // Opening a menu discards any earlier unconfirmed edits. The list fields are
                    // copied so toggles inside the menu leave filterData's lists untouched.
                    tmpFilterData = filterData.copy(
                        selectedBrands = filterData.selectedBrands.toMutableList(),
                        selectedPayments = filterData.selectedPayments.toMutableList(),
                        selectedShipments = filterData.selectedShipments.toMutableList()
                    )
                }
            } else {
                currentFilterMenuPosition = null
                layoutFilter.vLineBottom.visibility = View.VISIBLE
                btnFilterCover.visibility = View.GONE
                clFilterOption.visibility = View.GONE
            }
        }
    }

    /**
     * Unknown positions, a null adapter and a null menu all count as size 0, and so as empty.
     */
    private fun isFilterMenuEmpty(position: Int?): Boolean {
        val size = when (position) {
            Constants.FilterType.CATEGORY -> categoryFilterOptionAdapter?.getCategoryMenu()?.size ?: 0
            Constants.FilterType.BRAND -> categoryFilterOptionAdapter?.getBrandMenu()?.size ?: 0
            Constants.FilterType.PAYMENT -> categoryFilterOptionAdapter?.getPaymentMenu()?.size ?: 0
            Constants.FilterType.SHIPPING -> categoryFilterOptionAdapter?.getShipmentMenu()?.size ?: 0
            else -> 0
        }
        return size == 0
    }

    /**
     * Open shows the triangle, the highlight title colour and the up arrow; closed hides the
     * triangle and restores the plain colour and the down arrow.
     */
    private fun setFilterMenuBtn(isOpen: Boolean, tvTitle: TextView, ivArrow: ImageView, ivTriangle: ImageView) {
        ivTriangle.visibility = if (isOpen) View.VISIBLE else View.GONE
        tvTitle.setTextColor(ContextCompat.getColor(mContext, if (isOpen) R.color.c_0090d4_100 else R.color.c_6f7274_100 ))
        ivArrow.setImageResource(if (isOpen) R.drawable.ic_arrow_up_blue else R.drawable.ic_arrow_down )
    }

    /**
     * Puts the FILTER row at the top of the list, which also makes the scroll listener show the
     * pinned bar.
     */
    private fun scrollToFilter() {
        layoutManager.scrollToPositionWithOffset(filterPosition, 0)
    }

    /**
     * Builds CategoryAdapter over categoryAdapterData and a vertical layoutManager, then wires the
     * bottom-tab, item, scroll and refresh callbacks.
     */
    private fun initAdapter() {
        categoryAdapter = CategoryAdapter(categoryMode, parentFragmentManager, lifecycle, categoryAdapterData)
        layoutManager = LinearLayoutManager(mContext).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        safeBinding {
            rvCategory.layoutManager = layoutManager
            rvCategory.adapter = categoryAdapter
        }
        categoryAdapter?.setFilterData(filterData)

        // 控制BottomLayout 顯示隱藏
        bindingOrNull?.rvCategory?.setOnBottomTabHide {
            when (categoryMode) {
                Constants.CategoryMode.CATEGORY, Constants.CategoryMode.TOP_TABS, Constants.CategoryMode.SEARCH -> {
                    (activity as BottomTabActivity).hideBottomTabLayout()
                }
                Constants.CategoryMode.HOME -> {
                    hideBottomTab()
                }
            }
        }
        bindingOrNull?.rvCategory?.setOnBottomTabShow {
            when (categoryMode) {
                Constants.CategoryMode.CATEGORY, Constants.CategoryMode.TOP_TABS, Constants.CategoryMode.SEARCH -> {
                    (activity as BottomTabActivity).showBottomTabLayout()
                }
                Constants.CategoryMode.HOME -> {
                    showBottomTab()
                }
            }
        }

        // Shows loading, sends the favorite change with a GA item carrying the current list id and
        // name, and rebinds all rows when it succeeds.
        categoryAdapter?.onFavoriteClick = { martId, productNo, salesType, price, productName ->
            Timber.e("onFavoriteClick -> ${isFavorite(martId)} martId:${martId}, productNo:${productNo}, salesType: $salesType")
            startLoading()
            editFavorite(martId, productNo, GaData(gaValue = price, gaItem = GaItem(gaItemId = martId, gaItemName = productName, gaItemListId = gaItemListId, gaItemListName = gaItemListName, gaPrice = price))) { isSuccess ->
                stopLoading()
                if (isSuccess) {
                    val count = categoryAdapterData.size
                    if (count > 0)
                        categoryAdapter?.notifyItemRangeChanged(0, count)
                }
            }
        }

        // Tapping the channel for the current category does nothing; any other channel opens a new
        // CategoryActivity with the current filter.
        categoryAdapter?.onChannelClick = {
            if (it.id != categoryId)
                CategoryActivity.start(mContext, it.id, it.layer, filterData)
        }

        categoryAdapter?.onCartClick = { martId, _ ->
            MartHelper.instance.addToCart(mContext, parentFragmentManager, martId = martId, gaItemListId = gaItemListId, gaItemListName = gaItemListName)
        }

        // Runs only while a context is attached, and passes martId through toStringOrNull both as
        // the product id and as the GA item id.
        categoryAdapter?.onMartItemClick = {
            context?.run {
                startProductDetail(it.martId.toStringOrNull(), gaData = GaData(gaValue = it.finalPrice, gaItem = GaItem(gaItemListId = gaItemListId, gaItemListName = gaItemListName, gaItemName = it.martName, gaPrice = it.finalPrice, gaItemId = it.martId.toStringOrNull())))
            }
        }

        // A filter tap inside the list row first scrolls the FILTER row to the top and shows the
        // pinned bar, then is handled like a tap on the bar.
        categoryAdapter?.onFilterClick = {
            scrollToFilter()
            safeBinding {
                layoutFilter.root.visibility = View.VISIBLE
            }
            onFilterClick(it)
        }

        Timber.e("SCROLL-> 152dp: " + Utility.dp2px(mContext, 152f))
        // On each scroll callback, pins or hides the filter bar, requests the next page at the
        // bottom when allowed, and updates the counter.
        bindingOrNull?.rvCategory?.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                safeBinding {
                    // Example: with filterPosition 3, a first visible item of 3 shows the bar,
                    // while 2 hides it.
                    layoutFilter.root.visibility = if (firstVisibleItem >= filterPosition ) View.VISIBLE else View.GONE
                }

                // Pages only when the list cannot scroll further down, paging is still allowed, no
                // page is in flight, and fewer products than totalMarts are loaded. The uiState,
                // errorEvent and loadErrorEvent observers clear isPageLoading.
                if (!recyclerView.canScrollVertically(1) && canLoadMore && !isPageLoading) {
                    if (currentMartList.size < totalMarts) {
                        Timber.d("onScrolled:T, ${categoryAdapterData.size}")
                        isPageLoading = true
                        // currentPage is raised before the call, so getMartsData, called without
                        // flags, requests the next page.
                        currentPage++
                        getMartsData()
                    }
                }

                // Mart Quantity
                currentMartsPosition = lastVisibleItem
                showMartQuantity()
            }
        })

        safeBinding {
            swipeRefreshLayout.run {
                setOnRefreshListener {
                    // Pull-to-refresh restarts at page 1 and sets isFirstRequest, so ads are
                    // requested again.
                    getMartsData(isRefreshAd = true)
                }
                setColorSchemeResources(R.color.c_0090d4_100)
                setSlingshotDistance(500)
            }
        }
    }

    /**
     * Builds the menu adapter in a two-column grid. Category clicks act at once, while brand,
     * shipping and payment clicks only toggle values in tmpFilterData.
     */
    private fun initFilterOptionAdapter() {
        categoryFilterOptionAdapter = CategoryFilterOptionAdapter()
        categoryFilterOptionAdapter?.run {
            setOnCategoryItemClick {
                // An entry with a null or empty id, such as the all-products entry added in
                // setResponseData, just closes the menu.
                if (it.id.isNullOrEmpty())
                    setupFilterMenu()
                else when(categoryMode) {
                    Constants.CategoryMode.SEARCH -> {
                        // Search starts a new search screen for result, with the same keyword
                        // narrowed by the chosen entry's id as groupId.
                        CategoryActivity.startSearchKeywordForResult(requireActivity(), keyword, filterData.copy(groupId = it.id))
                    }
                    Constants.CategoryMode.TOP_TABS -> {
                        // Does nothing without topTabsIndexData. The level arrives as a string and
                        // becomes null when it is not numeric.
                        topTabsIndexData?.also {tt ->
                            CategoryActivity.startTopTabs(mContext, tt, it.id, it.level?.toIntOrNull(), filterData.copy())
                        }
                    }
                    Constants.CategoryMode.HOME, Constants.CategoryMode.CATEGORY -> {
                        CategoryActivity.start(mContext, it.id, it.level?.toIntOrNull(), filterData.copy())
                    }
                }
            }
            // Toggles the brand: removes it if present, adds it otherwise. The adapter is pointed
            // at the staged copy so its marks show unconfirmed choices, and nothing happens until
            // a menu has been opened once.
            setOnBrandItemClick {
                tmpFilterData?.let {tmp ->
                    if (tmp.selectedBrands.contains(it))
                        tmp.selectedBrands.remove(it)
                    else
                        tmp.selectedBrands.add(it)

                    setFilterData(tmp)
                    // indexOf gives -1 when the value is not in the current menu, so no cell is
                    // refreshed in that case.
                    getBrandMenu()?.indexOf(it)?.let {position ->
                        if (position >= 0) notifyItemChanged(position)
                    }
                }
                Timber.e("OnMenuItemCLick: BRANDS->" +
                        "filterData:${filterData.selectedBrands}(${filterData.selectedBrands.size}), " +
                        "tmp:${tmpFilterData?.selectedBrands}")
            }

            // Same toggle as for brands, applied to selectedShipments.
            setOnShipmentItemClick {
                tmpFilterData?.let {tmp ->
                    if (tmp.selectedShipments.contains(it))
                        tmp.selectedShipments.remove(it)
                    else
                        tmp.selectedShipments.add(it)

                    setFilterData(tmp)
                    getShipmentMenu()?.indexOf(it)?.let {position ->
                        if (position >= 0) notifyItemChanged(position)
                    }
                }
                Timber.e("OnMenuItemCLick: SHIPMENTS->" +
                        "filterData:${filterData.selectedShipments}(${filterData.selectedShipments.size}), " +
                        "tmp:${tmpFilterData?.selectedShipments}")
            }

            // Same toggle as for brands, applied to selectedPayments.
            setOnPaymentItemClick {
                tmpFilterData?.let {tmp ->
                    if (tmp.selectedPayments.contains(it))
                        tmp.selectedPayments.remove(it)
                    else
                        tmp.selectedPayments.add(it)

                    setFilterData(tmp)
                    getPaymentMenu()?.indexOf(it)?.let {position ->
                        if (position >= 0) notifyItemChanged(position)
                    }
                }
                Timber.e("OnMenuItemCLick: PAYMENTS->" +
                        "filterData:${filterData.selectedPayments}(${filterData.selectedPayments.size}), " +
                        "tmp:${tmpFilterData?.selectedPayments}")
            }
        }
        safeBinding {
            rvFilter.run {
                layoutManager = GridLayoutManager(mContext, 2)
                adapter = categoryFilterOptionAdapter
            }
        }
    }

    /**
     * A missing categoryId or level is sent as an empty string or 0. Ads are requested only while
     * isFirstRequest is true.
     */
    private fun getCategory2Data() {
        context?.run {
            categoryViewModel.fetchCategory2Data(this, categoryId ?: "", level ?: 0, currentPage, withAds = isFirstRequest, filterData = filterData)
        }
    }

    /**
     * Passes categoryId and level as they are, possibly null, and lets the view model know whether
     * this is a first request.
     */
    private fun getTopTabsData() {
        context?.run {
            categoryViewModel.fetchTopTabsData(this, categoryId, level, currentPage, filterData = filterData, isFirstRequest = isFirstRequest)
        }
    }

    /**
     * Merges one page into categoryAdapterData. Row order is channel and ads (added by the
     * observer), an optional SEARCH row, FILTER, product rows, then EMPTY, FOOTER or BLANK. A
     * page-1 reload after a filter change drops the old product and trailing rows but keeps the
     * header rows.
     */
    private fun setResponseData(
        totalRows: Int?, totalPage: Int,
        searchType: Int?, martDetailDataList: List<MartDetailData>?,
        categoryMenu: MutableList<ResponseCategory2Data.CategoryMenuData>?, brandMenu: List<String>?,
        paymentMenu: List<ResponseCategory2Data.MenuData>?, shipmentMenu: List<ResponseCategory2Data.MenuData>?,
        categoryName: String? = null) {
        context?.run {
            setGaItemListIdName(categoryName)
            totalMarts = totalRows ?: 0
            if (isFirstRequest) {
                // The FILTER row is appended after whatever the observer has already added, so its
                // index is the list size at that moment.
                filterPosition = categoryAdapterData.size
                categoryAdapterData.add(
                    CategoryAdapterData(
                        type = Constants.CategoryLayoutType.FILTER
                    )
                )
            }
            if (currentPage == 1 && !isFirstRequest) {
                // A page-1 reload keeps the channel, ad, SEARCH and FILTER rows; only the products
                // and trailing rows are rebuilt.
                categoryAdapterData.removeAll {
                    it.type == Constants.CategoryLayoutType.PRD || it.type == Constants.CategoryLayoutType.EMPTY
                            || it.type == Constants.CategoryLayoutType.BLANK || it.type == Constants.CategoryLayoutType.FOOTER
                }
            }

            val allProduct = getString(R.string.all_product)
            categoryMenu?.run {
                // Adds an all-products entry at index 0 unless one with a null id and the same
                // name exists. Its count is totalMarts.
                if (none { it.id == null && it.name == allProduct })
                    add(0, ResponseCategory2Data.CategoryMenuData(null, allProduct, totalMarts, null))
            }
            categoryFilterOptionAdapter?.setFilterMenus(categoryMenu, brandMenu, paymentMenu, shipmentMenu)

            // searchType 2 inserts a SEARCH row just above FILTER on a first page-1 load, and
            // filterPosition moves down by one so it still points at FILTER.
            when (searchType) {
                2 -> {
                    if (isFirstRequest && currentPage == 1) {
                        categoryAdapterData.add(filterPosition, CategoryAdapterData(type = Constants.CategoryLayoutType.SEARCH))
                        filterPosition++
                    }
                }
            }

             martDetailDataList?.let {
                 Timber.e("setResponseData size: ${it.size}")
                 addMartDetails(it)
             }

            // 沒產品
            if (currentPage == 1 && martDetailDataList.isNullOrEmpty())
                // Page 1 with no products gets an EMPTY row, and no BLANK row is added after it.
                categoryAdapterData.add(CategoryAdapterData(type = Constants.CategoryLayoutType.EMPTY))

            // Fewer than 4 products on page 1 adds a BLANK row after any FOOTER. Example: 3
            // products on the only page gives product rows, then FOOTER, then BLANK.
            val isShow = (martDetailDataList?.size ?: 0) < 4
            // Reaching totalPage stops paging and appends the FOOTER. With a totalPage of 0 or 1,
            // this already happens on page 1.
            if (currentPage >= totalPage) {
                // 最後一頁
                canLoadMore = false
                categoryAdapterData.add(CategoryAdapterData(type = Constants.CategoryLayoutType.FOOTER))
            }

            Timber.e("currentPage: $currentPage, martDetailDataList: $martDetailDataList, martDetailDataList?.size: ${martDetailDataList?.size}")
            if (currentPage == 1 && !martDetailDataList.isNullOrEmpty() && isShow) // 第一頁產品不足時
                categoryAdapterData.add(CategoryAdapterData(type = Constants.CategoryLayoutType.BLANK)) // 填補空格

            // A page-1 reload scrolls the FILTER row to the top; a first load leaves the scroll
            // position alone.
            if (!isFirstRequest && currentPage == 1)
                scrollToFilter()
            // Later responses are treated as follow-ups until a refresh sets the flag again.
            if (isFirstRequest) isFirstRequest = false

            categoryAdapter?.notifyDataSetChanged()
            safeBinding {
                stopLoading(loadingCover)
            }

            Timber.e("setResponseData currentMartList size: ${currentMartList.size}")
        }
    }

    /**
     * Groups products into rows of productDisplayMode items and inserts each row before the first
     * FOOTER or BLANK row. isRest re-chunks without appending to currentMartList. Example: mode 2
     * and 5 products give rows of 2, 2 and 1, and the lastIndex check flushes the final partial
     * row.
     */
    private fun addMartDetails(martDetails: List<MartDetailData>, isRest: Boolean = false) {
        if (!isRest) currentMartList.addAll(martDetails)
        val chunk = mutableListOf<MartDetailData>()
        martDetails.forEachIndexed { i, data ->
            chunk.add(data)

            if (chunk.size % filterData.productDisplayMode == 0 || i == martDetails.lastIndex) {
                val newData = CategoryAdapterData(
                    data = chunk.toMutableList(),
                    type = Constants.CategoryLayoutType.PRD
                )
                // FOOTER and BLANK must stay the last rows, so products go in just before them
                // rather than after them.
                val trailingIndex = categoryAdapterData.indexOfFirst { it.type == Constants.CategoryLayoutType.FOOTER || it.type == Constants.CategoryLayoutType.BLANK }
                if (trailingIndex >= 0) { // 產品插在空格之前
                    categoryAdapterData.add(trailingIndex, newData)
                } else {
                    categoryAdapterData.add(newData)
                }
                chunk.clear()
            }
        }
        categoryAdapter?.notifyDataSetChanged()
    }

    /**
     * Requests the current page of the keyword search with the current filter.
     */
    private fun getSearchData() {
        context?.run {
            keyword?.let {
                categoryViewModel.fetchSearchData(this, it, currentPage, filterData = filterData)
            }
        }
    }

    /**
     * All four observers are tied to the view lifecycle: one drives the loading cover, two error
     * streams stop paging, and uiState carries each successful page.
     */
    private fun observeCategoryViewModel() {
        categoryViewModel.isLoading.observe(viewLifecycleOwner) {
            safeBinding {
                if (it) startLoading(loadingCover)
                else stopLoading(loadingCover)
            }
        }
        categoryViewModel.errorEvent.observe(viewLifecycleOwner) {
            // A non-null error stops paging, frees the page lock, and shows the host's error
            // dialog when the host is a BaseActivity.
            it?.let {
                canLoadMore = false
                isPageLoading = false
                (activity as? BaseActivity)?.loadingErrorDlg()
            }
        }
        // loadErrorEvent only stops paging and frees the page lock; no dialog is shown.
        categoryViewModel.loadErrorEvent.observe(viewLifecycleOwner) {
            canLoadMore = false
            isPageLoading = false
        }
        categoryViewModel.uiState.observe(viewLifecycleOwner) {
            isPageLoading = false
            Timber.e("CategoryVM uiState page:${it.currentPage} rows:${it.totalRows} first:${it.isFirstRequest}")
            // A first-request result clears every row and re-adds channels and ads before
            // setResponseData adds the filter and products, then logs the page view.
            if (it.isFirstRequest) {
                categoryAdapterData.clear()
                setupChannels(it.categoryChannels)
                setupAds(it.floors)
                logEventPageViewCategory(categoryMode, categoryId = categoryId, level = level, contentGroup = it.categoryL1Name)
            }

            // Only CATEGORY mode takes its title from the response; TOP_TABS sets the title in
            // onCreate.
            if (categoryMode == Constants.CategoryMode.CATEGORY) {
                (activity as? CategoryActivity)?.setToolbarTitle(it.categoryName)
            }
            categoryAdapter?.categoryDescription = it.categoryDescription
            setResponseData(it.totalRows, it.totalPage, it.searchType, it.martList, it.categoryMenu?.toMutableList(), it.brandMenu, it.paymentMenu, it.shipmentMenu, it.categoryName)
        }
    }

    /**
     * The first channel's backColor becomes the list background only if it passes regexColorCode,
     * which keeps parseColor away from unchecked input. The CHANNEL row is added only when there
     * are two or more channels.
     */
    private fun setupChannels(categoryChannels: List<ResponseECCateData.ChannelData>?) {
        categoryChannels?.run {
            if (categoryChannels.isNotEmpty()) {
                val item = categoryChannels.first()
                item.backColor?.takeIf { color -> color.regexColorCode() }?.let { color ->
                    safeBinding {
                        rvCategory.setBackgroundColor(Color.parseColor(color))
                    }
                }
            }

            (if (categoryChannels.size <= 1) null else CategoryAdapterData(categoryChannels = categoryChannels, type = Constants.CategoryLayoutType.CHANNEL)).run {
                this?.let { categoryAdapterData.add(it) }
            }
        }
    }

    /**
     * Only floors whose id is a key in categoryAdType get a row, typed by the mapped value; all
     * other floors are skipped.
     */
    private fun setupAds(floors: List<ResponseECHomeData.FloorsData>?) {
        floors?.run {
            forEachIndexed { index, floorsData ->
                ResponseCategory2Data.categoryAdType[floorsData.id]?.let {
                    categoryAdapterData.add(
                        CategoryAdapterData(
                            floorData = floorsData,
                            type = it
                        )
                    )
                }
            }
        }
    }

    /**
     * Shows "n / total" for about a second. n is the number of rows from FILTER to the last
     * visible row times the products per row, capped at the loaded count. Example: filterPosition
     * 3, last visible 8 and mode 2 give (8-3)*2 = 10; an n of 0 or less hides the counter.
     */
    private fun showMartQuantity() {
        // Returns early while skips remain; each early return uses up one scroll callback.
        if (isHideMartQuantityTimes()) return
        var quantity = (currentMartsPosition - filterPosition) * filterData.productDisplayMode
        if (quantity > currentMartList.size) quantity = currentMartList.size
        if (quantity > 0) {
            safeBinding {
                tvMartQuantity.run {
                    if (visibility != View.VISIBLE)
                        visibility = View.VISIBLE
                }
                tvMartQuantity.text = "$quantity / $totalMarts ${getString(R.string.quantity)}"
            }

            // Each update restarts the one-second timer, so the counter hides one second after the
            // last scroll callback that showed it.
            setMartQuantityTimer()
        } else {
            hideMartQuantity()
        }
        Timber.e("MartQuantity-> position: $quantity")
    }

    private fun hideMartQuantity() {
        bindingOrNull?.run {
            tvMartQuantity.run {
                if (visibility == View.VISIBLE)
                    visibility = View.GONE
            }
        }
    }

    /**
     * A single 1000 ms countdown with no tick work. Cancelling the previous timer first keeps only
     * one hide pending.
     */
    private fun setMartQuantityTimer() {
        martQuantityTimer?.cancel()
        martQuantityTimer = object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                hideMartQuantity()
            }
        }.start()
    }

    private fun setHideMartQuantityTimes() {
        hideMartQuantityTimes = hideMartQuantityTimesDefault
    }

    /**
     * Returns true and counts down while skips remain. Example: after a refill, ten calls return
     * true and the eleventh returns false.
     */
    private fun isHideMartQuantityTimes(): Boolean {
        return if (hideMartQuantityTimes > 0) {
            --hideMartQuantityTimes
            true
        } else {
            false
        }
    }

    override fun isAutoPlayVideo(): Boolean {
        return true
    }

    override fun isShowingBottomTab(): Boolean {
        return true
    }
}
