/*
 * Shows a paged list of notifications of one kind, chosen by an integer type passed in the
 * fragment arguments. onViewCreated requests page 1. The RecyclerView scroll listener then asks
 * for the next page when the list can scroll no further down and the stored current page is below
 * the stored total. Each response is parsed as either a complaint list or a message list and kept
 * in a field. getData turns that field into Notification objects, which either become a new
 * adapter (page 1) or are appended to the existing one. The finish_load flag blocks a second page
 * request until the first returns or fails, and the scroll subscription is cleared in
 * onDestroyView.
 */
package com.lorsara.salse.views.notification.fragment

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
import com.lorsara.salse.databinding.FragmentViewpagerBinding
import com.lorsara.salse.extension.logJsonObj
import com.lorsara.salse.model.notification.ComplainListInfo
import com.lorsara.salse.model.notification.EC_MemberComplainList
import com.lorsara.salse.model.notification.EC_NotificationList
import com.lorsara.salse.model.notification.Messages
import com.lorsara.salse.model.notification.Notification
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseFragment
import com.lorsara.salse.views.component.BottomTabActivity
import com.lorsara.salse.views.notification.adapter.NotificationDataAdapter
import com.lorsara.salse.views.notification.event.NotificationItemInterface
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException

/**
 * 訊息列表 Fragment
 */
class NotificationFragment : BaseFragment<FragmentViewpagerBinding>(), NotificationItemInterface {
    override fun initViewBinding() = FragmentViewpagerBinding.inflate(layoutInflater)

    private val TAG = "NotificationFragment"

    /**
     * Holds the scroll-event subscription from setListeners; clearing it in onDestroyView stops
     * callbacks that touch the binding after the view is gone.
     */
    private val disposables = CompositeDisposable()

    //進來這個Fragment的型態
    private var showType = 0
    /**
     * Only the latest page of complaint entries; each successful response overwrites it, so it
     * never holds the accumulated list.
     */
    private var complainListInfos : List<ComplainListInfo>? = null
    /**
     * Only the latest page of messages, overwritten on each successful response and read by
     * getData.
     */
    private var messagesList : List<Messages>? = null

    private var notificationDataAdapter: NotificationDataAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Set false when the scroll listener starts a next-page request and back to true in both
     * onResponse and onFailure, so at most one page request from scrolling is pending at a time.
     */
    private var finish_load = true //是否可以在載入

    /**
     * 塞選頁數用
     */
    private val mMapCurrentPages = HashMap<Int, Int>()
    /**
     * Both maps are keyed by showType: one holds the last page loaded successfully, the other the
     * server's totalPage. Both stay empty until the first success, so the scroll listener does
     * nothing before then.
     */
    private val mMapTotalPages = HashMap<Int, Int>()
    /**
     * Used only for the first request in onViewCreated; later pages come from mMapCurrentPages.
     */
    private var page: Int = 1
    /**
     * Set true only in the complaint branch, when the loaded page equals totalPage.
     */
    private var isNoData: Boolean = false

