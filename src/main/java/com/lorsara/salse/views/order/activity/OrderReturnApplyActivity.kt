/*
 * Collects and submits a return request for one order. Order data arrives as intent extras, and
 * the store list is either fetched through StoreHelper or read from StoreDBController, depending
 * on a stored daily flag. Reason, area and bank lists come from four view model LiveData streams
 * that are reloaded on every resume. Bottom-sheet wheel dialogs write the user's picks into the
 * form's text views. The submit handler validates those views, builds an OrderReturnLogic request,
 * and on success shows a dialog whose confirm button reopens OrderInformationActivity.
 * setListeners must not run before storeList is assigned, because the refund spinner's first
 * emission can call setStoreData, which iterates it.
 */
package com.lorsara.salse.views.order.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.text.Html
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.aigestudio.wheelpicker.WheelPicker
import com.jakewharton.rxbinding2.widget.itemSelections
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityOrderReturnApplyBinding
import com.lorsara.salse.extension.intentDial
import com.lorsara.salse.extension.startStoreMap
import com.lorsara.salse.model.order.OrderDetailHeader
import com.lorsara.salse.model.order.OrderDetails
import com.lorsara.salse.model.store.Storedata
import com.lorsara.salse.network.request.case_.OrderReturnLogic
import com.lorsara.salse.network.request.merge.MergeMainOrderDetail
import com.lorsara.salse.utilities.DataResource
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.StoreHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.db.OutArea
import com.lorsara.salse.utilities.db.OutBank
import com.lorsara.salse.utilities.db.OutReason
import com.lorsara.salse.utilities.db.StoreDBController
import com.lorsara.salse.views.component.ProgressDialogActivity
import com.lorsara.salse.views.order.adapter.OrderReturnApplyAdapter
import com.lorsara.salse.views.order.viewmodel.OrderReturnApplyViewModel

import io.reactivex.rxkotlin.subscribeBy

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import java.util.concurrent.TimeUnit

/**
 * A form screen with no state of its own beyond the fields below. Everything it submits is read
 * back from the bound views at the moment of submission.
 */
class OrderReturnApplyActivity : ProgressDialogActivity() {

    /**
     * Log tag; only the question wheel's empty-data branch writes with it.
     */
    private val TAG = "OrderReturnApplyActivity"
    private val orderReturnApplyViewModel: OrderReturnApplyViewModel by viewModel()
    private val binding by ViewBindingPropertyDelegate(this, ActivityOrderReturnApplyBinding::inflate)
    /**
     * Assigned in onCreate before the store-list branch, which reads the daily flag through it.
     */
    private lateinit var spUtils: SharedPreferencesUtil

    /**
     * The lateinit order fields are set only by getIntentData. Every launch must therefore carry
     * these extras, or the first read in setViews throws.
     */
    private lateinit var orderId: String
    private lateinit var createDay: String
    private lateinit var dataHeader: OrderDetailHeader
    private lateinit var dataDetails: ArrayList<OrderDetails>
    /**
     * Starts false, so the first focus or tap on the address field clears it even when nothing was
     * prefilled. setViews sets it false again after prefilling.
     */
    private var isAddressCleared = false

    private lateinit var returnStoreNote: String
    private lateinit var returnAtmNote: String
    /**
     * Together with paymentType, decides which refund option setViews preselects.
     */
    private var isAllReturn = false

    /**
     * Spinner entries, in order. Index 0 pairs with the bank layout (layoutAtm) and index 1 with
     * the store layout (layoutStore) in the spinner subscription.
     */
    private val sortItem = arrayOf("銀行匯退", "原門市退款")
    /**
     * Current refund mode: 0 for bank, 1 for store. The submit handler reads it to decide whether
     * bank fields are required, and it is passed into OrderReturnLogic. setViews, the spinner
     * subscription and setStoreData all write it.
     */
    private var selection: Int = 1


