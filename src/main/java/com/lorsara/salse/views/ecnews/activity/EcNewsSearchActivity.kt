/*
 * Runs a paged news search: the keyword comes from the launch intent or the search view, and each
 * request sends the keyword, the function "search" and the current page to the news-content API. A
 * page-1 success builds a new adapter, and later pages are appended when the list is scrolled to
 * its bottom. The state shared between the scroll handler and the response callbacks is page,
 * isNoData and the loading view's visibility. getNewsContent shows the loading view before each
 * call, and every response or failure path hides it again.
 */
package com.lorsara.salse.views.ecnews.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.support.v7.widget.scrollEvents
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityEcnewsSearchBinding
import com.lorsara.salse.model.ecnews.NewsContent
import com.lorsara.salse.model.ecnews.NewsList
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.logEventPageViewNews
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.ecnews.adapter.NewsAdapter
import java.io.IOException

class EcNewsSearchActivity : BaseActivity() {
    /**
     * Becomes true when the loaded page equals the total page count, which stops scroll paging
     * until the next successful response recomputes it.
     */
    private var isNoData = false
    /**
     * Assigned only in setAdapter on a page-1 success; the scroll handler reads it to detect the
     * end of the list.
     */
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var newsAdapter: NewsAdapter
    private val binding: ActivityEcnewsSearchBinding by ViewBindingPropertyDelegate(
        this,
        ActivityEcnewsSearchBinding::inflate
    )
    private val TAG = "EcNewsSearchActivity"
    /**
     * Mirrors the search field on every text change, so the find button and paging use the typed
     * text even without a submit.
     */
    var keyword: String? = ""
    /**
     * One-based page of the latest request: reset to 1 for a new search, incremented by scrolling,
     * and stepped back when a later page fails.
     */
    private var page = 1
    private var totalPage = 1

