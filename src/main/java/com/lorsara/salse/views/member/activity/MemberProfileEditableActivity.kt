/*
 * Shows and edits the signed-in member's profile: name, gender, birthday, contact e-mail, county,
 * district and address, recommending store, e-mail opt-in and one memorial day. onCreate builds
 * the month and day tables and starts two concurrent requests, the memorial-day options and the
 * member query. It also either reads the county/district table from the local database on a worker
 * thread or downloads and rebuilds it. setMemberEdit copies the server profile into the views and
 * locks fields that already have a value. Three bottom-sheet wheel dialogs write their picks into
 * TextViews and into mDay, which the submit button validates and sends through postMemberUpdate.
 */
package com.lorsara.salse.views.member.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.aigestudio.wheelpicker.WheelPicker
import com.google.gson.Gson
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityMemberProfileEditableBinding
import com.lorsara.salse.extension.removeNewline
import com.lorsara.salse.extension.startEmailVerificationDescWeb
import com.lorsara.salse.model.MemberQuery
import com.lorsara.salse.model.RO
import com.lorsara.salse.model.area.EC_TaiwanArea
import com.lorsara.salse.model.member.MemberMemorialDay
import com.lorsara.salse.model.member.MemberMemorialDayList
import com.lorsara.salse.model.member.MemberProfile
import com.lorsara.salse.model.member.MemorialDayList
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.db.TableAreaController
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.qrcode.ScanBindActivity
import timber.log.Timber
import java.io.IOException

/**
 * Holds form state that the views cannot carry (gender, birthday, opt-in and the memorial-day
 * payload) in fields, and reads the rest straight from the binding at submit time.
 */
