/*
 * Shows one order's recipient, pickup store, payment and invoice details, all taken from an
 * OrderDetailHeader passed in through newInstance. onCreate reads the header and the detail list
 * back from the arguments Bundle. onViewCreated then loads the store list, either from
 * StoreHelper's stream or from StoreDBController, before calling setViews. setViews reads both
 * dataHeader and storeList, so it may only run after both are set. The store-list subscription is
 * kept in compositeDisposable and cleared in onDestroy.
 */
package com.lorsara.salse.views.order.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast
import com.lorsara.salse.R
import com.lorsara.salse.databinding.FragmentOrderInformationBinding
import com.lorsara.salse.extension.intentDial
import com.lorsara.salse.extension.startStoreMap
import com.lorsara.salse.model.store.Storedata
import com.lorsara.salse.network.response.OrderDetailHeader
import com.lorsara.salse.network.response.OrderDetails
import com.lorsara.salse.utilities.DataResource
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.StoreHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.db.StoreDBController
import com.lorsara.salse.views.component.BaseFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * A fragment whose layout comes from FragmentOrderInformationBinding and whose data arrives only
 * through its arguments Bundle.
 */
class OrderInformationFragment() : BaseFragment<FragmentOrderInformationBinding>() {
    companion object {
        /**
         * Use this rather than the bare constructor. onCreate reads back the same "header" and
         * "detail" keys, so renaming a key on one side only leaves the lateinit fields unset.
         */
        fun newInstance(header: OrderDetailHeader, detail: ArrayList<OrderDetails>): OrderInformationFragment {
            val fragment = OrderInformationFragment()
            val bundle = Bundle()
            bundle.apply {
                putParcelable("header", header)
                putParcelableArrayList("detail", detail)
            }
            fragment.apply {
                arguments = bundle
            }
            return fragment
        }
    }

    private val TAG = "OrderInformationFragment"

    /**
     * Holds the store-list subscription made in onViewCreated, so onDestroy can dispose it with
     * clear.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Assigned in onCreate from the arguments. Nearly every line of setViews reads dataHeader, so
     * newInstance must have supplied it.
     */
    private lateinit var dataHeader:OrderDetailHeader
    private lateinit var dataDetail:ArrayList<OrderDetails>

    /**
     * Filled either from the StoreHelper result or from StoreDBController.queryStoreList, always
     * before setViews runs. setViews scans it to find the pickup store.
     */
    private lateinit var storeList:ArrayList<Storedata>

    /**
     * Created in onViewCreated with mContext, then used right away to read the daily store flag.
     */
    private lateinit var spUtils: SharedPreferencesUtil

    override fun initViewBinding(): FragmentOrderInformationBinding {
        // Inflated from the fragment's own layoutInflater, with no parent container passed.
        return FragmentOrderInformationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments is null neither field is assigned, and the first read of dataHeader in
        // setViews throws UninitializedPropertyAccessException.
        arguments?.let {
            dataHeader = it.getParcelable<OrderDetailHeader>("header") as OrderDetailHeader
            dataDetail = it.getParcelableArrayList<OrderDetails>("detail") as ArrayList<OrderDetails>
        }
    }

