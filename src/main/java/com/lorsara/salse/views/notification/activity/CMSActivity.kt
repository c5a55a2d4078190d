/*
 * Shows one complaint's detail. The complaint id and question type arrive as intent extras, and
 * the id is posted to the complaint-detail API. A successful reply fills the header fields and a
 * vertical list of dated answers. onCreate fixes the order: extras are read before the request,
 * because messageId goes into the request parameters, while type is shown only once the reply
 * arrives. The loading indicator started before the call is stopped on both failure and response,
 * before the reply is checked.
 */
package com.lorsara.salse.views.notification.activity

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityNotificationCmsDetailBinding
import com.lorsara.salse.model.notification.ComplainDetail
import com.lorsara.salse.model.notification.ComplainDetailListInfo
import com.lorsara.salse.model.notification.EC_MemberComplainDetail
import com.lorsara.salse.model.notification.Notification
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.notification.adapter.CMSDetailAdapter
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

class CMSActivity() : BaseActivity() {

    private val binding by ViewBindingPropertyDelegate(this, ActivityNotificationCmsDetailBinding::inflate)
    /**
     * Sent as Complain_Id in the detail request; it stays empty when the intent carries no extras.
     */
    private var messageId = ""
    /**
     * This value is not part of the request; it is shown as the question type in the header once a
     * successful reply arrives.
     */
    private var type = ""
    /**
     * A new adapter is created on each updateView call, so a second successful reply replaces the
     * list instead of appending to it.
     */
    private var cmsDetailAdapter: CMSDetailAdapter? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before postCMSDetailQuery, which reads messageId to build its parameters.
        getIntentData()
        setupToolbar(R.string.cms_detail, toolbar = binding.toolbar)
        postCMSDetailQuery()
    }

    private fun getIntentData() {
        intent.extras?.let {
            messageId = it.getString("MessageId").toString()
            type = it.getString("type").toString()
        }
    }

    private fun updateView(complainDetail: ComplainDetail) {
        cmsDetailAdapter = CMSDetailAdapter(this)
        binding.recycleView.apply {
            adapter = cmsDetailAdapter
            layoutManager = LinearLayoutManager(this@CMSActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        }
        binding.detailTopLayout.apply {
            serialNo.text = complainDetail.Complain_Id
            time.text = complainDetail.Complain_Ins_Date
            questionType.text = type
            orderNo.text = complainDetail.Complain_OrderNo
            order.text = complainDetail.Complain_ItemName
            questionContent.text = complainDetail.Complain_Complain
        }
        // The !! cannot fail here because the adapter was assigned at the top of this method.
        cmsDetailAdapter!!.setData(getData(complainDetail.complainDetailListInfos))
    }

    /**
     * Maps each detail entry to a Notification, keeping list order. The answer text goes into
     * question. An empty input gives an empty list.
     */
    private fun getData(complainDetailListInfoList: List<ComplainDetailListInfo>): ArrayList<Notification> {
        val notificationList = ArrayList<Notification>()
        for (i in complainDetailListInfoList.indices) {
            val notification = Notification().apply {
                time = complainDetailListInfoList[i].ComplainDetail_InsDate
                question = complainDetailListInfoList[i].ComplainDetail_Answer
            }
            notificationList.add(notification)
        }
        return notificationList
    }

    private fun postCMSDetailQuery() {
        this.startLoading()
        val params = HashMap<String, String>().apply {
            put("Complain_Id", messageId)
        }
        // Both callbacks stop the loading indicator first, so it is cleared whatever the outcome.
        ApiHandler.callApi(TAG, this, InitialKey.EC_MemberComplainDetail, params, object : OkHttpUtils.CallBack {
            override fun onFailure(e: IOException) {
                this@CMSActivity.stopLoading()
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.EC_MemberComplainDetail, e), false)
                Toast.makeText(this@CMSActivity, resources.getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }

            override fun onResponse(response: String) {
                this@CMSActivity.stopLoading()
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.EC_MemberComplainDetail, response), true)

                val data = OkHttpUtils.covertObj(response, EC_MemberComplainDetail::class.java)
                // A reply without responseObject ends here with no message to the user; loading
                // has already been stopped.
                data.responseObject ?: return
                // Only a SUCCESS code fills the screen; any other code shows the server's desc
                // text and leaves the views unfilled.
                if (ApiCode.SUCCESS == data.responseObject.code) {
                    updateView(data.ComplainDetail)
                } else {
                    Toast.makeText(this@CMSActivity, data.responseObject.desc, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    companion object {
        private const val TAG = "CMSActivity"
    }
}
