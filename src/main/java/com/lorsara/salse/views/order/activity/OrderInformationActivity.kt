/*
 * Shows one order's details, loaded by the order id from the launching intent, and offers cancel,
 * return and payment-QR actions. onCreate reads the intent, asks OrderInformationViewModel for the
 * order and observes three LiveData streams. When the order arrives, setOrderDetailData stores the
 * header and line items, then setViews fills the screen and setListeners wires the buttons. Each
 * follow-up screen gets the same bundle from startNextPage. Results from the cancel screen and
 * from the system write-settings screen come back through onActivityResult.
 */
package com.lorsara.salse.views.order.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityOrderInfoBinding
import com.lorsara.salse.extension.addStatusBarPadding
import com.lorsara.salse.extension.intentUrl
import com.lorsara.salse.model.eccoupon.EticketList
import com.lorsara.salse.network.response.ElectronicTicketsDetail
import com.lorsara.salse.network.response.ElectronicTicketsStatusList
import com.lorsara.salse.network.response.MainOrderDetail
import com.lorsara.salse.network.response.OrderCancel
import com.lorsara.salse.network.response.OrderDetailHeader
import com.lorsara.salse.network.response.OrderDetails
import com.lorsara.salse.utilities.DataResource
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.ProgressDialogActivity
import com.lorsara.salse.views.eccoupon.activity.ECCouponReturnActivity
import com.lorsara.salse.views.order.adapter.OrderViewPagerAdapter
import com.lorsara.salse.views.order.fragment.OrderDetailFragment
import com.lorsara.salse.views.order.fragment.OrderInformationFragment
import com.lorsara.salse.views.order.viewmodel.OrderInformationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Extends ProgressDialogActivity, whose startLoading/stopLoading calls the observers make on the
 * Loading and LoadEnd states.
 */
class OrderInformationActivity : ProgressDialogActivity() {

    companion object {
        /**
         * Compared with dataHeader.showCancelOrReturnType. It picks the cancel flow over the
         * return flow in both setViews and the tvOrderCancel click handler.
         */
        private const val ORDER_CANCEL = "CANCEL"
    }

    /**
     * The delegate inflates ActivityOrderInfoBinding on behalf of this activity; every view below
     * is reached through it.
     */
    private val binding by ViewBindingPropertyDelegate(this, ActivityOrderInfoBinding::inflate)

    private val orderInformationViewModel by viewModel<OrderInformationViewModel>()

    private var orderId: String? = null
    /**
     * The three store or ATM notes are only stored here and passed unchanged to the next screens
     * by startNextPage.
     */
    private var cancelStoreNote: String? = null
    private var returnStoreNote: String? = null
    private var returnAtmNote: String? = null
    /**
     * dataHeader and dataDetails are assigned only in setOrderDetailData. setViews, setListeners
     * and startNextPage all read them, so none of these may run before both are initialized.
     */
    private lateinit var dataHeader: OrderDetailHeader
    private lateinit var dataDetails: ArrayList<OrderDetails>
    /**
     * Stays empty until a createdAt value with a space after its first character is parsed. Next
     * screens then receive an empty "createDay".
     */
    private var createDay: String = ""
    /**
     * Set only when the intent's "model" extra is an EticketList; it is forwarded to the coupon
     * return screen as "data".
     */
    private var eTicketList: EticketList? = null

    /**
     * If orderDetail is null, nothing is stored, and the fields from an earlier load stay. The
     * screen is built only when both the header and the detail list have been set at some point.
     * Otherwise the activity shows an error toast and closes.
     */
    private fun setOrderDetailData(mainOrderDetail: MainOrderDetail) {

        if (mainOrderDetail.orderDetail != null) {
            if (mainOrderDetail.orderDetail.orderHeader != null) {
                dataHeader = mainOrderDetail.orderDetail.orderHeader!!
            }
            if (mainOrderDetail.orderDetail.orderDetails != null) {
                // Copied into an ArrayList because startNextPage passes it with
                // putParcelableArrayList, which takes that type.
                dataDetails = ArrayList(mainOrderDetail.orderDetail.orderDetails)
            }
            cancelStoreNote = mainOrderDetail.orderCancelStoreNote
            returnStoreNote = mainOrderDetail.orderReturnStoreNote
            returnAtmNote = mainOrderDetail.orderReturnAtmNote
        }
        if (this::dataHeader.isInitialized && this::dataDetails.isInitialized) {
            if (dataHeader.createdAt != null) {
                // createDay keeps only the part before the first space, with dashes turned into
                // slashes: "YYYY-MM-DD hh:mm:ss" becomes "YYYY/MM/DD". A value that starts with a
                // space or has none leaves createDay empty.
                if (dataHeader.createdAt!!.indexOf(" ") > 0) {
                    createDay =
                        dataHeader.createdAt!!.substring(0, dataHeader.createdAt!!.indexOf(" "))
                            .replace("-", "/")
                }
            }
            setViews()
            setListeners()

        } else {
            errorToastFinishActivity()
        }
    }

