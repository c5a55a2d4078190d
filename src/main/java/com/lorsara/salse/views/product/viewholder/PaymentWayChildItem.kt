/*
 * Shows a nested list of a product's payment options and opens a credit-card dialog when one of
 * them is tapped. bind hands onItemClick to the child adapter. The first tap posts the product's
 * payment types, third-level category and final price to the installment-info API. A successful
 * reply is cached in martCreditInstallmentData and bonusDiscountBankList, and showCreditCardDialog
 * then picks a dialog by the tapped option's code. Later taps reuse the cached data without
 * another request.
 */
package com.lorsara.salse.views.product.viewholder

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.lorsara.salse.R
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ItemPaymentWayChildContainerBinding
import com.lorsara.salse.dialog.CreditCardDiscountDialog
import com.lorsara.salse.dialog.CreditCardEmptyDialog
import com.lorsara.salse.dialog.CreditCardInstallmentDialog
import com.lorsara.salse.model.mart.BankData
import com.lorsara.salse.model.mart.EC_MartCreditInstallmentInfo
import com.lorsara.salse.model.mart.EC_MartDetail
import com.lorsara.salse.model.mart.MartCreditInstallmentData
import com.lorsara.salse.model.mart.MartFunctionType
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.common.activity.CommonWebViewActivity
import com.lorsara.salse.views.product.adapter.PaymentWayChildViewAdapter
import com.xwray.groupie.viewbinding.BindableItem
import timber.log.Timber
import java.io.IOException

