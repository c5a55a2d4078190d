/*
 * Collects a member-service complaint: it loads the complaint categories from the server, lets the
 * user pick one in a bottom wheel dialog, checks the contact fields and posts the complaint.
 * onCreate fills name, phone and email from the stored member profile and starts the category
 * request. That request flattens every category detail into typeList, with typeCodeList holding
 * each detail's parent type code at the same index. The picker reads typeList, and its confirm
 * button sets selectedType and complainTypeCode, which sendData sends. Text watchers copy what the
 * user types into name, phone and email, and validation reads those fields rather than the views.
 */
package com.lorsara.salse.views.customerservice

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import com.aigestudio.wheelpicker.WheelPicker
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityCustomerServiceMemberBinding
import com.lorsara.salse.model.member.ComplainTypeInfoDetail
import com.lorsara.salse.model.member.EC_MemberComplainNew
import com.lorsara.salse.model.member.EC_MemberComplainTypes
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern

class MemberServiceActivity : BaseActivity() {

    private val binding: ActivityCustomerServiceMemberBinding by
            ViewBindingPropertyDelegate(this, ActivityCustomerServiceMemberBinding::inflate)

    /**
     * Also passed as the first argument to both ApiHandler.callApi calls.
     */
    private val TAG = "MemberServiceActivity" //log 用字串

    //wheel picker將顯示的選單 Array
    private var typeList: ArrayList<ComplainTypeInfoDetail>? = null
    /**
     * Null until the picker's confirm button sets it, together with the text of tvSubQuestion,
     * which the submit check requires to be non-empty.
     */
    private var selectedType: ComplainTypeInfoDetail? = null
    /**
     * getType leaves this holding the code of the last type returned; the picker's confirm button
     * then replaces it with the picked item's type code.
     */
    private var complainTypeCode: String? = null      // 會員客服 類型代碼
    /**
     * Appended in step with typeList, so both lists always have the same length and index i in
     * each describes the same item.
     */
    private val typeCodeList = ArrayList<String?>()   // typeList 各項對應的類型代碼
    private var name = ""                 // 姓名
    private var phone = ""                // 手機號碼
    private var email = ""                       // Email
    /**
     * Starts true when the stored email is empty, so there is nothing to clear; after the first
     * clearing it stays true, so the email field is emptied at most once.
     */
    private var isEmailCleared = false           // 是否已清除email欄位的預設文字
    /**
     * Assigned in onCreate before setViews, which reads the member profile through it.
     */
    private lateinit var spUtil: SharedPreferencesUtil


