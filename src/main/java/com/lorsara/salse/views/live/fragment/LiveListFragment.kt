/*
 * Shows a two-column grid of live video entries for the category id passed in the fragment
 * arguments, loading them page by page and opening a live viewer when an entry is tapped.
 * getECList appends each fetched page to liveListDatas, and collectLiveList hands a padded copy of
 * the whole list to the adapter. The scroll listener reads _isLoading, _isLastPage and _totalPages
 * to decide when loadMoreItems should request the next page. Pull-to-refresh and refresh reset the
 * paging state and reload page 1. A tap first fetches the entry's detail by tracking id, then
 * opens the viewer with that detail and the utm string.
 */
package com.lorsara.salse.views.live.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsara.salse.databinding.FragmentLiveListBinding
import com.lorsara.salse.network.helper.ApiHelper
import com.lorsara.salse.network.response.LiveListData
import com.lorsara.salse.observable.RxBus
import com.lorsara.salse.observable.RxEvent
import com.lorsara.salse.views.base.BaseMainFragment
import com.lorsara.salse.views.home.adapter.LiveListAdapter
import com.lorsara.salse.views.live.PaginationScrollListener
import com.lorsara.salse.views.live.activity.LiveViewActivity
import timber.log.Timber

class LiveListFragment : BaseMainFragment<FragmentLiveListBinding>() {
    override fun initViewBinding(): FragmentLiveListBinding {
        return FragmentLiveListBinding.inflate(layoutInflater)
    }