    /**
     * Start as empty holders, so the wheels see empty lists until the matching LiveData delivers
     * Success. Each Success replaces the whole object.
     */
    private var outReason: OutReason = OutReason(arrayListOf(), hashMapOf(), hashMapOf())
    private var outArea: OutArea = OutArea(arrayListOf(), hashMapOf(), hashMapOf()) //Map<縣市, List<區域>>
    private var outBank: OutBank = OutBank(arrayListOf(), hashMapOf(), hashMapOf(), hashMapOf())
    /**
     * Filled from the async StoreHelper result or from StoreDBController. It is read only by
     * setStoreData when matching the order's paymentStoreNo.
     */
    private lateinit var storeList: ArrayList<Storedata>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come first, because setViews reads the extras-backed fields.
        getIntentData()
        spUtils = SharedPreferencesUtil(this)
        // With an empty daily flag, the views are built at once but listeners wait for the fetched
        // store list. If the fetch errors or yields anything other than Success, only a toast is
        // shown and no listeners are attached.
        if (spUtils.getDaily(spUtils.KEY_DAILY_FLAG_STORE).isEmpty()) {
            setViews()
            StoreHelper(this).getStoreListDoSomething().subscribeBy(
                onError = { Toast.makeText(this, "StoreList onError 資料錯誤", Toast.LENGTH_LONG).show() },
                onNext = {
                    if (it is DataResource.Success) {
                        storeList = it.data
                        setListeners()
                    } else Toast.makeText(this, "StoreList 資料錯誤", Toast.LENGTH_LONG).show()
                }
            )
        } else {
            // Synchronous branch: the list comes straight from the local DB, so views and
            // listeners are set up back to back.
            storeList = StoreDBController.queryStoreList()
            setViews()
            setListeners()
        }

