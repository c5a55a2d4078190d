/*
 * Runs the order-cancel screen, which shows the order's date and id and then either a bank-account
 * refund form or the pickup store's details, depending on the header's payment type. onCreate must
 * read the intent extras first, because setViews and setListeners both read dataHeader. It then
 * fills the bank lookup tables from the local bank table, or from the bank-info API when the daily
 * bank flag is empty. Submitting posts the cancel request with orderId and, when a remittance is
 * chosen, the bank fields. On success it returns RESULT_OK to the caller with the order data and
 * the server's order result.
 */
package com.lorsara.salse.views.order.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import com.aigestudio.wheelpicker.WheelPicker
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityOrderCancelBinding
import com.lorsara.salse.extension.intentDial
import com.lorsara.salse.extension.startStoreMap
import com.lorsara.salse.model.bank.BankDao
import com.lorsara.salse.model.bank.Branch
import com.lorsara.salse.model.bank.EC_BankInfo
import com.lorsara.salse.model.order.EC_OrderCancel
import com.lorsara.salse.model.store.Storedata
import com.lorsara.salse.network.response.OrderDetailHeader
import com.lorsara.salse.network.response.OrderDetails
import com.lorsara.salse.utilities.DataResource
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.StoreHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.db.StoreDBController
import com.lorsara.salse.utilities.db.TableBankController
import com.lorsara.salse.views.component.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException

class OrderCancelActivity : BaseActivity() {

    private val binding: ActivityOrderCancelBinding by ViewBindingPropertyDelegate(this, ActivityOrderCancelBinding::inflate)

    private val TAG = "OrderCancelActivity"
    private val compositeDisposable = CompositeDisposable()

    /**
     * Created first in onCreate because its daily flags decide whether bank and store data are
     * fetched from the network or read locally.
     */
    private lateinit var spUtils: SharedPreferencesUtil

    /**
     * Filled by getIntentData from the launching intent. The header and details are assigned only
     * when their extras exist, so dataHeader stays uninitialized if the "header" extra is missing,
     * and setViews would then fail when it reads it.
     */
    private lateinit var createDay: String
    private lateinit var orderId: String
    private lateinit var dataHeader: OrderDetailHeader
    private lateinit var dataDetails: ArrayList<OrderDetails>
    private lateinit var cancelStoreNote: String

    /**
     * Bank lookup tables, always assigned together. arrayBank holds bank names for the first
     * wheel, mapBankCode maps a bank name to its code, mapBranches maps a bank name to its branch
     * names, and mapBranchCode maps a bank name and then a branch name to the branch code. The
     * click handlers check isInitialized before using them.
     */
    private lateinit var arrayBank: ArrayList<String>
    private lateinit var mapBankCode: HashMap<String, String>
    private lateinit var mapBranches: HashMap<String, ArrayList<String>>
    private lateinit var mapBranchCode: HashMap<String, HashMap<String, String>>

    //門市資料
    private lateinit var storeList: ArrayList<Storedata>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        spUtils = SharedPreferencesUtil(this)
        getIntentData()
        setViews()
        setListeners()

