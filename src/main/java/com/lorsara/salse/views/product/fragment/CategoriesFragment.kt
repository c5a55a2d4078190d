/*
 * Builds a category browser from one network response: a vertical menu of categories, a two-column
 * grid of the selected entry's sub-channels, an optional grid of suggested brands, and an optional
 * row of top tabs. initCategories fetches the data and puts a synthetic flagship entry at menu
 * position 0. It sets up every list, then restores the menu position saved in shared preferences.
 * Menu clicks save their position and call refreshUI, which swaps data into the existing adapters.
 * Item clicks go through goCategoryProducts, which prefers a saved brand link for the category id
 * over CategoryActivity.
 */
package com.lorsara.salse.views.product.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.R
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.databinding.FragmentCategoriesBinding
import com.lorsara.salse.extension.intentUrl
import com.lorsara.salse.extension.nullTo0
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.extension.startCommonWebActivity
import com.lorsara.salse.network.helper.ApiHelper
import com.lorsara.salse.network.response.ADData
import com.lorsara.salse.network.response.ResponseECCateData.ChannelData
import com.lorsara.salse.network.response.ResponseECCateData.TopTabsIndexData
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.support.ClickEventUtil
import com.lorsara.salse.views.base.BaseMainFragment
import com.lorsara.salse.views.category.CategoryActivity
import com.lorsara.salse.views.home.adapter.CategoriesMenuAdapter
import com.lorsara.salse.views.home.adapter.SelectCateMenuBottomAdapter
import com.lorsara.salse.views.home.adapter.SelectCateMenuContentAdapter
import timber.log.Timber

/**
 * Fields are filled from the response callback in initCategories. The adapters stay null until
 * their init methods create them, so every later use goes through safe calls.
 */
class CategoriesFragment : BaseMainFragment<FragmentCategoriesBinding>() {
    private var INITIAL_TAB_POSITION: Int = 0
    private var topTabsListData: List<TopTabsIndexData>? = null
    /**
     * Suggested brands keyed by channel id as a string. Both refreshUI and
     * initSelectCateMenuBottomView look up ChannelData.id in this map.
     */
    private var suggestionBrandList: Map<String, List<ADData>>? = null
    private var categoriesMenuAdapter: CategoriesMenuAdapter? = null
    private var selectCateMenuContentAdapter: SelectCateMenuContentAdapter? = null
    /**
     * Created only when some lookup finds a non-empty suggestion list. While it is null, refreshUI
     * tries to create it instead of updating it.
     */
    private var selectCateMenuBottomAdapter: SelectCateMenuBottomAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var bottomGridLayoutManager: GridLayoutManager


    override fun initViewBinding(): FragmentCategoriesBinding = FragmentCategoriesBinding.inflate(layoutInflater)

