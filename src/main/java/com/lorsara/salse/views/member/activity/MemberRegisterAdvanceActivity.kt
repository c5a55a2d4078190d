/*
 * Collects the extra details of a member registration and posts them to the server: a city and
 * district picked from a two-wheel dialog, a typed address, an optional memorial day (its type
 * from a server list, its month and day from wheel dialogs) and a recommend code. onCreate first
 * builds the month and day tables and the mDay object, then sets up the views, requests the
 * memorial day list and attaches the listeners. Area data is read from a local table when a daily
 * flag is set, and is otherwise fetched from the API and stored in that table. Submit checks the
 * fields and sends one request. On success it opens the final registration screen through
 * resultLauncher, and that screen's result can finish this one.
 */
package com.lorsara.salse.views.member.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.aigestudio.wheelpicker.WheelPicker
import com.google.gson.Gson
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityMemberRegisterAdvanceBinding
import com.lorsara.salse.model.RO
import com.lorsara.salse.model.area.EC_TaiwanArea
import com.lorsara.salse.model.member.MemberMemorialDay
import com.lorsara.salse.model.member.MemberMemorialDayList
import com.lorsara.salse.model.member.MemorialDayList
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.db.TableAreaController
import com.lorsara.salse.utilities.logEventRegister
import com.lorsara.salse.views.component.BaseLoginActivity
import com.lorsara.salse.views.qrcode.ScanBindActivity
import timber.log.Timber
import java.io.IOException

class MemberRegisterAdvanceActivity : BaseLoginActivity() {

    /**
     * Log tag passed to every ApiHandler call and Utility.toLog call in this class.
     */
    private val activityTag = "MemberRAActivity"
    companion object {
        const val TAG = "MemberRegisterAdvanceActivity"
    }
    /**
     * Created first in onCreate, because both branches of the area load and the daily flag written
     * after a successful download read it.
     */
    private lateinit var spUtils: SharedPreferencesUtil
    private val binding: ActivityMemberRegisterAdvanceBinding by ViewBindingPropertyDelegate(
        this, ActivityMemberRegisterAdvanceBinding::inflate
    )
    /**
     * Sent unchanged as Sex and Birthday in the submit body; no code in this class assigns either
     * field.
     */
    private var paraSex = "male"
    private var paraBirthday = ""
    /**
     * City names in table order, and a map from each city name to its district names. Both are
     * assigned only on the UI thread, after the local table has been read, so anything that reads
     * them must first check isInitialized or run after loading.
     */
    private lateinit var arrayCity: ArrayList<String>
    private lateinit var mapDistrict: Map<String, ArrayList<String>>
    private val memberMemorialDay = ArrayList<MemberMemorialDay>()
    /**
     * Holds the name of the last item in the memorial day list once the response has been
     * processed.
     */
    private var memorialDayCode: String? = null
    /**
     * Set to an empty list in setViews and filled by the getMemorialDayList response. The type
     * wheel builds its names from it, and the confirm handler maps a picked name back to its key.
     */
    private var selectedDayList: ArrayList<MemorialDayList>? = null
    /**
     * The memorial day that gets serialized into the submit body. Its key and name come from the
     * type wheel, and its day comes from the date wheel as MMDD.
     */
    private lateinit var mDay: MemberMemorialDay


    /**
     * Maps a month label such as "02月" to its day labels. The keys must match the arrayMonth
     * strings exactly, because the date wheel looks days up by the month text it shows.
     */
    private val myDayMap: MutableMap<String, ArrayList<String>> = mutableMapOf()
    private val arrayMonth = ArrayList<String>()

