/*
 * Shows a paged news list for one category, the function name passed as showType. onCreate reads
 * the arguments written by newInstance. onViewCreated attaches the scroll listener and requests
 * page 1. The response for page 1 creates the adapter and layout manager, and later pages are
 * appended with addData. The shared page, isLoading and isNoData fields gate the listener. A
 * request starts only when the user scrolls down, nothing is in flight, the last page has not been
 * reached and the list cannot scroll further. On failure the page counter is rolled back so the
 * same page is requested again.
 */
package com.lorsara.salse.views.ecnews.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.support.v7.widget.scrollEvents
import com.lorsara.salse.R
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.FragmentNewsBinding
import com.lorsara.salse.model.ecnews.NewsCategories
import com.lorsara.salse.model.ecnews.NewsContent
import com.lorsara.salse.model.ecnews.NewsList
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseFragment
import com.lorsara.salse.views.ecnews.adapter.NewsAdapter

import java.io.IOException

class NewsFragment : BaseFragment<FragmentNewsBinding>(){
    private val TAG = "NewsFragment"
    private var page = 1
    private var isNoData = false
    private var isLoading = false
    private var categories: ArrayList<NewsCategories>? = null
    private lateinit var showType: String
    private lateinit var tabName: String
    private lateinit var newsAdapter: NewsAdapter
    private lateinit var mActivity: Activity
    private lateinit var mLayoutManager: LinearLayoutManager

    override fun initViewBinding(): FragmentNewsBinding {
        return FragmentNewsBinding.inflate(layoutInflater)
    }

    companion object {
        fun newInstance(categories: ArrayList<NewsCategories>?, tabName: String, showType: String): NewsFragment {
            val fragment = NewsFragment()
            val bundle = Bundle()
            bundle.putSerializable("DataList", categories)
            bundle.putString("tab_member", tabName)
            bundle.putString("type", showType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            categories = it.getSerializable("DataList") as ArrayList<NewsCategories>
            // toString() turns a missing string into the text "null" instead of failing.
            tabName = it.getString("tab_member").toString()
            showType = it.getString("type").toString()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { mActivity = it }

        setListeners()
        getNewsContent(showType)
    }

    private fun setListeners(){
        // load the next page once the list is scrolled to the bottom
        binding.recyclerView.scrollEvents().subscribe { event ->
            if (event.dy() > 0 && !isNoData && !isLoading){
                // mLayoutManager is assigned only in setAdapter, so this relies on downward
                // scrolling happening only after the first page has loaded.
                val visibleItemCount = mLayoutManager.childCount
                val totalItemCount = mLayoutManager.itemCount
                val pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition()
                // Example: 5 visible rows starting at position 15 of 20 gives 5 + 15 >= 20.
                // canScrollVertically(1) then confirms the bottom edge was actually reached.
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    if(!binding.recyclerView.canScrollVertically(1)) {
                        // The page is advanced before the request; onFailure undoes it.
                        page++
                        getNewsContent(showType)
                    }
                }
            }
        }
    }

    private fun setAdapter(model: ArrayList<NewsList>) {
        safeBinding {
            newsAdapter = NewsAdapter(mContext, mActivity, model, tabName)
            mLayoutManager = LinearLayoutManager(mContext)
            recyclerView.layoutManager = mLayoutManager
            recyclerView.adapter = newsAdapter
        }
    }

    private fun getNewsContent(func: String){
        val map = HashMap<String, String>()
        map["function"] = func
        map["page"] = page.toString()
        // Cleared in both callbacks before the isAdded check, so a detached fragment cannot leave
        // loading stuck on.
        isLoading = true
        ApiHandler.callApi(TAG, mContext, InitialKey.EC_NewsContent, map, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                isLoading = false
                if (isAdded) {
                    // Returns when the view has been destroyed but the fragment is still added.
                    if (bindingOrNull == null) return
                    Utility.toLog(TAG, getString(R.string.on_response, InitialKey.EC_NewsContent ,response), true)
                    val newsContent = OkHttpUtils.covertObj(response, NewsContent::class.java)
                    val responseObject = newsContent.responseObject
                    if(responseObject != null){
                        // A response without newsData ends here with no toast and no change to the
                        // list.
                        val newsData = newsContent.newsData ?: return
                        if(ApiCode.SUCCESS == responseObject.code){
                            // This local shadows the field. Example: with totalPages 3, receiving
                            // page 3 sets isNoData and stops further scroll loads.
                            val page = newsData.totalPages
                            if(page != null){
                                if(this@NewsFragment.page == page){
                                    isNoData = true
                                }
                            }
                            // Page 1 builds a fresh adapter, replacing any earlier list. Other
                            // pages append to the existing one.
                            if(this@NewsFragment.page == 1){
                                setAdapter(getData(newsContent))
                            }else{
                                safeBinding {
                                    newsAdapter.addData(getData(newsContent))
                                }
                            }
                        } else{
                            context?.let {
                                Toast.makeText(it, responseObject.desc, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }
            }

            override fun onFailure(e: IOException) {
                isLoading = false
                // The guard keeps the page at 1 or above when the first load fails.
                if (page > 1) page--
                if (isAdded) {
                    Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.EC_NewsContent, e), false)
                    context?.let {
                        Toast.makeText(it, it.getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
                    }
                }
            }
        })
    }

    /**
     * Builds the rows for one response. An optional header row comes first, carrying all sliders
     * and the slider interval. It is followed by the server's list items in order. Items are
     * modified in place with apply rather than copied.
     */
    private fun getData(newsContent: NewsContent): ArrayList<NewsList>{
        val newsLists = arrayListOf<NewsList>()
        if(newsContent.newsSlider != null && newsContent.newsSlider!!.size > 0){
            val newsList = NewsList()
            newsList.note = NewsList.IS_HEADER_NOTE
            // Requires interval to be present whenever sliders are; the !! throws otherwise.
            newsList.interval = newsContent.interval!!
            newsList.adContent = newsContent.newsSlider
            newsLists.add(newsList)
        }

        // Requires newsData and its list to be non-null; an empty list yields only the header row,
        // if any.
        for(i in 0 until newsContent.newsData!!.list!!.size){
            newsLists.add(newsContent.newsData!!.list!![i].apply{
                if(newsContent.newsData!!.list!![i].note == NewsList.IS_AD_NOTE) {
                    note = NewsList.IS_AD_NOTE
                    // Only rows the server already marked as ads get intervalAd. Reassigning note
                    // leaves it unchanged.
                    interval = newsContent.intervalAd!!
                }
            })
        }
        Utility.toLog(TAG, "newsLists =${newsLists.size}", true)
        return newsLists
    }
}
