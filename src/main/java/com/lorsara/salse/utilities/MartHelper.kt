/*
 * Handles the add-to-cart flow and sets the product page's bottom purchase buttons. addToCart
 * opens AddCartDialog at once when the mart detail is already loaded. Otherwise getProductDetail
 * fetches EC_MartDetail behind a progress dialog and, on a success code, calls addToCart again
 * with the result, so the dialog opens on that second pass. setupCartButtonView picks the confirm
 * button's label, background and clickability from the sale window, the stock and the buy type.
 * fetchMartDetail sends the same request but hands the result to caller callbacks instead of
 * showing UI.
 */
package com.lorsara.salse.utilities

import android.app.ProgressDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.lorsara.salse.R
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.dialog.AddCartDialog
import com.lorsara.salse.model.mart.EC_MartDetail
import com.lorsara.salse.model.mart.MartDetail
import java.io.IOException
import java.util.HashMap
import timber.log.Timber

class MartHelper {

    companion object {
        val TAG = MartHelper::class.java.simpleName
        /**
         * The getter gets the JVM name instance so that it does not clash with the getInstance
         * function declared below.
         */
        @get:JvmName("instance")
        val instance: MartHelper = MartHelper()

        fun getInstance() = instance
    }

    /**
     * GA list and promotion ids are passed unchanged to the dialog, or through the fetch and back
     * into this method.
     */
    fun addToCart(
        context: Context,
        manager: FragmentManager,
        ecMrtDtl: EC_MartDetail? = null,
        martId: String,
        gaItemListId: String? = null,
        gaItemListName: String? = null,
        ga4PromotionId: String? = null,
        ga4PromotionName: String? = null,
    ) {
        if (ecMrtDtl != null) {
            AddCartDialog().show(
                manager,
                ecMrtDtl,
                true,
                false,
                null,
                null,
                gaItemListId,
                gaItemListName,
                ga4PromotionId,
                ga4PromotionName
            )
        } else {
            // After a successful fetch, getProductDetail calls back here with the loaded detail
            // and takes the branch above. Any other outcome ends without a dialog.
            getProductDetail(context, manager, martId, gaItemListId, gaItemListName, ga4PromotionId, ga4PromotionName)
        }
    }

    /**
     * Checks run in a fixed order: not started, ended, out of stock, then buy type. An unstarted
     * sale therefore shows its not-yet label even when stock is empty. Null detail or data returns
     * early and leaves the buttons untouched.
     */
    fun setupCartButtonView(
        ecMrtDtl: EC_MartDetail?,
        btnAddCart: TextView,
        btnConfirm: TextView,
        isFromProductDetail: Boolean = false,
        recommendCode: String? = null,
    ) {
        if (ecMrtDtl == null || ecMrtDtl.data == null) return
        val dataResponse = ecMrtDtl.responseObject
        // Server time from responseObject is used as "now", not the device clock. A null time is
        // passed on as the text null.
        val date = Utility.transformDateFormats(dataResponse?.time.toString())

        // Sales types t2_PRE_ORDER and t13_PRE_ORDER both count as pre-order. Pre-order switches
        // the window to the preOrderStartAt and preOrderEndAt fields and the labels to their
        // pre-order forms.
        val isPreOrder = (ecMrtDtl.data?.salesType == Constants.SalesType.t2_PRE_ORDER || ecMrtDtl.data?.salesType == Constants.SalesType.t13_PRE_ORDER)
        val sDate = if (isPreOrder) ecMrtDtl.data?.preOrderStartAt?.let { Utility.transformDateFormats(it) }
            else ecMrtDtl.data?.startAt?.let { Utility.transformDateFormats(it) }
        val eDate = if (isPreOrder) ecMrtDtl.data?.preOrderEndAt?.let { Utility.transformDateFormats(it) }
            else ecMrtDtl.data?.endAt?.let { Utility.transformDateFormats(it) }


        val products = ecMrtDtl.data?.products!!
        // At least one product must have maxPurchaseQty above zero. Null entries and null
        // quantities count as no stock: quantities [0, null, 3] give true and [0, null] give
        // false.
        val isStock = products.any { it?.maxPurchaseQty?.let { q -> q > 0 } == true }

        // Both comparisons are strict. A server time equal to the start counts as started, and one
        // equal to the end counts as still open.
        if (sDate != null && date!!.before(sDate)) {
            setBottomButtonDisable(
                btnConfirm,
                if (isPreOrder) R.string.btn_pre_order_not_yet else R.string.btn_pre_show, isFromProductDetail
            )
        } else if (eDate != null && eDate.before(date)) {
            setBottomButtonDisable(
                btnConfirm,
                if (isPreOrder) R.string.btn_pre_order_over else R.string.btn_mart_end, isFromProductDetail
            )
        } else if (isStock.not()) {
            setBottomButtonDisable(btnConfirm, R.string.btn_out_stock, isFromProductDetail)
        } else {
            // Only presale, contract and directbuy get a single button. Any other buy type,
            // including null, also shows the add-cart button.
            when (ecMrtDtl.data?.buyType) {
                Constants.BuyType.presale -> setBottomButton(
                    btnConfirm, R.string.btn_pre_order,
                    R.drawable.selector_rounded_pink, isFromProductDetail
                )
                // A contract purchase is enabled only with a non-blank recommendCode. Without one,
                // the same label is shown disabled and grey.
                Constants.BuyType.contract ->                         // Check recommendCode
                    if (!recommendCode.isNullOrBlank()) {
                        setBottomButton(
                            btnConfirm, R.string.btn_contract,
                            R.drawable.selector_rounded_orange, isFromProductDetail
                        )
                    } else {
                        setBottomButtonDisable(btnConfirm, R.string.btn_contract, isFromProductDetail)
                    }
                Constants.BuyType.directbuy -> setBottomButton(
                    btnConfirm, R.string.btn_buy,
                    R.drawable.selector_rounded_pink, isFromProductDetail
                )

                else -> setBottomButtonWithCart(btnAddCart, btnConfirm, isFromProductDetail)
            }
        }
    }