    /**
     * Chooses where the store list comes from, then fills the views. setViews is only called after
     * storeList has a value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        spUtils = SharedPreferencesUtil(mContext)
        // An empty daily store flag sends the code to StoreHelper with a loading indicator. Any
        // non-empty value reads the list synchronously from the local store database instead.
        if(spUtils.getDaily(spUtils.KEY_DAILY_FLAG_STORE).length == 0){
            startLoading()
            // Adding the subscription here ties its lifetime to the clear in onDestroy.
            compositeDisposable.add(
                StoreHelper(mContext).getStoreListDoSomething().subscribeBy(
                    onError = {
                        stopLoading()
                        Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                    },
                    onNext = {
                        when(it){
                            is DataResource.Success -> {
                                // setViews runs before stopLoading, so the loading indicator stays
                                // up until the views are filled.
                                storeList = it.data as ArrayList<Storedata>
                                setViews()
                                stopLoading()
                            }
                            is DataResource.Error ->{
                                // On an error, or on any other resource state, only the loading
                                // stops. setViews is never called, so the layout keeps its
                                // inflated state.
                                stopLoading()
                                Toast.makeText(context, it.errorMessage, Toast.LENGTH_LONG).show()
                            }
                            else ->{
                                stopLoading()
                            }
                        }
                    }
                )
            )
        }
        else{
            // The query returns directly, so this path needs no loading indicator or subscription.
            storeList = StoreDBController.queryStoreList()
            setViews()
        }
    }

    /**
     * Fills three sections in turn: recipient and delivery target, payment details for the
     * paymentType code, and invoice details for the invoiceType code. Each section makes one
     * matching layout VISIBLE and leaves the others as inflated.
     */
    private fun setViews() {
        /**
         * 收件人資料
         * (收件人)姓名
         * (收件人)行動電話
         * (收件人)公司電話
         * 取貨店點/門市
         * 取貨地址
         *
         */
        binding.tvReceiptName.text = dataHeader.receiptName
        // A null or blank number hides the whole row instead of showing an empty value. The phone
        // line below follows the same rule.
        if(!dataHeader.receiptMobile.isNullOrBlank()) binding.tvReceiptMobile.text = dataHeader.receiptMobile
        else binding.llReceiptMobile.visibility = View.GONE
        if(!dataHeader.receiptPhone.isNullOrBlank()) binding.tvReceiptPhone.text = dataHeader.receiptPhone
        else binding.llReceiptPhone.visibility = View.GONE

        // Picks one of three cases. With no store id and deliveryType "2", the address layout
        // shows fixed red text. With a store id, the store layout is filled from storeList.
        // Otherwise the address layout shows showReceiptFullAddress.
        if(dataHeader.receiptStoreId.isNullOrBlank() && dataHeader.deliveryType.equals("2")){
            binding.apply {
                layoutAddress.visibility = View.VISIBLE
                tvReceiptAddressTitle.text = "取貨門市"
                tvReceiptAddress.text = "原門市店點已異動"
                tvReceiptAddress.setTextColor(Color.RED)
            }

        }
        else if(!dataHeader.receiptStoreId.isNullOrBlank()){
            binding.layoutStore.visibility = View.VISIBLE
            // Linear search on storeID, and break stops at the first match. If no entry matches,
            // layoutStore is still visible but its fields stay unfilled.
            for (storedata in storeList) {
                if (dataHeader.receiptStoreId == storedata.storeID) {
                    binding.tvStoreName.text = storedata.storeName
                    val storeHelper = StoreHelper(requireContext())
                    binding.let {
                        storeHelper.setStoreService(
                            storedata,
                            binding.tvServiceStatus,
                            binding.tvServiceHr
                        )
                    }
                    binding.tvStoreTel.text = storedata.storeTEL
                    // The address is built by plain concatenation of county, district and address,
                    // with no separator.
                    binding.tvStoreAddress.text =
                        storedata.county + storedata.district + storedata.address
                    // Tapping the phone number dials storeTEL. Tapping the address or
                    // ivServiceMore opens the store map for the same storeID.
                    binding.tvStoreTel.clickThrottleFirst().subscribe {
                        requireContext().intentDial(storedata.storeTEL)
                    }
                    binding.tvStoreAddress.setOnClickListener {
                        requireContext().startStoreMap(storedata.storeID)
                    }
                    binding.ivServiceMore.setOnClickListener {
                        requireContext().startStoreMap(storedata.storeID)
                    }
                    break
                }
            }
        }
        else{
            binding.layoutAddress.visibility = View.VISIBLE
            binding.tvReceiptAddress.text = dataHeader.showReceiptFullAddress()
        }
        /**
         * 付款資訊
         */
        if(!dataHeader.paymentType.isNullOrBlank()){
            when(dataHeader.paymentType){
                "100" ->{
                    /**
                     * <信用卡一次付清>
                     * 付款方式
                     * 發卡銀行
                     * 刷卡金額
                     * 付款金額
                     */
                    binding.llCreditCard.visibility = View.VISIBLE
                    binding.tvCreditCardPayment.text = dataHeader.paymentTypeName
                    binding.let {
                        binding.tvCreditCardBank.text = dataHeader.creditBank
                        // realPay must be integer text. For example, "12000" gives
                        // setThousandthsPrice(12000), while "12.5" makes toInt throw
                        // NumberFormatException. Each later realPay line works the same way.
                        if(!dataHeader.realPay.isNullOrBlank()) binding.tvCreditCardPaymentAmount.text = Utility.setThousandthsPrice(dataHeader.realPay.toString().toInt())
                    }
                }
                "99" ->{
                    /**
                     * <信用卡紅利>
                     * 付款方式
                     * 發卡銀行
                     * 刷卡全額
                     * 紅利抵扣
                     * 紅利點數
                     * 付款金額
                     * 剩餘點數
                     */
                    binding.llCreditCardBonus.visibility = View.VISIBLE
                    binding.tvCreditCardBonusPayment.text = dataHeader.paymentTypeName
                    binding.let {
                        binding.tvCreditCardBonusBank.text = dataHeader.creditBank
                        // Unlike the other branches, these amounts other than realPay have no blank check. Each must
                        // hold integer text. A null becomes the text "null" through toString, and
                        // toInt then throws.
                        binding.tvCreditCardBonusAllAmount.text = Utility.setThousandthsPrice(dataHeader.totalPay.toString().toInt())
                        binding.tvCreditCardBonusDiscounted.text = Utility.setThousandthsPrice(dataHeader.paymentRedeemUsedMoney.toString().toInt())
                        binding.tvCreditCardBonusPoint.text = "${Utility.setThousandthsPrice(dataHeader.paymentRedeemUsedPoint.toString().toInt())}點"
                        if(!dataHeader.realPay.isNullOrBlank()) binding.tvCreditCardBonusPaymentAmount.text = Utility.setThousandthsPrice(dataHeader.realPay.toString().toInt())
                        // The remaining-points line appears only when paymentBankListId is exactly
                        // "4". Otherwise the line keeps its inflated visibility.
                        if("4" == dataHeader.paymentBankListId){
                            binding.tvCreditCardBonusPointRemaining.visibility = View.VISIBLE
                            binding.tvCreditCardBonusPointRemaining.text = "(剩餘點數${Utility.setThousandthsPrice(dataHeader.paymentRedeemRemainPoint.toString().toInt())})"
                        }

                    }

                }
                "200" ->{
                    /**
                     * <ATM>
                     * 付款方式
                     * 付款狀態
                     * 付款金額
                     * 代碼
                     * 付款帳號
                     * 繳費截止
                     */
                    binding.llAtm.visibility = View.VISIBLE
                    binding.tvPayment.text = dataHeader.paymentTypeName
                    binding.tvPaymentState.text = dataHeader.paymentStatusName
                    if(!dataHeader.realPay.isNullOrBlank()) binding.tvPaymentAmount.text = Utility.setThousandthsPrice(dataHeader.realPay.toString().toInt())
                    // Shown as "name (代碼：code)", and only when AtmPayBank is present.
                    if(dataHeader.AtmPayBank != null) binding.tvAtmCode.text = "${dataHeader.AtmPayBank!!.name}" + " (代碼：" + "${dataHeader.AtmPayBank!!.code})"
                    binding.tvAtmAccount.text = dataHeader.paymentId
                    binding.tvAtmPaymentDeadline.text = dataHeader.paymentAtmEndDate
                }
                "300" ->{
                    /**
                     * <超商>
                     * 付款方式
                     * 付款狀態
                     * 付款金額
                     * 繳費截止
                     */
                    binding.llStorePay.visibility = View.VISIBLE
                    binding.tvStorePayment.text = dataHeader.paymentTypeName
                    binding.tvStorePaymentState.text = dataHeader.paymentStatusName
                    if(!dataHeader.realPay.isNullOrBlank()) binding.tvStorePaymentAmount.text = Utility.setThousandthsPrice(dataHeader.realPay.toString().toInt())
                    binding.tvStorePaymentDeadline.text = dataHeader.paymentCcrEndDate
                }
                "600" ->{
                    /**
                     * 期別與金額
                     * 付款方式
                     * 付款金額
                     */
                    binding.clChBottomMsg.visibility = View.VISIBLE
                    binding.llChPay.visibility = View.VISIBLE
                    // Joins paymentInstallments and the period string with no space. For example,
                    // "6" gives "6" followed by R.string.period. A null count gives the text
                    // "null" there.
                    binding.tvChNumberPeriod.text = "${dataHeader.paymentInstallments}${getString(R.string.period)}"
                    binding.tvChPaymentType.text = dataHeader.paymentTypeName
                    if(!dataHeader.realPay.isNullOrBlank()) binding.tvChAmount.text = Utility.setThousandthsPrice(dataHeader.realPay.toString().toInt())
                }
                else ->{
                    // Codes not matched above are parsed with toInt. 101..199 inclusive, such as
                    // "103", goes to the instalment layout, and 400..500 inclusive, such as "450",
                    // goes to third-party payment. Any other number shows no payment layout, and
                    // non-numeric text throws NumberFormatException.
                    if(dataHeader.paymentType!!.toInt() in 101..199){
                        /**
                         * <信用卡分期>
                         * 付款方式
                         * 發卡銀行
                         * 刷卡全額
                         * 期數
                         * 每期
                         * 付款金額
                         */
                        binding.llCreditCardStaging.visibility = View.VISIBLE
                        binding.tvCreditCardStagingPayment.text = dataHeader.paymentTypeName
                        binding.let {
                            binding.tvCreditCardStagingBank.text = dataHeader.creditBank
                            // The safe call means a null totalPay sets null text instead of
                            // throwing. In this branch only totalPay is guarded this way.
                            binding.tvCreditCardStagingAllAmount.text = dataHeader.totalPay?.let { it1 ->
                                Utility.setThousandthsPrice(
                                    it1.toInt())
                            }
                            if(!dataHeader.realPay.isNullOrBlank()) binding.tvCreditCardStagingPaymentAmount.text = Utility.setThousandthsPrice(dataHeader.realPay.toString().toInt())
                        }
                        // The per-instalment amount is wrapped in a red font tag, and the two
                        // parts around it use #353535. The result reads "(每期", then the amount,
                        // then ")".
                        val color = "<font color='#F61A13'>" + Utility.setThousandthsPrice(dataHeader.paymentEachAmount.toString().toInt()) +"</font>"
                        binding.tvCreditCardStaging.text = Html.fromHtml("<font color='#353535'>" + "(每期" +"</font>" + color + "<font color='#353535'>" + ")" + "</font>")
                    }
                    else if(dataHeader.paymentType!!.toInt() in 400..500){
                        /**
                         * <第3方支付>
                         * 付款方式
                         * 付款金額
                         * 付款狀態
                         */
                        binding.llThirdPartyPay.visibility = View.VISIBLE
                        binding.tvThirdPartyPayment.text = dataHeader.paymentTypeName
                        if(!dataHeader.realPay.isNullOrBlank()) binding.tvThirdPartyPaymentAmount.text = Utility.setThousandthsPrice(dataHeader.realPay.toString().toInt())
                        // A paymentStatus of "1" maps to paid and "-1" to failure. Any other
                        // value, null included, shows unpaid.
                        binding.tvThirdPartyPaymentStatus.text =  when(dataHeader.paymentStatus){
                            "1"->{
                                getString(R.string.order_payment_status_paid)
                            }
                            "-1"->{
                                getString(R.string.order_payment_status_failure)
                            }
                            else->{
                                getString(R.string.order_payment_status_unpaid)
                            }
                        }
                    }
                }
            }

        }

        /**
         * 發票資訊
         */
        when(dataHeader.invoiceType){
            "01"->{
                // Each invoiceType from "01" to "05" shows its own layout. Any other value, null
                // included, falls through to the duplex invoice layout at the end.
                binding.llMember.visibility = View.VISIBLE
                binding.tvMemberTypeName.text = dataHeader.invoiceTypeName
            }
            "02"->{
                binding.llQrCode.visibility = View.VISIBLE
                binding.tvQrCodeTypeName.text = dataHeader.invoiceTypeName
                // For "02" and "03", invoiceDeviceId fills the id row; only the layout differs
                // between the two.
                binding.tvQrCodeId.text = dataHeader.invoiceDeviceId
            }
            "03"->{
                binding.llIdentity.visibility = View.VISIBLE
                binding.tvIdentityTypeName.text = dataHeader.invoiceTypeName
                binding.tvIdentityId.text = dataHeader.invoiceDeviceId
            }
            "04"->{
                binding.llDonate.visibility = View.VISIBLE
                binding.tvDonateTypeName.text = dataHeader.invoiceTypeName
                binding.tvDonateInstitutionsName.text = dataHeader.invoiceDonateName
                // The donation code is shown with a fixed label before it. A null invoiceDonateId
                // appears as the text "null".
                binding.tvDonateInstitutionsCode.text = "愛心碼 ${dataHeader.invoiceDonateId}"
            }
            "05"->{
                binding.llTriplexInvoice.visibility = View.VISIBLE
                binding.tvTriplexInvoiceTypeName.text = dataHeader.invoiceTypeName
                // This is the only branch that shows the tax id and title, alongside the name and
                // address also used by the default branch.
                binding.tvTriplexInvoiceTaxId.text = dataHeader.invoiceTaxId
                binding.tvTriplexInvoiceTitle.text = dataHeader.invoiceTitle
                binding.tvTriplexInvoiceName.text = dataHeader.invoiceName
                binding.tvTriplexInvoiceAddress.text = dataHeader.invoiceAddress
            }
            else->{
                // The default branch shows only the type name, name and address, with no device id
                // or tax fields.
                binding.llDuplexInvoice.visibility = View.VISIBLE
                binding.tvDuplexInvoiceTypeName.text = dataHeader.invoiceTypeName
                binding.tvDuplexInvoiceName.text = dataHeader.invoiceName
                binding.tvDuplexInvoiceAddress.text = dataHeader.invoiceAddress
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every subscription held, including a store fetch still in flight, so its
        // callbacks no longer touch the views.
        compositeDisposable.clear()
    }

}