    override fun isShowingBottomTab(): Boolean = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCategories()
    }


    /**
     * The position is saved before the refresh, so the next initCategories reopens the same menu
     * entry.
     */
    private val onItemClick: (Int, ChannelData) -> Unit = { position, channelData ->
        SharedPreferencesUtil(mContext).setCategoriesState(position)
        refreshUI(channelData)
    }

    /**
     * Redraws the content side for one menu entry. The flagship entry hides the top image, while
     * an ordinary category shows its first icon and makes the image open that category. The grid
     * is scrolled to the top before its data is replaced, so a new selection never opens partway
     * down the list.
     */
    private fun refreshUI(channelData: ChannelData) {
        categoriesMenuAdapter?.unClickAllItem(false)

        if (channelData.dataType == FLAGSHIP_TYPE) {
            binding.selectCateMenuContentTitle.text = getString(R.string.cate_menu_title_flagship)
            binding.selectCateMenuTopView.isVisible = false
        } else {
            binding.selectCateMenuContentTitle.text = getString(R.string.cate_menu_title)
            binding.selectCateMenuTopView.isVisible = true

            // An empty or null iconUrl passes null to Glide.
            context?.let { it.setGlideImageUrl(binding.selectCateMenuTopView, channelData.iconUrl?.firstOrNull()) }
            binding.selectCateMenuTopView.setOnClickListener {
                goCategoryProducts(channelData)
            }
        }
        binding.selectCateMenuContentRecyclerView.scrollToPosition(0)
        // A null channel list leaves the previous entry's items in the grid.
        channelData.channel?.let {
            selectCateMenuContentAdapter?.updateData(it)
        }
        Timber.e("Id: ${channelData.id}, Key: ${suggestionBrandList?.keys}")
        // When the bottom adapter exists, its data is swapped and the title is toggled here, and a
        // null list for this id is passed to updateBottomData as is. When the flagship had no
        // suggestions, the adapter was never built, so initSelectCateMenuBottomView gets another
        // chance with this id.
        if (selectCateMenuBottomAdapter != null) {
            // Elvis binds tighter than >, so this reads (size ?: 0) > 0. A missing key and an
            // empty list both count as no suggestions.
            if (suggestionBrandList?.get(channelData.id)?.size ?: 0 > 0) {
                Timber.e("suggestionBrandList[flagshipId]?.size ?: 0 >0")
                binding.suggestionBrandTitle.isVisible = true
                binding.suggestionBrandTitle.text = getString(R.string.suggestion_title)
            } else {
                Timber.e("suggestionBrandList[flagshipId]?.size ?: 0 <0")
                binding.suggestionBrandTitle.isVisible = false
            }
            selectCateMenuBottomAdapter?.updateBottomData(suggestionBrandList?.get(channelData.id))
        } else {
            suggestionBrandList?.let {
                initSelectCateMenuBottomView(
                    channelData.id,
                    it
                )
            }
        }

    }

    /**
     * Loads the category data and builds every list from it. Each of the three callbacks ends with
     * stopLoading.
     */
    private fun initCategories() {
        startLoading()
        context?.let {
            InitialKey.EC_Categories.getUrl(it)?.let { url ->
                ApiHelper.instances.getECCategories(url, { response ->
                    if (bindingOrNull == null) {
                        stopLoading()
                        return@getECCategories
                    }

                    topTabsListData = response.TopTabs
                    topTabsListData?.let { initTopTabsView(it) }

                    suggestionBrandList = response.SuggestBrands

                    // first() and the !! calls below require at least one flagship group with a
                    // non-null channel list and a non-null Categories.channel. Otherwise the
                    // callback throws.
                    val flagData = response.FlagshipCategories.first()
                    val flagshipId = flagData.id.toString()


                    // toMutableList makes two separate lists from one source. The content grid and
                    // the synthetic menu entry therefore never hold the same list object.
                    val flagshipList = response.FlagshipCategories.first().channel!!.toMutableList()
                    val anOtherlist = response.FlagshipCategories.first().channel!!.toMutableList()
                    // Extra menu entry that groups the flagship categories
                    val anCateData = ChannelData(
                        dataType = FLAGSHIP_TYPE,
                        title = response.FlagshipCategories.first().title.toString(),
                        channel = anOtherlist,
                        id = flagData.id.toString()
                    )

                    val anotherCategoryList = response.Categories.channel!!.toMutableList()
                    // Tags each ordinary category as non-flagship for refreshUI. The flagship
                    // entry is inserted after this loop, so it keeps FLAGSHIP_TYPE.
                    anotherCategoryList.forEach { it.dataType = ANOTHER_TYPE }

                    // The flagship entry always sits at position 0, so each ordinary category's
                    // menu position is its index in response.Categories.channel plus one.
                    anotherCategoryList.add(0, anCateData)

                    Timber.e("anotherCategoryList: ${anotherCategoryList.size}, anOtherlist: ${anotherCategoryList.size}")
                    initCateMenuView(anotherCategoryList)
                    initSelectCateMenuContentView(flagshipList)
                    // The bottom grid starts with the flagship group's suggestions. The !!
                    // requires SuggestBrands to be present in the response.
                    initSelectCateMenuBottomView(flagshipId, suggestionBrandList!!)


                    val categoriesState = SharedPreferencesUtil(mContext).getCategoriesState()
                    // For example, with two ordinary categories the menu has three entries. A
                    // saved 2 then reopens the second category, and a saved 5 is ignored.
                    if (categoriesState != 0) {
                        // The saved value is a menu position, and position 0 is the flagship entry
                        // the initial setup already shows, so 0 needs no refresh. A position
                        // outside this list is ignored.
                        anotherCategoryList.getOrNull(categoriesState)?.let { refreshUI(it) }
                    }
                    stopLoading()
                }, {
                    stopLoading()
                }, {
                    stopLoading()
                })
            }
        }
    }

    /**
     * Adds one tab per entry, inflating tab_item_view to show its name and icon. An empty list
     * hides the tab bar.
     */
    private fun initTopTabsView(topTabsListData: List<TopTabsIndexData>) {
        if (topTabsListData.isNotEmpty()) {
            binding.topTabsLayout.isVisible = true
            for (tTData in topTabsListData) {
                val tab: TabLayout.Tab = binding.topTabsLayout.newTab()
                val tab_View: View =
                    LayoutInflater.from(context).inflate(R.layout.tab_item_view, null)
                tab.customView = tab_View
                tab_View.findViewById<TextView>(R.id.tabTitle).text = tTData.name
                context?.let {
                    it.setGlideImageUrl(tab_View.findViewById<ImageView>(R.id.tabIcon), tTData.iconUrl)
                }

                binding.topTabsLayout.addTab(tab)

                binding.topTabsLayout.addOnTabSelectedListener(tabListener)
            }
        } else {
            binding.topTabsLayout.isVisible = false
        }
    }

    /**
     * Vertical menu holding the flagship entry followed by the ordinary categories. The adapter
     * reports clicks with their position to onItemClick.
     */
    private fun initCateMenuView(
        anotherCategoryList: List<ChannelData>,
    ) {
        layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.cateMenuRecyclerView.layoutManager = layoutManager
        binding.cateMenuRecyclerView.itemAnimator = DefaultItemAnimator()
        categoriesMenuAdapter = context?.let { CategoriesMenuAdapter(it, anotherCategoryList) }
        binding.cateMenuRecyclerView.adapter = categoriesMenuAdapter
        categoriesMenuAdapter?.onItemClick = onItemClick

    }

    private val onSelectCateMenuContentItemClick: (ChannelData) -> Unit = { channelData ->
        goCategoryProducts(channelData)
    }

    /**
     * Puts the content side in its flagship state, with no top image and the flagship title. It
     * then builds a fresh two-column grid adapter over the flagship sub-channels.
     */
    private fun initSelectCateMenuContentView(
        flagshipCategoriesList: MutableList<ChannelData>,
    ) {
        binding.selectCateMenuTopView.isVisible = false
        binding.selectCateMenuContentTitle.text = getString(R.string.cate_menu_title_flagship)
        selectCateMenuContentAdapter?.updateData(flagshipCategoriesList)

        gridLayoutManager = GridLayoutManager(context, 2)
        binding.selectCateMenuContentRecyclerView.layoutManager = gridLayoutManager
        selectCateMenuContentAdapter = context?.let {
            SelectCateMenuContentAdapter(
                it,
                flagshipCategoriesList
            )
        }
        binding.selectCateMenuContentRecyclerView.adapter = selectCateMenuContentAdapter
        selectCateMenuContentAdapter?.onItemClick = onSelectCateMenuContentItemClick
        selectCateMenuContentAdapter?.notifyDataSetChanged()
    }

    /**
     * Suggested-brand clicks are handed to ClickEventUtil with the label "Suggestion".
     */
    private val onSelectCateMenuBottomItemClick: (ADData) -> Unit = { adData ->
        Timber.e("onSelectCateMenuBottomItemClick")
        ClickEventUtil.event(mContext, adData, "Suggestion")
    }

    /**
     * Creates the bottom adapter only when the given id maps to a non-empty list. Otherwise only
     * the title is hidden, and the grid keeps its layout manager but gets no adapter.
     */
    private fun initSelectCateMenuBottomView(
        flagshipId: String,
        suggestionBrandList: Map<String, List<ADData>>
    ) {
        bottomGridLayoutManager = GridLayoutManager(context, 2)
        binding.selectCateMenuBottomRecyclerView.layoutManager = bottomGridLayoutManager

        if (suggestionBrandList[flagshipId]?.size ?: 0 > 0) {
            Timber.e("suggestionBrandList[flagshipId]?.size ?: 0 >0")
            binding.suggestionBrandTitle.isVisible = true
            binding.suggestionBrandTitle.text = getString(R.string.suggestion_title)
            selectCateMenuBottomAdapter = context?.let {
                SelectCateMenuBottomAdapter(
                    it,
                    suggestionBrandList[flagshipId]!!
                )
            }
            binding.selectCateMenuBottomRecyclerView.adapter = selectCateMenuBottomAdapter
            selectCateMenuBottomAdapter?.onItemClick = onSelectCateMenuBottomItemClick
            selectCateMenuBottomAdapter?.notifyDataSetChanged()
        } else {
            Timber.e("suggestionBrandList[flagshipId]?.size ?: 0 <0")
            binding.suggestionBrandTitle.isVisible = false
        }

    }

    /**
     * Chooses a destination from the saved brand links matched by category id. A non-empty link
     * whose host or pre-query part contains a fixed marker opens in the common web screen. Any
     * other non-empty link goes to intentUrl. With no link, CategoryActivity opens with the
     * category's layer, where a null layer becomes 0.
     */
    private fun goCategoryProducts(channelData: ChannelData) {
        val isSenaoUrl = SharedPreferencesUtil(mContext)
            .getBrandLinks()
            .find { it.categoryId == channelData.id }
            ?.takeIf { !it.url.isNullOrEmpty() }
            ?.let { brandLink ->
                val brandUrl = brandLink.url.orEmpty()
                // The marker test is case-insensitive on the parsed host or on everything before
                // '?'. For a link with no scheme, host is null, so only the second test can match.
                val host = Uri.parse(brandUrl).host
                (host?.contains("senao", true) ?: false) || brandUrl.substringBefore('?').contains("senao", true)
            } ?: false
        if (isSenaoUrl) {
            SharedPreferencesUtil(mContext).getBrandLinks()
                .find { it.categoryId == channelData.id }
                ?.let { brandLink ->
                    val brandUrl = brandLink.url.orEmpty()

                    startCommonWebActivity(mContext, brandUrl)
                }
            return
        }

        // Reaching here means no link matched or its URL lacks the marker. An empty URL falls
        // through to CategoryActivity.
        val brandUrl = SharedPreferencesUtil(mContext).getBrandLinks().find { it.categoryId == channelData.id }?.url.orEmpty()
        if (brandUrl.isNotEmpty()) {
            intentUrl(mContext, brandUrl)
            return
        }

        CategoryActivity.start(
            mContext,
            channelData.id,
            channelData.layer.nullTo0()
        )
    }

    /**
     * Selecting or reselecting a tab opens CategoryActivity for that tab's data. The data is found
     * by tab position, which equals the list index because tabs are added in list order.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let { topTabsListData?.get(it.position) }.let { goTopTabsProducts(it) }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.let { topTabsListData?.get(it.position) }.let { goTopTabsProducts(it) }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            /*  No Action  */
        }
    }

    /**
     * A null tab or missing data opens nothing.
     */
    private fun goTopTabsProducts(tTData: TopTabsIndexData?) {
        tTData?.let {
            CategoryActivity.startTopTabs(
                mContext,
                it
            )
        }
    }

    /**
     * Values stored in ChannelData.dataType that tell the synthetic flagship menu entry apart from
     * ordinary categories.
     */
    private companion object {
        private const val ANOTHER_TYPE = 888
        private const val FLAGSHIP_TYPE = 777
    }


}
