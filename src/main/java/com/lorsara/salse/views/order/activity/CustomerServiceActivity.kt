/*
 * Lets a signed-in member file a customer-service complaint about one order item. It shows the
 * item's details and collects a question type, question text and contact data, then posts them to
 * the server. onCreate reads the order from the launching intent, fills the screen, prefills name,
 * phone and e-mail from stored member profile data, and then starts fetching the complaint
 * categories. Those categories are held in complainTypes and flattened into mainTypes and
 * mapTypes, which the two-wheel picker dialog reads; the picker's confirm step sets the type and
 * detail codes. The submit button runs the field checks in a fixed order and calls sendData only
 * when all of them pass.
 */
package com.lorsara.salse.views.order.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.aigestudio.wheelpicker.WheelPicker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityOrderCustomerServiceBinding
import com.lorsara.salse.extension.isCombinationsProduct
import com.lorsara.salse.listener.VerticalEditTextScroll
import com.lorsara.salse.model.member.ComplainTypes
import com.lorsara.salse.model.member.EC_MemberComplainNew
import com.lorsara.salse.model.member.EC_MemberComplainTypes
import com.lorsara.salse.model.order.OrderListDetail
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import java.io.IOException
import java.util.regex.Pattern

/**
 * Text watchers mirror the contact fields into name, phone and email, so validation and the
 * request read those properties rather than the views.
 */
class CustomerServiceActivity : BaseActivity() {

    /**
     * Inflates the layout binding lazily through the delegate; every view access below goes
     * through it.
     */
    private val binding by ViewBindingPropertyDelegate(this, ActivityOrderCustomerServiceBinding::inflate)

    /**
     * Used as the request tag for both API calls and as the log tag.
     */
    private val TAG: String = "CustomerServiceActivity"
    private lateinit var spUtil: SharedPreferencesUtil
    /**
     * createDay and orderId are set in getIntentData; because they are lateinit, reading them
     * throws if the launching intent carried no extras.
     */
    private lateinit var createDay: String
    private lateinit var orderId: String
    /**
     * Serializable order item passed under the "Detail" key; it supplies every displayed product
     * field and most request parameters.
     */
    private lateinit var orderListDetail: OrderListDetail

    /**
     * Raw categories from the server; while this list is empty, the picker click shows an error
     * instead of opening the picker.
     */
    private var complainTypes: ArrayList<ComplainTypes> = ArrayList()
    /**
     * Main category descriptions in server order; its indices are the positions of the first
     * wheel.
     */
    private var mainTypes = ArrayList<String>()
    /**
     * Maps each main description to its detail descriptions in server order, giving the second
     * wheel its data.
     */
    private var mapTypes: MutableMap<String, ArrayList<String>> = mutableMapOf()
    /**
     * Both codes start empty and are set only when the picker's confirm button finds a matching
     * category; complainTypeDetailDesc receives a detail code, not a description.
     */
    private var complainTypeCode: String = ""
    private var complainTypeDetailDesc: String = ""

    private var name: String = ""
    private var phone: String = ""
    private var email: String = ""
    /**
     * Becomes true after the prefilled e-mail has been wiped once, so later focus changes or
     * clicks keep what the user typed.
     */
    private var isEmailCleared = false