    companion object {
        /**
         * Stores the keyword under "searchKey", the extra that getBundleData reads back.
         */
        fun open(context: Context, keyword: String) {
            val intent = Intent(context, EcNewsSearchActivity::class.java)
            intent.putExtra("searchKey", keyword)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBundleData already starts the first request, so the search view is configured only
        // after that call is made.
        getBundleData()
        initSet()
        initListeners()
    }

    private fun getBundleData() {
        val extras = intent.extras
        if (extras != null) {
            keyword = extras["searchKey"] as String?
        }
        getNewsContent(keyword.toString())
    }

    private fun initSet() {
        setupToolbar(
            R.string.search_result,
            toolbar = binding.toolbarNewsSearch
        )
        // Removing the magnifier icon and the submit button, with iconified-by-default off, leaves
        // an always-expanded field; searches go through the keyboard submit or clickFind.
        binding.searchViewEcnews.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
            .setImageDrawable(null)
        binding.searchViewEcnews.setIconifiedByDefault(false)
        binding.searchViewEcnews.isSubmitButtonEnabled = false
        val textView =
            binding.searchViewEcnews.findViewById<TextView>(androidx.appcompat.R.id.search_src_text)
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.default_font_size)
        )
        binding.searchViewEcnews.queryHint = getString(R.string.search)
        binding.searchViewEcnews.isFocusable = false
        binding.searchViewEcnews.setOnQueryTextListener(onQueryTextListener)
        // Passing false fills the field without triggering onQueryTextSubmit, so no second request
        // is made.
        binding.searchViewEcnews.setQuery(keyword, false)
    }

    private fun initListeners() {
        // 送出
        binding.clickFind.clickThrottleFirst().subscribe {
            val queryStr = binding.searchViewEcnews.query.toString()
            // A blank field only shows a short toast (duration 0 equals Toast.LENGTH_SHORT) and
            // sends nothing.
            if (queryStr.isNotEmpty()) {
                page = 1
                getNewsContent(keyword.toString())
            } else {
                Toast.makeText(this, "請輸入查詢文字。", 0).show()
            }
        }
        // recycler view
        binding.recyclerViewNewsSearch.scrollEvents().subscribe { event ->
            val dY = event.dy()
            // Only downward scrolls (positive dy) can load more.
            if (dY > 0) {
                // The visible loading view serves as the in-flight flag, so only one page request
                // runs at a time.
                if (!isNoData && binding.loadingView.visibility != View.VISIBLE &&
                    !binding.recyclerViewNewsSearch.canScrollVertically(1)
                ) {
                    val visibleItemCount: Int = mLayoutManager.childCount
                    val firstVisibleItemPosition: Int = mLayoutManager.findFirstVisibleItemPosition()
                    // With 10 items loaded, the first visible at position 6 and 4 rows shown, 6 +
                    // 4 >= 10, so the next page is requested.
                    if (visibleItemCount + firstVisibleItemPosition >= mLayoutManager.itemCount) {
                        page++
                        getNewsContent(keyword.toString())
                    }
                }
            }
        }
    }

    private val onQueryTextListener =
        object : SearchView.OnQueryTextListener,
            androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(str: String): Boolean {
                keyword = str
                page = 1
                getNewsContent(str)
                // Returning true marks the submit as handled by this listener.
                return true
            }

            override fun onQueryTextChange(str: String): Boolean {
                keyword = str
                // Returning false leaves any default text-change handling to the view.
                return false
            }
        }

    private fun setAdapter(list: ArrayList<NewsList>) {
        // The page-1 path replaces both the adapter and the layout manager, which drops earlier
        // results.
        newsAdapter = NewsAdapter(this, this, list, "")
        mLayoutManager = LinearLayoutManager(this)
        binding.recyclerViewNewsSearch.layoutManager = mLayoutManager
        binding.recyclerViewNewsSearch.adapter = newsAdapter
    }

    private fun getNewsContent(keyword: String) {
        // Logs a page view on every request, including paging requests.
        logEventPageViewNews(keyword, true)
        binding.emptyContent.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
        val params = HashMap<String, String>()
        params["keyword"] = keyword
        params["function"] = "search"
        params["page"] = page.toString()
        ApiHandler.callApi(
            TAG,
            this,
            InitialKey.EC_NewsContent,
            params,
            object : OkHttpUtils.CallBack {
                override fun onResponse(response: String) {
                    Utility.toLog(
                        TAG,
                        getString(R.string.on_response, InitialKey.EC_NewsContent, response),
                        true
                    )
                    // 取 json obj
                    val content: NewsContent =
                        OkHttpUtils.covertObj(response, NewsContent::class.java)
                    val module = content.responseObject
                    // Responses without a response object or news data only hide the loading view.
                    if (module == null) {
                        binding.loadingView.visibility = View.GONE
                        return
                    }
                    val newsContent = content.newsData
                    if (newsContent == null) {
                        binding.loadingView.visibility = View.GONE
                        return
                    }
                    if (ApiCode.SUCCESS == module.code) {
                        // 如果當前頁數同總頁數即可關閉滑動功能
                        isNoData = page == newsContent.totalPages
                        if (page == 1) {
                            binding.emptyContent.visibility =
                                if (newsContent.list?.isNotEmpty()!!) View.GONE else View.VISIBLE
                            setAdapter(content.newsData!!.list!!)
                        } else {
                            newsAdapter.addData(content.newsData!!.list!!)
                        }
                    } else {
                        // Undoes the page++ from scrolling, so the next scroll asks for the same
                        // page again.
                        if (page > 1) page--
                        binding.emptyContent.visibility = View.VISIBLE
                        Toast.makeText(this@EcNewsSearchActivity, module.desc, Toast.LENGTH_LONG)
                            .show()
                    }
                    binding.loadingView.visibility = View.GONE
                }

                override fun onFailure(exception: IOException) {
                    Utility.toLog(
                        TAG,
                        getString(R.string.on_failure, InitialKey.EC_NewsContent, exception),
                        false
                    )
                    Toast.makeText(
                        this@EcNewsSearchActivity,
                        getString(R.string.abnormal_connect),
                        Toast.LENGTH_LONG
                    ).show()
                    // The same rollback as on an API error; the toast and the empty view tell the
                    // user that the connection failed.
                    if (page > 1) page--
                    binding.loadingView.visibility = View.GONE
                    binding.emptyContent.visibility = View.VISIBLE
                }
            })
    }
}