    /**
     * Result callback shared by the scan screen and the final registration screen. Each launch
     * puts a "requestCode" extra, and the callback reads "requestCode" from the result data to
     * tell the two apart.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.tag("SA-318").d("resultLauncher_MemberRegisterActivity")
            if (result.resultCode == Activity.RESULT_OK) {
                // The final screen can return the ACTION_FINISH action. That closes this activity
                // too, so the user does not come back to the finished form.
                if (result.data?.action == "ACTION_FINISH") {
                    finishActivity()
                }

                // Defaults to -1, or is null when there is no data, so only a result that carries
                // 9980 fills the recommend code field.
                val requestCode = result.data?.getIntExtra("requestCode", -1)
                Timber.tag(activityTag).d("requestCode: $requestCode")

                // 掃描推薦碼的結果
                if (requestCode == 9980) {
                    val recommendId = result.data?.extras?.getString("recommendCode")
                    binding.etRecommendCode.setText(recommendId)
                    Utility.toLog(activityTag, "recommendId$recommendId", true)
                }
            }
        }


    /**[start LifeCycle]*****************************************************************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        spUtils = SharedPreferencesUtil(this)
        // Order matters here. getIntentData builds arrayMonth, myDayMap and mDay, which the
        // listeners and wheels read. setViews creates selectedDayList before getMemorialDayList
        // can add to it.
        getIntentData()
        setViews()
        getMemorialDayList()
        setListeners()

        // 取出資料
        if (spUtils.getDaily(spUtils.KEY_DAILY_FLAG_AREA).isEmpty()) {
            // 呼叫 Api 查詢
            startLoading()
            getTaiwanArea()
        } else {
            // 查資料庫塞值
            startLoading()
            // Reads the table off the main thread. The result is applied on the UI thread only if
            // the activity is still alive, so a closed screen is never touched.
            Thread {
                val city = TableAreaController.getCity()
                val districtMap = TableAreaController.getDistrictMap()
                runOnUiThread {
                    when {
                        isFinishing -> {}
                        isDestroyed -> {}
                        else -> {
                            arrayCity = city
                            mapDistrict = districtMap
                            stopLoading()
                        }
                    }
                }
            }.start()
        }
    }

    /**
     * Back does not use the default behavior; it calls goNext.
     */
    override fun onBackPressed() {
        goNext()
    }

    /**[end LifeCycle]*****************************************************************************************************************/


    /**[start Show Data]*****************************************************************************************************************/
    private fun getIntentData() {
        // Builds the month labels "01月" to "12月". For example, i = 3 formats as " 3", the space
        // becomes "0", and the result is "03月".
        for (i in 1..12) {
            val iMonth = String.format("%2d", i).replace(" ", "0") + "月"
            arrayMonth.add(iMonth)
        }

        // Each day label is zero-padded, so 5 becomes "05日". The month and day text can then be
        // turned into the four-digit MMDD value used by mDay.day.
        val month31 = (1..31).map { String.format("%02d日", it)}
        myDayMap["01月"] = ArrayList(month31)
        myDayMap["03月"] = ArrayList(month31)
        myDayMap["05月"] = ArrayList(month31)
        myDayMap["07月"] = ArrayList(month31)
        myDayMap["08月"] = ArrayList(month31)
        myDayMap["10月"] = ArrayList(month31)
        myDayMap["12月"] = ArrayList(month31)

        // February always gets 29 days, so any year's 29 February can be picked.
        val month29 = (1..29).map { String.format("%02d日", it)}
        myDayMap["02月"] = ArrayList(month29)

        val month30 = (1..30).map { String.format("%02d日", it)}
        myDayMap["04月"] = ArrayList(month30)
        myDayMap["06月"] = ArrayList(month30)
        myDayMap["09月"] = ArrayList(month30)
        myDayMap["11月"] = ArrayList(month30)

        // Starts with an empty key and day and uses the type label's current text as the name. The
        // wheels and submit then update this object in place.
        mDay = MemberMemorialDay("", binding.tvSelect.text.toString(), "")
    }

