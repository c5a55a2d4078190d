/*
 * Shows the tickets of one order that can be returned and passes the ones the user ticks on to
 * ECCouponReturnApplyActivity. onCreate first reads the intent, then builds the views, then wires
 * the submit button. This order matters: setViews gives dataList to the adapter and scans its
 * serialStatus values, and the submit handler reads the fields filled from the intent. When no
 * ticket has serialStatus "1", the submit button is hidden and a one-button dialog says the order
 * has no returnable tickets.
 */
package com.lorsara.salse.views.eccoupon.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityOrderReturnBinding
import com.lorsara.salse.model.eccoupon.EticketList
import com.lorsara.salse.network.response.ElectronicTicketsStatusList
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.eccoupon.adapter.ECCouponReturnAdapter

class ECCouponReturnActivity : BaseActivity() {
    private val binding: ActivityOrderReturnBinding by ViewBindingPropertyDelegate(this, ActivityOrderReturnBinding::inflate)
    private val TAG = "ECCouponReturnActivity"

    private var createDay: String = ""
    private var orderId: String = ""
    private var dataList: ArrayList<ElectronicTicketsStatusList> = arrayListOf()
    /**
     * Starts true and is cleared as soon as one ticket has serialStatus "1"; an empty dataList
     * leaves it true, which hides submit.
     */
    private var isCantReturn: Boolean = true     // 是否無可退貨票券

    private lateinit var adapter: ECCouponReturnAdapter

    private var eTicketList: EticketList? = null
    private var isFromOrder = false
    private lateinit var spUtils: SharedPreferencesUtil


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setViews()
        setListeners()
    }

    private fun getIntentData() {
        intent.extras?.let {
            createDay = it.getString("createDay") ?: ""
            orderId = it.getString("orderId") ?: ""
            // When "model" is missing, dataList keeps its empty default, so the adapter and the
            // status loop still run on an empty list.
            it.getParcelableArrayList<ElectronicTicketsStatusList>("model")?.let { list ->
                dataList = list
            }
            it.getSerializable("data")?.let {
                // A "data" extra of another type leaves eTicketList null, and the submit handler
                // then stops with a toast.
                this.eTicketList = it as? EticketList
            }
            isFromOrder = it.getBoolean("isFromOrder", false)
        }
    }

    private fun setViews() {
        setupToolbar(titleRes = R.string.apply_return, toolbar = binding.toolbar)
        binding.tvOrderDate.text = createDay
        binding.tvOrderId.text = orderId
        adapter = ECCouponReturnAdapter(this, dataList)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false

        spUtils = SharedPreferencesUtil(this)
        // The stored notice is shown only when it is not blank, and it is rendered as HTML rather
        // than plain text.
        if (spUtils.getNotice().isNotBlank()) {
            binding.tvNotice.visibility = View.VISIBLE
            binding.tvNotice.text = Html.fromHtml(spUtils.getNotice())
        }

        // Example: statuses "2", "1", "3" end the loop at the second ticket, so isCantReturn
        // becomes false and submit stays visible.
        for (electronicTicketsStatusList in dataList) {
            if ("1" == electronicTicketsStatusList.serialStatus) {
                isCantReturn = false
                break
            }
        }
        if (isCantReturn) {
            binding.tvSubmit.visibility = View.GONE
            Utility.showDialogOneButton(
                this@ECCouponReturnActivity,
                0,
                "",
                "此訂單無可退貨票券!",
                getString(R.string.confirm),
                { dialog, _ ->
                    dialog.dismiss()
                },
                false
            )
        }
    }

    private fun setListeners() {
        binding.tvSubmit.clickThrottleFirst().subscribe {
            val list = ArrayList<ElectronicTicketsStatusList>()
            // Only items the adapter has marked isReturn are sent; if none are marked, the click
            // does nothing.
            adapter.getReturnArrayList().forEach { item ->
                if (item.isReturn) {
                    list.add(item)
                }
            }
            if (list.isNotEmpty()) {
                val intent = Intent(this@ECCouponReturnActivity, ECCouponReturnApplyActivity::class.java)
                val bundle = Bundle()

                bundle.putString("createDay", createDay)
                bundle.putString("orderId", orderId)
                bundle.putParcelableArrayList("Detail", list)

                // also returns its receiver, so the elvis branch runs only when eTicketList is
                // null; it shows a toast and leaves the lambda without opening the next screen.
                eTicketList?.also {
                    bundle.putSerializable("data", it)
                }?:also {
                    Toast.makeText(this, getString(R.string.system_abnormal), Toast.LENGTH_SHORT).show()
                    return@subscribe
                }
                // paymentType comes from the first ticket of the whole order list, not from the
                // selected tickets.
                if (dataList.isNotEmpty()) {
                    val item = dataList[0]
                    bundle.putString("paymentType", item.paymentType)
                }
                bundle.putBoolean("isFromOrder", isFromOrder)
                intent.putExtras(bundle)
                // requestCode is passed as a plain extra, and because startActivity is used, no
                // result comes back to this screen.
                intent.putExtra("requestCode", 8999)

                startActivity(intent)
            }
        }
    }
}
