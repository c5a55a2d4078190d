/*
 * Shows one order's details. newInstance packs a header and its line items into the arguments,
 * onCreate unpacks them, and onViewCreated shows the items in a RecyclerView and writes the header
 * amounts into text views. Zero or absent amounts show "- -", and deductions get a leading minus.
 * The payment type code decides whether the credit card, bank discount and instalment views appear
 * and what they show.
 */
package com.lorsara.salse.views.order.fragment

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsara.salse.R
import com.lorsara.salse.databinding.FragmentOrderDetailBinding
import com.lorsara.salse.network.response.OrderDetailHeader
import com.lorsara.salse.network.response.OrderDetails
import com.lorsara.salse.utilities.Utility.Companion.setThousandthsPrice
import com.lorsara.salse.views.component.BaseFragment
import com.lorsara.salse.views.order.adapter.OrderDetailAdapter
import timber.log.Timber

class OrderDetailFragment : BaseFragment<FragmentOrderDetailBinding>() {

    /**
     * Both fields are set in onCreate and read by setAdapter and setViews, so they must be set
     * before the view is created.
     */
    private lateinit var dataHeader: OrderDetailHeader
    private lateinit var dataDetail: ArrayList<OrderDetails>

    override fun initViewBinding(): FragmentOrderDetailBinding {
        return FragmentOrderDetailBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * The keys "header" and "detail" must match the ones read in onCreate.
         */
        fun newInstance(header: OrderDetailHeader, detail: ArrayList<OrderDetails>) =
                OrderDetailFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("header", header)
                        putParcelableArrayList("detail", detail)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If arguments exist but a key is missing, !! throws a NullPointerException.
            dataHeader = it.getParcelable("header")!!
            dataDetail = it.getParcelableArrayList("detail")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAdapter()
        setViews()
    }