    /**
     * From product detail, the given label and background are ignored in favour of an orange
     * confirm button.
     */
    private fun setBottomButton(btnConfirm: TextView, @StringRes textResId: Int,
                                @DrawableRes backgroundResId: Int, isFromProductDetail: Boolean) {
        if (isFromProductDetail) {
            btnConfirm.setBackgroundResource(R.drawable.selector_rounded_orange)
            btnConfirm.setText(R.string.confirm)
        } else {
            btnConfirm.setBackgroundResource(backgroundResId)
            btnConfirm.setText(textResId)
        }
    }

    /**
     * Outside product detail this makes btnAddCart visible and gives confirm an end-rounded pink
     * background. From product detail only confirm changes.
     */
    private fun setBottomButtonWithCart(btnAddCart: TextView, btnConfirm: TextView, isFromProductDetail: Boolean) {
        if (isFromProductDetail) {
            btnConfirm.setBackgroundResource(R.drawable.selector_rounded_orange)
            btnConfirm.setText(R.string.confirm)
        } else {
            btnAddCart.setVisibility(View.VISIBLE)
            btnConfirm.setBackgroundResource(R.drawable.selector_end_rounded_pink)
            btnConfirm.setText(R.string.btn_buy)
        }
    }

    /**
     * The button is greyed and made unclickable. From product detail its label is confirm instead
     * of the specific reason.
     */
    private fun setBottomButtonDisable(btnConfirm: TextView, @StringRes textResId: Int, isFromProductDetail: Boolean) {
        btnConfirm.setClickable(false)
        btnConfirm.setBackgroundResource(R.drawable.selector_rounded_gray)
        btnConfirm.setText(if (isFromProductDetail) R.string.confirm else textResId)
    }

    /**
     * Shows a progress dialog that back can cancel but a touch outside cannot, while EC_MartDetail
     * is requested for martId.
     */
    private fun getProductDetail(context: Context,
                         manager: FragmentManager, martId: String,
                         gaItemListId: String? = null,
                         gaItemListName: String? = null,
                         ga4PromotionId: String? = null,
                         ga4PromotionName: String? = null,) {
        // Show progress dialog
        val isProgressDialog = ProgressDialog(context)
        isProgressDialog.setCanceledOnTouchOutside(false)
        isProgressDialog.setCancelable(true)
        isProgressDialog.setMessage(context.getString(R.string.please_wait))
        isProgressDialog.show()

        val param: MutableMap<String, Any> = HashMap()
        param["martId"] = martId

        ApiHandler.callApi(TAG, context, InitialKey.EC_MartDetail, param, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                // The dialog closes on every response, before parsing, whether or not the call
                // succeeded.
                if ( isProgressDialog != null || context != null) isProgressDialog.dismiss()
                Utility.toLog(TAG, context.getString(R.string.on_response, InitialKey.EC_MartDetail, response), true)
                val content = OkHttpUtils.covertObj(response, EC_MartDetail::class.java)
                val dataResponse = content?.responseObject
                // A response that does not parse or has no responseObject is dropped without a
                // toast or a dialog.
                if (dataResponse != null) {
                    if (ApiCode.SUCCESS == dataResponse.code) {
                        addToCart(context, manager, content, martId, gaItemListId, gaItemListName, ga4PromotionId, ga4PromotionName)
                    } else {
                        Toast.makeText(context, dataResponse.desc, Toast.LENGTH_SHORT).show()
                        Timber.e("Error: ${dataResponse.desc}")
                    }
                }
            }

            // A network failure only closes the progress dialog and shows the user nothing.
            override fun onFailure(e: IOException) {
                if ( isProgressDialog != null || context != null) isProgressDialog.dismiss()
            }
        })

    }

    /**
     * Has no UI. onSuccess gets only the data part. onFailure gets null for a server or parse
     * failure, and the IOException for a network failure.
     */
    fun fetchMartDetail(
        context: Context,
        martId: String,
        onSuccess: (MartDetail) -> Unit,
        onFailure: (Throwable?) -> Unit
    ) {
        val param: MutableMap<String, Any> = HashMap()
        param["martId"] = martId

        ApiHandler.callApi(TAG, context, InitialKey.EC_MartDetail, param, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                Utility.toLog(TAG, context.getString(R.string.on_response, InitialKey.EC_MartDetail, response), true)
                val content = OkHttpUtils.covertObj(response, EC_MartDetail::class.java)
                val responseObject = content?.responseObject
                val data = content?.data

                // Success needs both a success code and non-null data, so a success code with
                // missing data still goes to onFailure.
                if (responseObject?.code == ApiCode.SUCCESS && data != null) {
                    onSuccess(data)
                } else {
                    Timber.tag(TAG).e("fetchMartDetail failed: ${responseObject?.desc}")
                    onFailure(null)
                }
            }

            override fun onFailure(e: IOException) {
                Timber.tag(TAG).e("fetchMartDetail exception: $e")
                onFailure.invoke(e)
            }
        })
    }


}
