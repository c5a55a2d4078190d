/*
 * Lets the user pick which items of an order to return, then passes the picked items to
 * OrderReturnApplyActivity. The intent supplies the order date, order id, header, detail list and
 * two note strings. setViews uses the header and details to build an OrderReturnAdapter list, and
 * shows the stored remind and notice texts as HTML. On submit, only the items the adapter marks as
 * isReturn are converted and forwarded, along with the header, the notes and the adapter's
 * all-returned flag. getIntentData must run before setViews, since setViews reads the lateinit
 * data fields.
 */
package com.lorsara.salse.views.order.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityOrderReturnBinding
import com.lorsara.salse.extension.transform
import com.lorsara.salse.network.response.OrderDetailHeader
import com.lorsara.salse.network.response.OrderDetails
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.order.adapter.OrderReturnAdapter

class OrderReturnActivity : BaseActivity() {

    private val binding by ViewBindingPropertyDelegate(this, ActivityOrderReturnBinding::inflate)
    private val TAG = "OrderReturnActivity"
    private lateinit var spUtils: SharedPreferencesUtil

    private lateinit var adapter: OrderReturnAdapter
    private lateinit var dataHeader: OrderDetailHeader
    private lateinit var dataDetails: ArrayList<OrderDetails>
    private lateinit var createDay: String
    private lateinit var orderId: String
    private lateinit var returnStoreNote: String
    private lateinit var returnAtmNote: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getIntentData()
        setViews()
        setListeners()
    }

    private fun getIntentData() {
        intent.extras?.let {
            createDay = it.getString("createDay").toString()
            orderId = it.getString("orderId").toString()

            // The header and detail list are only assigned when present. If either is missing,
            // setViews throws when it first reads dataHeader or dataDetails.
            val header = it.getParcelable<OrderDetailHeader>("header")
            if (null != header) {
                dataHeader = header
            }

            val detail = it.getParcelableArrayList<OrderDetails>("Detail")
            if (null != detail) {
                dataDetails = detail
            }

            returnStoreNote = it.getString("returnStoreNote").toString()
            returnAtmNote = it.getString("returnAtmNote").toString()
        }
    }

    private fun setViews() {
        setupToolbar(R.string.apply_return, toolbar = binding.toolbar)

        binding.tvOrderDate.text = createDay
        binding.tvOrderId.text = orderId

        // The adapter receives the header's payment type as text, and holds the return choices
        // that the submit listener reads back.
        adapter = OrderReturnAdapter(this, dataDetails, dataHeader.paymentType.toString())
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Nested scrolling is turned off for the list, so it scrolls along with its surrounding
        // layout.
        binding.recyclerView.isNestedScrollingEnabled = false

        spUtils = SharedPreferencesUtil(this)

        // Each text view is made visible only when its stored text is non-blank. Otherwise its
        // visibility is left as the layout sets it.
        if (spUtils.getRemind().isNotBlank()) {
            binding.tvRemind.visibility = View.VISIBLE
            binding.tvRemind.text = Html.fromHtml(spUtils.getRemind())
        }

        if (spUtils.getNotice().isNotBlank()) {
            binding.tvNotice.visibility = View.VISIBLE
            binding.tvNotice.text = Html.fromHtml(spUtils.getNotice())
        }
    }

    private fun setListeners() {
        binding.tvSubmit.clickThrottleFirst().subscribe {
            // The model.order type is written out in full because its simple name clashes with the
            // imported network.response.OrderDetails. transform converts each selected item from
            // the imported type into this one.
            val details = ArrayList<com.lorsara.salse.model.order.OrderDetails>()

            for (item in adapter.getReturnArrayList()) {
                if (item.isReturn) {
                    details.add(item.transform())
                }
            }

            // If no item is marked for return, the click does nothing and no screen opens.
            if (details.isNotEmpty()) {
                val intent = Intent(this@OrderReturnActivity, OrderReturnApplyActivity::class.java)
                val bundle = Bundle()
                bundle.putString("createDay", createDay)
                bundle.putString("orderId", orderId)
                // The header is converted by transform and sent as Serializable. The received
                // header was a Parcelable.
                bundle.putSerializable("header", dataHeader.transform())
                bundle.putSerializable("Detail", details)
                bundle.putString("returnStoreNote", returnStoreNote)
                bundle.putString("returnAtmNote", returnAtmNote)
                // The flag comes from the adapter's current choices, so the next screen can tell
                // whether every item was selected.
                bundle.putBoolean("isAllReturn", adapter.checkIsAllReturn())
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }
}