    /**
     * getIntentData may already call finish here when the order id is missing. The observers are
     * still registered, and they are tied to this activity's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.e("onCreate")
        getIntentData()

        // A successful e-ticket detail load, requested from the return button for a ticket order,
        // leads straight to ECCouponReturnActivity.
        orderInformationViewModel.electronicTicketsDetailLiveData.observe(this) { result ->
            when (result) {
                is DataResource.Success -> intentCouponReturnActivity(result.data)
                is DataResource.Error -> Toast.makeText(this, result.errorMessage, Toast.LENGTH_LONG)
                    .show()
                is DataResource.Loading -> startLoading()
                is DataResource.LoadEnd -> stopLoading()
                is DataResource.Empty -> {}
            }
        }

        // Filled by readOrderCancel. On success the status line is updated in place instead of
        // reloading the order.
        orderInformationViewModel.orderCancelLiveData.observe(this) { result ->
            when (result) {
                is DataResource.Success -> showOrderCancel(result.data)
                is DataResource.Error -> Toast.makeText(this, result.errorMessage, Toast.LENGTH_LONG)
                    .show()
                is DataResource.Loading -> startLoading()
                is DataResource.LoadEnd -> stopLoading()
                is DataResource.Empty -> {}
            }
        }

        // Unlike the two streams above, a failed order load closes the activity, because the
        // screen has nothing to show without a header.
        orderInformationViewModel.mainOrderDetailDetailLiveData.observe(this) { result ->
            when (result) {
                is DataResource.Success -> setOrderDetailData(result.data)
                is DataResource.Error -> errorToastFinishActivity()
                is DataResource.Loading -> startLoading()
                is DataResource.LoadEnd -> stopLoading()
                is DataResource.Empty -> {}
            }
        }
    }

    /**
     * Handles the two request codes this activity starts: 7999 from the write-settings screen and
     * 4001 from OrderCancelActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.e("onActivityResult: $requestCode, $resultCode, $data")
        when (requestCode) {
            7999 -> {
                // The QR page opens after returning from the settings screen, whatever resultCode
                // is and whether or not the permission was granted.
                startNextPage(PaymentQRCodeActivity::class.java)
            }
            4001 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        // The returned status is appended to the current status text through
                        // R.string.text_order_status. Both action buttons are hidden so the order
                        // cannot be cancelled twice.
                        val orderReturnStatus = extras.getString("orderReturnStatus")
                        binding.tvOrderStatus.text = getString(
                            R.string.text_order_status,
                            binding.tvOrderStatus.text.toString(),
                            orderReturnStatus
                        )
                        binding.tvOrderCancel.visibility = View.GONE
                        binding.tvOrderQr.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun getIntentData() {
        intent.extras?.apply {
            orderId = getString("orderId")
            (getSerializable("model"))?.let {
                if (it is EticketList) {
                    eTicketList = it
                }
            }
        }
        // A null or empty id means nothing can be loaded, so the activity closes with the
        // connection-error toast.
        if (!orderId.isNullOrEmpty()) {
            orderInformationViewModel.readOrderDetail(orderId!!)
        } else {
            errorToastFinishActivity()
        }
    }

    /**
     * Called from setOrderDetailData, which runs on every successful order load, after dataHeader
     * and dataDetails are set.
     */
    private fun setViews() {
        with(binding) {
            //初始化Toolbar
            toolbar.rlToolbar.addStatusBarPadding(this@OrderInformationActivity)
            toolbar.tvToolTitle.setText(R.string.title_order_content)
            toolbar.ivToolBack.apply {
                visibility = View.VISIBLE
                setOnClickListener { onBackPressed() }
            }
        }

        //tab
        binding.tabs.apply {
            addTab(newTab().setText("訂單明細"))
            addTab(newTab().setText("訂購資訊"))
        }

        //ViewPager
        val fragmentList = arrayListOf<Fragment>(
            OrderDetailFragment(),
            OrderInformationFragment()
        )
        // The pager adapter gets the two fragments in tab order, together with the header and item
        // list they display.
        val pagerAdapter = OrderViewPagerAdapter(
            supportFragmentManager,
            fragmentList,
            dataHeader,
            dataDetails
        )
        binding.viewPager.adapter = pagerAdapter

        binding.tvOrderDate.text = createDay

        binding.tvOrderId.text = orderId

        //訂單狀態
        binding.tvOrderStatus.text = if (!dataHeader.cancelOrReturnShowTitle.isNullOrBlank())
            getString(
                R.string.text_order_status,
                dataHeader.statusName,
                dataHeader.cancelOrReturnShowTitle
            ) else dataHeader.statusName

        //訂單類型
        binding.tvOrderChannel.text = dataHeader.orderChannel?.let {
            getString(
                if (it == "TEL") R.string.value_order_channel_tel else R.string.value_order_channel_other
            )
        } ?: ""

        //訂單時間
        binding.tvOrderTime.text = dataHeader.createdAtFormat

        //付款方式
        binding.tvOrderPayment.text = if (!dataHeader.paymentStatusName.isNullOrBlank())
            "${dataHeader.paymentTypeName}(${dataHeader.paymentStatusName})" else dataHeader.paymentTypeName

        //出貨方式
        binding.tvOrderDelivery.text = dataHeader.deliveryTypeName

        //實付金額
        dataHeader.realPay?.let {
            binding.tvOrderPaidAmount.text = Utility.setThousandthsPrice(it.toInt())
        }

        // The review due date appears only when all three hold: paymentType is "600", a due date
        // is present, and status is "0" or "5".
        if (dataHeader.paymentType == "600") {
            if (!dataHeader.orderPaymentReviewDueDate.isNullOrEmpty()) {
                if (dataHeader.status == "0" || dataHeader.status == "5") {
                    binding.tvOrderPaymentReviewDate.apply {
                        text = getString(
                            R.string.ch_order_payment_review_date,
                            dataHeader.orderPaymentReviewDueDate
                        )
                        visibility = View.VISIBLE
                    }
                }
            }
        }


        // The button label depends on whether the type equals ORDER_CANCEL. The button shows
        // unless productEnableReturn is exactly "N", so a null value keeps it visible.
        if (!dataHeader.showCancelOrReturnType.isNullOrBlank()) {
            binding.tvOrderCancel.text =
                if (ORDER_CANCEL == dataHeader.showCancelOrReturnType) {
                    "取消訂單"
                } else {
                    "申請退貨"
                }
            binding.tvOrderCancel.visibility =
                if ("N" != dataHeader.productEnableReturn) View.VISIBLE else View.GONE
        } else {
            binding.tvOrderCancel.visibility = View.GONE
        }

        // Every condition must hold for the QR button to appear. It is never hidden here, so
        // otherwise it keeps its layout visibility.
        if ((dataHeader.paymentType == "300")
            && !dataHeader.paymentStatusName.isNullOrBlank()
            && "未付款" == dataHeader.paymentStatusName
            && "999" != dataHeader.status
            && dataHeader.cancelOrReturnShowTitle.isNullOrBlank()
        ) {
            binding.tvOrderQr.visibility = View.VISIBLE
        }

        // A saleType of "2" reveals the expected-shipping rows and their divider.
        if (dataHeader.saleType == "2") {
            //預購商品
            binding.llOrderPreOrder.visibility = View.VISIBLE
            binding.tvOrderPreOrder.text = dataHeader.expectedShippingDate
            binding.vPreOrder.visibility = View.VISIBLE
            binding.llSaleType.visibility = View.VISIBLE
        }

        // Only the first insurance entry is shown; tapping it opens its link through intentUrl.
        if (!dataHeader.orderInsurances.isNullOrEmpty()) {
            //顯示保險
            dataHeader.orderInsurances!!.first().apply {
                binding.tvInsurance.visibility = View.VISIBLE
                binding.tvInsurance.text = text.toString()
                binding.tvInsurance.setOnClickListener {
                    intentUrl(link)
                }
            }
        }
    }