    private fun setAdapter() {
        // The adapter gets the header as well as the item list.
        val adapter = OrderDetailAdapter(mContext, dataHeader, dataDetail)
        val manager = LinearLayoutManager(mContext)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
        // 讓整體可滑動
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    private fun setViews(){
        binding.tvProductPrice.text = dataHeader.totalPrice?.let { setThousandthsPrice(it) }

        // The amount goes through toString().toInt(), so text that is not an integer throws
        // NumberFormatException.
        if (dataHeader.coupon.toString().toInt() != 0)
            binding.tvUsedCouponPrice.text = "-" + setThousandthsPrice(dataHeader.coupon.toString().toInt())
        else binding.tvUsedCouponPrice.text = "- -"

        // A null usedPointMoney counts as 0, so it shows "- -".
        if ((dataHeader.usedPointMoney ?: 0) != 0)
            binding.tvUsedBonusPrice.text = "-" + dataHeader.usedPointMoney?.let { setThousandthsPrice(it) }
        else binding.tvUsedBonusPrice.text = "- -"

        if (dataHeader.discount.toString().toInt() != 0)
            binding.tvUsedActivePrice.text = "-" + setThousandthsPrice(dataHeader.discount.toString().toInt())
        else binding.tvUsedActivePrice.text = "- -"

        if (dataHeader.shipFare.toString().toInt() != 0)
            binding.tvShipment.text = setThousandthsPrice(dataHeader.shipFare.toString().toInt())
        else binding.tvShipment.text = "- -"

        if (dataHeader.vCash.toString().toInt() != 0)
            binding.tvWelfare.text = "-" + setThousandthsPrice(dataHeader.vCash.toString().toInt())
        else binding.tvWelfare.text = "- -"

        // 哈米點數處理
        // 無法轉成 Float 時為 null
        val rawPoints   = dataHeader.orderHamipoint?.toFloatOrNull()
        val exchangeRate = dataHeader.orderHamipointExchangeRate?.toFloatOrNull()
        // 點數為 0/null 時不算折扣金額；沒有匯率或匯率為 0 時直接用點數
        val discountAmount = if (rawPoints != null && rawPoints != 0f) {
            // Points are divided by the exchange rate, so 1000 points at rate 10 give 100. A rate
            // of 0 or one that cannot be read leaves 1000 unchanged. toInt() later drops the
            // fraction, so 12.7 shows as 12.
            if (exchangeRate != null && exchangeRate != 0f) rawPoints / exchangeRate else rawPoints
        } else null
        Timber.e("Hami Point -> ${rawPoints} / ${exchangeRate} = ${discountAmount}")

        // UI
        binding.tvHamiPoint.text = discountAmount
            ?.let { "-${setThousandthsPrice(it.toInt())}" }
            ?: "- -"

        // Edenred
        binding.tvEdenredPoint.text = dataHeader.orderEdenred?.toIntOrNull()
            ?.let { if (it > 0) "-" + setThousandthsPrice(it) else "- -" }
            ?: "- -"

        Timber.e("Edenred -> orderEdenred: ${dataHeader.orderEdenred}, orderdetailEdenredSerialList: ${dataHeader.orderEdenredSerialList}")

        // Blank or null serials are dropped, the first five remaining are kept, and each is cut to
        // its last five characters, so "ABC123456" becomes "23456". If nothing is left, the view
        // is not changed.
        dataHeader.orderEdenredSerialList?.let { snList ->
            val trimmedSnList = snList
                .filter { !it.isNullOrEmpty() }  // 去除無效序號
                .take(5)                        // 只取前5個
                .mapNotNull { it?.takeLast(5) } // 修剪序號長度

            if (trimmedSnList.isNotEmpty()) {
                binding.tvEdenredSerialNumber.visibility = View.VISIBLE
                binding.tvEdenredSerialNumber.text =
                    getString(R.string.edenred_serial_number) + "\n" +
                            trimmedSnList.joinToString("、")
            }
        }

        // 實付金額
        dataHeader.realPay?.let { realPay ->
            binding.tvAmountPaid.text = setThousandthsPrice(realPay.toInt())
        }

        // "99" is compared as a string and shows the full-payment credit card layout with the bank
        // discount.
        if(dataHeader.paymentType == "99"){
            binding.layoutCreditCard.visibility = View.VISIBLE
            binding.tvTotalAmount.text = setThousandthsPrice(dataHeader.totalPay.toString().toInt())

            binding.layoutBankDiscount.visibility = View.VISIBLE
            binding.tvBankDiscount.text = setThousandthsPrice(dataHeader.paymentRedeemUsedMoney.toString().toInt())
            binding.viewLine.visibility = View.VISIBLE
        }else if(dataHeader.paymentType.toString().toInt() in 101..199){
            binding.layoutCreditCard.visibility = View.VISIBLE
            binding.tvTitleAmountPaid.text = "分期實付金額"
            binding.tvTotalAmount.text = setThousandthsPrice(dataHeader.totalPay.toString().toInt())

            binding.viewLine.visibility = View.VISIBLE
            binding.tvStaging.visibility = View.VISIBLE

            val priceText = setThousandthsPrice(dataHeader.paymentEachAmount.toString().toInt())
            val colorStr = "<font color='#A3A5A6'>"
            var endStrColor = "</font>"
            val bankName = "(${dataHeader?.creditBank}$endStrColor"
            // The HTML shows the bank name and "，每期" in grey, the per-period amount in red, and a
            // grey closing parenthesis.
            val text = colorStr + bankName + colorStr + "，每期" + endStrColor + "<font color='#F61A13'>${priceText}"+endStrColor+colorStr+" )" + endStrColor
            binding.tvStaging.text = Html.fromHtml(text)
        }

        // This check is separate from the chain above, so for "600" the reminder is shown as well
        // as whatever that chain did.
        if(dataHeader.paymentType == "600"){
            binding.tvPaymentChRemind.visibility = View.VISIBLE
        }
    }

}
