/*
 * Hosts a CategoryFragment in one of three modes chosen by the "category_mode" extra, together
 * with a bottom tab bar and a toolbar. The companion start functions write the intent extras that
 * onCreate reads back, so the keys and value types on both sides must match. onCreate reports a
 * page view, picks the fragment factory for the mode, swaps the fragment into the content frame,
 * and then sets up the back button. A search page started for a result returns RESULT_OK either
 * from its own search button or when a search page it started returns RESULT_OK, so a stack of
 * such pages closes one after another.
 */
package com.lorsara.salse.views.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Space
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityCategoryBinding
import com.lorsara.salse.extension.addStatusBarPadding
import com.lorsara.salse.extension.goSearchPage
import com.lorsara.salse.model.FilterData
import com.lorsara.salse.network.response.ResponseECCateData
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.InsiderHelper
import com.lorsara.salse.utilities.PageViewParam
import com.lorsara.salse.utilities.logEventSearch
import com.lorsara.salse.views.component.BottomTabActivity
import timber.log.Timber

class CategoryActivity : BottomTabActivity() {

    private val binding: ActivityCategoryBinding by ViewBindingPropertyDelegate(this, ActivityCategoryBinding::inflate)

    /**
     * Supplies views from this layout's binding to the BottomTabActivity base.
     */
    override val tabLayout: TabLayout
        get() = binding.tabLayoutBottom

    override val spaceBottom: Space
        get() = binding.spaceBottom

    /**
     * The bottom tab is shown in every mode of this page.
     */
    override fun isShowingBottomTab(): Boolean {
        return true
    }

    // ================================================================================
    //  Life Cycle Override Method
    // ================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no extras at all, no page view is reported and no fragment is added, which leaves
        // only the toolbar.
        intent?.extras?.let {
            val insiderCateId = it.getString("category_id") ?: ""
            // getInt returns 0 when the key is absent, so a search launch reports level "0", and
            // getString's null becomes an empty id.
            val insiderCateLevel = it.getInt("category_layer").toString()

            reportInsiderVisitPage(insiderCateId, insiderCateLevel)

            // A mode value that matches none of the three branches adds no fragment.
            when (it.getInt("category_mode")) {
                Constants.CategoryMode.CATEGORY -> {
                    // Both keys must be present, otherwise the page gets no fragment, though start
                    // always writes both.
                    if (intent.hasExtra("category_id") && intent.hasExtra("category_layer")) {
                        setSearchBtn()
                        val categoryId = it.getString("category_id") ?: ""
                        val categoryLayer = it.getInt("category_layer")
                        val filterData = it.getParcelable<FilterData>("filter_data")
                        setCategoryFrg(
                            CategoryFragment.categoryInstance(
                                Constants.CategoryMode.CATEGORY,
                                categoryId,
                                categoryLayer,
                                filterData
                            )
                        )
                    }
                }
                Constants.CategoryMode.TOP_TABS -> {
                    setSearchBtn()
                    val topTabsIndexData: ResponseECCateData.TopTabsIndexData? =
                        it.getParcelable("top_tabs_data")
                    val categoryId = it.getString("category_id") ?: ""
                    // The layer stays null rather than defaulting to 0 when it is absent, because
                    // startTopTabs writes it only for a non-null level.
                    val categoryLayer = if (intent.hasExtra("category_layer")) {
                        it.getInt("category_layer")
                    } else {
                        null
                    }
                    val filterData = it.getParcelable<FilterData>("filter_data")
                    setCategoryFrg(
                        CategoryFragment.topTabsInstance(
                            topTabsIndexData,
                            categoryId,
                            categoryLayer,
                            filterData
                        )
                    )
                }
                Constants.CategoryMode.SEARCH -> {
                    val search = it.getString("searchKey")
                    // A missing keyword leaves the search page without a fragment, and the
                    // launchers already refuse blank keywords.
                    if (search != null) {
                        logEventSearch(search)
                        setToolbarSearchView(search)

                        val filterData = it.getParcelable<FilterData>("filter_data")
                        setCategoryFrg(CategoryFragment.searchInstance(search, filterData))
                    }
                }
            }
        }

