/*
 * Lets a user apply to return electronic tickets. The order id, payment type and ticket list come
 * from the launching intent, and the tickets are shown in a list. The user picks a return reason
 * and, for payment types "200" and "300", enters refund bank details, then the request goes to
 * CouponReturnApplyViewModel. Reason and bank tables arrive through view-model LiveData and are
 * kept in outReason and outBank, where the wheel pickers and the submit handler read them. Picker
 * choices are written into TextViews, and at submit time those texts are used as keys back into
 * the same tables. When a ticket detail or order detail comes back, the activity moves on with
 * CLEAR_TOP.
 */
package com.lorsara.salse.views.eccoupon.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.aigestudio.wheelpicker.WheelPicker
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityOrderReturnApplyBinding
import com.lorsara.salse.model.eccoupon.EticketList
import com.lorsara.salse.network.request.case_.ElectronicTicketsReturnLogic
import com.lorsara.salse.network.response.ElectronicTicketsDetail
import com.lorsara.salse.network.response.ElectronicTicketsStatusList
import com.lorsara.salse.network.response.MainOrderDetail
import com.lorsara.salse.utilities.DataResource
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.db.OutBank
import com.lorsara.salse.utilities.db.OutReason
import com.lorsara.salse.views.component.ProgressDialogActivity
import com.lorsara.salse.views.eccoupon.adapter.ECCouponReturnApplyAdapter
import com.lorsara.salse.views.eccoupon.viewmodel.CouponReturnApplyViewModel
import com.lorsara.salse.views.order.activity.OrderInformationActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.regex.Pattern

class ECCouponReturnApplyActivity : ProgressDialogActivity() {

    private val binding: ActivityOrderReturnApplyBinding by ViewBindingPropertyDelegate(this, ActivityOrderReturnApplyBinding::inflate)
    /**
     * Resolved by Koin for this activity. It receives the isFromOrder flag and the return request,
     * and it exposes the four LiveData streams observed in onCreate.
     */
    private val couponReturnApplyViewModel: CouponReturnApplyViewModel by viewModel()

    private lateinit var adapter: ECCouponReturnApplyAdapter
    /**
     * Read from the "isFromOrder" extra, defaulting to false, and forwarded to the view model
     * before any request is made.
     */
    private var isFromOrder = false
    private var spUtils: SharedPreferencesUtil? = null

    private var createDay: String = ""
    private var orderId: String = ""
    /**
     * Tickets from the "Detail" extra. This same list instance feeds the adapter and is sent as
     * the request's eTicketList, so the list shown and the list sent match.
     */
    private var dataList: ArrayList<ElectronicTicketsStatusList> = ArrayList()
    /**
     * Comes from the "data" extra through a safe cast, so it is null when that extra is missing or
     * has another type; showTicketDetail then shows an error instead of navigating.
     */
    private var eTicketList: EticketList? = null
    /**
     * Compared as text with "200" and "300" in setViews and in the submit handler; only those two
     * values show and require the refund bank fields.
     */
    private var paymentType: String = ""
    /**
     * Holds the reason list, reason to sub-reason lists, and reason to sub-reason to code maps.
     * Until the observer delivers data, the pickers show empty wheels.
     */
    private var outReason: OutReason = OutReason(ArrayList(), HashMap(), HashMap())
    /**
     * Holds the bank list plus per-bank branch lists, bank codes and branch-code maps; every
     * lookup is keyed by the bank name shown in tvBank.
     */
    private var outBank: OutBank = OutBank(ArrayList(), HashMap(), HashMap(), HashMap())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setViews, which reads dataList and paymentType to build the adapter and
        // decide which refund fields to hide.
        getIntentData()
        setViews()

        spUtils = SharedPreferencesUtil(this@ECCouponReturnApplyActivity)