class MemberProfileEditableActivity : BaseActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityMemberProfileEditableBinding::inflate)
    /**
     * County name to its district names; replaced as a whole by the area loaders. initCityWheel
     * looks up the second wheel's list by the county chosen on the first wheel.
     */
    private var mapDistrict: MutableMap<String, ArrayList<String>> = mutableMapOf() // 區域表
    /**
     * County names in wheel order; a wheel index maps back to a county through this list, so its
     * order must match what the wheel was given.
     */
    private var arrayCity: ArrayList<String> = arrayListOf()  //縣市
    private var arrayDistrict: ArrayList<String> = arrayListOf() //行政區
    private lateinit var spUtils: SharedPreferencesUtil
    /**
     * Memorial-day payload edited by the pickers and submit, then serialized whole with Gson in
     * postMemberUpdate. Its day holds month and day digits with the 月/日 suffixes stripped; for
     * example "02月" and "14日" become "0214".
     */
    private lateinit var mDay: MemberMemorialDay
    private var memberMemorialDayList: ArrayList<MemberMemorialDayList>? = null
    /**
     * Options for the memorial-name wheel. It is created empty in setViews and appended by
     * getMemorialDayList, so it stays empty until that request succeeds.
     */
    private var selectedDayList: ArrayList<MemorialDayList>? = null
    private var memorialDayCode: String? = null
    /**
     * Month labels "01月" to "12月"; each label is also a key of myDayMap.
     */
    private var arrayMonth: ArrayList<String> = arrayListOf() //月份
    private var arrayDay: ArrayList<String> = arrayListOf() //日期
    private val memberMemorialDay = arrayListOf<MemberMemorialDay>()
    /**
     * Month label to its day labels. February has 29 entries, so the 29th can always be picked.
     */
    private var myDayMap: MutableMap<String, ArrayList<String>> = mutableMapOf() //日期表

    /**
     * Makes the first focus or tap on the address field wipe it only once. setMemberEdit resets it
     * when it shows a saved address, so the next tap clears that address again.
     */
    private var isAddressCleared = false
    /**
     * The member query and the area download run at the same time, so each has its own flag and
     * the loading indicator waits for both.
     */
    private var isMemberDetailLoading = false
    private var isTaiwanAreaLoading = false

    /**
     * Shows the loading indicator while either request is pending. For example, if the member
     * query returns first while the area download is still running, startLoading is called again
     * instead of stopLoading.
     */
    private fun refreshLoadingState() {
        if (isMemberDetailLoading || isTaiwanAreaLoading) startLoading() else stopLoading()
    }

    /**
     * The order matters. spUtils must exist before the area flag check. setViews creates
     * selectedDayList before getMemorialDayList's response appends to it with a safe call, which
     * would otherwise drop every entry.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        spUtils = SharedPreferencesUtil(this)
        getIntentData()
        setViews()
        getMemorialDayList()
        getMemberDetail()
        setListeners()
        // 有無區域表, 無則下載并更新表
        if (spUtils.getDaily(spUtils.KEY_DAILY_FLAG_AREA).isEmpty()) {
            postTaiwanArea()
        } else {
            // The database reads run off the main thread, and the results are applied on the UI
            // thread only if the activity is still alive. This branch never sets
            // isTaiwanAreaLoading, so the indicator then depends only on the member query.
            Thread {
                val city = TableAreaController.getCity()
                val districtMap = TableAreaController.getDistrictMap()
                runOnUiThread {
                    if (!isFinishing && !isDestroyed) {
                        arrayCity = city
                        this.mapDistrict = districtMap
                    }
                }
            }.start()
        }
    }

    /**
     * Builds the day and month lookup tables and the initial mDay; no Intent data is read here.
     */
    private fun getIntentData() {
        // 日期表
        fun toDayStr(day: Int) = String.format("%02d日", day)
        myDayMap["01月"] = ArrayList((1..31).map(::toDayStr))
        myDayMap["03月"] = ArrayList((1..31).map(::toDayStr))
        myDayMap["05月"] = ArrayList((1..31).map(::toDayStr))
        myDayMap["07月"] = ArrayList((1..31).map(::toDayStr))
        myDayMap["08月"] = ArrayList((1..31).map(::toDayStr))
        myDayMap["10月"] = ArrayList((1..31).map(::toDayStr))
        myDayMap["12月"] = ArrayList((1..31).map(::toDayStr))

        // February is given 29 days regardless of year.
        myDayMap["02月"] = ArrayList((1..29).map(::toDayStr))
        myDayMap["04月"] = ArrayList((1..30).map(::toDayStr))
        myDayMap["06月"] = ArrayList((1..30).map(::toDayStr))
        myDayMap["09月"] = ArrayList((1..30).map(::toDayStr))
        myDayMap["11月"] = ArrayList((1..30).map(::toDayStr))

        // 月份表
        for (i in 1..12) {
            // format를 사용함으로써 0을 붙여줌
            val date = String.format("%2d", i)
            // "%2d" pads with a space, so 3 becomes " 3"; replacing the space with "0" gives "03"
            // and the label "03月", matching the myDayMap keys.
            date.replace(" ", "0").let {
                arrayMonth.add("${it}月")
            }
        }
        // Starts with an empty key and the name that tvSelect shows at this point; setMemberEdit
        // or the name picker fills it in later.
        mDay = MemberMemorialDay("", binding.tvSelect.text.toString(), "")
    }

    /**
     * Hides both anniversary rows until loaded data or the memorial-name picker reveals them.
     */
    private fun setViews() {
        setupToolbar(R.string.member_profile, intent.extras?.getString("title"), false, false, false, false, false, binding.toolbar)
        selectedDayList = arrayListOf()
        binding.layoutAnniversaryName.visibility = View.GONE
        binding.layoutAnniversaryDate.visibility = View.GONE
        // Nothing is pre-checked, so str_sex stays empty until the user or the server sets it,
        // which the submit check for gender relies on.
        binding.rgGender.clearCheck() //性別
    }

    private fun setListeners() {
        // Checks the camera permission first. Without it, the permission is requested with code
        // 9999 and onRequestPermissionsResult launches the scanner once it is granted. With it,
        // the scanner starts right away carrying the requestCode extra 9980, which resultLauncher
        // checks on return.
        binding.llScanBind.clickThrottleFirst().subscribe {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 9999)
            } else {
                val intent = Intent(this, ScanBindActivity::class.java)
                intent.putExtra("requestCode", 9980)
                try {
                    resultLauncher.launch(intent)
                } catch (e: Exception) {
                    Timber.tag(MemberLoginActivity.TAG).e(e.localizedMessage)
                }
            }
        }

        binding.imageEmail.setOnClickListener {
            startActivity(Intent(this, MemberChangeEmailActivity::class.java))
        }

        binding.tvCaptchaEmail.setOnClickListener {
            sendEmailVerification()
        }

        binding.tvCaptchaEmailDesc.setOnClickListener {
            startEmailVerificationDescWeb()
        }

        // 性別
        binding.rgGender.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_male -> str_sex = "male"
                R.id.rb_female -> str_sex = "female"
            }
        }

        // 縣市
        binding.layoutCity.setOnClickListener {
            // Both lists are empty until an area load delivers, including while the background
            // database read is still running; a tap in that state starts a fresh download instead
            // of opening the wheel.
            if (arrayCity.size <= 0 && mapDistrict.size <= 0) { //重新獲取
                postTaiwanArea()
            } else if (!isFinishing) {
                Handler().postDelayed({
                    initCityWheel()
                }, 100)
            }
        }

        // One-shot wipe shared by the focus and click listeners; it does nothing once
        // isAddressCleared is set or when the field is already empty.
        val clearAddress = {
            if (!isAddressCleared && binding.etAddress.text.isNotEmpty()) {
                binding.etAddress.setText("")
                isAddressCleared = true
            }
        }

        // 地址
        binding.etAddress.apply {
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) clearAddress()
            }

            setOnClickListener {
                clearAddress()
            }

            // On Done, hides the keyboard and moves focus to layoutMain, returning true to consume
            // the action; any other action returns false so the default handling applies.
            setOnEditorActionListener { v, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        imm?.hideSoftInputFromWindow(v.windowToken, 0)
                        clearFocus()
                        binding.layoutMain.requestFocus()
                        true
                    }
                    else -> false
                }
            }
        }

        // Checks run in this order: name, gender, county, district, address. The first one that
        // fails shows a toast and stops the submit.
        binding.tvSubmit.setOnClickListener {
            // 名稱
            val name = removeNewline(binding.etName.text.toString())
            if (name.isEmpty()) {
                Toast.makeText(this, "姓名欄位不得為空白", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // 性別
            if (str_sex.isEmpty()) {
                Toast.makeText(this, "請選擇性別", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // 縣市
            if (binding.tvCity.text.toString().isEmpty()) {
                Toast.makeText(this, "請選擇縣市", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // 行政區
            if (binding.tvDistrict.text.toString().isEmpty()) {
                Toast.makeText(this, "請選擇行政區", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // 地址
            if (removeNewline(binding.etAddress.text.toString()).isEmpty()) {
                Toast.makeText(this, R.string.address_cant_empty, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Key "99" is the custom entry: both anniversary rows are shown and the typed name is
            // copied into mDay.name.
            if (mDay.key == "99" && binding.etAnniversary.text.isNotEmpty()) {
                binding.layoutAnniversaryName.visibility = View.VISIBLE
                binding.layoutAnniversaryDate.visibility = View.VISIBLE
                mDay.name = binding.etAnniversary.text.toString()
            }

            // A custom memorial day without a typed name blocks the submit.
            if (mDay.key == "99" && binding.etAnniversary.text.isEmpty()) {
                Toast.makeText(this, "請填寫紀念日名稱", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // When a name is set, the day is rebuilt from the two labels; for example "12月" and
            // "25日" give "1225", and empty labels give "".
            if (mDay.name!!.isNotEmpty()) {
                val date = "${binding.tvMonth.text}${binding.tvDay.text}"
                mDay.day = date.replace("月", "").replace("日", "")
            }

            //紀念日
            if (mDay.day!!.isNotEmpty()) {
                if (mDay.key != "99") {
                    mDay.name = binding.tvSelect.text.toString()
                }
            }

            // isClickable doubles as an in-flight guard. postMemberUpdate and
            // sendEmailVerification both clear it until their callbacks run, so the submit is
            // ignored during either request.
            if (binding.tvSubmit.isClickable) { // 防重送
                postMemberUpdate(
                        name,
                        binding.tvCity.text.toString(),  // 縣市
                        binding.tvDistrict.text.toString(),  // 行政區
                        removeNewline(binding.etAddress.text.toString()),  // 地址
                        removeNewline(binding.etRecommend.text.toString()) // 推薦卡號
                )
            }
        }

        // The opt-in state lives in str_is_accept_email; the view only mirrors it through its
        // background drawable.
        binding.mSwitch.setOnClickListener {
            if (str_is_accept_email == "Y") {
                str_is_accept_email = "N"
                binding.mSwitch.setBackgroundResource(R.drawable.bg_switch_off)
            } else {
                str_is_accept_email = "Y"
                binding.mSwitch.setBackgroundResource(R.drawable.bg_switch_on)
            }
        }

        // 紀念日下拉
        binding.layoutSelect.setOnClickListener {
            // An empty list means the memorial-day options have not arrived, so a connection-error
            // toast is shown instead of the wheel.
            if (selectedDayList!!.isNotEmpty()) {
                initMemorialListWheel()
            } else {
                Toast.makeText(this, getString(R.string.abnormal_connect), Toast.LENGTH_SHORT).show()
            }
        }

        binding.layoutAnniversaryDate.setOnClickListener {
            initMemorialDateWheel()
        }
    }

    /*
    * 取得會員編輯資料
    * */
    private fun getMemberDetail() {
        // Sets its loading flag before the call and clears it in both callbacks. Only a SUCCESS
        // code fills the form; a null responseObject shows nothing but still clears the flag.
        isMemberDetailLoading = true
        refreshLoadingState()

        ApiHandler.callApi(TAG, this, InitialKey.MemberQuery, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.MemberQuery, response), true)
                // 資料轉換
                val query = OkHttpUtils.covertObj<MemberQuery>(response, MemberQuery::class.java)
                val responseObject = query.responseObject
                if (responseObject != null) {
                    if (ApiCode.SUCCESS == responseObject.code) {
                        setMemberEdit(query)
                    } else {
                        Toast.makeText(this@MemberProfileEditableActivity, responseObject.desc, Toast.LENGTH_LONG).show()
                    }
                }
                isMemberDetailLoading = false
                refreshLoadingState()
            }
            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.MemberQuery, e), false)
                isMemberDetailLoading = false
                refreshLoadingState()
                Toast.makeText(this@MemberProfileEditableActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }
        })
    }

    /*
    * 會員編輯資料顯示
    * */
    private fun setMemberEdit(memberQuery: MemberQuery) {
        // Returns without touching the form when the response has no profile.
        memberQuery.memberProfile ?: return
        val memberProfile: MemberProfile = memberQuery.memberProfile!!
        // 紀念日
        if (Utility.isNull(memberProfile.memberMemorialDay!!.name).isNotEmpty()) {
            if (memberProfile.memberMemorialDay!!.key == "99") { //其它
                binding.tvSelect.text = "其它"
                binding.layoutAnniversaryName.visibility = View.VISIBLE
                binding.etAnniversary.setText(memberProfile.memberMemorialDay!!.name)
            } else {
                binding.tvSelect.text = memberProfile.memberMemorialDay!!.name
            }
            binding.layoutAnniversaryDate.visibility = View.VISIBLE
            binding.tvMonth.text = "${memberProfile.memberMemorialDay!!.day!!.substring(0, 2)}月"
            binding.tvDay.text = "${memberProfile.memberMemorialDay!!.day!!.substring(2)}日"
            // Copies the server values into mDay so that an unchanged submit sends the same
            // memorial day back.
            mDay.key = memberProfile.memberMemorialDay!!.key
            mDay.name = memberProfile.memberMemorialDay!!.name
            mDay.day = memberProfile.memberMemorialDay!!.day
        }

        // 姓名
        if (Utility.isNull(memberProfile.name).isNotEmpty()) {
            // A name that is already on file is shown disabled, with its indicator icon.
            binding.etName.setText(memberProfile.name)
            binding.etName.isEnabled = false
            binding.imageName.visibility = View.VISIBLE
        }

        // 手機（聯絡方式）
        binding.etCellphone.setText(memberProfile.phoneNumber)

        //Emai 聯絡方式
        memberProfile.email?.let {
            binding.etEmail.setText(it)
        }
        // 驗證狀態
        if ("Y" == memberProfile.isVerifiedEmail) {
            binding.layoutEmail.visibility = View.VISIBLE
        } else if ("N" == memberProfile.isVerifiedEmail) {
            binding.layoutCaptchaEmail.visibility = View.VISIBLE
        }

        // 性別, 有值就鎖定
        str_sex = memberProfile.sex ?: ""
        if (str_sex.isNotEmpty()) {
            when (str_sex) {
                "male" -> {
                    binding.rbMale.isChecked = true
                    binding.rbFemale.isChecked = false
                }
                "female" -> {
                    binding.rbMale.isChecked = false
                    binding.rbFemale.isChecked = true
                }
                else -> binding.rgGender.clearCheck()
            }
            binding.rbMale.isEnabled = false  // 設置為無效（灰色）
            binding.rbFemale.isEnabled = false  // 設置為無效（灰色）
            binding.imageSex.visibility = View.VISIBLE
        } else { //無值可選擇
            binding.rgGender.clearCheck()
            binding.rbMale.isEnabled = true
            binding.rbFemale.isEnabled = true
            binding.imageSex.visibility = View.GONE
        }

        // 生日, 有值就鎖定
        str_birthday = memberProfile.birthday ?: ""
        // The birthday is split on "-" or "/", so "1990-05-20" fills year, month and day with
        // "1990", "05" and "20". With fewer than three parts the whole string goes into the year
        // field. No picker here edits str_birthday, so it is sent back as loaded.
        if (str_birthday.isNotEmpty()) {
            val birthdayStrList = str_birthday.split("-", "/")
            if (birthdayStrList.size >= 3) {
                binding.tvBirthdayYear.text = birthdayStrList[0]
                binding.tvBirthdayMonth.text = birthdayStrList[1]
                binding.tvBirthdayDate.text = birthdayStrList[2]
            } else {
                binding.tvBirthdayYear.text = str_birthday
                binding.tvBirthdayMonth.text = ""
                binding.tvBirthdayDate.text = ""
            }
        } else {
            binding.tvBirthdayYear.text = ""
            binding.tvBirthdayMonth.text = ""
            binding.tvBirthdayDate.text = ""
        }
        binding.imageBirthday.visibility = View.VISIBLE

        // 地址，完整資料列
        if (null != memberProfile.address) {
            binding.tvCity.text = memberProfile.county
            binding.tvDistrict.text = memberProfile.district
            binding.etAddress.setText(memberProfile.address)
            isAddressCleared = false
        }

        // 推薦卡號,有值就鎖定
        if (Utility.isNull(memberProfile.storeId).isNotEmpty()) {
            binding.etRecommend.setText(memberProfile.storeId)
            binding.etRecommend.isEnabled = false
            binding.llScanBind.visibility = View.GONE
            binding.imageLock.visibility = View.VISIBLE
        }

        // 是否接受EDM訊息
        when (memberProfile.isAcceptEmail) {
            "Y" -> {
                str_is_accept_email = "Y"
                binding.mSwitch.setBackgroundResource(R.drawable.bg_switch_on)
            }
            else -> {
                str_is_accept_email = "N"
                binding.mSwitch.setBackgroundResource(R.drawable.bg_switch_off)
            }
        }
    }

    /*
    * 初始化縣市鄉鎮小區選項
    * */
    private fun initCityWheel() {
        // Opens a bottom-aligned two-wheel dialog after hiding the keyboard. On confirm, the
        // county is arrayCity[i] for wheel one's index i, and the district is mapDistrict[that
        // county][j] for wheel two's index j.
        val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        val dialogView: View = layoutInflater.inflate(R.layout.common_wheel_picker_two, null)
        val mBuilder = AlertDialog.Builder(this, R.style.full_screan_dialog).setView(dialogView)
        val mAlertDialog = mBuilder.create()
        val mWindow = mAlertDialog.window
        val params = mWindow!!.attributes
        mWindow.setGravity(Gravity.BOTTOM)
        mWindow.attributes = params

        dialogView.findViewById<TextView>(R.id.tv_cancel).text = getString(R.string.cancel)
        dialogView.findViewById<TextView>(R.id.tv_wheel_title).text = getString(R.string.choiceArea)
        dialogView.findViewById<TextView>(R.id.tv_confirm).text = getString(R.string.confirm)
        dialogView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            binding.tvCity.text = arrayCity[dialogView.findViewById<WheelPicker>(R.id.wheel_one).selectedItemPosition]
            binding.tvDistrict.text = mapDistrict[arrayCity[dialogView.findViewById<WheelPicker>(R.id.wheel_one).selectedItemPosition]]?.get(dialogView.findViewById<WheelPicker>(R.id.wheel_two).selectedItemPosition)
            mAlertDialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            mAlertDialog.dismiss()
        }
        dialogView.findViewById<WheelPicker>(R.id.wheel_one).data = arrayCity
        // Wheel two starts with the first county's districts so that both wheels agree before any
        // preselection.
        dialogView.findViewById<WheelPicker>(R.id.wheel_two).data = mapDistrict[arrayCity[0]]

        // Preselects the current county by matching its label, loads that county's districts, then
        // selects the district whose label matches tvDistrict.
        if (binding.tvCity.text.toString().isNotEmpty()) {
            for (i in arrayCity.indices) {
                if (arrayCity[i] == binding.tvCity.text.toString()) {
                    Utility.toLog(TAG, "arrayCity =" + arrayCity[i], true)
                    Utility.toLog(TAG, "binding.tvCity =" + binding.tvCity.text, true)
                    dialogView.findViewById<WheelPicker>(R.id.wheel_one).selectedItemPosition = i
                    dialogView.findViewById<WheelPicker>(R.id.wheel_two).data = mapDistrict[arrayCity[i]]

                    for (j in 0 until (mapDistrict[arrayCity[i]]?.size ?: 0)) {
                        if (mapDistrict[arrayCity[i]]?.get(j) == binding.tvDistrict.text.toString()) {
                            dialogView.findViewById<WheelPicker>(R.id.wheel_two).selectedItemPosition = j
                            break
                        }
                    }
                }
            }
        }

        // Changing the county reloads the districts and resets to index 0, so an old district
        // index cannot point past a shorter list.
        dialogView.findViewById<WheelPicker>(R.id.wheel_one).setOnItemSelectedListener { _, data, position ->
            dialogView.findViewById<WheelPicker>(R.id.wheel_two).data = mapDistrict[data.toString()]
            dialogView.findViewById<WheelPicker>(R.id.wheel_two).selectedItemPosition = 0
            dialogView.findViewById<WheelPicker>(R.id.wheel_one).selectedItemPosition = position
        }

        dialogView.findViewById<WheelPicker>(R.id.wheel_two).setOnItemSelectedListener { _, _, position ->
            dialogView.findViewById<WheelPicker>(R.id.wheel_two).selectedItemPosition = position
        }

        // A tap on the dialog's root view closes it without changing the fields.
        dialogView.setOnClickListener {
            mAlertDialog.dismiss()
        }
        mAlertDialog.show()
    }

    /*
    * 下載並更新區域表
    * */
    private fun postTaiwanArea() {
        // On SUCCESS, the worker thread clears the table and inserts one row per area and district
        // pair, then re-reads it. The results are applied on the UI thread. The daily flag is set
        // only after this rebuild, so a failed or rejected download leaves it empty and the next
        // onCreate downloads again.
        isTaiwanAreaLoading = true
        refreshLoadingState()
        ApiHandler.callApi(TAG, this, InitialKey.EC_TaiwanArea, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.EC_TaiwanArea, response), true)
                // 資料轉換
                val area = OkHttpUtils.covertObj<EC_TaiwanArea>(response, EC_TaiwanArea::class.java)
                val responseObject = area.responseObject
                if (responseObject != null) {
                    if (ApiCode.SUCCESS == responseObject.code) {
                        Thread {
                            TableAreaController.clearTable()
                            area.data?.forEach { areaData ->
                                areaData.districs?.forEach { districs ->
                                    TableAreaController.insertData(areaData, districs)
                                }
                            }
                            val city = TableAreaController.getCity()
                            val districtMap = TableAreaController.getDistrictMap()
                            runOnUiThread {
                                if (!isFinishing && !isDestroyed) {
                                    arrayCity = city
                                    mapDistrict = districtMap
                                    spUtils.setDaily(spUtils.KEY_DAILY_FLAG_AREA)  // 更新標記 今天有更新過
                                    isTaiwanAreaLoading = false
                                    refreshLoadingState()
                                }
                            }
                        }.start()
                    } else {
                        isTaiwanAreaLoading = false
                        refreshLoadingState()
                        Toast.makeText(this@MemberProfileEditableActivity, responseObject.desc, Toast.LENGTH_LONG).show()
                    }
                } else {
                    isTaiwanAreaLoading = false
                    refreshLoadingState()
                }
            }
            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.EC_TaiwanArea, e), false)
                isTaiwanAreaLoading = false
                refreshLoadingState()
                Toast.makeText(this@MemberProfileEditableActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }
        })
    }

    /*
    * 更新會員基本資料
    * */
    private fun postMemberUpdate(name: String, city: String, area: String, address: String, storeId: String) {
        // Disables submit and starts loading until a callback runs. The memorial day is then
        // rebuilt from the labels, and an empty tvSelect forces day to "" so that no date is sent
        // without a name.
        binding.tvSubmit.isClickable = false
        startLoading()
        // 紀念日
        val date = "${binding.tvMonth.text}${binding.tvDay.text}"
        mDay.day = date.replace("月", "").replace("日", "")

        if (mDay.key == "99" && binding.etAnniversary.text.isNotEmpty()) {
            mDay.name = binding.etAnniversary.text.toString()
        }
        if (binding.tvSelect.text.toString().isEmpty()) {
            mDay.day = ""
        }

        // API組合
        val map = HashMap<String, String>()
        map["Name"] = name
        map["Sex"] = str_sex
        map["Birthday"] = str_birthday
        map["County"] = city
        map["District"] = area
        map["Address"] = address
        map["IsAcceptEmail"] = str_is_accept_email
        map["MemberMemorialDay"] = Gson().toJson(mDay)
        map["StoreId"] = storeId

        ApiHandler.callApi(TAG, this, InitialKey.MemberUpdate, map, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                // Submit is re-enabled and loading stopped before parsing, so a response without
                // responseObject, which returns early, still restores the button.
                binding.tvSubmit.isClickable = true
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.MemberUpdate, response), true)
                // 資料轉換
                stopLoading()   //會員資料更新
                val responseObject = OkHttpUtils.covertObj<RO>(response, RO::class.java).responseObject ?: return
                if (ApiCode.SUCCESS == responseObject.code) {
                    // On success, returns RESULT_OK with requestCode 1998 to the caller and
                    // closes.
                    val intent = Intent().putExtra("requestCode", 1998)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    Toast.makeText(this@MemberProfileEditableActivity, responseObject.desc, Toast.LENGTH_LONG).show()
                }
            }
            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.MemberUpdate, e), false)
                binding.tvSubmit.isClickable = true
                stopLoading()
                Toast.makeText(this@MemberProfileEditableActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }
        })
    }

    /*
    * 發送「EMail 驗證」
    * */
    private fun sendEmailVerification() {
        // Sends the text in etEmail. It also clears tvSubmit's clickable state, so the profile
        // cannot be submitted while this request runs.
        binding.tvSubmit.isClickable = false
        startLoading()
        // API組合
        val map = HashMap<String, String>()
        map["Email"] = binding.etEmail.text.toString()
        ApiHandler.callApi(TAG, this, InitialKey.MemberEmailSendVerification, map, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                binding.tvSubmit.isClickable = true
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.MemberEmailSendVerification, response), true)
                // 資料轉換
                stopLoading()   //EMail 驗證
                val responseObject = OkHttpUtils.covertObj<RO>(response, RO::class.java).responseObject ?: return
                if (ApiCode.SUCCESS == responseObject.code) {
                   // On success, the server's desc is shown in a one-button dialog; if desc is
                   // null nothing is shown.
                   responseObject.desc?.let {
                       Utility.showDialogOneButton(this@MemberProfileEditableActivity, 0, "", it, getString(R.string.confirm), { dialog, _ ->
                           dialog.dismiss()
                       }, false)
                   }
                } else {
                    Toast.makeText(this@MemberProfileEditableActivity, responseObject.desc, Toast.LENGTH_LONG).show()
                }
            }
            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.MemberEmailSendVerification, e), false)
                binding.tvSubmit.isClickable = true
                stopLoading()
                Toast.makeText(this@MemberProfileEditableActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }
        })
    }

    /*
    * 紀念日選擇
    * */
    private fun initMemorialListWheel() {
        // Builds the wheel from the names in selectedDayList and preselects the entry whose name
        // equals tvSelect's current label.
        val typeString: ArrayList<String> = arrayListOf()
        val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        val dialogView: View = layoutInflater.inflate(R.layout.common_wheel_picker_one, null)
        val mBuilder = AlertDialog.Builder(this, R.style.full_screan_dialog).setView(dialogView)
        val mAlertDialog = mBuilder.create()
        val mWindow = mAlertDialog.window
        val params = mWindow!!.attributes
        mWindow.setGravity(Gravity.BOTTOM)
        mWindow.attributes = params

        dialogView.findViewById<TextView>(R.id.tv_cancel).text = getString(R.string.cancel)
        dialogView.findViewById<TextView>(R.id.tv_wheel_title).text = "選擇紀念日名稱"
        dialogView.findViewById<TextView>(R.id.tv_confirm).text = getString(R.string.confirm)
        selectedDayList!!.forEach {
            typeString.add(it.name!!)
        }
        dialogView.findViewById<WheelPicker>(R.id.wheel_one).data = typeString

        if (binding.tvSelect.text.toString().isNotEmpty()) {
            for (i in typeString.indices) {
                if (typeString[i] == binding.tvSelect.text.toString()) {
                    Utility.toLog(TAG, "typeString =" + typeString[i], true)
                    Utility.toLog(TAG, "tv_select =" + binding.tvSelect.text, true)
                    dialogView.findViewById<WheelPicker>(R.id.wheel_one).selectedItemPosition = i
                }
            }
        }

        // The root-view tap that closes the dialog is only set after the wheel has been scrolled
        // at least once.
        dialogView.findViewById<WheelPicker>(R.id.wheel_one).setOnItemSelectedListener { _, _, position ->
            dialogView.findViewById<WheelPicker>(R.id.wheel_one).selectedItemPosition = position
            dialogView.setOnClickListener {
                mAlertDialog.dismiss()
            }
        }
        // Confirm shows the custom-name row only for "其它", always shows the date row, and copies
        // the chosen name into mDay.name.
        dialogView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            binding.tvSelect.text = typeString[dialogView.findViewById<WheelPicker>(R.id.wheel_one).selectedItemPosition]

            if ("其它" == binding.tvSelect.text.toString()) {
                binding.layoutAnniversaryName.visibility = View.VISIBLE
            } else {
                binding.layoutAnniversaryName.visibility = View.GONE
            }

            binding.layoutAnniversaryDate.visibility = View.VISIBLE
            mDay.name = binding.tvSelect.text.toString()

            // The key is found by name; if two entries share a name, the last one wins.
            for (day in selectedDayList!!) {
                if (binding.tvSelect.text.toString() == day.name) {
                    mDay.key = day.key
                }
            }

            Utility.toLog(TAG, "mDay$mDay", true)

            for (i in selectedDayList!!.indices) {
                if (binding.tvSelect.text == selectedDayList!![i].name) {
                }
            }
            mAlertDialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            mAlertDialog.dismiss()
        }
        mAlertDialog.show()
    }

    /*
    * 初始化自訂紀念日選項
    * */
    private fun initMemorialDateWheel() {
        // Month and day wheel. On confirm, the month label comes from arrayMonth and the day label
        // from that month's myDayMap list; mDay.day is then rebuilt, so "07月" and "04日" become
        // "0704".
        val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        val dialogView: View = layoutInflater.inflate(R.layout.common_wheel_picker_two, null)
        val mBuilder = AlertDialog.Builder(this, R.style.full_screan_dialog).setView(dialogView)
        val mAlertDialog = mBuilder.create()
        val mWindow = mAlertDialog.window
        val params = mWindow!!.attributes
        mWindow.setGravity(Gravity.BOTTOM)
        mWindow.attributes = params

        dialogView.findViewById<TextView>(R.id.tv_cancel).text = getString(R.string.cancel)
        dialogView.findViewById<TextView>(R.id.tv_wheel_title).text = getString(R.string.choiceDate)
        dialogView.findViewById<TextView>(R.id.tv_confirm).text = getString(R.string.confirm)

        dialogView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            binding.tvMonth.text = arrayMonth[dialogView.findViewById<WheelPicker>(R.id.wheel_one).selectedItemPosition]
            binding.tvDay.text = myDayMap[arrayMonth[dialogView.findViewById<WheelPicker>(R.id.wheel_one).selectedItemPosition]]?.get(dialogView.findViewById<WheelPicker>(R.id.wheel_two).selectedItemPosition)

            val date = "${binding.tvMonth.text}${binding.tvDay.text}"
            mDay.day = date.replace("月", "").replace("日", "")

            Utility.toLog(TAG, "mDay$mDay", true)
            mAlertDialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            mAlertDialog.dismiss()
        }
        dialogView.findViewById<WheelPicker>(R.id.wheel_one).data = arrayMonth
        val wheelTwo = dialogView.findViewById<WheelPicker>(R.id.wheel_two)
        // Wheel two starts with January's days; the loop below swaps in the list of the month
        // shown in tvMonth.
        wheelTwo.data = myDayMap[arrayMonth[0]]

        if (binding.tvMonth.text.toString().isNotEmpty()) {
            for (i in arrayMonth.indices) {
                if (arrayMonth[i] == binding.tvMonth.text) {
                    Utility.toLog(TAG, "arrayMonth =" + arrayMonth[i], true)
                    Utility.toLog(TAG, "binding.tvMonth =" + binding.tvMonth.text, true)
                    dialogView.findViewById<WheelPicker>(R.id.wheel_one).selectedItemPosition = i
                    dialogView.findViewById<WheelPicker>(R.id.wheel_two).data = myDayMap[arrayMonth[i]]
                }
            }
        }

        // Changing the month reloads the day list and resets to index 0. For example, moving from
        // the 31st of "01月" to "02月" cannot index past February's 29 entries.
        dialogView.findViewById<WheelPicker>(R.id.wheel_one).setOnItemSelectedListener { _, data, position ->
            dialogView.findViewById<WheelPicker>(R.id.wheel_two).data = myDayMap[data.toString()]
            dialogView.findViewById<WheelPicker>(R.id.wheel_two).selectedItemPosition = 0
            dialogView.findViewById<WheelPicker>(R.id.wheel_one).selectedItemPosition = position
        }
        dialogView.findViewById<WheelPicker>(R.id.wheel_two).setOnItemSelectedListener { _, _, position ->
            dialogView.findViewById<WheelPicker>(R.id.wheel_two).selectedItemPosition = position
        }

        // A tap on the dialog's root view closes it without changing the date.
        dialogView.setOnClickListener {
            mAlertDialog.dismiss()
        }

        mAlertDialog.show()
    }

    /**
     * Appends every returned entry to selectedDayList without clearing it first; it is called only
     * from onCreate. A failure is only logged, leaving the list empty so the memorial-name picker
     * shows the connection toast.
     */
    private fun getMemorialDayList() {
        ApiHandler.callApi(TAG, this, InitialKey.MemberMemorialDayList, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.MemberMemorialDayList, response), true)
                // 資料轉換
                val memorialDay = OkHttpUtils.covertObj<MemberMemorialDayList>(response, MemberMemorialDayList::class.java)
                val responseObject = memorialDay.responseObject ?: return
                if (ApiCode.SUCCESS == responseObject.code) {
                    for (i in 0 until memorialDay.memorialDayList.size) {
                        memorialDayCode = memorialDay.memorialDayList[i].name
                        selectedDayList?.add(memorialDay.memorialDayList[i])
                    }
                } else {
                    Toast.makeText(this@MemberProfileEditableActivity, responseObject.desc, Toast.LENGTH_LONG).show()
                }
            }
            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.MemberMemorialDayList, e), false)
            }
        })
    }

    /**
     * Code 9999 matches the request made by the scan button; if granted, the scanner is launched
     * the same way as the direct path.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 9999) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                resultLauncher.launch(Intent(this, ScanBindActivity::class.java).putExtra("requestCode", 9980))
            } else {
                Toast.makeText(this, "需要權限喔～", Toast.LENGTH_SHORT).show()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Opt-in defaults to "Y" until setMemberEdit replaces it; an empty gender means none chosen;
     * the birthday is only ever set from the server profile.
     */
    private var str_is_accept_email = "Y" //是否接受EDM訊息
    private var str_sex = "" //性別
    private var str_birthday = "" //生日

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed. Only a RESULT_OK result whose requestCode extra is 9980 copies recommendCode
     * into etRecommend; anything else is ignored.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val requestCode = result.data?.getIntExtra("requestCode", -1)
            Timber.tag(TAG).d("requestCode: $requestCode")
            if (requestCode == 9980) {
                val recommendCode = result.data?.extras?.getString("recommendCode")
                Utility.toLog(TAG, "recommendCode", true)
                binding.etRecommend.setText(recommendCode)
            }
        }
    }

    companion object {
        /**
         * Log tag, also passed to every ApiHandler call in this class.
         */
        const val TAG = "MemberPEditActivity"
    }
}