        // An empty daily bank flag sends the screen to getBankInfo, which refreshes the local
        // table. Otherwise the four tables are read from that table directly.
        if (spUtils.getDaily(spUtils.KEY_DAILY_FLAG_BANK).isEmpty()) {
            getBankInfo()
        } else {
            startLoading()
            // The table reads run on a worker thread, and their results are handed to the UI
            // thread. stopLoading is called there only when the activity is still alive, so a
            // screen that is closing keeps no half-assigned tables.
            Thread {
                val bank: ArrayList<String> =
                    TableBankController.bank
                val bankCodeMap: HashMap<String, String> =
                    TableBankController.bankCodeMap
                val branchMap: HashMap<String, ArrayList<String>> =
                    TableBankController.branchMap
                val branchCodeMap: HashMap<String, HashMap<String, String>> =
                    TableBankController.branchCodeMap
                runOnUiThread {
                    if (!this@OrderCancelActivity.isFinishing && !this@OrderCancelActivity.isDestroyed) {
                        arrayBank = bank
                        mapBankCode = bankCodeMap
                        mapBranches = branchMap
                        mapBranchCode = branchCodeMap
                        stopLoading()
                    }
                }
            }.start()
        }
    }

    override fun onDestroy() {
        // Disposes the store-list subscription added in setViews so that its callbacks stop
        // touching views after the activity is gone.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun getIntentData() {
        val bundle = this.intent.extras
        if (bundle != null) {
            // Kotlin's toString on a null String? returns the text "null", so a missing createDay,
            // orderId or cancelStoreNote extra shows up as that word rather than throwing.
            createDay = bundle.getString("createDay").toString()
            orderId = bundle.getString("orderId").toString()
            val dataHeader = bundle.getParcelable<OrderDetailHeader>("header")
            dataHeader?.run {
                this@OrderCancelActivity.dataHeader = this
            }
            val dataDetails = bundle.getParcelableArrayList<OrderDetails>("Detail")
            dataDetails?.let {
                this.dataDetails = dataDetails
            }
            cancelStoreNote = bundle.getString("cancelStoreNote").toString()
        }
    }

    private fun setViews() {
        //set toolbar
        setupToolbar(titleRes = R.string.cancel_order, isShowBack = true, toolbar = binding.toolbar)
        binding.tvOrderDate.text = createDay
        binding.tvOrderId.text = orderId

        // Payment type "200" shows the ATM refund form with every bank field locked until the
        // remittance box is checked in setListeners. Any other type goes on to look up the pickup
        // store.
        when (dataHeader.paymentType) {
            "200" -> {
                binding.llAtm.visibility = View.VISIBLE
                binding.layoutAtm.visibility = View.VISIBLE
                binding.rlBank.isEnabled = false
                binding.rlBranch.isEnabled = false
                binding.etAccount.isEnabled = false
                binding.ivLockAccount.visibility = View.VISIBLE
                binding.etAccountName.isEnabled = false
                binding.ivLockAccountName.visibility = View.VISIBLE
            }
            else -> {
                // With the store daily flag empty, the store list comes from StoreHelper's stream;
                // otherwise it is read from the local store table. In both paths notPaymentTypeUi
                // runs only after storeList has been set.
                if (spUtils.getDaily(spUtils.KEY_DAILY_FLAG_STORE).isEmpty()) {
                    compositeDisposable.add(StoreHelper(this).getStoreListDoSomething().subscribeBy(
                        onNext = { data ->
                            if (data is DataResource.Success<*>) {
                                // The Success payload is cast to a store list without a type
                                // check; any other DataResource result only shows a toast and
                                // leaves the store layout unfilled.
                                storeList = data.data as ArrayList<Storedata>
                                notPaymentTypeUi()
                            } else {
                                Toast.makeText(this, "StoreListDoSomething Error", Toast.LENGTH_SHORT).show()
                            }
                        },
                        onError = {
                            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        }
                    ))
                } else {
                    storeList = StoreDBController.queryStoreList()
                    notPaymentTypeUi()
                }
            }
        }
    }

    /**
     * Shows the store layout by default, then falls back to the ATM layout when the header has no
     * payment store number or when no store in storeList has that number. For example, a
     * paymentStoreNo of "A1" that matches no storeID leaves the ATM layout visible.
     */
    private fun notPaymentTypeUi() {
        binding.layoutAtm.visibility = View.GONE
        binding.layoutStore.visibility = View.VISIBLE

        if (dataHeader.paymentStoreNo.isNullOrBlank()) {
            binding.layoutAtm.visibility = View.VISIBLE
            binding.layoutStore.visibility = View.GONE
            return
        }

        // cancelStoreNote is rendered as HTML, so markup inside it is shown formatted.
        binding.tvStoreTips.text = Html.fromHtml(cancelStoreNote)

        // Linear scan: the first store whose storeID equals the header's store number fills the
        // name, service hours, phone and address, and then returns before the fallback below.
        for (data in storeList) {
            if (dataHeader.paymentStoreNo == data.storeID) {
                binding.tvStoreName.text = data.storeName
                StoreHelper(this).setStoreService(data, binding.tvServiceStatus, binding.tvServiceHr)
                binding.tvStoreTel.text = data.storeTEL
                // The address is the county, district and street parts joined with no separator.
                binding.tvStoreAddress.text = String.format("%s%s%s", data.county, data.district, data.address)
                binding.tvStoreTel.clickThrottleFirst().subscribe {
                    this.intentDial(data.storeTEL)
                }
                binding.tvStoreAddress.setOnClickListener { this.startStoreMap(data.storeID) }
                binding.ivServiceMore.setOnClickListener { this.startStoreMap(data.storeID) }
                return
            }
        }
        binding.layoutAtm.visibility = View.VISIBLE
        binding.layoutStore.visibility = View.GONE
    }

    private fun setListeners() {
        // Any touch on the scroll view hides the soft keyboard. Returning false lets the scroll
        // view handle the touch as well.
        binding.sv.setOnTouchListener { _, _ ->
            val inputMethodManager = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(this.window.decorView.windowToken, 0)
            false
        }

        // Checkbox wiring exists only for payment type "200", the only case where setViews shows
        // the ATM refund form.
        if ("200" == dataHeader.paymentType) {
            // Tapping either row flips its checkbox, which then fires that box's checkedChanges
            // handler below.
            binding.llNoRemittance.clickThrottleFirst().subscribe {
                binding.cbNoRemittance.isChecked = !binding.cbNoRemittance.isChecked
            }

            binding.llRemittance.clickThrottleFirst().subscribe {
                binding.cbRemittance.isChecked = !binding.cbRemittance.isChecked
            }

            //不匯款：不能修改銀行資料
            binding.cbNoRemittance.checkedChanges().subscribe { isChecked ->
                if (isChecked) {
                    // Unchecking the other box fires its handler with false, which also locks the
                    // fields. The two boxes never stay checked together, but both can end up
                    // unchecked.
                    binding.cbRemittance.isChecked = false
                    binding.ivLockAccount.visibility = View.VISIBLE
                    binding.ivLockAccountName.visibility = View.VISIBLE
                    binding.rlBank.isEnabled = false
                    binding.rlBranch.isEnabled = false
                    binding.etAccount.isEnabled = false
                    binding.etAccountName.isEnabled = false
                }
            }

            // checkedChanges emits the current state as soon as it is subscribed, so this handler
            // runs once at setup with the box unchecked and leaves the fields locked and the lock
            // icons shown.
            binding.cbRemittance.checkedChanges().subscribe { isChecked ->
                if (isChecked) {
                    binding.cbNoRemittance.isChecked = false
                    binding.ivLockAccount.visibility = View.INVISIBLE
                    binding.ivLockAccountName.visibility = View.INVISIBLE
                } else {
                    binding.ivLockAccount.visibility = View.VISIBLE
                    binding.ivLockAccountName.visibility = View.VISIBLE
                }
                binding.rlBank.isEnabled = isChecked
                binding.rlBranch.isEnabled = isChecked
                binding.etAccount.isEnabled = isChecked
                binding.etAccountName.isEnabled = isChecked
            }
        }

        // With the tables loaded, the wheel opens after a 100 ms delay. Otherwise the tap only
        // starts getBankInfo, and the user must tap again once the tables arrive.
        binding.rlBank.clickThrottleFirst().subscribe {
            if (::arrayBank.isInitialized) {
                if (!this.isFinishing) {
                    Handler().postDelayed({ initBankWheel() }, 100)
                }
            } else {
                getBankInfo()
            }
        }
        binding.rlBranch.clickThrottleFirst().subscribe {
            if (::mapBranches.isInitialized) {
                if (!this.isFinishing) {
                    // The branch wheel opens only after a bank has been chosen, because its list
                    // is keyed by the bank name shown in tvBank.
                    if (binding.tvBank.text.isNotEmpty()) {
                        Handler().postDelayed({ initBranchWheel() }, 100)
                    }
                }
            } else {
                getBankInfo()
            }
        }

        // For type "200", a request is sent only if remittance is checked and checkParameter
        // passes, or if no-remittance is checked. With neither box checked, the tap does nothing.
        // Other payment types submit at once.
        binding.tvSubmit.clickThrottleFirst().subscribe {
            if ("200" == dataHeader.paymentType) {
                if (binding.cbRemittance.isChecked && checkParameter()) {
                    orderCancel()
                } else if (binding.cbNoRemittance.isChecked) {
                    orderCancel()
                }
            } else {
                orderCancel()
            }
        }
    }

    /**
     * Checks run in a fixed order: bank, branch, account, name, Chinese-only name, and a name
     * match. The first failure shows its toast and returns false, so only one message appears per
     * tap.
     */
    private fun checkParameter(): Boolean {
        if (binding.tvBank.text.toString().isEmpty()) {
            Toast.makeText(this, "銀行未選擇，請選擇", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.tvBranch.text.toString().isEmpty()) {
            Toast.makeText(this, "分行未選擇，請選擇", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.etAccount.text.toString().isEmpty()) {
            Toast.makeText(this, "帳號未填寫，請輸入", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.etAccountName.text.toString().isEmpty()) {
            Toast.makeText(this, "戶名未填寫，請輸入", Toast.LENGTH_SHORT).show()
            return false
        }

        //是否為全中文
        val lengthName = binding.etAccountName.length()
        // Each character is matched on its own against the CJK ideograph range U+4E00 to U+9FA5.
        // For example, a name of three ideographs passes, but an ideograph followed by "A" fails
        // at index 1.
        for (i in 0 until lengthName) {
            val charaString = binding.etAccountName.text.toString().substring(i, i + 1)
            if (!charaString.matches("[\\u4E00-\\u9FA5]+".toRegex())) {
                Toast.makeText(this, "戶名為全中文，請重新輸入", Toast.LENGTH_SHORT).show()
                return false
            }
        }
        //check戶名
        if (binding.etAccountName.text.toString() != dataHeader.receiptName &&
                binding.etAccountName.text.toString() != dataHeader.payerName) {
            Toast.makeText(this, "輸入錯誤，請確認並提供訂單之付款人或收件人銀行帳戶", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * Always sends orderId. The six bank fields are added only for payment type "200" with
     * remittance checked, which is the same condition under which checkParameter has already
     * checked them.
     */
    private fun setParameter(): HashMap<String, String> {
        val param = HashMap<String, String>()
        param["orderId"] = orderId

        //是否匯款
        if ("200" == dataHeader.paymentType && binding.cbRemittance.isChecked) {
            // Codes are looked up by the displayed bank and branch names. A name missing from
            // mapBankCode becomes the text "null" through toString.
            param["bank_code"] = mapBankCode[binding.tvBank.text.toString()].toString()
            param["swift_code"] = mapBranchCode[binding.tvBank.text.toString()]!!.get(binding.tvBranch.text.toString()).toString()
            param["account_no"] = binding.etAccount.text.toString()
            param["recipient_name"] = binding.etAccountName.text.toString()

            param["bank_name"] = binding.tvBank.text.toString()
            param["subbank_name"] = binding.tvBranch.text.toString()
        }
        return param
    }


    //銀行選單
    private fun initBankWheel() {
        // The soft keyboard is hidden first so that it does not cover the picker, which is pinned
        // to the bottom of the window.
        val windowToken: IBinder? = currentFocus?.windowToken
        val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        val alertDialogBuilder = AlertDialog.Builder(this, R.style.full_screan_dialog)
        val layoutInflater = layoutInflater
        val layout = layoutInflater.inflate(R.layout.common_wheel_picker_one, null)
        alertDialogBuilder.setView(layout)
        val dialog = alertDialogBuilder.create()
        val window = dialog.window
        val params = window?.attributes
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes = params
        val tv_cancel = layout.findViewById<TextView>(R.id.tv_cancel)
        val tv_wheel_title = layout.findViewById<TextView>(R.id.tv_wheel_title)
        val tv_confirm = layout.findViewById<TextView>(R.id.tv_confirm)
        val wheel_one = layout.findViewById<WheelPicker>(R.id.wheel_one)
        tv_cancel.text = getString(R.string.cancel)
        tv_wheel_title.text = "選擇金融機構"
        tv_confirm.text = getString(R.string.confirm)
        tv_confirm.clickThrottleFirst().subscribe {
            // Choosing a bank clears the branch and restores its hint, because the branch list
            // depends on the bank and an old branch would not match the new bank in mapBranchCode.
            binding.tvBank.text = arrayBank[wheel_one.selectedItemPosition]
            binding.tvBranch.text = ""
            binding.tvBranch.setHint(R.string.hint_choose_branch)
            dialog.dismiss()
        }
        tv_cancel.clickThrottleFirst().subscribe {
            dialog.dismiss()
        }
        wheel_one.data = arrayBank
        // Preselects the bank already shown, so reopening the wheel starts at the current choice
        // instead of the first item.
        if (binding.tvBank.text.toString().isNotEmpty()) {
            for (i in arrayBank.indices) {
                if (arrayBank[i] == binding.tvBank.text.toString()) {
                    wheel_one.selectedItemPosition = i
                    break
                }
            }
        }
        // Stores the scrolled position as the selected position, so the confirm handler reads the
        // item the user stopped on.
        wheel_one.setOnItemSelectedListener { _, _, position -> wheel_one.selectedItemPosition = position }
        // A tap on the dialog's root layout dismisses it without changing the choice, just as
        // cancel does.
        layout.clickThrottleFirst().subscribe { dialog.dismiss() }
        dialog.show()
    }

    //分行選單
    private fun initBranchWheel() {
        // Builds the same bottom picker as initBankWheel, but fills it with mapBranches for the
        // bank name now shown in tvBank.
        val windowToken: IBinder? = currentFocus?.windowToken
        val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        val alertDialogBuilder = AlertDialog.Builder(this, R.style.full_screan_dialog)
        val layoutInflater = layoutInflater
        val layout = layoutInflater.inflate(R.layout.common_wheel_picker_one, null)
        alertDialogBuilder.setView(layout)
        val dialog = alertDialogBuilder.create()
        val window = dialog.window
        val params = window?.attributes
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes = params
        val tv_cancel = layout.findViewById<TextView>(R.id.tv_cancel)
        val tv_wheel_title = layout.findViewById<TextView>(R.id.tv_wheel_title)
        val tv_confirm = layout.findViewById<TextView>(R.id.tv_confirm)
        val wheel_one = layout.findViewById<WheelPicker>(R.id.wheel_one)
        tv_cancel.text = getString(R.string.cancel)
        tv_wheel_title.text = "選擇分行"
        tv_confirm.text = getString(R.string.confirm)
        tv_confirm.clickThrottleFirst().subscribe {
            // Writes the chosen branch name only. Its code is looked up later in setParameter
            // through mapBranchCode.
            binding.tvBranch.text = mapBranches[binding.tvBank.text.toString()]!![wheel_one.selectedItemPosition]
            dialog.dismiss()
        }
        tv_cancel.clickThrottleFirst().subscribe {
            dialog.dismiss()
        }
        wheel_one.data = mapBranches[binding.tvBank.text.toString()]
        // Preselects the branch already shown by scanning that bank's branch list for an equal
        // name.
        if (binding.tvBranch.text.toString().isNotEmpty()) {
            for (i in mapBranches[binding.tvBank.text.toString()]!!.indices) {
                if (mapBranches[binding.tvBank.text.toString()]!![i] == binding.tvBranch.text.toString()) {
                    wheel_one.selectedItemPosition = i
                    break
                }
            }
        }
        wheel_one.setOnItemSelectedListener { _, _, position -> wheel_one.selectedItemPosition = position }
        layout.clickThrottleFirst().subscribe { dialog.dismiss() }
        dialog.show()
    }

    //取得銀行資訊
    private fun getBankInfo() {
        // The loading indicator is stopped in both callbacks before any early return, so a null
        // response object or bank list still ends the loading state.
        startLoading()
        ApiHandler.callApi(TAG, this, InitialKey.EC_BankInfo, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                Utility.toLog(TAG, this@OrderCancelActivity.getString(R.string.on_response, InitialKey.EC_BankInfo, response), true)
                val ecBankInfo = OkHttpUtils.covertObj(response, EC_BankInfo::class.java)
                stopLoading()
                val responseObject = ecBankInfo.responseObject ?: return
                val banks = ecBankInfo.banks ?: return
                if (ApiCode.SUCCESS == responseObject.code) {
                    //更新銀行資料時先清空原有資料
                    TableBankController.clearTable()
                    val daoList = ArrayList<BankDao>()
                    // Flattens the response to one BankDao per branch, each row carrying its
                    // parent bank's name and code. A bank with no branch list is skipped entirely.
                    for (bank in banks) {
                        val parentCode = bank.code.toString()
                        val parentName = bank.name.toString()
                        val branches: List<Branch?> = bank.branchs ?: continue
                        for (branch in branches) {
                            val dao = BankDao(parentName,
                                    parentCode,
                                    branch!!.name.toString(),
                                    branch.code.toString())
                            daoList.add(dao)
                        }
                    }
                    // The insert and the re-read of the four tables run on a worker thread. The
                    // daily bank flag is set only after the insert, so a later onCreate reads the
                    // local table instead of calling the API again.
                    Thread {
                        TableBankController.insertData(daoList)
                        val bank = TableBankController.bank
                        val bankCodeMap = TableBankController.bankCodeMap
                        val branchMap = TableBankController.branchMap
                        val branchCodeMap = TableBankController.branchCodeMap
                        spUtils.setDaily(spUtils.KEY_DAILY_FLAG_BANK)
                        // Assigns all four tables together on the UI thread, so the click
                        // handlers' isInitialized checks see every table or none.
                        runOnUiThread {
                            arrayBank = bank
                            mapBankCode = bankCodeMap
                            mapBranches = branchMap
                            mapBranchCode = branchCodeMap
                        }
                    }.start()
                } else {
                    Toast.makeText(this@OrderCancelActivity, responseObject.desc, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, this@OrderCancelActivity.getString(R.string.on_failure, InitialKey.EC_BankInfo, e), false)
                stopLoading()
                Toast.makeText(this@OrderCancelActivity, this@OrderCancelActivity.getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }
        })
    }

    //取消訂單
    private fun orderCancel() {
        // The parameters are built from the current form state at submit time, so changes made
        // after validation cannot reach this request.
        val param = setParameter()
        ApiHandler.callApi(TAG, this, InitialKey.EC_OrderCancel, param, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                Utility.toLog(TAG, this@OrderCancelActivity.getString(R.string.on_response, InitialKey.EC_OrderCancel, response), true)
                val ecOrderCancel = OkHttpUtils.covertObj(response, EC_OrderCancel::class.java)
                // A response with no response object returns right away, before stopLoading.
                val responseObject = ecOrderCancel.responseObject ?: return
                stopLoading()
                if (ApiCode.SUCCESS == responseObject.code) {
                    if (!this@OrderCancelActivity.isFinishing) {
                        val desc = responseObject.desc
                        // The success dialog appears only when the response carries a description.
                        // Its confirm button is the only path that closes the screen.
                        desc?.run {
                            Utility.showDialogOneButton(this@OrderCancelActivity as Activity,
                                    0,
                                    "",
                                    this,
                                    this@OrderCancelActivity.getString(R.string.confirm),
                                    { dialog, which ->
                                        //跳轉到訂單資訊
                                        val intent = Intent(this@OrderCancelActivity, OrderInformationActivity::class.java)
                                        val bundle = Bundle()
                                        bundle.putString("orderId", orderId)
                                        bundle.putParcelable("header", dataHeader)
                                        bundle.putParcelableArrayList("Detail", dataDetails)
                                        bundle.putString("orderReturnStatus", ecOrderCancel.orderResult)
                                        intent.putExtras(bundle)
                                        this@OrderCancelActivity.setResult(Activity.RESULT_OK, intent)
                                        this@OrderCancelActivity.finish()
                                    },
                                    false)
                        }
                    }
                } else {
                    // A non-success code shows the server's description and keeps the form open,
                    // so the user can correct it and submit again.
                    Toast.makeText(this@OrderCancelActivity, responseObject.desc, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, this@OrderCancelActivity.getString(R.string.on_failure, InitialKey.EC_OrderCancel, e), false)
                stopLoading()
                Toast.makeText(this@OrderCancelActivity, this@OrderCancelActivity.getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }
        })
    }
}