    /**
     * getIntentData must run first because setViews reads orderListDetail and createDay.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getIntentData()
        setViews()
        setListeners()
    }

    private fun getIntentData() {
        this.intent.extras?.let {
            // toString turns a missing string into the text "null" rather than leaving the
            // property unset.
            createDay = it.getString("createDay").toString()
            orderId = it.getString("orderId").toString()
            // The cast throws if the extra is absent or of another type.
            orderListDetail = it.getSerializable("Detail") as OrderListDetail
        }
    }

    /**
     * Fills the order and product views from orderListDetail, prefills the contact fields, wires
     * their listeners, and finally requests the complaint categories.
     */
    private fun setViews() {
        // init Toolbar
        this.setupToolbar(R.string.customer_service_order, toolbar = binding.orderToolbar)

        // set order date and number
        binding.tvOrderNumber.text = orderListDetail.id
        binding.tvOrderDate.text = createDay

        // set divider line color
        binding.product.vLine.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

        // set product image
        Glide.with(this).load(orderListDetail.masterImage)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.image_loading)
                    .fallback(R.drawable.image_loading)
            )
            .into(binding.product.ivPhoto)

        // set order status
        binding.product.tvOrderStatus.text = orderListDetail.statusName
        binding.product.tvOrderStatus.text = orderListDetail.statusName

        //set tag
        when {
            // Only one tag shows, and the checks run in order. A combination product therefore
            // shows only the combination tag even if productIsGift is also "Y".
            isCombinationsProduct(orderListDetail.type) -> {
                binding.product.tvGiftTag.visibility = View.GONE
                binding.product.tvPurchaseTag.visibility = View.GONE
                binding.product.tvCombinationTag.visibility = View.VISIBLE

            }
            "Y" == orderListDetail.productIsGift -> {
                binding.product.tvGiftTag.visibility = View.VISIBLE
                binding.product.tvPurchaseTag.visibility = View.GONE
                binding.product.tvCombinationTag.visibility = View.GONE
            }
            "Y" == orderListDetail.productIsAdditional -> {
                binding.product.tvGiftTag.visibility = View.GONE
                binding.product.tvPurchaseTag.visibility = View.VISIBLE
                binding.product.tvCombinationTag.visibility = View.GONE
            }
            else -> {
                binding.product.tvGiftTag.visibility = View.GONE
                binding.product.tvPurchaseTag.visibility = View.GONE
                binding.product.tvCombinationTag.visibility = View.GONE
            }
        }

        // set product name, spec, quantity and price
        binding.product.tvProductName.text = orderListDetail.productName
        val spec = orderListDetail.spec
        // The spec row is only ever made visible here; for a null or blank spec it keeps the
        // visibility set in the layout.
        if (spec != null && spec.isNotBlank()) {
            binding.product.llSpec.visibility = View.VISIBLE
            binding.product.tvProductColor.text = spec
        }
        binding.product.tvProductNumber.text = orderListDetail.quantity
        // amount is turned into text and parsed as Int before formatting with thousands
        // separators, so text that is not a plain integer makes toInt throw.
        binding.product.tvProductAmount.text =
            Utility.setThousandthsPrice(orderListDetail.amount.toString().toInt())

        //get personal profile
        spUtil = SharedPreferencesUtil(this)
        // These values seed both the edit texts and the properties checked on submit.
        name = spUtil.getMemberProfile(spUtil.KEY_MEMBER_NAME)
        phone = spUtil.getMemberProfile(spUtil.KEY_MEMBER_MOBILE)
        email = spUtil.getMemberProfile(spUtil.KEY_MEMBER_EMAIL)

        // set contact fields
        binding.apply {
            // Reset each time setViews runs, so the first focus wipes the freshly prefilled
            // e-mail.
            isEmailCleared = false
            // the prefilled e-mail is cleared once, on first focus or click
            val clearEmailFunction = {
                if (!isEmailCleared && etOrderEmail.text.isNotEmpty()) {
                    // setText triggers the e-mail watcher, so email becomes empty as well.
                    etOrderEmail.setText("")
                    isEmailCleared = true
                }
            }

            // Shared by the phone and e-mail fields. On the Done key it hides the keyboard, drops
            // focus from the field and moves focus to rlMain; for any other action it returns
            // false, so default handling applies.
            val editorActionListener =
                TextView.OnEditorActionListener { v, actionId, _ ->
                    var handled = false
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        val inputMethodManager: InputMethodManager? =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        inputMethodManager?.hideSoftInputFromWindow(v.windowToken, 0)
                        v.clearFocus()
                        rlMain.requestFocus()
                        handled = true
                    }
                    handled
                }

            // name
            etOrderName.apply {
                // setText runs before the watcher is attached, so this call does not write name,
                // which already holds the same value.
                setText(name)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) = Unit

                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    )  = Unit

                    override fun afterTextChanged(s: Editable?) {
                        // Every edit replaces name with the full current text; submit validates
                        // this copy.
                        name = s.toString()
                    }
                })
            }

            // phone
            etOrderPhoneNo.apply {
                setText(phone)

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    )  = Unit

                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    )  = Unit

                    override fun afterTextChanged(s: Editable?) {
                        phone = s.toString()
                    }
                })

                // Only the phone and e-mail fields get the editor action listener; the name field
                // has none.
                setOnEditorActionListener(editorActionListener)
            }

            // email
            etOrderEmail.apply {
                setText(email)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    )  = Unit

                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    )  = Unit

                    override fun afterTextChanged(s: Editable?) {
                        email = s.toString()
                    }
                })

                // Both focus and click call the clear function, because a field that already has
                // focus receives clicks without a focus change; the flag limits clearing to one
                // time.
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        clearEmailFunction()
                    }
                }
                setOnClickListener {
                    clearEmailFunction()
                }

                setOnEditorActionListener(editorActionListener)
            }
        }

        // Starts the network load last, after all views are ready to receive the result.
        getComplainType()
    }

    private fun setListeners() {
        // Custom touch listener for the multi-line question box.
        binding.etOrderQuestion.setOnTouchListener(
            VerticalEditTextScroll(
                binding.etOrderQuestion
            )
        )

        // Opens the category picker only after categories have loaded; otherwise it shows the
        // connection-error toast, since the wheels would have no data.
        binding.layoutBelowQuestion.clickThrottleFirst().subscribe {
            if (complainTypes.isNotEmpty()) {
                initQuestionWheel()
            } else {
                Toast.makeText(this, getString(R.string.abnormal_connect), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // Checks run in this order: main question type, question text, name, phone, e-mail. The
        // first failure shows its toast and stops; only when every check passes is sendData
        // called.
        binding.tvSubmit.clickThrottleFirst().subscribe {
            if (binding.tvMainQuestion.text.toString().isEmpty()) {
                Toast.makeText(
                    SenaoApplication.mContext,
                    "問題類型未選擇，請選擇",
                    Toast.LENGTH_SHORT
                ).show()
                return@subscribe
            }
            if (binding.etOrderQuestion.text.toString().isEmpty()) {
                Toast.makeText(
                    SenaoApplication.mContext,
                    "問題內容未填寫，請輸入",
                    Toast.LENGTH_SHORT
                ).show()
                return@subscribe
            }
            if (name.isEmpty()) {
                Toast.makeText(SenaoApplication.mContext, "聯絡人姓名未填寫，請輸入", Toast.LENGTH_SHORT)
                    .show()
                return@subscribe
            } else {
                // Each character is tested on its own against the CJK range U+4E00 to U+9FA5, and
                // any other character rejects the name. For example, a name containing a space or
                // a Latin letter fails at that character.
                for (i in 0 until name.length) {
                    if (!Regex("[\\u4E00-\\u9FA5]+").matches(name.substring(i, i + 1))) {
                        Toast.makeText(
                            SenaoApplication.mContext,
                            "聯絡人姓名為全中文，請重新輸入",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@subscribe
                    }
                }
            }

            if (phone.isEmpty()) {
                Toast.makeText(SenaoApplication.mContext, "聯絡電話未填寫，請輸入", Toast.LENGTH_SHORT)
                    .show()
                return@subscribe
            } else {
                // A number starting with "09" must be exactly 10 characters and match the
                // cell-phone pattern. Any other number starting with "0" may be at most 10
                // characters, and anything not starting with "0" is rejected. Examples:
                // "0212345678" passes, "02123456789" (11 characters) fails, and "22345678" fails.
                if (phone.startsWith("09")) {
                    if (phone.length != 10) {
                        Toast.makeText(
                            SenaoApplication.mContext,
                            "手機號碼未填寫完整，請重新輸入",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@subscribe
                    } else if (!Pattern.compile(getString(R.string.regexp_cell_phone)).matcher(phone)
                            .matches()
                    ) {
                        Toast.makeText(
                            SenaoApplication.mContext,
                            "手機號碼有誤，請重新輸入",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@subscribe
                    }
                } else if (phone.startsWith("0")) {
                    if (phone.length > 10) {
                        Toast.makeText(
                            SenaoApplication.mContext,
                            "市內電話未填寫完整，請重新輸入",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@subscribe
                    }
                } else {
                    Toast.makeText(
                        SenaoApplication.mContext,
                        "市內電話煩請填寫區碼，請重新輸入",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@subscribe
                }
            }

            if (email.isEmpty()) {
                Toast.makeText(SenaoApplication.mContext, "E-Mail未填寫，請輸入", Toast.LENGTH_SHORT)
                    .show()
                return@subscribe
            } else if (!Pattern.compile(getString(R.string.regexp_email)).matcher(email).matches()) {
                Toast.makeText(SenaoApplication.mContext, "E-Mail有誤，請重新輸入", Toast.LENGTH_SHORT)
                    .show()
                return@subscribe
            }
            // Only reached when every field check has passed.
            sendData()
        }
    }

    /**
     * 選擇問題類型彈窗
     */
    @SuppressLint("InflateParams")
    private fun initQuestionWheel() {
        // Hides the keyboard using the focused view's window token; with no focused view the token
        // is null.
        val view: IBinder? = currentFocus?.windowToken
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            view,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
        // Inflated with a null parent because the dialog supplies the container.
        val completeSelectView =
            layoutInflater.inflate(R.layout.common_wheel_picker_two, null)

        // 建立Dialog
        val alertDialog = AlertDialog.Builder(this, R.style.full_screan_dialog)
        alertDialog.setView(completeSelectView)

        val mAlertDialog: AlertDialog = alertDialog.create()
        val window = mAlertDialog.window
        // Reads the window's current attributes, sets bottom gravity and writes the attributes
        // back, so the dialog sits at the bottom of the screen.
        val lp = window!!.attributes
        window.setGravity(Gravity.BOTTOM)
        window.attributes = lp

        // 取得元件
        val wheelOne = completeSelectView.findViewById<View>(R.id.wheel_one) as WheelPicker
        val wheelTwo =
            completeSelectView.findViewById<View>(R.id.wheel_two) as WheelPicker
        val tvCancel =
            completeSelectView.findViewById<View>(R.id.tv_cancel) as TextView
        val tvWheelTitle =
            completeSelectView.findViewById<View>(R.id.tv_wheel_title) as TextView
        val tvConfirm =
            completeSelectView.findViewById<View>(R.id.tv_confirm) as TextView

        // 設定元件文字
        tvCancel.text = getString(R.string.cancel)
        tvWheelTitle.text = "選擇問題類型"
        tvConfirm.text = getString(R.string.confirm)

        tvCancel.setOnClickListener { mAlertDialog.dismiss() }

        // 設定輪盤
        wheelOne.data = mainTypes
        // Defaults the second wheel to the first main category's details; the loop below replaces
        // this when an earlier choice is shown. Relies on mainTypes being non-empty, which the
        // caller's complainTypes check covers after a successful load.
        wheelTwo.data = mapTypes[mainTypes[0]]

        // 設定輪盤選擇項目
        if (binding.tvMainQuestion.text.toString().isNotEmpty()) {
            // Restores an earlier choice: it finds the main category equal to the shown text,
            // selects it on the first wheel, loads its details and selects the detail equal to the
            // shown sub text.
            for (i in mainTypes.indices) {
                //主分類名稱與目前選擇之主分類相同時
                if (mainTypes[i] == binding.tvMainQuestion.text.toString()) {
                    Utility.toLog("MemberPEditActivity", "mainTypes =" + mainTypes[i], true)
                    Utility.toLog(
                        "MemberPEditActivity",
                        "tv_main_question =" + binding.tvMainQuestion.text,
                        true
                    )
                    //讓第一個輪為選中該項目
                    wheelOne.selectedItemPosition = i

                    //給第二個輪其所屬次分類
                    wheelTwo.data =
                        mapTypes[mainTypes[i]]

                    //循環次分類清單
                    for (j in 0 until (mapTypes[mainTypes[i]]?.size ?: 0)) {
                        //若次分類中有與目前次分類相同的分類
                        if (mapTypes[mainTypes[i]]?.get(j)
                                .equals(binding.tvSubOrderQuestion.text.toString())
                        ) {
                            //讓第二個輪為選中該項目
                            wheelTwo.selectedItemPosition = j
                            break
                        }
                    }
                }
            }
        }

        // Changing the main category swaps in its detail list and resets the second wheel to its
        // first entry, so a detail position from another category is never reused.
        wheelOne.setOnItemSelectedListener { _, data, position ->
            wheelTwo.data =
                mapTypes[data.toString()]
            wheelTwo.selectedItemPosition = 0
            wheelOne.selectedItemPosition = position
        }

        tvConfirm.setOnClickListener {
            // The shown texts are read from the wheel positions, and the detail is looked up by
            // position in mapTypes.
            binding.tvMainQuestion.text = mainTypes[wheelOne.selectedItemPosition]
            binding.tvSubOrderQuestion.text =
                mapTypes[mainTypes[wheelOne.selectedItemPosition]]?.get(wheelTwo.selectedItemPosition)

            // Maps the chosen descriptions back to server codes by matching complainTypesDesc,
            // then the detail description within that category. Example: main "A" with details
            // ["x","y"] and the second wheel at 1 gives the code of "A" and the detail code of
            // "y".
            for (i in complainTypes.indices) {
                if (complainTypes[i].complainTypesDesc == mainTypes[wheelOne.selectedItemPosition]) {
                    complainTypeCode = complainTypes[i].complainTypesCode
                    for (j in complainTypes[i].complainTypeInfoDetail.indices) {
                        if (complainTypes[i].complainTypeInfoDetail[j].complainTypeDetailDesc == binding.tvSubOrderQuestion.text) {
                            complainTypeDetailDesc =
                                complainTypes[i].complainTypeInfoDetail[j].complainTypeDetailCode
                        }
                    }
                }
            }
            mAlertDialog.dismiss()
        }

        wheelTwo.setOnItemSelectedListener { _, _, position -> wheelTwo.selectedItemPosition = position }

        // A click reaching the picker's root view dismisses the dialog without applying a choice,
        // like cancel.
        completeSelectView.setOnClickListener { mAlertDialog.dismiss() }

        mAlertDialog.show()
    }

    /**
     * 取得問題類型
     */
    private fun getComplainType() {
        // The loading indicator is stopped on every path of both callbacks.
        startLoading()
        ApiHandler.callApi(TAG, this, InitialKey.EC_MemberComplainTypes, object : OkHttpUtils.CallBack {
            override fun onResponse(responseString: String?) {
                val model = OkHttpUtils.covertObj(
                    responseString,
                    EC_MemberComplainTypes::class.java
                )
                // A response without responseObject ends the request silently, with no toast.
                val responseObject = model.responseObject ?: run {
                    stopLoading()
                    return
                }
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.EC_MemberComplainTypes, responseString), true)
                when (responseObject.code) {
                    ApiCode.SUCCESS -> {
                        // 儲存資料
                        complainTypes = model.type
                        // Builds mainTypes and mapTypes in server order. Because entries are
                        // appended, a repeated main description appears twice in mainTypes, while
                        // mapTypes keeps only the last detail list for it.
                        for (i in complainTypes.indices) {
                            val complainTypesDesc = complainTypes[i].complainTypesDesc
                            mainTypes.add(complainTypesDesc)
                            val detailComplainTypeDetailDesc = arrayListOf<String>()
                            for (j in complainTypes[i].complainTypeInfoDetail.indices) {
                                val complainTypeDetailDesc =
                                    complainTypes[i].complainTypeInfoDetail[j].complainTypeDetailDesc
                                detailComplainTypeDetailDesc.add(complainTypeDetailDesc)
                            }
                            mapTypes[complainTypesDesc] = detailComplainTypeDetailDesc
                        }
                    }
                    else -> {
                        // Any non-success code shows the server's description.
                        Toast.makeText(this@CustomerServiceActivity, responseObject.desc, Toast.LENGTH_LONG)
                            .show()
                    }
                }
                stopLoading()
            }

            override fun onFailure(exception: IOException) {
                Utility.toLog(
                    TAG,
                    getString(R.string.on_response, InitialKey.EC_MemberComplainTypes, exception),
                    false
                )
                Toast.makeText(
                    this@CustomerServiceActivity,
                    getString(R.string.abnormal_connect),
                    Toast.LENGTH_LONG
                ).show()
                stopLoading()
            }
        })
    }

    /**
     * 送出資料
     */
    private fun sendData() {
        startLoading()
        // Collects contact data, the chosen codes, the complaint text and order fields. Order
        // fields go through toString, so a null field is sent as the text "null".
        val params: HashMap<String, Any?> = HashMap()
        params["userProfile"] = Config.getUserProfile(this)
        params["Email"] = email
        params["Name"] = name
        params["Mobile"] = phone
        params["ItemType"] = orderListDetail.productType.toString()
        params["OrderNo"] = orderListDetail.id.toString()
        params["product_no"] = orderListDetail.productNo.toString()
        params["product_short_name"] = orderListDetail.productName.toString()
        // Empty strings if the picker's confirm step never matched a category.
        params["ComplainType_Code"] = complainTypeCode
        params["ComplainTypeDetail_Code"] = complainTypeDetailDesc
        params["MartName"] = orderListDetail.martName.toString()
        params["Complain"] = binding.etOrderQuestion.text.toString()
        params["SupplierId"] = orderListDetail.productSupplierId.toString()
        params["MartNo"] = orderListDetail.martCode.toString()
        params["MartCategoryLevel1"] = orderListDetail.martCategoryId1.toString()
        params["MartCategoryLevel2"] = orderListDetail.martCategoryId2.toString()
        params["MartCategoryLevel3"] = orderListDetail.martCategoryId3.toString()

        ApiHandler.callApi(TAG, this, InitialKey.EC_MemberComplainNew, params, object : OkHttpUtils.CallBack {
            override fun onResponse(responseString: String?) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.EC_MemberComplainNew, responseString), true)
                val model = OkHttpUtils.covertObj(
                    responseString,
                    EC_MemberComplainNew::class.java
                )
                val responseObject = model.responseObject
                when (responseObject.code) {
                    ApiCode.SUCCESS -> {
                        // On success a dialog titled with the server's message is shown; pressing
                        // OK closes it and finishes the activity.
                        AlertDialog.Builder(this@CustomerServiceActivity)
                            .setTitle(responseObject.desc)
                            .setPositiveButton("OK") { dialogInterface, _ ->
                                dialogInterface.cancel()
                                finish()
                            }
                            .show()
                    }
                    else -> {
                        Toast.makeText(this@CustomerServiceActivity, responseObject.desc, Toast.LENGTH_LONG)
                            .show()
                    }
                }
                stopLoading()
            }

            // A network failure logs the exception, shows the connection-error toast and keeps the
            // form filled, so the user can submit again.
            override fun onFailure(exception: IOException) {
                Utility.toLog(
                    TAG,
                    getString(R.string.on_response, InitialKey.EC_MemberComplainNew, exception),
                    false
                )
                Toast.makeText(
                    this@CustomerServiceActivity,
                    getString(R.string.abnormal_connect),
                    Toast.LENGTH_LONG
                ).show()
                stopLoading()
            }
        })
    }

}
