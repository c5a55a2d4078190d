/*
 * Shows a news screen whose tabs and pages are built from a category list fetched when the screen
 * is created. onCreate runs a fixed order: read the title extra, build the toolbar, search bar and
 * pager, attach listeners, then request the categories. The order matters because setTab hands the
 * list to fragmentAdapter, which setViews creates. Search text from either the keyboard submit or
 * the find button goes through searchKeyword. Tabs and pager are linked both ways, and each
 * selected page logs a page view named by its tab text.
 */
package com.lorsara.salse.views.ecnews.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityEcnewsBinding
import com.lorsara.salse.model.ecnews.EC_NewsCategories
import com.lorsara.salse.model.ecnews.NewsCategories
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.logEventPageViewNews
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.ecnews.adapter.ViewPagerAdapter

import java.io.IOException

class EcNewsMainActivity : BaseActivity() {
    private val binding: ActivityEcnewsBinding by ViewBindingPropertyDelegate(this, ActivityEcnewsBinding::inflate)
    private lateinit var fragmentAdapter: ViewPagerAdapter
    /**
     * Filled from the "title" intent extra; setViews replaces a missing or blank value with the
     * news string.
     */
    private var title: String? = null
    private val TAG = EcNewsMainActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setViews()
        setListeners()
        getCategory()
    }

    private fun getIntentData() {
        intent?.extras?.apply {
            title = this.getString("title")
        }
    }

    private fun setViews() {
        // For example, null or "  " becomes R.string.news, while "Market" is kept unchanged.
        title = if (title.isNullOrBlank()) getString(R.string.news) else title!!
        setupToolbar(title = title, toolbar = binding.toolbar)
        Utility.toLog(TAG, "title =$title", true)
        // Each tap flips the search bar between GONE and VISIBLE.
        setupToolButton(binding.toolbar.ivToolBtn1, R.drawable.icon_toolbar_search_doc){
            if(binding.search.visibility == View.GONE)
                binding.search.visibility = View.VISIBLE
            else
                binding.search.visibility = View.GONE
        }

        fragmentAdapter = ViewPagerAdapter(supportFragmentManager)
        // The ViewPager keeps up to three pages on each side of the current one, so switching
        // between nearby tabs does not rebuild their fragments.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = fragmentAdapter

        // Clearing the magnifier icon and turning off iconified mode leaves a bare,
        // always-expanded text field with no submit button.
        binding.ecSearchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon).setImageDrawable(null)
        binding.ecSearchView.setIconifiedByDefault(false)
        binding.ecSearchView.isSubmitButtonEnabled = false
        val searchTextViewId = binding.ecSearchView.findViewById<TextView>(androidx.appcompat.R.id.search_src_text)
        searchTextViewId.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.default_font_size))
        binding.ecSearchView.queryHint = getString(R.string.search)
        binding.ecSearchView.isFocusable = false
        binding.ecSearchView.setOnQueryTextListener(onQueryTextListener)

    }

    /**
     * Implements both the framework and appcompat listener interfaces, so the same object fits
     * either SearchView type. The keyword field is updated on every change.
     */
    private val onQueryTextListener = object : SearchView.OnQueryTextListener,
        androidx.appcompat.widget.SearchView.OnQueryTextListener {
        // Returning true marks the submit as handled here.
        override fun onQueryTextSubmit(query: String): Boolean {
            keyword = query
            searchKeyword(query)
            return true
        }
        // Returning false leaves text changes to the view's default handling.
        override fun onQueryTextChange(query: String): Boolean {
            keyword = query
            return false
        }
    }

    private fun setListeners() {
        // Reads the search view's current query directly rather than the keyword field.
        binding.clickFind
            .clickThrottleFirst()
            .subscribe {
                //點擊搜尋
                searchKeyword(binding.ecSearchView.query.toString())
            }

        // These two listeners keep tab selection and pager position in step in both directions.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
        binding.tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                val tab = binding.tabs.getTabAt(position)
                logEventPageViewNews(tab?.text.toString())
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private var keyword = ""

    /**
     * Adds one tab per category in list order and passes the same list to the adapter, so tab
     * index and page index match. The first category is logged as the page shown at start. A null
     * list adds nothing and keeps the default tab mode.
     */
    private fun setTab(category: ArrayList<NewsCategories>?){
        category?.let {
            it.forEach { cate ->
                binding.tabs.addTab(binding.tabs.newTab().setText(cate.message))
            }
            fragmentAdapter.setCategory(it)
            //firebase track
            logEventPageViewNews(it.firstOrNull()?.message)
        }

        // For example, five categories make the tabs scrollable, while four stay fixed.
        if((category?.size ?: 0) > 4)
            binding.tabs.tabMode = TabLayout.MODE_SCROLLABLE
    }

    private fun getCategory() {
        // The request sends a single parameter asking for the category list.
        val map = HashMap<String, String>()
        map["function"] = "categories"
        ApiHandler.callApi(TAG, this@EcNewsMainActivity, InitialKey.EC_NewsCategories, map
            , object : OkHttpUtils.CallBack {
                override fun onResponse(response: String) {
                    Utility.toLog(this@EcNewsMainActivity.TAG, getString(R.string.on_response, InitialKey.EC_NewsCategories, response), true)
                    val responseData = OkHttpUtils.covertObj(response, EC_NewsCategories::class.java)
                    // With no responseObject the loading view is hidden and an error message is shown.
                    val responseObject = responseData.responseObject ?: run {
                        Toast.makeText(this@EcNewsMainActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
                        binding.loadingView.visibility = View.GONE
                        return
                    }
                    // A success code builds the tabs; any other code shows the server's
                    // description. The loading view is hidden on every path, including failure.
                    if (ApiCode.SUCCESS == responseObject.code) {
                        setTab(responseData.categories)
                    } else {
                        Toast.makeText(this@EcNewsMainActivity, responseObject.desc, Toast.LENGTH_LONG).show()
                    }
                    binding.loadingView.visibility = View.GONE
                }

                override fun onFailure(e: IOException) {
                    Utility.toLog(this@EcNewsMainActivity.TAG, getString(R.string.on_failure, InitialKey.EC_NewsCategories, e), false)
                    Toast.makeText(this@EcNewsMainActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
                    binding.loadingView.visibility = View.GONE
                }
            })

    }

    /**
     * Only an empty string is rejected, so whitespace-only text such as " " still opens the search
     * screen.
     */
    private fun searchKeyword(keyword: String) {
        if (keyword.isNotEmpty()) {
            EcNewsSearchActivity.open(this,keyword)
        } else {
            Toast.makeText(this@EcNewsMainActivity, "請輸入搜尋關鍵字。", Toast.LENGTH_SHORT).show()
        }
    }
}