    private fun setViews() {
        setupToolbar(R.string.fill_member_info, toolbar = binding.toolbar)
        // Created before the memorial day request is sent, so the response's safe-call add has a
        // list to fill.
        selectedDayList = ArrayList()
        binding.layoutAnniversaryOther.visibility = View.GONE

        // When the app-wide recommend id is set, the field is filled with it and locked, and the
        // scan row is hidden, so the code cannot be changed.
        if (SenaoApplication.recommendId.isNotBlank()) {
            binding.layoutScanBind.visibility = View.GONE
            binding.etRecommendCode.isEnabled = false
            binding.imgLock.visibility = View.VISIBLE
            binding.etRecommendCode.setText(SenaoApplication.recommendId)
        }
    }
    /**[end Show Data]*****************************************************************************************************************/


    /**[start Events]*****************************************************************************************************************/
    @SuppressLint("CheckResult")
    private fun setListeners() {
        // Each row subscribes to clickThrottleFirst, which throttles repeated taps before the
        // handler runs.
        binding.llCity.clickThrottleFirst().subscribe {
            binding.sv.fullScroll(View.FOCUS_DOWN)
            // If the area data is not loaded yet, it is fetched again. Otherwise the city wheel
            // opens 100 ms after the scroll request is posted, and only if the activity is not
            // finishing.
            if (!::arrayCity.isInitialized && !::mapDistrict.isInitialized) {
                getTaiwanArea()
            } else {
                if (!isFinishing)
                    Handler().postDelayed({
                        initCityWheel()
                    }, 100)
            }
        }

        // On the keyboard's Done action, hides the keyboard and moves focus to the main layout.
        // Returning true consumes the action; any other action is left to the default handling.
        binding.etAddress.setOnEditorActionListener { addressView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val manager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.hideSoftInputFromWindow(addressView.windowToken, 0)
                addressView.clearFocus()
                binding.rlMain.requestFocus()
                true
            } else {
                false
            }
        }

        binding.layoutSelectType.clickThrottleFirst().subscribe {
            // The list stays empty until the memorial day request succeeds. An empty list shows
            // the connection error toast instead of an empty wheel.
            if (selectedDayList!!.isNotEmpty()) {
                initMemorialListWheel()
            } else {
                Toast.makeText(this, getString(R.string.abnormal_connect), Toast.LENGTH_SHORT).show()
            }
        }

        binding.layoutMonthDay.clickThrottleFirst().subscribe {
            initMemorialDateWheel()
        }