class PaymentWayChildItem(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val childData: ArrayList<MartFunctionType>,
    private val martDetail: EC_MartDetail?
) : BindableItem<ItemPaymentWayChildContainerBinding>() {
    /**
     * These codes are matched against the tapped option's code in showCreditCardDialog; any other
     * code opens no dialog.
     */
    companion object {
        private const val payByCreditCardInstallment = 103 //信用卡分期付款
        private const val payByCreditCard = 99
    }

    private var data: MartFunctionType? = null
    /**
     * Stays null until a successful response with non-null data arrives; once it is set, taps skip
     * the network call.
     */
    private var martCreditInstallmentData: MartCreditInstallmentData? = null
    private val creditCardEmptyDialog = CreditCardEmptyDialog()
    private val creditCardDiscountDialog = CreditCardDiscountDialog()
    private val creditCardInstallmentDialog = CreditCardInstallmentDialog()
    /**
     * Filled from the first successful response and passed to the discount dialog; stays empty if
     * that response has no bank list.
     */
    private val bonusDiscountBankList = arrayListOf<BankData>()

    /**
     * Opens the given URL in the web view screen; FLAG_ACTIVITY_NEW_TASK lets the start work when
     * context is not an Activity.
     */
    private var onCreditCardDescClick: (String) -> Unit = {
        Timber.e("onCreditCardDescClick_Url: $it")
        context.startActivity(
            Intent(context, CommonWebViewActivity::class.java)
                .putExtra("url", it)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
    /**
     * Reads bonus_url when the tap happens, so it uses whatever data is cached at that moment.
     */
    private var onCreditCardDiscountDetailClick: () -> Unit = {
        context.startActivity(
            Intent(context, CommonWebViewActivity::class.java)
                .putExtra("url", martCreditInstallmentData?.bonus_url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    //For 點選項目時會需要使用到
    var onItemClick: (MartFunctionType) -> Unit = { data ->
        Timber.e("PaymentWayChildItem: ${data.value}")

        if (null != martCreditInstallmentData) {
            Timber.e("null != martCreditInstallmentData")

            // With a null code, nothing is shown even though the data is cached.
            data.code?.let {
                showCreditCardDialog(it, martCreditInstallmentData)
            }
        } else {
            Timber.e("null == martCreditInstallmentData")

            // The request is made even when the code is null; the result is then cached but no
            // dialog opens.
            getMartCreditInstallmentInfo(data.code)
        }
    }

    private fun getMartCreditInstallmentInfo(code: Int?) {
        val paymentType = arrayListOf<Int>()

        // Only non-null codes are sent; when martDetail is null, the list serialises as an empty
        // JSON array.
        martDetail?.data?.paymentType?.forEach {
            if (null != it.code) {
                paymentType.add(it.code)
            }
        }

        val parameterMap = hashMapOf<String, String>()
        //商品可選付款方式
        parameterMap["paymentType"] = Gson().toJson(paymentType)
        //購物類別三階層，無資料不填
        martDetail?.data?.categoryLevel3?.let {
            parameterMap["categoryLevel3"] = it
        }
        //最終價格
        parameterMap["price"] = martDetail?.data?.finalPrice.toString()

        ApiHandler.callApi(
            "ProductDetailAdapter",
            context,
            InitialKey.EC_MartCreditInstallmentInfo,
            parameterMap,
            object : OkHttpUtils.CallBack {
                override fun onResponse(string: String) {
                    Utility.toLog(
                        "ProductDetailAdapter",
                        context.getString(
                            R.string.on_response, InitialKey.EC_MartCreditInstallmentInfo, string
                        ),
                        true
                    )

                    val response = OkHttpUtils.covertObj(string, EC_MartCreditInstallmentInfo::class.java)

                    // An exception while reading responseObject shows a connection toast; a null
                    // responseObject ends the call without any message.
                    val responseObject = try {
                        response.responseObject
                    } catch (e: Exception) {
                        Toast.makeText(
                            context, context.getString(R.string.abnormal_connect), Toast.LENGTH_LONG
                        ).show()
                        return
                    } ?: return

                    if (ApiCode.SUCCESS == responseObject.code) {
                        // An earlier request has already cached the data and opened its dialog.
                        if (null != martCreditInstallmentData) return
                        // When data is null nothing is cached, so the next tap sends the request
                        // again.
                        response.data?.let { responseData ->
                            responseData.bonusDiscountBankList?.let { bonusDiscountBankList ->
                                this@PaymentWayChildItem.bonusDiscountBankList.addAll(bonusDiscountBankList)
                            }
                            martCreditInstallmentData = response.data

                            Timber.e("ins_url: ${martCreditInstallmentData?.ins_url}")
                            Timber.e("bonus_url: ${martCreditInstallmentData?.bonus_url}")

                            // Uses the code captured from the tap that started this request.
                            code?.let {
                                showCreditCardDialog(it, martCreditInstallmentData)
                            }
                        }
                    } else
                        Toast.makeText(context, responseObject.desc, Toast.LENGTH_LONG).show()

                }

                // Network failures only log and toast; the cache stays null, so the next tap
                // retries.
                override fun onFailure(e: IOException) {
                    Utility.toLog(
                        "ProductDetailAdapter",
                        context.getString(R.string.on_failure, InitialKey.EC_MartCreditInstallmentInfo, e), false
                    )
                    Toast.makeText(
                        context, context.getString(R.string.abnormal_connect), Toast.LENGTH_LONG
                    ).show()
                }
            }
        )
    }

    private fun showCreditCardDialog(code: Int, data: MartCreditInstallmentData?) {
        Timber.e("martCreditInstallmentData: $data")

        when (code) {
            //信用卡分期/紅利抵扣
            payByCreditCardInstallment -> {
                Timber.e("data?.installmentInfo?.installmentList?.size: ${data?.installmentInfo?.installmentList?.size}")

                // For example, an installment list of 3 entries opens the installment dialog,
                // while a null or empty list opens the empty-card dialog. The non-null assertion
                // below holds because a positive size means data is not null.
                if ((data?.installmentInfo?.installmentList?.size ?: 0) > 0) {
                    creditCardInstallmentDialog.show(fragmentManager, data!!, onCreditCardDescClick)
                } else {
                    creditCardEmptyDialog.show(fragmentManager)
                }
            }

            //信用卡優惠
            payByCreditCard -> {
                // Shows the bank list gathered from the cached response, which may be empty.
                creditCardDiscountDialog.show(fragmentManager, bonusDiscountBankList, onCreditCardDiscountDetailClick)
            }

            else -> {
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_payment_way_child_container

    override fun initializeViewBinding(view: View): ItemPaymentWayChildContainerBinding =
        ItemPaymentWayChildContainerBinding.bind(view)

    /**
     * Each bind builds a fresh adapter over childData with a vertical linear layout.
     */
    override fun bind(viewBinding: ItemPaymentWayChildContainerBinding, position: Int) {
        viewBinding.paymentWayItemRecyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = PaymentWayChildViewAdapter(context, childData)
        viewBinding.paymentWayItemRecyclerView.adapter = adapter

        // Routes taps in the nested list to this item's onItemClick, so a new value assigned to
        // onItemClick takes effect only at the next bind.
        adapter.onItemClick = onItemClick
    }
}