        // The three lookup observers share one pattern: Loading and LoadEnd drive the progress
        // dialog, Success replaces the field, Error toasts, and Empty is ignored. Each field keeps
        // its last successful value.
        orderReturnApplyViewModel.outAreaLiveData.observe(this) {
            when (it) {
                is DataResource.Loading -> startLoading()
                is DataResource.LoadEnd -> stopLoading()
                is DataResource.Success -> outArea = it.data
                is DataResource.Error -> Toast.makeText(this, it.errorMessage, Toast.LENGTH_LONG)
                    .show()

                is DataResource.Empty -> {
                }
            }
        }
        orderReturnApplyViewModel.outBankLiveData.observe(this) {
            when (it) {
                is DataResource.Loading -> startLoading()
                is DataResource.LoadEnd -> stopLoading()
                is DataResource.Success -> outBank = it.data
                is DataResource.Error -> Toast.makeText(this, it.errorMessage, Toast.LENGTH_LONG)
                    .show()

                is DataResource.Empty -> {
                }
            }
        }
        orderReturnApplyViewModel.outReasonLiveData.observe(this) {
            when (it) {
                is DataResource.Loading -> startLoading()
                is DataResource.LoadEnd -> stopLoading()
                is DataResource.Success -> outReason = it.data
                is DataResource.Error -> Toast.makeText(this, it.errorMessage, Toast.LENGTH_LONG)
                    .show()

                is DataResource.Empty -> {
                }
            }
        }
        // Fires after readReturnedExchanged from the submit handler. Success hands the merged
        // order detail to showReturn.
        orderReturnApplyViewModel.outOrderDetailLiveData.observe(this) {
            when (it) {
                is DataResource.Loading -> startLoading()
                is DataResource.LoadEnd -> stopLoading()
                is DataResource.Success -> showReturn(it.data)
                //訂單退貨申請
                is DataResource.Error -> Toast.makeText(this, it.errorMessage, Toast.LENGTH_LONG)
                    .show()

                is DataResource.Empty -> {
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the reason, area and bank lists are
        // refetched each time the screen returns to the foreground.
        orderReturnApplyViewModel.readAllData()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Each missing string extra becomes the text "null" through toString() rather than null. The
     * header and detail extras must have been put as Serializable values of these types, or the
     * casts throw.
     */
    private fun getIntentData() {
        val intent = intent
        intent.extras?.let {
            createDay = it.getString("createDay").toString()
            orderId = it.getString("orderId").toString()
            dataHeader = it.getSerializable("header") as OrderDetailHeader
            dataDetails = it.getSerializable("Detail") as ArrayList<OrderDetails>
            returnStoreNote = it.getString("returnStoreNote").toString()
            returnAtmNote = it.getString("returnAtmNote").toString()
            isAllReturn = it.getBoolean("isAllReturn")
        }
    }

    /**
     * Fills the static parts of the form from the extras. It is safe to run before storeList
     * exists, because it never touches it.
     */
    private fun setViews() {
        setupToolbar(R.string.apply_return, toolbar = binding.toolbar)
        binding.tvOrderDate.text = createDay
        binding.tvOrderId.text = orderId
        // The refund section shows only for paymentType "200" or "300". The submit handler checks
        // bank details against the same pair of values.
        if ("200" != dataHeader.paymentType && "300" != dataHeader.paymentType) {
            binding.llRefundInfo.visibility = View.GONE
        }

        // Only for deliveryType "1" are the receiver's name, mobile, city, district and address
        // copied in as defaults. Other types leave the fields for the user to fill.
        if (dataHeader.deliveryType == "1") {
            binding.apply {
                etName.setText(dataHeader.receiptName)
                etPhoneNumber.setText(dataHeader.receiptMobile)
                tvCity.text = dataHeader.receiptCity
                tvDistrict.text = dataHeader.receiptDistrict
                etAddress.setText(dataHeader.receiptAddress)
                isAddressCleared = false
            }
        }

        val adapter = OrderReturnApplyAdapter(this, dataDetails)
        val layoutManager = LinearLayoutManager(this)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // The list sits inside a scrolling parent, so its own nested scrolling is turned off.
        binding.recyclerView.isNestedScrollingEnabled = false

        val spinnerRefund = ArrayAdapter(this, R.layout.spinner_refund, sortItem)
        spinnerRefund.setDropDownViewResource(R.layout.spinner_item)
        binding.spRefund.adapter = spinnerRefund

        // Example: paymentType "300" with isAllReturn true gives 1 (store). "300" with a partial
        // return gives 0, and "200" always gives 0. The spinner is disabled, so the user never
        // changes this choice.
        selection = if ("300" == dataHeader.paymentType && isAllReturn) 1 else 0
        binding.spRefund.isEnabled = false
        binding.spRefund.setSelection(selection)
    }

    /**
     * Wires every interactive control. It also subscribes to the spinner, whose first emission
     * applies the preselected refund mode. For that reason it must run only after storeList is
     * set.
     */
    private fun setListeners() {
        binding.llQuestion.setOnClickListener {
            val handler = Handler()
            // Each wheel picker opens 100 ms after the tap, posted on the main looper through a
            // Handler bound to the current thread.
            handler.postDelayed({ initQuestionWheel() }, 100)
        }

        // While the question box is touched, the parent is told not to intercept, so drags scroll
        // the box's text rather than the page. Release comes on ACTION_UP. Returning false lets
        // the EditText still handle the event itself.
        binding.etQuestion.setOnTouchListener { view, motionEvent ->
            if (view.id == R.id.et_question) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                when (motionEvent.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            false
        }

        binding.llCity.setOnClickListener {
            val handler = Handler()
            handler.postDelayed({ initCityWheel() }, 100)
        }

        // 第一次點擊或取得焦點時，清空預填的地址
        val checkAddress = {
            if (!isAddressCleared) { // 確保只清空一次
                // The address is cleared at most once. The flag is set on the first focus or tap,
                // whether or not there was text to clear.
                val address = binding.etAddress.text
                if (address.length > 0) {
                    binding.etAddress.setText("")
                }
                isAddressCleared = true
            }
        }
        // Focus and click both route to checkAddress, so the first of them to arrive clears the
        // field and the other is a no-op.
        binding.etAddress.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){ checkAddress()}
        }
        binding.etAddress.setOnClickListener {
            checkAddress()
        }

        // 地址/電話輸入完成後，收起鍵盤
        val imeOptionListener = TextView.OnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // 鍵盤收合
                val imm: InputMethodManager? =
                    getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
                // Hides the keyboard for the field that fired the action. Focus then moves to
                // rlMain, so the field does not keep focus and reopen the keyboard.
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
                // 清除焦點
                v.clearFocus()
                binding.rlMain.requestFocus() // 將焦點設置在其他地方
                // Consuming only IME_ACTION_DONE leaves every other editor action to the default
                // handling, through the false below.
                return@OnEditorActionListener true
            }
            false
        }

        // One listener is shared by the telephone and address fields. Leaving the address field
        // this way does not trigger checkAddress.
        binding.etTelephone.setOnEditorActionListener(imeOptionListener)
        binding.etAddress.setOnEditorActionListener(imeOptionListener)

        // RxBinding emits the current selection on subscribe, so the mode set in setViews is
        // applied right away. throttleFirst drops further emissions within one second of the one
        // before.
        binding.spRefund.itemSelections()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                when (it) {
                    0 -> {
                        selection = 0
                        binding.layoutStore.visibility = View.GONE
                        binding.layoutAtm.visibility = View.VISIBLE
                        binding.tvTips.text = Html.fromHtml(returnAtmNote)
                    }

                    1 -> {
                        selection = 1
                        binding.layoutStore.visibility = View.VISIBLE
                        binding.layoutAtm.visibility = View.GONE
                        binding.tvTips.text = Html.fromHtml(returnStoreNote)
                        // The store layout is filled from storeList. If the order has no usable
                        // payment store, setStoreData switches to the bank layout itself instead
                        // of waiting for another emission.
                        setStoreData()
                    }
                    else -> {}
                }
            }