        // 註冊推薦人
        binding.layoutScanBind.clickThrottleFirst().subscribe {
            // Without the camera permission it only asks for it, and the user has to tap again
            // after granting. With the permission it opens the scanner with request code 9980,
            // which the result callback matches.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    9999
                )
            } else {
                val intent = Intent(this, ScanBindActivity::class.java)
                intent.putExtra("requestCode", 9980)
                try {
                    resultLauncher.launch(intent)
                } catch (e: Exception) {
                    Timber.tag(activityTag).e(e.localizedMessage)
                }
            }
        }

        // Checks city, then district, then address, in that order, and shows a toast for the first
        // one that is empty. Those branches set the submit button clickable again, because
        // memberRegisterAdvance turns it off while a request is in flight.
        binding.tvSubmit.clickThrottleFirst().subscribe {
            when {
                binding.tvCity.text.toString().isEmpty() -> {
                    binding.tvSubmit.isClickable = true
                    Toast.makeText(this, "請選擇縣市", Toast.LENGTH_SHORT).show()
                }

                binding.tvDistrict.text.toString().isEmpty() -> {
                    binding.tvSubmit.isClickable = true
                    Toast.makeText(this, "請選擇行政區", Toast.LENGTH_SHORT).show()
                }

                binding.etAddress.text.toString().isEmpty() -> {
                    binding.tvSubmit.isClickable = true
                    Toast.makeText(this, "地址欄位不得為空白", Toast.LENGTH_SHORT).show()
                }

                else -> {

                    // For key "99", the typed name replaces the wheel label as the memorial day
                    // name.
                    if (mDay.key == "99" && binding.etAnniversaryDay.text.isNotEmpty()) {
                        mDay.name = binding.etAnniversaryDay.text.toString()
                    }

                    // 選了其它卻沒有填紀念日名稱
                    if (binding.layoutAnniversaryOther.visibility == View.VISIBLE
                        && binding.etAnniversaryDay.text.isEmpty()) {
                        Toast.makeText(this, "請填寫紀念日名稱", Toast.LENGTH_SHORT).show()
                        return@subscribe
                    }

                    startLoading()
                    memberRegisterAdvance(
                        paraSex, paraBirthday,
                        binding.tvCity.text.toString(),
                        binding.tvDistrict.text.toString(),
                        binding.etAddress.text.toString(),
                        binding.etRecommendCode.text.toString())
                }
            }// end when
        }
    }

    @SuppressLint("InflateParams")
    private fun initCityWheel() {
        //隱藏鍵盤
        val windowToken = if (currentFocus != null) currentFocus!!.windowToken else null
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        val view = layoutInflater.inflate(R.layout.common_wheel_picker_two, null)
        val builder = AlertDialog.Builder(this, R.style.full_screan_dialog).setView(view)
        val dialog = builder.create()
        // Pins the dialog to the bottom of the window. The attributes are read and then written
        // back unchanged.
        dialog.window!!.apply {
            val params = attributes
            setGravity(Gravity.BOTTOM)
            attributes = params
        }

        val uiTvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val uiTvTitle = view.findViewById<TextView>(R.id.tv_wheel_title)
        val uiTvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        val uiWheelCity = view.findViewById<WheelPicker>(R.id.wheel_one)
        val uiWheelDistrict = view.findViewById<WheelPicker>(R.id.wheel_two)

        uiTvCancel.text = getString(R.string.cancel)
        uiTvTitle.text = getString(R.string.choiceArea)
        uiTvConfirm.text = getString(R.string.confirm)

        // Confirm copies the two wheel positions into the city and district text. The district is
        // looked up in the picked city's own list, and becomes an empty string if the city has no
        // entry.
        uiTvConfirm.setOnClickListener {
            if (arrayCity.isNotEmpty()) {
                binding.tvCity.text = arrayCity[uiWheelCity.selectedItemPosition]
            }
            if (mapDistrict.isNotEmpty()) {
                if (arrayCity.isNotEmpty()) {
                    binding.tvDistrict.text =
                        mapDistrict[arrayCity[uiWheelCity.selectedItemPosition]]?.get(
                            uiWheelDistrict.selectedItemPosition) ?: ""
                }
            }
            dialog.dismiss()
        }
        uiTvCancel.setOnClickListener { dialog.dismiss() }
        // On a first open the district wheel shows the first city's districts, which matches the
        // city wheel's starting position of 0.
        uiWheelCity.data = arrayCity
        if (arrayCity.isNotEmpty()) {
            if (mapDistrict.isEmpty()) {
                // 區不會顯示
            } else {
                uiWheelDistrict.data = mapDistrict[arrayCity[0]]
            }
        }

        // Reopening with a city already chosen moves the city wheel to that city, loads its
        // districts, and selects the district whose text matches the current one.
        if (binding.tvCity.text.toString().isNotEmpty()) {
            for (i in arrayCity.indices) {
                if (arrayCity[i] == binding.tvCity.text.toString()) {
                    uiWheelCity.selectedItemPosition = i
                    uiWheelDistrict.data = mapDistrict[arrayCity[i]]
                    for (kk in mapDistrict[arrayCity[i]]!!.indices) {
                        if (mapDistrict[arrayCity[i]]!![kk] == binding.tvDistrict.text.toString()) {
                            uiWheelDistrict.selectedItemPosition = kk
                            break
                        }
                    }
                }
            }
        }

        // Turning the city wheel reloads the district wheel with that city's list and resets it to
        // the first district, so a stale index from another city is never read.
        uiWheelCity.setOnItemSelectedListener { _, data, position ->
            uiWheelDistrict.data = mapDistrict[data.toString()]
            uiWheelDistrict.selectedItemPosition = 0
            uiWheelCity.selectedItemPosition = position
        }
        uiWheelDistrict.setOnItemSelectedListener { _, _, position ->
            uiWheelDistrict.selectedItemPosition = position
        }
        // A tap on the dialog's root view closes the dialog without saving.
        view.setOnClickListener { dialog.dismiss() }
        dialog.show()
    } // end initCityWheel


    /**[end Events]*****************************************************************************************************************/


    /**[start Call Api]*****************************************************************************************************************/
    /** 取得台灣地區 **/
    private fun getTaiwanArea() {
        // Calls the area API. On success it replaces the local table and reloads arrayCity and
        // mapDistrict from it.
        startLoading()
        ApiHandler.callApi(activityTag, this, InitialKey.EC_TaiwanArea, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                Utility.toLog(activityTag, getString(R.string.on_response, InitialKey.EC_TaiwanArea, response), true)
                val obj = OkHttpUtils.covertObj(response, EC_TaiwanArea::class.java)
                // A response that cannot be parsed returns here, before stopLoading is reached.
                val rspObj = obj.responseObject ?: return
                stopLoading()
                // The when compares the constant SUCCESS against rspObj.code, so the first branch
                // runs only when the code is equal to it.
                when (ApiCode.SUCCESS) {
                    rspObj.code -> {
                        // Database work runs on a background thread. The table is cleared first,
                        // and then one row is inserted per city and district pair, so nothing from
                        // the old data remains.
                        Thread {
                            TableAreaController.clearTable()
                            obj.data?.forEach {
                                // Each city must carry a non-null district list, or this line
                                // throws on the background thread.
                                it.districs!!.forEach { it4 ->
                                    TableAreaController.insertData(it, it4)
                                }
                            }
                            val city = TableAreaController.getCity()
                            val districtMap = TableAreaController.getDistrictMap()
                            // The daily flag is written only after the table write and reload have
                            // finished, and only while the activity is alive. A failed or
                            // abandoned load therefore leaves the next onCreate still downloading.
                            runOnUiThread runThread@{
                                when {
                                    isFinishing -> return@runThread
                                    isDestroyed -> return@runThread
                                }
                                arrayCity = city
                                mapDistrict = districtMap
                                spUtils.setDaily(spUtils.KEY_DAILY_FLAG_AREA)
                                stopLoading()
                            }
                        }.start()
                    }
                    else -> {
                        stopLoading()
                        Toast.makeText(this@MemberRegisterAdvanceActivity, rspObj.desc, Toast.LENGTH_LONG).show()
                    }
                }
            } //end response

            // On a network failure the loading indicator is stopped and a toast is shown.
            // arrayCity and mapDistrict stay as they were, so the city row will try the download
            // again.
            override fun onFailure(reason: IOException) {
                Utility.toLog(activityTag, getString(R.string.on_failure, InitialKey.EC_TaiwanArea, reason), false)
                stopLoading()
                Toast.makeText(this@MemberRegisterAdvanceActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            } //end failure
        })
    }

    /**
     * 再次註冊
     * @param paraSex 性別
     * @param paraBirthday 生日
     * @param tvCity 縣市
     * @param tvDistrict 行政區
     * @param paraAddress 地址
     * @param paraStoreId 推薦碼
     */
    private fun memberRegisterAdvance(paraSex: String, paraBirthday: String,
                                      tvCity: String, tvDistrict: String,
                                      paraAddress: String, paraStoreId: String) {
        // Turns off the submit button for the length of the request. The failure, empty-response
        // and non-success paths turn it back on; the success path leaves it off.
        binding.tvSubmit.isClickable = false
        // 存檔前解析成 Sever 想要的格式
        val selMonth = binding.tvAnniversaryMonth.text.toString()
        val selDay = binding.tvAnniversaryDay.text.toString()
        // Converts the shown month and day labels into MMDD. For example, "03月" and "15日" become
        // "0315", and an empty date becomes "".
        mDay.day = "$selMonth$selDay".replace("月", "").replace("日", "")

        // 重新塞值 key, name, day
        mDay = MemberMemorialDay(mDay.key, binding.tvSelect.text.toString(), mDay.day)

        // For key "99", the typed name overrides the label again, because the rebuild above reset
        // it.
        if (mDay.key == "99") {
            if (binding.etAnniversaryDay.text.isNotEmpty())
                mDay.name = binding.etAnniversaryDay.text.toString()
        }

        // clear value
        if (binding.tvSelect.text.toString().isEmpty()) mDay.day = ""

        val body = HashMap<String, String>()
        body["Sex"] = paraSex
        body["Birthday"] = paraBirthday
        body["County"] = tvCity
        body["District"] = tvDistrict
        body["Address"] = paraAddress
        // IsAcceptEmail is always sent as "Y".
        body["IsAcceptEmail"] = "Y"

        val gson = Gson()
        // The memorial day object goes as a JSON string inside one form field, not as separate
        // fields.
        body["MemberMemorialDay"] = gson.toJson(mDay)
        // The recommend code field is sent under the StoreId key.
        body["StoreId"] = paraStoreId

        ApiHandler.callApi(activityTag, this,
            InitialKey.MemberRegisterAdvance, body,
            object : OkHttpUtils.CallBack {
                override fun onResponse(response: String) {
                    Utility.toLog(activityTag, getString(R.string.on_response, InitialKey.MemberRegisterAdvance, response), true)
                    val obj = OkHttpUtils.covertObj(response, RO::class.java)
                    // When the response cannot be parsed, the loading indicator is stopped and the
                    // submit button is turned on again before returning.
                    val rspObj = obj.responseObject ?: run {
                        stopLoading()
                        binding.tvSubmit.isClickable = true
                        return
                    }
                    stopLoading()
                    when (ApiCode.SUCCESS) {
                        rspObj.code -> {
                            // On success, logs the sign-up event and opens the final screen with
                            // the server's code and desc, plus clsName when it is set. The launch
                            // goes through resultLauncher so that screen's finish action can close
                            // this one.
                            logEventRegister("sign_up_complete")

                            val intent = Intent(this@MemberRegisterAdvanceActivity, MemberRegisterFinalActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("code", rspObj.code)
                            bundle.putString("desc", rspObj.desc)
                            if (clsName != null)
                                bundle.putString("activity", clsName)
                            intent.putExtras(bundle)
                            intent.putExtra("requestCode", 1001)
                            try {
                                resultLauncher.launch(intent)
                            } catch (e: Exception) {
                                Timber.tag(activityTag).e(e.localizedMessage)
                            }
                        }
                        else -> {
                            binding.tvSubmit.isClickable = true
                            Toast.makeText(this@MemberRegisterAdvanceActivity, rspObj.desc, Toast.LENGTH_LONG).show()
                        }
                    }
                } //end response

                override fun onFailure(reason: IOException) {
                    Utility.toLog(activityTag, getString(R.string.on_failure, InitialKey.MemberRegisterAdvance, reason), false)
                    stopLoading()
                    binding.tvSubmit.isClickable = true
                    Toast.makeText(this@MemberRegisterAdvanceActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
                } //end failure
            })
    }

    /**[end Call Api]*****************************************************************************************************************/


    /**[start Wheel View]*****************************************************************************************************************/
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun initMemorialListWheel() {
        // Names taken from selectedDayList in order. A wheel position is an index into this list.
        val list = ArrayList<String>()

        //隱藏鍵盤
        val windowToken = if (currentFocus != null) currentFocus!!.windowToken else null
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS)

        val view = layoutInflater.inflate(R.layout.common_wheel_picker_one, null)
        val builder = AlertDialog.Builder(this, R.style.full_screan_dialog).setView(view)
        val dialog = builder.create()
        dialog.window!!.apply {
            val params = attributes
            setGravity(Gravity.BOTTOM)
            attributes = params
        }

        view.findViewById<TextView>(R.id.tv_cancel).text = getString(R.string.cancel)
        view.findViewById<TextView>(R.id.tv_wheel_title).text = "選擇紀念日名稱"
        view.findViewById<TextView>(R.id.tv_confirm).text = getString(R.string.confirm)

        // Every item must have a non-null name, or building the list throws.
        for (jjj in selectedDayList!!) {
            list.add(jjj.name!!)
        }

        view.findViewById<WheelPicker>(R.id.wheel_one).data = list
        // Moves the wheel to the entry whose text equals the current type label, if there is one.
        if (binding.tvSelect.toString().isNotEmpty()) {
            for (jj in list.indices) {
                if (list[jj] == binding.tvSelect.text.toString()) {
                    Utility.toLog(activityTag, "typeString ="+list[jj], true)
                    Utility.toLog(activityTag, "binding.tvSelect =${binding.tvSelect.text}", true)
                    view.findViewById<WheelPicker>(R.id.wheel_one).selectedItemPosition = jj
                }
            }
        }
        view.findViewById<WheelPicker>(R.id.wheel_one).setOnItemSelectedListener { _, _, position ->
            view.findViewById<WheelPicker>(R.id.wheel_one).selectedItemPosition = position
            view.setOnClickListener {
                dialog.dismiss()
            }
        }
        // Confirm shows the picked name and sets it as mDay.name. "其它" shows the custom name input
        // and any other name hides it. The key is then found by matching the name, and if two
        // items share a name the later key wins.
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            binding.tvSelect.text = list[view.findViewById<WheelPicker>(R.id.wheel_one).selectedItemPosition]
            val otherType = "其它" == binding.tvSelect.text.toString()
            if (otherType) {
                // 若為其它，需要輸入紀念日名稱，顯示輸入框
                binding.layoutAnniversaryOther.visibility = View.VISIBLE
            } else {
                binding.layoutAnniversaryOther.visibility = View.GONE
            }
            mDay.name = binding.tvSelect.text.toString()

            // 依名稱取出key塞回memorialDay
            for (c in selectedDayList!!) {
                if (binding.tvSelect.text.toString() == c.name)
                    mDay.key = c.key
            }
            for (cc in selectedDayList!!.indices) {
                if (binding.tvSelect.text == selectedDayList!![cc].name) {
                }
            }
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    @SuppressLint("InflateParams")
    private fun initMemorialDateWheel() {
        //隱藏鍵盤
        val windowToken = if (currentFocus != null) currentFocus!!.windowToken else null
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        // Uses the same two-wheel layout as the city picker: the first wheel holds months and the
        // second holds the days of the shown month.
        val view = layoutInflater.inflate(R.layout.common_wheel_picker_two, null)
        val builder = AlertDialog.Builder(this, R.style.full_screan_dialog).setView(view)
        val dialog = builder.create()
        dialog.window!!.apply {
            val params = attributes
            setGravity(Gravity.BOTTOM)
            attributes = params
        }

        view.findViewById<TextView>(R.id.tv_cancel).text = getString(R.string.cancel)
        view.findViewById<TextView>(R.id.tv_wheel_title).text = getString(R.string.choiceDate)
        view.findViewById<TextView>(R.id.tv_confirm).text = getString(R.string.confirm)

        // Confirm writes the month and day labels, then recomputes mDay.day the same way submit
        // does. For example, month position 1 and day position 28 give "02月", "29日" and "0229".
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            binding.tvAnniversaryMonth.text =
                arrayMonth[view.findViewById<WheelPicker>(R.id.wheel_one).selectedItemPosition]
            binding.tvAnniversaryDay.text =
                myDayMap[arrayMonth[view.findViewById<WheelPicker>(R.id.wheel_one).selectedItemPosition]]?.get(
                    view.findViewById<WheelPicker>(R.id.wheel_two).selectedItemPosition)

            val selMonth = binding.tvAnniversaryMonth.text.toString()
            val selDay = binding.tvAnniversaryDay.text.toString()
            mDay.day = "$selMonth$selDay".replace("月", "").replace("日", "")

            Utility.toLog("MemberPEditActivity", "mDay$mDay", true)
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }

        view.findViewById<WheelPicker>(R.id.wheel_one).data = arrayMonth
        // The day wheel starts with January's 31 days, to match the month wheel's starting
        // position.
        view.findViewById<WheelPicker>(R.id.wheel_two).data = myDayMap[arrayMonth[0]]

        // 已選過月份時，轉盤定位到該月份
        if (binding.tvAnniversaryMonth.text.toString().isNotEmpty()) {
            for (t in arrayMonth.indices) {
                if (arrayMonth[t] == binding.tvAnniversaryMonth.text) {
                    Utility.toLog(activityTag, "arrayMonth =" + arrayMonth[t], true)
                    Utility.toLog(activityTag, "binding.tvAnniversaryMonth =" +
                        binding.tvAnniversaryMonth.text.toString(), true)
                    view.findViewById<WheelPicker>(R.id.wheel_one).selectedItemPosition = t
                    view.findViewById<WheelPicker>(R.id.wheel_two).data = myDayMap[arrayMonth[t]]
                }
            }
        }

        // Changing the month loads that month's day list and resets the day wheel to the first
        // day. For example, moving to "04月" shows 30 entries, so an index of 30 carried over from
        // a 31-day month is never used.
        view.findViewById<WheelPicker>(R.id.wheel_one).setOnItemSelectedListener { _, data, position ->
            view.findViewById<WheelPicker>(R.id.wheel_two).data = myDayMap[data.toString()]
            view.findViewById<WheelPicker>(R.id.wheel_two).selectedItemPosition = 0
            view.findViewById<WheelPicker>(R.id.wheel_one).selectedItemPosition = position
        }
        view.findViewById<WheelPicker>(R.id.wheel_two).setOnItemSelectedListener { _, _, position ->
            view.findViewById<WheelPicker>(R.id.wheel_two).selectedItemPosition = position
        }
        view.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
    /**[end Wheel View]*****************************************************************************************************************/

    private fun getMemorialDayList() {
        // Requested once from onCreate. Each successful response appends to selectedDayList
        // instead of replacing it.
        ApiHandler.callApi(activityTag, this,
            InitialKey.MemberMemorialDayList, object: OkHttpUtils.CallBack {
                override fun onResponse(response: String) {
                    Utility.toLog(activityTag, getString(R.string.on_response, InitialKey.MemberMemorialDayList, response), true)
                    val obj = OkHttpUtils.covertObj(response, MemberMemorialDayList::class.java)
                    // An unreadable response returns quietly, which leaves the list empty.
                    val rspObj = obj.responseObject ?: return
                    when (ApiCode.SUCCESS) {
                        rspObj.code -> {
                            for (i in obj.memorialDayList.indices) {
                                memorialDayCode = obj.memorialDayList[i].name
                                selectedDayList?.add(obj.memorialDayList[i])
                            }
                        }
                        else -> {
                            Toast.makeText(this@MemberRegisterAdvanceActivity, rspObj.desc, Toast.LENGTH_LONG).show()
                        }
                    }
                } //end response

                // A failure is only logged, so the list stays empty and a tap on the type row
                // shows the connection error toast.
                override fun onFailure(reason: IOException) {
                    Utility.toLog(activityTag, getString(R.string.on_failure, InitialKey.MemberMemorialDayList, reason), false)
                } //end failure
        })
    }

}