    companion object {
        /**
         * Stores showType under "type"; onCreate reads it back, and with no arguments showType
         * stays 0.
         */
        fun newInstance(showType: Int): NotificationFragment {
            val fragment = NotificationFragment()
            val bundle = Bundle()
            bundle.putInt("type", showType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = arguments
        if (b != null) {
            showType = b.getInt("type")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        safeBinding {
            // Only the complaint (CMS) type shows the warning banner with cms_warning text; every
            // other type hides it.
            if (showType == Notification.DEF_CMS_MODE) {
                warningLayout.visibility = View.VISIBLE
                warning.text = resources.getString(R.string.cms_warning)
            } else
                warningLayout.visibility = View.GONE
        }

        setListeners()
        // Starting at page 1 makes onResponse build a fresh adapter instead of appending.
        getNotificationList(showType, page)
    }

    private fun setListeners(){
        val scrollThrottleFirstHelper = binding.recyclerView
        val disposable = scrollThrottleFirstHelper.scrollEvents()
        .subscribe {
            // canScrollVertically(1) is false at the bottom of the list. Example: with current
            // page 2 and total 3, page 3 is requested; with current 3 and total 3 nothing happens.
            // finish_load is cleared before the call, so further scroll events during the request
            // are ignored.
            if (!binding.recyclerView.canScrollVertically(1) && mMapCurrentPages[showType] != null && mMapTotalPages[showType] != null) {
                if (mMapCurrentPages[showType]!!  < mMapTotalPages[showType]!!) {
                    if (finish_load) {
                        finish_load = false
                        getNotificationList(showType, mMapCurrentPages[showType]!! + 1)
                    }
                }
            }
        }
        disposables.add(disposable)
    }

    /**
     * Returns early if the fragment has no activity or no binding. Each call builds a new adapter
     * and layout manager, replacing the whole list. It is called only for page 1 and also wires
     * the list's tab hide/show callbacks to the hosting BottomTabActivity.
     */
    private fun setAdapter(notifications: ArrayList<Notification>) {
        val mActivity = activity ?: return
        val binding = bindingOrNull ?: return

        notificationDataAdapter = NotificationDataAdapter(mContext, mActivity, notifications)
        mLayoutManager = LinearLayoutManager(mContext)

        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = notificationDataAdapter
        notificationDataAdapter!!.setListener(this)

        binding.recyclerView.setOnBottomTabHide {
            hideTab()
        }

        binding.recyclerView.setOnBottomTabShow {
            showTab()
        }
    }

    /**
     * 取得訊息列表
     * @param showType 顯示類型
     * @param page 第幾頁
     */
    fun getNotificationList(showType: Int, page: Int) {
        // A type matching none of these branches sends no request and starts no loading indicator.
        when (showType) {
            Notification.DEF_PUSH_MODE -> getNotificationLayout(InitialKey.EC_PushMsgList, page)
            Notification.DEF_RECOMMEND_MODE -> getNotificationLayout(InitialKey.EC_PrdPushMsgList, page)
            Notification.DEF_EMAIL_MODE -> getNotificationLayout(InitialKey.EC_MemberEmailList, page)
            Notification.DEF_CMS_MODE -> getNotificationLayout(InitialKey.EC_MemberComplainList, page)
            Notification.DEF_TEXT_MODE -> getNotificationLayout(InitialKey.EC_MemberSmsList, page)
        }
    }

    private fun getNotificationLayout(appURI: InitialKey, page: Int) {
        // Paired with stopLoading in both onResponse and onFailure.
        startLoading()

        val params = HashMap<String, String>()
        with(params) {
            // The page number, as a string, is the only request parameter.
            put("page", page.toString())
        }


        ApiHandler.callApi(TAG, mContext, appURI, params, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                // Loading is stopped and finish_load is reset before the binding check, so a
                // response that arrives after the view is destroyed still releases that state.
                stopLoading()
                logJsonObj(appURI, response)
                // isAdded guards getString, which needs an attached context.
                if (isAdded) Utility.toLog(TAG, getString(R.string.on_response, appURI, response), true)
                finish_load = true

                // Once the view is gone, the parsed data is discarded and nothing is stored.
                if (bindingOrNull == null) return

                // The branch uses the fragment's showType field; the request itself was chosen by
                // appURI.
                if (showType == Notification.DEF_CMS_MODE) {
                    // If the response cannot be converted, it is dropped; finish_load is already
                    // true, so a later scroll can retry the same page.
                    val getNotificationResponse = OkHttpUtils.covertObj(response, EC_MemberComplainList::class.java) ?: return
                    getNotificationResponse.responseObject?.let {
                        if (ApiCode.SUCCESS == it.code) {
                            complainListInfos = getNotificationResponse.complainList!!.complainListInfo
                            mMapCurrentPages[showType] = page
                            // totalPage goes through toString().toInt(), so it must print as a
                            // plain integer.
                            mMapTotalPages[showType] = getNotificationResponse.complainList!!.totalPage.toString().toInt()
                            // Example: loading page 3 with totalPage 3 sets isNoData.
                            mMapTotalPages[showType]?.let { totalPage ->
                                if (page == totalPage) {
                                    isNoData = true
                                }
                            }
                            // Page 1 replaces the adapter. Later pages are appended only if an
                            // adapter already exists, and getData returns just the newest page
                            // because the field was just overwritten.
                            if (page == 1) {
                                setAdapter(getData(showType))
                            } else if (notificationDataAdapter != null) {
                                notificationDataAdapter!!.addData(getData(showType))
                            }
                        }
                    }

                } else if (showType == Notification.DEF_PUSH_MODE || showType == Notification.DEF_EMAIL_MODE ||
                    showType == Notification.DEF_TEXT_MODE || showType == Notification.DEF_RECOMMEND_MODE) {
                    val getNotificationResponse = OkHttpUtils.covertObj(response, EC_NotificationList::class.java) ?: return
                    @Suppress("IfThenToElvis") // 如果 responseObject 沒資料就要跳出
                    if (ApiCode.SUCCESS == getNotificationResponse.responseObject?.code) {
                        // A missing responseObject makes the comparison false, so nothing is
                        // stored or shown. Unlike the complaint branch, this branch never sets
                        // isNoData.
                        messagesList = getNotificationResponse.messageList!!.messages
                        mMapCurrentPages[showType] = page
                        mMapTotalPages[showType] = getNotificationResponse.messageList?.totalPage.toString().toInt()
                        if (page == 1) {
                            setAdapter(getData(showType))
                        } else if (notificationDataAdapter != null) {
                            notificationDataAdapter!!.addData(getData(showType))
                        }
                    }
                }
            }

            override fun onFailure(e: IOException) {
                // mMapCurrentPages is unchanged on failure, so resetting the flag lets the next
                // scroll at the bottom request the same page again.
                finish_load = true
                stopLoading()
                // The log line and the connection-error toast need an attached fragment, so both
                // are skipped once it is detached.
                if (isAdded) {
                    Utility.toLog(TAG, getString(R.string.on_failure, appURI, e), false)
                    Toast.makeText(mContext, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * 列表Item的點擊事件
     * @param data 新的資料
     */
    override fun onClick(data: ArrayList<Notification>) {
        // Called by the adapter through NotificationItemInterface; the list it passes replaces the
        // adapter's data entirely.
        Utility.toLog(TAG, "onClick", true)
        notificationDataAdapter?.setData(data)
    }

    /**
     * 取得串接 api 的 Data，並轉成 Notification 做顯示
     */
    private fun getData(showType: Int): ArrayList<Notification> {
        // Returns an empty list when the binding is gone. Each branch also shows noMessage with
        // the no_message text when the current page has no entries, and hides it otherwise.
        val binding = bindingOrNull ?: return ArrayList()

        val notifications = ArrayList<Notification>()
        val messages: List<Messages>
        // Push and recommend items copy the most fields; email items omit subtitle, content,
        // recMName and createDate. Text items set only title and time, so isRead keeps
        // Notification's default.
        if (showType == Notification.DEF_PUSH_MODE || showType == Notification.DEF_RECOMMEND_MODE) {
            messages = messagesList ?: emptyList()

            binding.noMessage.visibility = if (messages.isNotEmpty()) View.GONE else View.VISIBLE
            if (messages.isEmpty()) binding.noMessage.text = mContext.getString(R.string.no_message)

            for (message in messages) {
                val notification = Notification()
                notification.showType = showType
                notification.title = message.title
                notification.subtitle = message.subTitle
                notification.time = message.createDate
                notification.messageId = message.messageId
                notification.content = message.content
                notification.recMName = message.recMName
                notification.createDate = message.createDate
                notification.isRead = if (Utility.isNull(message.readDate) == "") "N" else "Y"
                notifications.add(notification)
            }
        } else if (showType == Notification.DEF_EMAIL_MODE) {
            messages = messagesList ?: emptyList()

            binding.noMessage.visibility = if (messages.isNotEmpty()) View.GONE else View.VISIBLE
            if (messages.isEmpty()) binding.noMessage.text = getString(R.string.no_message)

            for (message in messages) {
                val notification = Notification()
                notification.showType = showType
                notification.title = message.title
                notification.time = message.createDate
                notification.messageId = message.messageId
                notification.isRead = if (Utility.isNull(message.readDate) == "") "N" else "Y"
                notifications.add(notification)
            }
        } else if (showType == Notification.DEF_CMS_MODE) {
            val complainListInfo = complainListInfos ?: emptyList()

            binding.noMessage.visibility = if (complainListInfo.isNotEmpty()) View.GONE else View.VISIBLE
            if (complainListInfo.isEmpty()) binding.noMessage.text = getString(R.string.no_message)

            for (info in complainListInfo) {
                val notification = Notification()
                notification.showType = showType
                // Complaint items use complainId as the title and complainTypeName as the
                // subtitle.
                notification.title = info.complainId
                notification.subtitle = info.complainTypeName
                notification.question = info.complainComplain
                notification.time = info.complainInsDate
                // Complaint entries are always marked unread, since no read date is used here.
                notification.isRead = "N"
                notifications.add(notification)
            }
        } else if (showType == Notification.DEF_TEXT_MODE) {
            messages = messagesList ?: emptyList()

            binding.noMessage.visibility = if (messages.isNotEmpty()) View.GONE else View.VISIBLE
            if (messages.isEmpty()) binding.noMessage.text = getString(R.string.no_message)

            for (message in messages) {
                // Text messages carry only title and time; no messageId is set.
                val notification = Notification()
                notification.showType = showType
                notification.title = message.title
                notification.time = message.createDate
                notifications.add(notification)
            }
        }
        return notifications
    }

    private fun hideTab() {
        // The safe cast makes this do nothing when the host activity is not a BottomTabActivity.
        val activity = activity as? BottomTabActivity
        activity?.hideBottomTabLayout()
    }

    private fun showTab() {
        val activity = activity as? BottomTabActivity
        activity?.showBottomTabLayout()
    }

    override fun onDestroyView() {
        // Clearing before super stops the scroll subscription while the binding it reads is still
        // valid.
        disposables.clear()
        super.onDestroyView()
    }
}