        // Each of the four observers maps Loading and LoadEnd to startLoading and stopLoading and
        // Error to a long toast. Success on this stream replaces the whole reason table that later
        // picker openings read.
        couponReturnApplyViewModel.outReasonLiveData.observe(this) { outReason ->
            when (outReason) {
                is DataResource.Success -> {
                    this.outReason = outReason.data
                }
                is DataResource.Error -> {
                    Toast.makeText(this, outReason.errorMessage, Toast.LENGTH_LONG)
                        .show()
                }
                is DataResource.Loading -> {
                    startLoading()
                }

                is DataResource.LoadEnd -> {
                    stopLoading()
                }
                is DataResource.Empty -> {}
            }
        }

        couponReturnApplyViewModel.outBankLiveData.observe(this) { it ->
            when (it) {
                is DataResource.Success -> {
                    // Replaces the whole bank table; pickers opened after this point show the new
                    // lists.
                    this.outBank = it.data
                }
                is DataResource.Error -> {
                    Toast.makeText(this, it.errorMessage, Toast.LENGTH_LONG)
                        .show()
                }
                is DataResource.Loading -> {
                    startLoading()
                }

                is DataResource.LoadEnd -> {
                    stopLoading()
                }
                is DataResource.Empty -> {}
            }
        }

        couponReturnApplyViewModel.outOrderDetailLiveData.observe(this) {
            when (it) {
                is DataResource.Success -> {
                    // Order-detail success shows the result dialog, and its confirm button opens
                    // the order information screen.
                    showOrderDetail(it.data)
                }
                is DataResource.Error -> {
                    Toast.makeText(this, it.errorMessage, Toast.LENGTH_LONG).show()
                }
                is DataResource.Loading -> {
                    startLoading()
                }

                is DataResource.LoadEnd -> {
                    stopLoading()
                }
                is DataResource.Empty -> {}
            }
        }