        // Runs after the mode branch on every launch, including launches that added no fragment.
        setToolbar()
    }

    /**
     * report insider visit category page.
     *
     * @param categoryId category id
     * @param level category level
     */
    private fun reportInsiderVisitPage(categoryId: String, level: String) {
        // Example: level "2" and id "123" give "<pageName>_L2_123", where pageName comes from
        // PageViewParam.CATEGORY.
        val pageViewParam =
            "${PageViewParam.CATEGORY.pageName}_L${level}_${categoryId}"
        InsiderHelper.instances.visitPageView(pageViewParam)
    }

    // ================================================================================
    //  Private Step Method
    // ================================================================================

    private fun setToolbar() {
        binding.toolbar.addStatusBarPadding(this)

        binding.ivToolBack.apply {
            isVisible = true
            setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * A null title leaves the current text unchanged.
     */
    fun setToolbarTitle(title: String?) {
        title?.let {
            binding.tvToolTitle.text = it
        }
    }

    private fun setToolbarSearchView(keyword: String?) {
        binding.searchView.run {
            isVisible = true
            // Passing false sets the text without submitting the query.
            setQuery(keyword ?: "", false)
        }

        // Returning RESULT_OK lets a caller that used startSearchKeywordForResult close as well,
        // through its own onActivityResult.
        binding.btnSearch.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun setCategoryFrg(fragment: Fragment) {
        supportFragmentManager.beginTransaction().run {
            // replace drops any fragment already in fl_content, and commit schedules the change
            // rather than running it at once.
            replace(R.id.fl_content, fragment)
            commit()
        }
    }

    private fun setSearchBtn(){
        binding.ivSearch.run {
            isVisible=true
            setOnClickListener {
                goSearchPage()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.e("onActivityResult -> requestCode: $requestCode, resultCode: $resultCode")

        // 9901 is the request code that startSearchKeywordForResult uses, so only a RESULT_OK from
        // a child search page launched that way is passed up and closes this page.
        if (requestCode == 9901 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    // ================================================================================
    //  Static Page Param Object
    // ================================================================================

    companion object {
        fun start(
            context: Context,
            id: String,
            level: Int?,
            filterData: FilterData? = null
        ) {
            // FLAG_ACTIVITY_NEW_TASK lets this be called with a non-Activity Context.
            val intent = Intent(context, CategoryActivity::class.java).apply {
                putExtra("category_mode", Constants.CategoryMode.CATEGORY)
                putExtra("category_id", id)
                // The key is written even when level is null, so onCreate's hasExtra check for
                // CATEGORY mode still passes and getInt then reads 0.
                putExtra("category_layer", level)
                filterData?.let { putExtra("filter_data", it) }
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        fun startTopTabs(
            context: Context,
            tTData: ResponseECCateData.TopTabsIndexData,
            categoryId: String? = null,
            level: Int? = null,
            filterData: FilterData? = null
        ) {
            val intent = Intent(context, CategoryActivity::class.java).apply {
                putExtra("category_mode", Constants.CategoryMode.TOP_TABS)
                putExtra("top_tabs_data", tTData)
                // A missing id arrives in onCreate as an empty string.
                categoryId?.let { putExtra("category_id", it) }
                level?.let { putExtra("category_layer", it) }
                filterData?.let { putExtra("filter_data", it) }
            }
            context.startActivity(intent)
        }

        fun startSearchKeyword(
            context: Context,
            keyword: String?,
            filterData: FilterData? = null
        ) {
            // A null or blank keyword launches nothing, and the caller gets no sign of it.
            if (keyword.isNullOrBlank()) {
                return
            }
            val intent = Intent(context, CategoryActivity::class.java).apply {
                putExtra("category_mode", Constants.CategoryMode.SEARCH)
                putExtra("searchKey", keyword)
                filterData?.let { putExtra("filter_data", it) }
            }
            context.startActivity(intent)
        }

        fun startSearchKeywordForResult(
            activity: Activity,
            keyword: String?,
            filterData: FilterData? = null
        ) {
            if (keyword.isNullOrBlank()) {
                return
            }
            val intent = Intent(activity, CategoryActivity::class.java).apply {
                putExtra("category_mode", Constants.CategoryMode.SEARCH)
                putExtra("searchKey", keyword)
                filterData?.let { putExtra("filter_data", it) }
            }
            // The request code 9901 must match the check in onActivityResult for the RESULT_OK
            // chain to work.
            activity.startActivityForResult(intent, 9901)
        }
    }
}