    //設置Toolbar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // spUtil must exist before setViews reads the profile, and setViews must create typeList
        // before getType appends to it.
        spUtil = SharedPreferencesUtil(this)
        setupToolbar(R.string.customer_service_member_type, toolbar = binding.ecToolbar)
        setViews()
        getType()
    }

    /**
     * Listeners are set here rather than in onCreate, so they are set again on every focus change,
     * whether focus is gained or lost.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        setListeners()
        super.onWindowFocusChanged(hasFocus)
    }

    private fun setViews() {
        // Starts empty; until getType adds entries, the question-type button shows the
        // abnormal-connection toast instead of the picker.
        typeList = ArrayList()
        name = spUtil.getMemberProfile(spUtil.KEY_MEMBER_NAME)
        phone = spUtil.getMemberProfile(spUtil.KEY_MEMBER_MOBILE)
        email = spUtil.getMemberProfile(spUtil.KEY_MEMBER_EMAIL)
        isEmailCleared = email.isEmpty()  // 重置 email 欄位的清除狀態

        binding.apply {
            // 共用的點擊事件處理函數，用於清除 email 的預設文字
            val fun1 = {
                if (!isEmailCleared) {
                    val currentText = etCustomEmail.text.toString()
                    if (currentText.length > 0) {
                        etCustomEmail.setText("")  // 清空內容
                        isEmailCleared = true  // 設置為已清除
                    }
                }
            }

            // The text is set before the watcher is attached, and name already holds the same
            // value from the profile.
            etCustomName.setText(name)

            // 顯示姓名欄位
            etCustomName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}

                override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}

                override fun afterTextChanged(arg0: Editable?) {
                    name = arg0.toString()
                }
            })

            // 顯示手機號碼
            etCustomPhoneNo.setText(phone)
            // Same pattern as the name field: phone starts from the profile value and follows
            // every edit.
            etCustomPhoneNo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}

                override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}

                override fun afterTextChanged(arg0: Editable?) {
                    phone = arg0.toString()
                }
            })

            // 顯示 Email 欄位
            etCustomEmail.setText(email)
            // The clearing in fun1 goes through setText, so this watcher also resets email to an
            // empty string.
            etCustomEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}

                override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}

                override fun afterTextChanged(arg0: Editable?) {
                    email = arg0.toString()
                }
            })

            // 設定 email 輸入框的焦點變化監聽器和點擊事件，僅執行一次
            etCustomEmail.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    fun1()
                }
            }
            // A tap on a field that already has focus brings no focus-change event, so clicks call
            // fun1 as well.
            etCustomEmail.setOnClickListener {
                fun1()
            }

            // 設定 email 輸入框的編輯完成監聽器，處理回車鍵事件
            etCustomEmail.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // On Done, the keyboard is hidden and focus moves to layoutMain so no field
                    // keeps the cursor. Returning true consumes the action; any other action
                    // returns false so default handling goes on.
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(v.windowToken, 0)
                    v.clearFocus()
                    layoutMain.requestFocus()
                    true
                } else {
                    false
                }
            }

            // 設定 OnEditorActionListener 以處理 Enter 鍵事件
            etCustomPhoneNo.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Same Done handling as the email field; the name field has no such listener.
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(v.windowToken, 0)
                    v.clearFocus()
                    layoutMain.requestFocus()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun setListeners() {
        //解決滾動相衝
        binding.etCustomQuestion.setOnTouchListener { v, event ->
            when (v.id) {
                R.id.et_custom_question -> {
                    // While a finger is down on the question box, its parent may not intercept, so
                    // the box scrolls its own text. On ACTION_UP the parent may intercept again.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_UP -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
            // Returning false lets the EditText still handle the touch itself.
            false
        }
        //問題種類的選單的按鈕
        binding.layoutQuestion.clickThrottleFirst().subscribe {
            //代碼還沒出來，或是回傳空值時，給予提示。
            if (typeList?.isEmpty()!!) {
                // An empty list means getType has not finished, failed, got a non-success code, or
                // returned no details.
                Toast.makeText(this, getString(R.string.abnormal_connect), Toast.LENGTH_SHORT).show()
            } else {
                //顯示selector picker
                initQuestionWheel()
            }
        }

        //送出按鈕
        binding.tvCustomSubmit.clickThrottleFirst().subscribe {
            // Checks run in order: question type, question text, name, all-Chinese name, phone,
            // email. The first failure shows a toast and returns without sending; sendData runs
            // only when every check passes.
            when {
                binding.tvSubQuestion.text.toString().isEmpty() -> {
                    Toast.makeText(SenaoApplication.mContext, "問題類型未選擇，請選擇", Toast.LENGTH_SHORT).show()
                    return@subscribe
                }

                binding.etCustomQuestion.text.toString().isEmpty() -> {
                    Toast.makeText(SenaoApplication.mContext, "問題內容未填寫，請輸入", Toast.LENGTH_SHORT).show()
                    return@subscribe
                }

                name.isEmpty() -> {
                    Toast.makeText(SenaoApplication.mContext, "聯絡人姓名未填寫，請輸入", Toast.LENGTH_SHORT).show()
                    return@subscribe
                }

                else -> {
                    // Each character must fall in U+4E00..U+9FA5. For example, "王小明" passes, while
                    // "王A" fails at index 1; spaces and Latin letters fail too.
                    for (i in name.indices) {
                        if (!name.substring(i, i + 1).matches(Regex("[\\u4E00-\\u9FA5]+"))) {
                            Toast.makeText(SenaoApplication.mContext, "聯絡人姓名為全中文，請重新輸入", Toast.LENGTH_SHORT).show()
                            return@subscribe
                        }
                    }

                    when {
                        phone.isEmpty() -> {
                            Toast.makeText(SenaoApplication.mContext, "聯絡電話未填寫，請輸入", Toast.LENGTH_SHORT).show()
                            return@subscribe
                        }

                        // This branch must come before the plain "0" branch, since both prefixes
                        // match. "0912345678" has 10 characters and goes on to the
                        // regexp_cell_phone check, while "091234" is rejected on length.
                        phone.startsWith("09") -> {
                            if (phone.length != 10) {
                                Toast.makeText(SenaoApplication.mContext, "手機號碼未填寫完整，請重新輸入", Toast.LENGTH_SHORT).show()
                                return@subscribe
                            } else if (!Pattern.compile(getString(R.string.regexp_cell_phone)).matcher(phone).matches()) {
                                Toast.makeText(SenaoApplication.mContext, "手機號碼有誤，請重新輸入", Toast.LENGTH_SHORT).show()
                                return@subscribe
                            }
                        }

                        // Other numbers starting with "0" have only an upper limit of 10
                        // characters. "0227001234" passes, and so does any shorter number with
                        // that prefix.
                        phone.startsWith("0") -> {
                            if (phone.length > 10) {
                                Toast.makeText(SenaoApplication.mContext, "市內電話未填寫完整，請重新輸入", Toast.LENGTH_SHORT).show()
                                return@subscribe
                            }
                        }

                        else -> {
                            // Any number not starting with "0", such as "27001234", is rejected
                            // here.
                            Toast.makeText(SenaoApplication.mContext, "市內電話煩請填寫區碼，請重新輸入", Toast.LENGTH_SHORT).show()
                            return@subscribe
                        }
                    }
                    when {
                        email.isEmpty() -> {
                            Toast.makeText(SenaoApplication.mContext, "E-Mail未填寫，請輸入", Toast.LENGTH_SHORT).show()
                            return@subscribe
                        }

                        // Only an email that matches regexp_email reaches sendData.
                        !Pattern.compile(getString(R.string.regexp_email)).matcher(email).matches() -> {
                            Toast.makeText(SenaoApplication.mContext, "E-Mail有誤，請重新輸入", Toast.LENGTH_SHORT).show()
                            return@subscribe
                        }

                        else -> {
                            sendData()
                        }
                    }
                }
            }
        }
    }

    //取得會員客服 類型
    private fun getType() {
        // Every path in both callbacks calls stopLoading after this.
        startLoading()

        val params = HashMap<String, Any>()
        params["type"] = "member"
        params["userProfile"] = Config.getUserProfile(this)

        ApiHandler.callApi(TAG, this, InitialKey.EC_MemberComplainTypes, params, object : OkHttpUtils.CallBack{
            override fun onResponse(response: String) {
                val responseObject = OkHttpUtils.covertObj(response, EC_MemberComplainTypes::class.java)

                responseObject.responseObject?.apply {
                    // Only a SUCCESS code fills the lists; any other code leaves them empty, so
                    // the picker button keeps showing the toast.
                    if( code == ApiCode.SUCCESS ){
                        for(i in responseObject.type.indices){
                            // Every type overwrites this; the confirm button later sets the code
                            // of the chosen detail's type. The details of all types are
                            // flattened into one typeList, appended without clearing.
                            complainTypeCode = responseObject.type[i].complainTypesCode
                            // Example: type A with details a1 and a2, then type B with b1, gives
                            // typeList [a1, a2, b1] and typeCodeList [A, A, B].
                            for(a in responseObject.type[i].complainTypeInfoDetail.indices){
                                typeList?.add(responseObject.type[i].complainTypeInfoDetail[a])
                                typeCodeList.add(responseObject.type[i].complainTypesCode)
                            }
                        }
                    }
                } ?: run {
                    // The return leaves onResponse early, so stopLoading is called here because
                    // the one below is skipped.
                    stopLoading()
                    return
                }
                stopLoading()
            }

            override fun onFailure(response: IOException) {
                // On failure the lists stay empty.
                stopLoading()
            }
        })
    }

    //顯示selector picker
    private fun initQuestionWheel() {
        val wheelArray = ArrayList<String>()

        //先將鍵盤收合起來
        var windowToken: IBinder? = null
        // The focused view's token is used to hide the keyboard; with nothing focused the token
        // stays null.
        if (currentFocus != null) {
            windowToken = currentFocus!!.windowToken
        }
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        //設置顯示於螢幕底部的picker dialog
        val wheelView = layoutInflater.inflate(R.layout.common_wheel_picker_one, null)
        // The dialog uses the full_screan_dialog style and is placed at the bottom of the screen;
        // the window attributes are read and written back unchanged.
        val dialog = AlertDialog.Builder(this@MemberServiceActivity, R.style.full_screan_dialog)
        dialog.setView(wheelView)
        val d = dialog.create()
        val window = d.window
        val wlmp = window!!.attributes

        window.setGravity(Gravity.BOTTOM)
        window.attributes = wlmp



        wheelView.findViewById<TextView>(R.id.tv_cancel).text = getString(R.string.cancel)
        wheelView.findViewById<TextView>(R.id.tv_wheel_title).text ="選擇問題類型"
        wheelView.findViewById<TextView>(R.id.tv_confirm).text = getString(R.string.confirm)




        //將問題種類的Array另存到wheelArray中，以便提供給wheel picker顯示資料用。
        for (i in typeList!!.indices) {
            // wheelArray is built in typeList order, so picker index i shows the description of
            // typeList[i].
            wheelArray.add(typeList!![i].complainTypeDetailDesc)
        }
        wheelView.findViewById<WheelPicker>(R.id.wheel_one).data = wheelArray


        //設置Wheel Picker選單，並且將位置移動到目前在問題顯示框的問題種類上
        if (!binding.tvSubQuestion.text.toString().isEmpty()) {
            // The loop does not stop at the first match, so if descriptions repeat, the last
            // matching index is preselected.
            for (i in wheelArray.indices) {
                if (wheelArray[i] == binding.tvSubQuestion.text.toString()) {
                    Utility.toLog("MemberPEditActivity", "typeString =" + wheelArray[i], true)
                    Utility.toLog("MemberPEditActivity", "tv_sub_question =" + binding.tvSubQuestion.text, true)
                    wheelView.findViewById<WheelPicker>(R.id.wheel_one).setSelectedItemPosition(i)
                }
            }
        }

        wheelView.findViewById<WheelPicker>(R.id.wheel_one).setOnItemSelectedListener { _, _, i ->
            //wheel picker滾動時，將選取位置設為目前被選取到的item
            wheelView.findViewById<WheelPicker>(R.id.wheel_one).setSelectedItemPosition(i)
            // The dismiss-on-click listener on the whole dialog view is added only after the first
            // scroll selection.
            wheelView.setOnClickListener { d.dismiss() }
        }

        //wheel picker的確定按鈕，將目前顯示的item應用到問題顯示區域中。
        wheelView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // wheelArray is built in typeList order, so the picker position maps to the same
            // description. The loop below matches by position, so duplicate descriptions keep the
            // picked item.
            val position = wheelView.findViewById<WheelPicker>(R.id.wheel_one).selectedItemPosition
            binding.tvSubQuestion.text = wheelArray[position]

            //依據所顯示的問題種類找出對應的類型。
            for (i in typeList!!.indices) {
                if (i == position) {
                    selectedType = typeList!![i]
                    complainTypeCode = typeCodeList[i]
                }
            }
            // The dialog closes only after selectedType and complainTypeCode have been updated.
            d.dismiss()
        }

        //取消按鈕，關閉dialog
        wheelView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { d.dismiss() }
        // Cancel closes the dialog without changing selectedType, complainTypeCode or the
        // displayed type.
        d.show()
    }

    private fun sendData() {
        startLoading()

        val params = HashMap<String, Any>()
        params["userProfile"] = Config.getUserProfile(this)
        params["Email"] = email
        params["Name"] = name
        params["Mobile"] = phone
        // Both codes come from the picker's last confirm.
        params["ComplainType_Code"] = complainTypeCode.toString()
        params["ComplainTypeDetail_Code"] = selectedType?.complainTypeDetailCode.toString()
        // The complaint text is read straight from the view, unlike name, phone and email, which
        // come from the watched fields.
        params["Complain"] = binding.etCustomQuestion.text.toString()

        ApiHandler.callApi(TAG, this, InitialKey.EC_MemberComplainNew, params, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.EC_MemberComplainNew, response), true)

                // On SUCCESS, an alert titled with the server's desc is shown, and its OK button
                // closes the dialog and finishes the activity. Any other code shows desc in a
                // toast and keeps the form open for another try.
                OkHttpUtils.covertObj(response, EC_MemberComplainNew::class.java).apply {
                    if (responseObject.code == ApiCode.SUCCESS) {
                        val activity = this@MemberServiceActivity
                        val alertDialog = AlertDialog.Builder(this@MemberServiceActivity)
                            .setTitle(responseObject.desc)
                            .setPositiveButton("OK") { dialog, _ ->
                                dialog.cancel()
                                activity.finish()
                            }
                        alertDialog.show()
                    } else {
                        Toast.makeText(this@MemberServiceActivity, responseObject.desc, Toast.LENGTH_LONG).show()
                    }
                }
                    // Runs after either branch, so loading stops whether or not the send
                    // succeeded.
                    stopLoading()
                }
            override fun onFailure(e: IOException) {
                // The failure is logged and a connection-error toast shown; the form stays as
                // filled in.
                Utility.toLog("FavoriteHelper", getString(R.string.on_response, InitialKey.EC_MemberComplainNew, e ), false)
                val activity = this@MemberServiceActivity
                Toast.makeText(activity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
                stopLoading()
            }
        })
    }

}