        couponReturnApplyViewModel.outElectronicTicketsDetailLiveData.observe(this) { it ->
            when (it) {
                is DataResource.Success -> {
                    // Ticket-detail success updates the ticket counts and opens the coupon detail
                    // screen.
                    showTicketDetail(it.data)
                }
                is DataResource.Error -> {
                    Toast.makeText(this, it.errorMessage, Toast.LENGTH_LONG).show()
                }
                is DataResource.Loading -> {
                    startLoading()
                }
                is DataResource.LoadEnd -> {
                    stopLoading()
                }
                is DataResource.Empty -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the reason and bank tables can be loaded
        // again after returning from another screen.
        couponReturnApplyViewModel.readCouponReturnApplyAndBankInformation()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Runs on each focus change. Since setOnClickListener and setOnTouchListener replace the
        // previous listener, each view keeps exactly one; before the first focus event the views
        // have no listeners.
        setListeners()
        super.onWindowFocusChanged(hasFocus)
    }

    private fun getIntentData() {
        val bundle = this.intent.extras
        // With no extras, every field keeps its empty default and isFromOrder stays false.
        bundle?.let {
            createDay = it.getString("createDay") ?: ""
            orderId = it.getString("orderId") ?: ""
            dataList = it.getParcelableArrayList("Detail") ?: arrayListOf()
            eTicketList = it.getSerializable("data") as? EticketList
            paymentType = it.getString("paymentType") ?: ""
            isFromOrder = it.getBoolean("isFromOrder", false)
        }
        // Sent even when there are no extras, so the view model always receives an explicit value.
        couponReturnApplyViewModel.setFromOrder(isFromOrder)
    }

    private fun setViews() {
        setupToolbar(
            titleRes = R.string.apply_return, toolbar = binding.toolbar
        )
        adapter = ECCouponReturnApplyAdapter(this@ECCouponReturnApplyActivity, dataList)
        val linearLayoutManager =
            LinearLayoutManager(this@ECCouponReturnApplyActivity)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false

        //隱藏會員資料與地址相關欄位
        binding.llTitleMember.visibility = View.GONE
        binding.llMemberInformation.visibility = View.GONE
        binding.tvAddress.visibility = View.GONE
        binding.llCity.visibility = View.GONE
        binding.vSeparateLine.visibility = View.GONE
        binding.etAddress.visibility = View.GONE

        //付款方式非 200、300 時隱藏退款資訊
        if (!("200" == paymentType || "300" == paymentType)) {
            binding.llRefundInfo.visibility = View.GONE
        }
    }

    private fun setListeners() {
        binding.llQuestion.setOnClickListener {
            // Handler() binds to this thread's looper, here the main one, so the picker opens on
            // the UI thread 100 ms after the tap.
            Handler().postDelayed({
                initQuestionWheel()
            }, 100)
        }

        // While the question box is touched, the parent may not intercept, so drags scroll the
        // box's text. ACTION_UP gives control back. Returning false lets the EditText still handle
        // the event itself.
        binding.etQuestion.setOnTouchListener { view, motionEvent ->
            if (view.id == R.id.et_question) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (motionEvent.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            view.performClick()
            false
        }
        binding.rlBank.setOnClickListener {
            Handler().postDelayed({
                initBankWheel()
            }, 100)
        }
        binding.rlBranch.setOnClickListener {
            Handler().postDelayed({
                initBranchWheel()
            }, 100)
        }
        binding.tvSubmit.setOnClickListener {
            // Checks run in form order, and the first empty field gives the only toast. The main
            // and sub question labels are filled only by the question picker.
            if (binding.tvMainQuestion.text.toString().isEmpty()) {
                Toast.makeText(this, "服務類型未選擇，請選擇", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (binding.tvSubQuestion.text.toString().isEmpty()) {
                Toast.makeText(this, "問題類型未選擇，請選擇", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            var bankCode = ""
            var branchCode = ""
            var account = ""
            var accountName = ""
            var bankName = ""
            var branchName = ""

            // For other payment types the six bank values stay empty strings and still go into the
            // request.
            if ("200" == paymentType || "300" == paymentType) {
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
                // Each character is matched on its own against U+4E00–U+9FA5. For example "王小明"
                // passes, while "王A" stops at index 1 with the all-Chinese toast. The empty case
                // was already rejected above.
                for (element in 0 until binding.etAccountName.length()) {
                    val s = binding.etAccountName.text.toString()
                        .substring(element, element + 1)
                    val p = Pattern.compile("[\\u4E00-\\u9FA5]+")
                    val m = p.matcher(s)
                    if (!m.matches()) {
                        Toast.makeText(this, "戶名為全中文，請重新輸入", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }

                // If the shown bank name is missing from bankCodeMap, the literal text "null" is
                // sent as the bank code.
                bankCode = outBank.bankCodeMap[binding.tvBank.text.toString()] ?: "null"
                // branchCode stays "" when this bank has no branch-code map or the shown branch is
                // not in it.
                outBank.branchCodeMap[binding.tvBank.text.toString()]?.let {
                    branchCode = it[binding.tvBranch.text.toString()] ?: branchCode
                }
                account = binding.etAccount.text.toString()
                accountName = binding.etAccountName.text.toString()
                bankName = binding.tvBank.text.toString()
                branchName = binding.tvBranch.text.toString()
            }

            // Nothing is sent until the user confirms. The dialog cannot be cancelled by tapping
            // outside, so it closes only through its two buttons.
            Utility.showDialogTwoButton(
                this,
                0,
                "",
                "電子票券序號退貨後無法恢復使用，請確認是否退貨？",
                "我要退貨",
                "取消返回",
                { dialog, _ ->
                    val reasonDetailCode =
                        outReason.reasonDetailCode[binding.tvMainQuestion.text.toString()]!![binding.tvSubQuestion.text.toString()]!!
                    // Both question labels were written from outReason by the question picker, so
                    // the double lookup above finds its keys; the !! assertions throw if the
                    // labels and table ever disagree.
                    couponReturnApplyViewModel.readTicket(
                        ElectronicTicketsReturnLogic(
                            paymentType = paymentType,
                            orderId = orderId,
                            eTicketList = dataList,
                            reasonDetailCode = reasonDetailCode,
                            question = binding.tvSubQuestion.text.toString(),
                            description = binding.etQuestion.text.toString(),
                            bankCode = bankCode,
                            branchCode = branchCode,
                            account = account,
                            accountName = accountName,
                            bankName = bankName,
                            branchName = branchName
                        )
                    )
                },
                { dialog, _ ->
                    dialog.dismiss()
                },
                isCancelable = false
            )
        }
    }

    private fun initQuestionWheel() {
        // Hides the keyboard for whichever view has focus before the picker opens. With no focused
        // view the token is null.
        val view = this.currentFocus
        var imm: InputMethodManager
        var windowToken = view?.windowToken
        imm =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        // Two-wheel layout: the first wheel holds main reasons, and the second holds the details
        // of the reason selected in the first.
        val mWheelPick = layoutInflater.inflate(R.layout.common_wheel_picker_two, null)
        val builder = AlertDialog.Builder(this, R.style.full_screan_dialog)
        builder.setView(mWheelPick)
        val dialog = builder.create()

        val window = dialog.window
        var lp: WindowManager.LayoutParams? = null

        if (window != null) {
            lp = window.attributes
        }
        // Pins the dialog to the bottom of the screen. The layout params are read and written back
        // unchanged.
        window?.setGravity(Gravity.BOTTOM)
        //設置Dialog顯示狀態
        if (window != null) {
            window.attributes = lp
        }
        val tvCancel = mWheelPick.findViewById<TextView>(R.id.tv_cancel)
        val tvTitle = mWheelPick.findViewById<TextView>(R.id.tv_wheel_title)
        val tvConfirm = mWheelPick.findViewById<TextView>(R.id.tv_confirm)
        val wheelOne = mWheelPick.findViewById<WheelPicker>(R.id.wheel_one)
        val wheelTwo = mWheelPick.findViewById<WheelPicker>(R.id.wheel_two)
        tvCancel.text = getString(R.string.cancel)
        tvTitle.text = "選擇問題類型"
        tvConfirm.text = getString(R.string.confirm)
        tvConfirm.setOnClickListener {
            // With no reasons loaded, confirm just closes the dialog and leaves the labels as they
            // were.
            if (outReason.reason.isNotEmpty()) {
                binding.tvMainQuestion.text = outReason.reason[wheelOne.selectedItemPosition]
                binding.tvSubQuestion.text =
                    outReason.reasonDetail[outReason.reason[wheelOne.selectedItemPosition]]!![wheelTwo.selectedItemPosition]
            }
            dialog.dismiss()
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        wheelOne.data = outReason.reason
        // Stays empty until outReasonLiveData has delivered data. The second wheel starts with the
        // first reason's details and is replaced below when an earlier choice exists.
        wheelTwo.data = if (outReason.reason.isEmpty()) ArrayList<String>() else outReason.reasonDetail[outReason.reason[0]]

        // Restores an earlier choice. With reason ["A","B"], reasonDetail["B"] = ["x","y"] and
        // labels "B"/"y", the first wheel goes to 1, the second wheel gets B's list and goes to 1.
        if (binding.tvMainQuestion.text.isNotEmpty()) {
            for (i in 0 until outReason.reason.size) {
                if (outReason.reason[i] == binding.tvMainQuestion.text.toString()) {
                    wheelOne.selectedItemPosition = i
                    wheelTwo.data = outReason.reasonDetail[outReason.reason[i]]
                    for (j in 0 until outReason.reasonDetail[outReason.reason[i]]!!.size) {
                        if (outReason.reasonDetail[outReason.reason[i]]!![j]
                            == binding.tvSubQuestion.text.toString()
                        ) {
                            wheelTwo.selectedItemPosition =
                                j
                            break
                        }
                    }
                }
            }
        }
        // Changing the main reason swaps the second wheel to that reason's list and resets it to
        // the first entry, so the detail index always belongs to the shown reason.
        wheelOne.setOnItemSelectedListener { picker, data, position ->
            wheelTwo.data = outReason.reasonDetail[data.toString()]
            wheelTwo.selectedItemPosition = 0
            wheelOne.selectedItemPosition = position

        }
        wheelTwo.setOnItemSelectedListener { picker, data, position ->
            wheelTwo.selectedItemPosition = position
        }
        // A tap on the picker's root view, outside children that handle their own clicks, closes
        // the dialog without a change.
        mWheelPick.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun initBankWheel() {
        val view = this.currentFocus
        var imm: InputMethodManager
        var windowToken = view?.windowToken
        imm =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        // Single-wheel layout, shared with the branch picker.
        val mWheelPick = layoutInflater.inflate(R.layout.common_wheel_picker_one, null)
        val builder = AlertDialog.Builder(this, R.style.full_screan_dialog)
        builder.setView(mWheelPick)
        val dialog = builder.create()

        val window = dialog.window
        var lp: WindowManager.LayoutParams? = null

        if (window != null) {
            lp = window.attributes
        }
        window?.setGravity(Gravity.BOTTOM)
        //設置Dialog顯示狀態
        if (window != null) {
            window.attributes = lp
        }
        val tvCancel = mWheelPick.findViewById<TextView>(R.id.tv_cancel)
        val tvTitle = mWheelPick.findViewById<TextView>(R.id.tv_wheel_title)
        val tvConfirm = mWheelPick.findViewById<TextView>(R.id.tv_confirm)
        val wheelOne = mWheelPick.findViewById<WheelPicker>(R.id.wheel_one)
        tvCancel.text = getString(R.string.cancel)
        tvTitle.text = "選擇金融機構"
        tvConfirm.text = getString(R.string.confirm)
        tvConfirm.setOnClickListener {
            // A different bank clears the chosen branch. The branch list is read again from this
            // label the next time the branch picker opens.
            val bank = outBank.bank[wheelOne.selectedItemPosition]
            if (bank != binding.tvBank.text.toString()) binding.tvBranch.text = ""
            binding.tvBank.text = bank
            dialog.dismiss()
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        wheelOne.data = outBank.bank
        // Puts the wheel back on the bank already shown. If that name is no longer in the loaded
        // list, the wheel keeps its default position.
        if (binding.tvBank.text.isNotEmpty()) {
            for (i in 0 until outBank.bank.size) {
                if (outBank.bank[i] == binding.tvBank.text.toString()) {
                    wheelOne.selectedItemPosition = i
                    break
                }
            }
        }
        wheelOne.setOnItemSelectedListener { picker, data, position ->
            wheelOne.selectedItemPosition = position
        }
        dialog.show()
    }

    private fun initBranchWheel() {
        val view = this.currentFocus
        var imm: InputMethodManager
        var windowToken = view?.windowToken
        imm =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        val mWheelPick = layoutInflater.inflate(R.layout.common_wheel_picker_one, null)
        val builder = AlertDialog.Builder(this, R.style.full_screan_dialog)
        builder.setView(mWheelPick)
        val dialog = builder.create()

        val window = dialog.window
        var lp: WindowManager.LayoutParams? = null

        if (window != null) {
            lp = window.attributes
        }
        window?.setGravity(Gravity.BOTTOM)
        //設置Dialog顯示狀態
        if (window != null) {
            window.attributes = lp
        }
        val tvCancel = mWheelPick.findViewById<TextView>(R.id.tv_cancel)
        val tvTitle = mWheelPick.findViewById<TextView>(R.id.tv_wheel_title)
        val tvConfirm = mWheelPick.findViewById<TextView>(R.id.tv_confirm)
        val wheelOne = mWheelPick.findViewById<WheelPicker>(R.id.wheel_one)
        tvCancel.text = getString(R.string.cancel)
        tvTitle.text = "選擇分行"
        tvConfirm.text = getString(R.string.confirm)
        tvConfirm.setOnClickListener {
            // getOrNull and the safe call leave the branch label unchanged when no bank is chosen
            // or the list is empty.
            outBank.branchMap[binding.tvBank.text.toString()]?.getOrNull(wheelOne.selectedItemPosition)?.let {
                binding.tvBranch.text = it
            }
            dialog.dismiss()
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        // Branch names are keyed by the bank name currently shown. Before a bank is chosen the
        // list is empty; the non-null assertion below relies on a branch only being shown with its bank.
        wheelOne.data = outBank.branchMap[binding.tvBank.text.toString()] ?: ArrayList<String>()
        // Runs only when a branch label exists. The first matching index is selected and the
        // search stops there.
        if (binding.tvBranch.text.isNotEmpty()) {
            for (i in 0 until outBank.branchMap[binding.tvBank.text.toString()]!!.size) {
                if (outBank.branchMap[binding.tvBank.text.toString()]!![i] == binding.tvBranch.text.toString()) {
                    wheelOne.selectedItemPosition = i
                    break
                }
            }
        }
        wheelOne.setOnItemSelectedListener { picker, data, position ->
            wheelOne.selectedItemPosition = position
        }
        dialog.show()
    }

    private fun showTicketDetail(ticketDetail: ElectronicTicketsDetail) {
        // The four counts from the response overwrite the ticket model's status fields before the
        // model is passed on under "model".
        eTicketList?.let { it ->
            it.setStatus1(ticketDetail.availableNum.toString())
            it.setStatus2(ticketDetail.usedNum.toString())
            it.setStatus3(ticketDetail.canceledNum.toString())
            it.setStatus4(ticketDetail.expiredNum.toString())
            // 使用response回上一層
            val intent = Intent(
                this@ECCouponReturnApplyActivity, ECCouponDetailActivity::class.java
            )
            val bundle = Bundle()
            // With CLEAR_TOP, if ECCouponDetailActivity is already in the task, the activities
            // above it, this one included, are finished and that instance receives the updated
            // model.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            bundle.putSerializable("model", it)
            intent.putExtras(bundle)
            startActivity(intent)
        } ?: run {
            // Reached only when the launching intent carried no usable "data" ticket model.
            Toast.makeText(this@ECCouponReturnApplyActivity, getString(R.string.system_abnormal), Toast.LENGTH_SHORT).show()
        }
    }

    private fun showOrderDetail(orderDetail: MainOrderDetail) {

        // Without a RO object, the dialog shows the literal text "desc == null".
        val returnDesc = orderDetail.RO?.desc ?: "desc == null"
        val confirmBtn = getString(R.string.confirm)
        Utility.showDialogOneButton(
            this@ECCouponReturnApplyActivity,
            0,
            "",
            returnDesc,
            confirmBtn,
            { dialog, _ ->
                // 使用response回上一層
                val intent = Intent(
                    this@ECCouponReturnApplyActivity, OrderInformationActivity::class.java
                )
                val bundle = Bundle()
                // As with the ticket path, CLEAR_TOP returns to an existing
                // OrderInformationActivity and finishes the screens above it.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                bundle.putString("orderId", orderId)
                // Header and detail lines are added only when present, so the next screen must
                // handle missing "header" and "Detail" keys.
                orderDetail.orderDetail?.let {
                    it.orderHeader?.let { orderHeader ->
                        bundle.putParcelable("header", orderHeader)
                    }
                    it.orderDetails?.let { orderDetailList ->
                        bundle.putParcelableArrayList(
                            "Detail", ArrayList(orderDetailList)
                        )
                    }
                }
                bundle.putString("cancelStoreNote", orderDetail.orderCancelStoreNote)
                bundle.putString("returnStoreNote", orderDetail.orderReturnStoreNote)
                bundle.putString("returnAtmNote", orderDetail.orderReturnAtmNote)
                // Carries the same description the dialog showed, with the same literal fallback.
                bundle.putString("orderReturnStatus", orderDetail.RO?.desc ?: "desc == null")
                // Added only when a ticket model came in with the launching intent.
                eTicketList?.let {
                    bundle.putSerializable("model", it)
                }

                intent.putExtras(bundle)
                startActivity(intent)
            },
            false
        )
    }
}