        binding.rlBank.setOnClickListener {
            val handler = Handler()
            handler.postDelayed({ initBankWheel() }, 100)
        }

        binding.rlBranch.setOnClickListener {
            val handler = Handler()
            handler.postDelayed({ initBranchWheel() }, 100)
        }

        // The checks run top to bottom, and the first empty or invalid field shows a toast and
        // aborts. Only when every check passes is the request sent.
        binding.tvSubmit.setOnClickListener {

            if (binding.tvMainQuestion.text.toString().isEmpty()) {
                Toast.makeText(this, "服務類型未選擇，請選擇", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (binding.tvSubQuestion.text.toString().isEmpty()) {
                Toast.makeText(this, "問題類型未選擇，請選擇", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (binding.etName.text.toString().isEmpty()) {
                Toast.makeText(this, "請輸入退貨人", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (binding.etPhoneNumber.text.toString().isEmpty()) {
                Toast.makeText(this, "請輸入手機", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (binding.tvCity.text.toString().isEmpty()) {
                Toast.makeText(this, "縣市區未選擇，請選擇", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (binding.tvDistrict.text.toString().isEmpty()) {
                Toast.makeText(this, "鄉鎮市區未選擇，請選擇", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (binding.etAddress.text.toString().isEmpty()) {
                Toast.makeText(this, "請輸入取貨地址", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Rejected only when both words appear somewhere in the address, not necessarily next
            // to each other.
            if (binding.etAddress.text.toString().contains("郵政") && binding.etAddress.text.toString()
                    .contains("信箱")
            ) {
                Toast.makeText(this, "請勿輸入郵政信箱!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // 壓退刷退欄位
            if ("200" == dataHeader.paymentType || "300" == dataHeader.paymentType) {
                // 壓退刷退方式為銀行轉帳 才需驗證 銀行、分行、帳號、戶名等
                if (selection == 0) {
                    // Bank details are checked only in bank mode (selection 0) and only for the
                    // two refund-bearing payment types. In store mode these fields are sent as
                    // whatever text they hold.
                    if (binding.tvBank.text.toString().isEmpty()) {
                        Toast.makeText(this, "銀行未選擇，請選擇", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    if (binding.tvBranch.text.toString().isEmpty()) {
                        Toast.makeText(this, "分行未選擇，請選擇", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    if (binding.etAccount.text.toString().isEmpty()) {
                        Toast.makeText(this, "帳號未填寫，請輸入", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    if (binding.etAccountName.text.toString().isEmpty()) {
                        Toast.makeText(this, "戶名未填寫，請輸入", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    // Every character must lie in U+4E00..U+9FA5. "王小明" passes, while "王A" fails
                    // at index 1. Spaces and other symbols fail too.
                    for (index in 0 until binding.etAccountName.length()) {
                        val subStr =
                            binding.etAccountName.text.toString().substring(index, index + 1)

                        if (!subStr.matches(Regex("[\\u4E00-\\u9FA5]+"))) {
                            Toast.makeText(this, "戶名為全中文，請重新輸入", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    }

                    // 收件人
                    if (binding.etAccountName.text.toString() != dataHeader.receiptName) {
                        // 付款人
                        if (binding.etAccountName.text.toString() != dataHeader.payerName) {
                            // Reached only when the account name differs from both the receipt
                            // name and the payer name. Either name alone is enough to pass.
                            Toast.makeText(
                                this, "輸入錯誤，請確認並提供訂單之付款人或收件人銀行帳戶", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    }
                }
            }

            // return_reason_code uses !! on both lookups, so the main and sub question texts must be
            // keys in reasonDetailCode. These texts are only written by the question wheel from
            // the same outReason data.
            orderReturnApplyViewModel
                .readReturnedExchanged(
                    OrderReturnLogic(
                        orderId = orderId,
                        dataDetails = dataDetails,
                        return_name = binding.etName.text.toString(),
                        return_mobile = binding.etPhoneNumber.text.toString(),
                        return_phone = binding.etTelephone.text.toString(),
                        cityDistrict = outArea.cityDistrict,
                        return_city = binding.tvCity.text.toString(),
                        return_district = binding.tvDistrict.text.toString(),
                        tv_city_text = binding.tvCity.text.toString(),
                        return_address = binding.etAddress.text.toString(),
                        return_reason_code = outReason.reasonDetailCode[binding.tvMainQuestion.text.toString()]!![binding.tvSubQuestion.text.toString()]!!,
                        return_reason_title = binding.tvSubQuestion.text.toString(),
                        return_reason_other = binding.etQuestion.text.toString(),
                        dataHeader = dataHeader,
                        selection = selection,
                        outBank = outBank,
                        tv_bank_text = binding.tvBank.text.toString(),
                        tv_branch_text = binding.tvBranch.text.toString(),
                        account_no = binding.etAccount.text.toString(),
                        recipient_name = binding.etAccountName.text.toString()
                    )
                )
        }
    }

    /**
     * Shows the order's payment store in the store layout. If the order has no payment store
     * number, or none in storeList matches it, the screen falls back to bank mode: selection 0,
     * the ATM layout and the ATM note.
     */
    private fun setStoreData() {
        if (dataHeader.paymentStoreNo.isNullOrBlank()) {
            // Sets the same state as the spinner's branch 0, so the form is consistent however the
            // spinner emission is throttled.
            selection = 0
            binding.spRefund.setSelection(selection)
            binding.layoutStore.visibility = View.GONE
            binding.layoutAtm.visibility = View.VISIBLE
            binding.tvTips.text = Html.fromHtml(returnAtmNote)
            return
        }

        // Linear scan that stops at the first store whose storeID equals paymentStoreNo.
        for (storedata in storeList) {
            if (dataHeader.paymentStoreNo == storedata.storeID) {
                binding.apply {
                    tvStoreName.text = storedata.storeName
                    // StoreHelper fills the service status and hours views from the matched store.
                    StoreHelper(this@OrderReturnApplyActivity).setStoreService(
                        storedata,
                        tvServiceStatus,
                        tvServiceHr
                    )
                    tvStoreTel.text = storedata.storeTEL
                    // County, district and address are joined with no separator.
                    tvStoreAddress.text = "${storedata.county}${storedata.district}${storedata.address}"

                    // Tapping the phone dials it. Tapping the address or the more icon opens the
                    // map for this store ID.
                    tvStoreTel.setOnClickListener { intentDial(this@OrderReturnApplyActivity, storedata.storeTEL) }
                    tvStoreAddress.setOnClickListener {
                        startStoreMap(
                            this@OrderReturnApplyActivity,
                            storedata.storeID
                        )
                    }
                    ivServiceMore.setOnClickListener { startStoreMap(this@OrderReturnApplyActivity, storedata.storeID) }
                }
                return
            }
        }

        // Reached only when no store matched, falling back to bank mode as described above.
        selection = 0
        binding.spRefund.setSelection(selection)
        binding.layoutStore.visibility = View.GONE
        binding.layoutAtm.visibility = View.VISIBLE
        binding.tvTips.text = Html.fromHtml(returnAtmNote)
    }

    /**
     * Two-level picker: wheel one lists reasons, and wheel two lists the details for the reason
     * chosen on wheel one. The dialog opens only when both reason lists are non-empty; otherwise
     * it just logs.
     */
    private fun initQuestionWheel() {
        // Hides the keyboard for whichever view has focus. With no focused view, the token stays
        // null.
        val view = currentFocus
        var windowToken: IBinder? = null

        if (view != null) {
            windowToken = view.windowToken
        }
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )

        val view2 = layoutInflater.inflate(R.layout.common_wheel_picker_two, null)
        // All four pickers build the same bottom-gravity dialog on the full_screan_dialog style.
        val builder = AlertDialog.Builder(this, R.style.full_screan_dialog)
        builder.setView(view2)
        val dialog = builder.create()
        val window = dialog.window
        val layoutParams = window?.attributes
        // Set the alert dialog position
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes = layoutParams

        val tvCancel = view2.findViewById<TextView>(R.id.tv_cancel)
        val tvTitle = view2.findViewById<TextView>(R.id.tv_wheel_title)
        val tvConfirm = view2.findViewById<TextView>(R.id.tv_confirm)
        val wheelOne = view2.findViewById<WheelPicker>(R.id.wheel_one)
        val wheelTwo = view2.findViewById<WheelPicker>(R.id.wheel_two)

        tvCancel.text = getString(R.string.cancel)
        tvTitle.text = "選擇問題類型"
        tvConfirm.text = getString(R.string.confirm)

        if (outReason.reason.size > 0 && outReason.reasonDetail.size > 0) {
            tvConfirm.setOnClickListener {
                // Confirm writes the reason and its detail at the two wheel positions. The detail
                // lookup assumes every listed reason has a reasonDetail entry.
                binding.tvMainQuestion.text = outReason.reason[wheelOne.selectedItemPosition]
                binding.tvSubQuestion.text =
                    outReason.reasonDetail[outReason.reason[wheelOne.selectedItemPosition]]!![wheelTwo.selectedItemPosition]
                dialog.dismiss()
            }
            tvCancel.setOnClickListener { dialog.dismiss() }

            // Set data to wheel one.
            wheelOne.data = outReason.reason

            // Set data to wheel two.
            wheelTwo.data = outReason.reasonDetail[outReason.reason[0]]

            // Set the item selected one by default.
            if (binding.tvMainQuestion.text.toString().isNotEmpty()) {
                // Reopening restores the earlier pick. Both wheels move to the entry matching the
                // current main and sub text, and a text that no longer matches leaves the wheels
                // at index 0.
                for (i in outReason.reason.indices) {
                    if (outReason.reason[i] == binding.tvMainQuestion.text.toString()) {
                        wheelOne.selectedItemPosition = i
                        wheelTwo.data = outReason.reasonDetail[outReason.reason[i]]
                        for (j in outReason.reasonDetail[outReason.reason[i]]!!.indices) {
                            if (outReason.reasonDetail[outReason.reason[i]]!![j] == binding.tvSubQuestion.text.toString()) {
                                wheelTwo.selectedItemPosition = j
                                break
                            }
                        }
                    }
                }
            }


            // Changing the reason reloads wheel two with that reason's details and resets it to
            // the first one, so the two positions always refer to the same reason.
            wheelOne.setOnItemSelectedListener { _, data, position ->
                wheelTwo.data = outReason.reasonDetail[data.toString()]
                wheelTwo.setSelectedItemPosition(0)
                wheelOne.setSelectedItemPosition(position)
            }

            wheelTwo.setOnItemSelectedListener { _, _, position ->
                wheelTwo.setSelectedItemPosition(position)
            }

            // Tapping anywhere on the picker's own content outside the buttons also dismisses it.
            view2.setOnClickListener { dialog.dismiss() }
            dialog.show()
        } else {
            Timber.tag(TAG).d("outReason.reason or outReason.reasonDetail size < 0")
        }
    }

    /**
     * Same two-level pattern as the question wheel, with cities on wheel one and their districts
     * on wheel two. The dialog is shown only when at least one city is loaded.
     */
    private fun initCityWheel() {
        val view = currentFocus
        var windowToken: IBinder? = null

        if (view != null) {
            windowToken = view.windowToken
        }
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )

        val view2 = layoutInflater.inflate(R.layout.common_wheel_picker_two, null)
        val builder = AlertDialog.Builder(this, R.style.full_screan_dialog)
        builder.setView(view2)
        val dialog = builder.create()
        val window = dialog.window
        val layoutParams = window?.attributes
        // Set the alert dialog position
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes = layoutParams

        val tvCancel = view2.findViewById<TextView>(R.id.tv_cancel)
        val tvTitle = view2.findViewById<TextView>(R.id.tv_wheel_title)
        val tvConfirm = view2.findViewById<TextView>(R.id.tv_confirm)
        val wheelOne = view2.findViewById<WheelPicker>(R.id.wheel_one)
        val wheelTwo = view2.findViewById<WheelPicker>(R.id.wheel_two)

        tvCancel.text = getString(R.string.cancel)
        tvTitle.text = getString(R.string.choiceArea)
        tvConfirm.text = getString(R.string.confirm)

        // Write the selected city and district back.
        tvConfirm.setOnClickListener {
            // A city with no districtMap entry, or a position past its list, writes an empty
            // district. The submit check then asks for a district.
            binding.tvCity.text = outArea.city[wheelOne.selectedItemPosition]
            binding.tvDistrict.text =
                outArea.districtMap[outArea.city[wheelOne.selectedItemPosition]]?.get(wheelTwo.selectedItemPosition)
                    ?: ""
            dialog.dismiss()
        }

        tvCancel.setOnClickListener { dialog.dismiss() }

        if (outArea.city.size > 0) {
            wheelOne.data = outArea.city

            // Set data to wheel two.
            wheelTwo.data = outArea.districtMap[outArea.city[0]]

            // Set the item selected one by default.
            if (binding.tvCity.text.toString().isNotEmpty()) {
                // Restores the earlier city and district from the current text, using the same
                // matching as the question wheel.
                for (i in outArea.city.indices) {
                    if (outArea.city[i] == binding.tvCity.text.toString()) {
                        wheelOne.selectedItemPosition = i
                        wheelTwo.data = outArea.districtMap[outArea.city[i]]
                        for (j in outArea.districtMap[outArea.city[i]]!!.indices) {
                            if (outArea.districtMap[outArea.city[i]]!![j] == binding.tvDistrict.text.toString()) {
                                wheelTwo.selectedItemPosition = j
                                break
                            }
                        }
                    }
                }
            }

            // A new city reloads and resets the district wheel, keeping the district tied to the
            // chosen city.
            wheelOne.setOnItemSelectedListener { _, data, position ->
                wheelTwo.data = outArea.districtMap[data.toString()]
                wheelTwo.setSelectedItemPosition(0)
                wheelOne.setSelectedItemPosition(position)
            }

            wheelTwo.setOnItemSelectedListener { _, _, position ->
                wheelTwo.setSelectedItemPosition(position)
            }

            view2.setOnClickListener { dialog.dismiss() }

            dialog.show()
        }
    }

    /**
     * Single-wheel bank picker. Unlike the other pickers it opens even when no banks are loaded;
     * getOrNull at confirm then makes the confirm button a no-op.
     */
    private fun initBankWheel() {
        val view = currentFocus
        var windowToken: IBinder? = null

        if (view != null) {
            windowToken = view.windowToken
        }
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )

        val view2 = layoutInflater.inflate(R.layout.common_wheel_picker_one, null)
        val builder = AlertDialog.Builder(this, R.style.full_screan_dialog)
        builder.setView(view2)
        val dialog = builder.create()
        val window = dialog.window
        val layoutParams = window?.attributes
        // Set the alert dialog position
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes = layoutParams

        val tvCancel = view2.findViewById<TextView>(R.id.tv_cancel)
        val tvTitle = view2.findViewById<TextView>(R.id.tv_wheel_title)
        val tvConfirm = view2.findViewById<TextView>(R.id.tv_confirm)
        val wheelOne = view2.findViewById<WheelPicker>(R.id.wheel_one)


        tvCancel.text = getString(R.string.cancel)
        tvTitle.text = "選擇金融機構"
        tvConfirm.text = getString(R.string.confirm)

        // Set data to the bank wheel.
        wheelOne.data = outBank.bank

        // Set the item selected one by default.
        if (binding.tvBank.text.toString().isNotEmpty()) {
            // Preselects the bank whose name equals the current bank text, stopping at the first
            // match.
            for (i in outBank.bank.indices) {
                if (outBank.bank[i] == binding.tvBank.text.toString()) {
                    wheelOne.selectedItemPosition = i
                    break
                }
            }
        }

        wheelOne.setOnItemSelectedListener { _, _, position ->
            wheelOne.setSelectedItemPosition(position)
        }

        // Example: switching from bank A to bank B blanks the branch, because A's branch is not in
        // B's list. Confirming the same bank keeps the chosen branch.
        tvConfirm.setOnClickListener {
            outBank.bank.getOrNull(wheelOne.selectedItemPosition)?.let {
                // A different bank clears the chosen branch.
                if (it != binding.tvBank.text.toString()) binding.tvBranch.text = ""
                binding.tvBank.text = it
            }
            dialog.dismiss()
        }

        tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Branch picker whose list is branchMap looked up by the bank text currently shown. With no
     * bank chosen, the lookup key is an empty string.
     */
    private fun initBranchWheel() {
        val view = currentFocus
        var windowToken: IBinder? = null

        if (view != null) {
            windowToken = view.windowToken
        }
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )

        val view2 = layoutInflater.inflate(R.layout.common_wheel_picker_one, null)
        val builder = AlertDialog.Builder(this, R.style.full_screan_dialog)
        builder.setView(view2)
        val dialog = builder.create()
        val window = dialog.window
        val layoutParams = window?.attributes

        // Set the alert dialog position
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes = layoutParams

        val tvCancel = view2.findViewById<TextView>(R.id.tv_cancel)
        val tvTitle = view2.findViewById<TextView>(R.id.tv_wheel_title)
        val tvConfirm = view2.findViewById<TextView>(R.id.tv_confirm)
        val wheelOne = view2.findViewById<WheelPicker>(R.id.wheel_one)

        tvCancel.text = getString(R.string.cancel)
        tvTitle.text = "選擇分行"
        tvConfirm.text = getString(R.string.confirm)

        // Set data to wheel one.
        wheelOne.data = outBank.branchMap[binding.tvBank.text.toString()]

        // Set the item selected one by default.
        if (binding.tvBranch.text.toString().isNotEmpty()) {
            // Restoring a previous branch assumes branchMap has an entry for the current bank.
            // That holds whenever the branch text was set by this picker, which reads the same
            // map.
            for (i in outBank.branchMap[binding.tvBank.text.toString()]!!.indices) {
                if (outBank.branchMap[binding.tvBank.text.toString()]!![i] == binding.tvBranch.text.toString()) {
                    wheelOne.selectedItemPosition = i
                    break
                }
            }
        }

        wheelOne.setOnItemSelectedListener { _, _, position ->
            wheelOne.setSelectedItemPosition(position)
        }

        tvConfirm.setOnClickListener {
            // Writes only when the bank has a branch list and the position is inside it; otherwise
            // the branch text is left unchanged.
            outBank.branchMap[binding.tvBank.text.toString()]?.getOrNull(wheelOne.selectedItemPosition)?.let { binding.tvBranch.text = it }
            dialog.dismiss()
        }

        tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    //訂單退貨申請
    private fun showReturn(result: MergeMainOrderDetail) {
        // Renders the server's orderReturn HTML for the dialog body. The single button is the only
        // way onward, and the final false argument is passed through to
        // Utility.showDialogOneButton.
        val htmlText = Utility.fromHtml(result.orderReturn)
        Utility.showDialogOneButton(this, 0, "", htmlText, getString(R.string.confirm),
            { _: DialogInterface?, _: Int ->
                val intent = Intent(this, OrderInformationActivity::class.java)
                val bundle = Bundle()
                // FLAG_ACTIVITY_CLEAR_TOP reuses an OrderInformationActivity already on the back
                // stack, dropping this screen and anything above it.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                bundle.putString("orderId", orderId)
                bundle.putParcelable(
                    "header",
                    result.orderDetail.orderHeader
                )
                // Details are added only when the result carries them; otherwise the "Detail" key
                // is absent from the bundle.
                result.orderDetail.orderDetails?.let { bundle.putParcelableArrayList("Detail", ArrayList(it)) }
                bundle.putString("cancelStoreNote", result.orderCancelStoreNote)
                bundle.putString("returnStoreNote", result.orderReturnStoreNote)
                bundle.putString("returnAtmNote", result.orderReturnAtmNote)
                // The same orderReturn text shown in the dialog is passed on as the order's return
                // status.
                bundle.putString("orderReturnStatus", result.orderReturn)
                intent.putExtras(bundle)
                startActivity(intent)
            }, false)
    }

}