    private var liveUtmUrl: String? = null
    private var liveListAdapter:LiveListAdapter? = null
    private var liveListDatas: MutableList<LiveListData>? = mutableListOf()
    private var _isLastPage = false
    private var _isLoading = false
    private var _currentPage = 1
    private var _totalPages = 1
    private val _defaultPageSize = 20
    private val _defaultPageNo = 1
    private lateinit var _layoutManager: LinearLayoutManager
    private var cid:String? = ""
    private val delay = 300
    private var lastClickTime: Long = 0
    /**
     * Returns true when less than 300 ms have passed since the previous call. It records the time
     * on every call, including throttled ones, so taps at 0, 250 and 500 ms make the last two
     * fast, because 500 - 250 = 250.
     */
    private fun isFastClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        //每次点击时间间隔必须大于300ms
        val flag = currentTime - lastClickTime < delay
        lastClickTime = currentTime
        return flag
    }

    companion object {
        /**
         * The bundle keys must match those read in onViewCreated. Empty defaults make an
         * argument-less call yield an empty cid rather than null.
         */
        fun openLiveWithArgs(liveUtmData: String = "", liveCateName: String = "", liveCid: String = ""): LiveListFragment {
            val fragment = LiveListFragment()
            val args = Bundle()
            args.putString("liveUtmUrl", liveUtmData)
            args.putString("liveCategoryName", liveCateName)
            args.putString("liveCid", liveCid)
            fragment.arguments = args
            return fragment
        }
    }

    override fun isShowingBottomTab(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.tag("LiveListFragment").d("onViewCreated")
        // Without arguments, cid stays "" and liveUtmUrl stays null.
        arguments?.let { bundle ->
            liveUtmUrl = bundle.getString("liveUtmUrl")
            cid = bundle.getString("liveCid")
        }
        initLiveItemList()
    }

    /**
     * Paging state is reset before the adapter and listener are built, so the first fetch starts
     * from an empty list on page 1.
     */
    private fun initLiveItemList() {
        resetLoadMoreParams()
        initLiveListView()
        //initial get live data
        getECList(_defaultPageNo, cid ?: "", "initLiveItemList")
        binding.swipeRefreshLayout.setOnRefreshListener {
            liveListDatas?.clear()
            refresh()
        }

        binding.btnGoTop.setOnClickListener {
            binding.liveListView.smoothScrollToPosition(0)
        }
    }

    private fun initLiveListView() {
        binding.apply {
            // A GridLayoutManager is a LinearLayoutManager, so it can be held in _layoutManager
            // and shared with the pagination listener.
            _layoutManager = GridLayoutManager(liveListView.context, 2)
            liveListView.setHasFixedSize(true)
            liveListView.setFlingScale(1.0)  // 正常速度
            liveListView.setOnBottomTabHide {
                hideBottomTab()
            }
            liveListView.setOnBottomTabShow {
                showBottomTab()
            }
            liveListView.itemAnimator = DefaultItemAnimator()
            liveListView.layoutManager = _layoutManager
            liveListAdapter = LiveListAdapter().apply {
                onItemClick = onLiveListItemClick
                Timber.tag("LiveListFragment").d("LiveListAdapter item click!")
            }
            liveListView.adapter = liveListAdapter
            liveListView.addOnScrollListener(object : PaginationScrollListener(_layoutManager) {

                // _isLoading is set before the request so the listener does not ask again while it
                // is pending. _currentPage is advanced first, and it stays advanced even when the
                // response turns out to be past the last page.
                override fun loadMoreItems() {
                    _isLoading = true
                    _currentPage++
                    getECList(_currentPage,  cid, "loadMore")
                    Timber.tag("LiveListFragment").d("LoadMoreItem!")
                }

                override fun getTotalPageCount(): Int {
                    Timber.tag("LiveListFragment").d("getTotalPageCount!: $_totalPages")
                    return _totalPages
                }

                override fun isLastPage(): Boolean {
                    return _isLastPage
                }

                override fun isLoading(): Boolean {
                    return _isLoading
                }

            })}
    }

    /**
     * Nothing is fetched for a throttled tap or for a null or empty tracking id.
     */
    private val onLiveListItemClick: (Int, LiveListData) -> Unit = { position, data ->
        Timber.tag("LiveListFragment").d("Item click Link")
        if (!isFastClick()) {
            data.trackingId?.let { trackingId ->
                if(trackingId.isNotEmpty() || !trackingId.isBlank()) {
                    checkLiveDetailStatus(trackingId)
                }
            }
        } else {
            Timber.tag("LiveListFragment").d("Item click quickly, Plz slowly!")
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("LiveListFragment").d("onResume -> liveUtmUrl: $liveUtmUrl / liveCid: $cid")
    }

    override fun onPause() {
        super.onPause()
        Timber.tag("LiveListFragment").d("onPause")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.tag("LiveListFragment").d("onDestroy")
        // Clears the held items and paging position. _totalPages and _isLoading are left as they
        // are.
        resetLoadMoreParams()
    }

    /**
     * onDoSubscribe and onDoComplete bracket the request, setting and then clearing _isLoading;
     * completion also stops the refresh spinner. An all-zero response returns before any paging
     * state changes.
     */
    private fun getECList(pageNo: Int, cid: String? = "", reason:String){
        Timber.tag("LiveListFragment").d("getECList_pageNo: $pageNo, cid: $cid, reason: $reason")
        ApiHelper.instances.getECVideoList(_defaultPageSize, pageNo, cid = cid, onDoSubscribe = {
            _isLoading = true
        }, onDoComplete = {
            _isLoading = false
            safeBinding?.let { binding ->
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }, onSuccess = { ecData ->
            if( ecData.totalPages == 0  && ecData.totalRows == 0 && ecData.videoList.size == 0) {
                Timber.e("totalPages == 0 && totalRows == 0 && videoList.size == 0")
                // A list just built from freshly fetched categories asks for no new ones, or a
                // category that stays empty would rebuild the pager without end.
                if (reason != "initLiveItemList") RxBus.publish(RxEvent.notifyCategoryRefresh(true))
                return@getECVideoList
            }
            if(pageNo > ecData.totalPages || liveListDatas?.size?:0 > ecData.totalRows) {
                Timber.e("pageNo > totalPages || liveListDatas?.size?:0 > totalRows")
                _isLastPage = true
                return@getECVideoList
            }

            ecData.videoList.forEach {
                // A null start or end time becomes "0". Marts and several other fields are left
                // null.
                var data = LiveListData(
                    it.vid,
                    it.subject,
                    it.iconUrl,
                    it.startTime ?: "0",
                    it.endTime ?: "0",
                    it.editors,
                    it.martsList?.toMutableList(),
                    marts = null,
                    it.playbackUrl,
                    it.chatroomEP,
                    it.chatroomARN,
                    it.defaultGoodCount,
                    null,
                    null,
                    it.chatEnabled,
                    it.channelEnabled,
                    null,
                    it.otherPlaybackUrl,
                    null,
                    null
                )
                liveListDatas?.add(data)
            }
            liveListDatas?.let {
                // The adapter always receives the whole accumulated list, not just this page, so
                // each page re-sends every earlier item. _totalPages is updated only after that.
                collectLiveList(_currentPage, it)
            }
            _totalPages = ecData.totalPages
        }, onResponseError = { errMsg->
            context?.let {
                // Errors are only shown as a toast. The paging state is left as it was before the
                // call.
                Toast.makeText(it, errMsg, Toast.LENGTH_SHORT).show()
            }
        }, onCatchException = { e ->
            context?.let {
                Toast.makeText(it, e.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * The list is padded on a copy, so the blank placeholder never enters liveListDatas and is not
     * counted against totalRows. For example, 5 items are shown as 6, with an empty LiveListData
     * last.
     */
    private fun collectLiveList(_currentPage: Int, list: MutableList<LiveListData>) {
        // pad to an even count so the two-column grid stays filled
        val shown = list.toMutableList()
        if(shown.size % 2 != 0) {
            shown.add(LiveListData())
        }
        liveListAdapter?.updateData(shown)
    }

    private fun checkLiveDetailStatus(trackingId:String) {
        Timber.tag("LiveListFragment").d("trackingId: $trackingId")
        // The viewer opens only while the fragment still has an activity. A response error shows a
        // toast and reloads the list from page 1.
        ApiHelper.instances.getECVideoDetailInfo(trackingId, { returnData->
            Timber.e("adShowST: ${returnData.startTime}/ adShowET:${returnData.endTime} / status: ${returnData.liveStreamStatus}")
            activity?.let {
                LiveViewActivity.open(it, returnData, liveUtmUrl)
            }
        }, onResponseError = { errMsg ->
            context?.let { ctx ->
                Toast.makeText(ctx, errMsg, Toast.LENGTH_SHORT).show()
                refresh()
            }
        }, onCatchException = { e ->
            context?.let { ctx ->
                Toast.makeText(ctx, e.message, Toast.LENGTH_SHORT).show()
            }
        })

    }

    /**
     * Rebuilds the list view and fetches page 1 through initLiveItemList, then refresh requests
     * page 1 again.
     */
    private fun checkLiveDetailStatusDialogClick(di: DialogInterface, i: Int) {
        initLiveItemList()
        refresh()
    }

    /**
     * Leaves _isLoading and _totalPages untouched, so a fetch already in flight can still
     * complete.
     */
    private fun resetLoadMoreParams() {
        liveListDatas?.clear()
        _isLastPage = false
        _currentPage = 1
    }

    /**
     * The list is cleared before the request, so the page-1 response replaces the items rather
     * than appending to them. The adapter keeps showing the old items until that response arrives.
     */
    fun refresh() {
        Timber.tag("LiveListFragment").d("refresh!")
        liveListDatas?.clear()
        _isLastPage = false
        _currentPage = 1
        getECList(1, cid, "refresh")
    }
}