    /**
     * Two listeners keep the tabs and pager in step, so swiping selects the tab and tapping a tab
     * moves the pager.
     */
    private fun setListeners() {
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))

        binding.tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))

        binding.tvOrderCancel.setOnClickListener {
            // The cancel path asks for confirmation first. Payment type "200", or "300" with
            // paymentStatus "1", goes to OrderCancelActivity for request 4001. Any other payment
            // is cancelled directly through readOrderCancel, whose result reaches showOrderCancel.
            if (ORDER_CANCEL == dataHeader.showCancelOrReturnType) {
                //取消訂單提醒
                val positiveLabel = getString(R.string.confirm)
                val negativeLabel = getString(R.string.cancel)
                Utility.showDialogTwoButton(
                    this,
                    0,
                    "",
                    "確定要取消訂單？取消後如需購買，請重新訂購。",
                    positiveLabel,
                    negativeLabel,
                    { _, _ ->
                        if (dataHeader.paymentType == "200"
                            || (dataHeader.paymentType == "300" && dataHeader.paymentStatus == "1")
                        ) {
                            startNextPage(OrderCancelActivity::class.java, true)
                        } else {
                            orderInformationViewModel.readOrderCancel(orderId)
                        }
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                    },
                    false
                )
            } else {
                // The return path requires isVtp to be non-null. Ticket orders first load e-ticket
                // details, which lead to ECCouponReturnActivity through the observer; other orders
                // open OrderReturnActivity.
                if (dataHeader.isVtp!!) {
                    orderInformationViewModel.readElectronicTicketsDetail(orderId)
                } else {
                    startNextPage(OrderReturnActivity::class.java)
                }
            }
        }

        binding.tvOrderQr.setOnClickListener {
            // From API 23 the app needs write-settings permission to change screen brightness. If
            // it lacks that permission, it checks whether the brightness is already at its highest
            // manual value of 255 before asking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (!Settings.System
                    .canWrite(this))
            ) {
                //檢視目前是否開啟自動調整亮度，若沒開啟且亮度已是最高則直接至 PaymentQRCodeActivity
                if (!Utility.isAutoBrightness(this) && Utility.getScreenBrightness(this) == 255) {
                    startNextPage(PaymentQRCodeActivity::class.java)

                } else {
                    val title = getString(R.string.brightness_permission_title)
                    val message = getString(R.string.brightness_permission_content)
                    val positiveLabel = getString(R.string.confirm)
                    val negativeLabel = getString(R.string.cancel)
                    Utility.showDialogTwoButton(
                        this,
                        0,
                        title,
                        message,
                        positiveLabel,
                        negativeLabel,
                        { _, _ ->
                            if (android.os.Build.VERSION.SDK_INT >= android
                                    .os.Build.VERSION_CODES.M
                            ) startActivityForResult(
                                Intent(
                                    Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                    Uri.parse("package:" + this.packageName)
                                ), 7999
                            )
                        },
                        { _, _ ->
                            startNextPage(PaymentQRCodeActivity::class.java)
                        },
                        false
                    )
                }
            } else {
                // Below API 23, or once the permission is granted, the QR page opens directly.
                startNextPage(PaymentQRCodeActivity::class.java)
            }
        }
    }

    /**
     * Every screen opened this way gets the same bundle of order data. isResult is true only for
     * OrderCancelActivity, so only that screen's result arrives as request 4001.
     */
    private fun startNextPage(
        cls: Class<*>,
        isResult: Boolean = false
    ) {
        val intent = Intent(this, cls)
        val bundle = Bundle().apply {
            putString("createDay", createDay)
            putString("orderId", orderId)
            putParcelable("header", dataHeader)
            putParcelableArrayList("Detail", dataDetails)
            putString("cancelStoreNote", cancelStoreNote)
            putString("returnStoreNote", returnStoreNote)
            putString("returnAtmNote", returnAtmNote)
        }
        intent.putExtras(bundle)
        if (isResult) {
            startActivityForResult(intent, 4001)
        } else {
            startActivity(intent)
        }
    }

    /**
     * The result text is appended to the status line the same way as in onActivityResult. Both
     * buttons are hidden so the cancel cannot be repeated.
     */
    private fun showOrderCancel(orderCancel: OrderCancel) {
        //訂單狀態
        binding.tvOrderStatus.text = getString(
            R.string.text_order_status,
            binding.tvOrderStatus.text.toString(),
            orderCancel.orderResult.toString()
        )
        binding.tvOrderCancel.visibility = View.GONE
        binding.tvOrderQr.visibility = View.GONE

        // When RO or its desc is null the dialog opens with an empty message.
        val message = orderCancel.RO?.desc?.toString() ?: ""
        val buttonLabel = getString(R.string.confirm)
        Utility.showDialogOneButton(
            this,
            0,
            "",
            message,
            buttonLabel,
            { dialog, _ ->
                dialog.dismiss()
            },
            false
        )
    }

    /**
     * When data.data is null nothing opens. Otherwise the statusList of every entry is merged into
     * one list, skipping null lists. For example, entries with two and three statuses give a list
     * of five.
     */
    private fun intentCouponReturnActivity(data: ElectronicTicketsDetail) {
        data.data?.let { list ->
            val statusList = arrayListOf<ElectronicTicketsStatusList>().apply {
                list.forEach {
                    it.statusList?.let { status -> addAll(status) }
                }
            }
            Intent(this, ECCouponReturnActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putString("createDay", createDay)
                    putString("orderId", orderId)
                    putParcelableArrayList("model", statusList)
                    eTicketList?.let { putSerializable("data", it) }
                    // This flag is always true on this path, because ECCouponReturnActivity is
                    // opened from here only through this method.
                    putBoolean("isFromOrder", true)
                }
                putExtras(bundle)
            }.also { startActivity(it) }
        }
    }

    /**
     * Shared by every load failure: a short connection-error toast, then the activity closes.
     */
    private fun errorToastFinishActivity() {
        Toast.makeText(this, getString(R.string.abnormal_connect), Toast.LENGTH_SHORT).show()
        finish()
    }


}
