/*
 * Collects a contact name, city, district and street address for a paper invoice on one order,
 * prefills them from the order detail, and submits them. onCreate reads the order ids from the
 * intent, wires the listeners, and requests the order detail. It also loads the city and district
 * lists, from the local area table on a background thread when the stored daily value for the area
 * key is non-empty, and otherwise from the network. The city row opens a two-wheel picker built
 * from those lists. Submit validates the fields, looks up the zip code in the same lists, posts
 * the data and closes the screen once a response is parsed.
 */
package com.lorsara.salse.views.order.activity.purchase

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import com.aigestudio.wheelpicker.WheelPicker
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityOrderFillInDataToProofBinding
import com.lorsara.salse.extension.removeNewline
import com.lorsara.salse.model.RO
import com.lorsara.salse.model.area.AreaData
import com.lorsara.salse.model.area.Districts
import com.lorsara.salse.model.area.EC_TaiwanArea
import com.lorsara.salse.network.helper.ApiHelper
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.db.TableAreaController
import com.lorsara.salse.views.component.BaseActivity
import timber.log.Timber
import java.io.IOException

class FillInDataToProofActivity : BaseActivity() {
    private val binding by ViewBindingPropertyDelegate(
        this,
        ActivityOrderFillInDataToProofBinding::inflate,
    )
    private val TAG = "FillInDataToProofActivity"
    /**
     * Assigned in getIntentData only when the intent has extras; a missing key becomes the text
     * "null" through toString on a null String.
     */
    private lateinit var orderId: String
    private lateinit var orderDetailId: String
    /**
     * City names in wheel order; each entry is expected to be a key of mapDistrict, because the
     * picker indexes that map with it and unwraps the result with !!.
     */
    private lateinit var arrayCity: java.util.ArrayList<String>
    /**
     * City name to its district names, in the order the district wheel shows them.
     */
    private lateinit var mapDistrict: Map<String, ArrayList<String>>
    /**
     * City name to its district objects, which carry name and zip_code; applyInvoiceInfo reads
     * only this map, to find the zip.
     */
    private lateinit var mapCityDistricts: java.util.HashMap<String, ArrayList<Districts>>
    /**
     * True once the prefilled address has been wiped, or while there is no prefill, so the wipe
     * happens at most once per prefill.
     */
    private var isAddressCleared: Boolean = true
    private lateinit var spUtils: SharedPreferencesUtil
    /**
     * Holds the last payer name and address applied from the order detail.
     */
    private var tmpName: String = ""
    private var tmpAddress: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupToolbar(
            titleRes = R.string.get_paper_invoice,
            toolbar = binding.toolbar
        )
        setListeners()
        spUtils = SharedPreferencesUtil(this@FillInDataToProofActivity)
        // An empty stored value sends the load to the network, which also refills the table; any
        // other value reuses the table.
        if (spUtils.getDaily(spUtils.KEY_DAILY_FLAG_AREA).isEmpty()) {
            startLoading()
            getTaiwanArea()
        } else {
            startLoading()
            // The table reads run off the main thread, and the three collections are assigned
            // together on the UI thread, so the listeners only ever see a complete set.
            Thread {
                val aCity = TableAreaController.getCity()
                val mDistrict = TableAreaController.getDistrictMap()
                val mCityDistricts: java.util.HashMap<String, java.util.ArrayList<Districts>> =
                    TableAreaController.getCityDistrict()
                runOnUiThread {
                    // When the activity is finishing or destroyed, the results are dropped, and
                    // stopLoading is skipped too.
                    if (!this@FillInDataToProofActivity.isFinishing && !this@FillInDataToProofActivity.isDestroyed) {
                        arrayCity = aCity
                        mapDistrict = mDistrict
                        mapCityDistricts = mCityDistricts
                        stopLoading()
                    }
                }
            }.start()
        }
        // Runs alongside the area load; each request pairs its own startLoading with stopLoading.
        getOrderDetailData()
    }

    private fun getOrderDetailData() {
        startLoading()
        ApiHelper.instances.getOrderDetail(
            InitialKey.EC_OrderDetail.getUrl(this),
            orderId,
            onSuccess = { response ->
                stopLoading()
                response.orderDetail?.orderHeader?.run {
                    payerName?.let {
                        tmpName = it
                        binding.etName.setText(tmpName)
                    }
                    payerCity?.let { binding.tvCity.text = it }
                    payerDistrict?.let { binding.tvDistrict.text = it }
                    payerAddress?.let {
                        tmpAddress = it
                        binding.etAddress.setText(tmpAddress)
                        isAddressCleared = false
                    }
                }
            },
            onResponseError = { stopLoading() },
            onCatchException = { stopLoading() }
        )
    }


    private fun getIntentData() {
        val bundle = intent.extras
        if (bundle != null) {
            orderDetailId = bundle.getString("detailId").toString()
            orderId = bundle.getString("orderId").toString()
        }
        Timber.e("orderDetailId: $orderDetailId")
    }

    private fun setListeners() {
        // Any touch on the background hides the keyboard and is consumed by returning true.
        binding.llMain.setOnTouchListener { _, _ ->
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                window.decorView.windowToken, 0
            )
            return@setOnTouchListener true
        }
        // Clears the prefilled address once, when the user starts editing it
        val clearFieldsAction = {
            if (!isAddressCleared && binding.etAddress.text.isNotEmpty()) {
                binding.etAddress.setText("")
                isAddressCleared = true
            }
        }

        // Focus covers entering the field by a focus change, and the click listener covers taps
        // while it already has focus; the flag keeps the wipe to one run either way.
        binding.etAddress.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                clearFieldsAction.invoke()
            }
        }

        binding.etAddress.setOnClickListener {
            clearFieldsAction.invoke()
        }

        // Done hides the keyboard and moves focus to llMain, so the field loses its cursor. Other
        // actions return false and keep their default handling.
        val editorActionListener = TextView.OnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                    v.windowToken, 0
                )
                v.clearFocus()
                binding.llMain.requestFocus()
                true
            } else false
        }

        binding.etName.setOnEditorActionListener(editorActionListener)
        binding.etAddress.setOnEditorActionListener(editorActionListener)
        // The network is refetched only when neither arrayCity nor mapDistrict is initialized.
        // Otherwise the picker opens after a 100 ms delay, and not at all if the activity is
        // finishing.
        binding.llCity.clickThrottleFirst().subscribe {
            if (!::arrayCity.isInitialized && !::mapDistrict.isInitialized) {
                getTaiwanArea()
            } else {
                if (!this.isFinishing) {
                    val handler = Handler()
                    handler.postDelayed({
                        initCityWheel()
                    }, 100)
                }
            }
        }
        // Checks run in the order name, city, district, address; the first failure shows a toast
        // and ends this click without a request.
        binding.tvSubmit.clickThrottleFirst().subscribe {
            val name = when {
                removeNewline(binding.etName.text.toString()).isEmpty() -> {
                    Toast.makeText(this, "聯絡人姓名未填寫，請輸入", Toast.LENGTH_SHORT).show()
                    return@subscribe
                }
                else -> {
                    removeNewline(binding.etName.text.toString())
                }
            }
            if (binding.tvCity.text.toString().isEmpty()) {
                Toast.makeText(this, "縣市區未選擇，請選擇", Toast.LENGTH_SHORT).show()
                return@subscribe
            }
            if (binding.tvDistrict.text.toString().isEmpty()) {
                Toast.makeText(this, "鄉鎮市區未選擇，請選擇", Toast.LENGTH_SHORT).show()
                return@subscribe
            }

            val address = when {
                removeNewline(binding.etAddress.text.toString()).isEmpty() -> {
                    Toast.makeText(this, "地址未填寫，請輸入", Toast.LENGTH_SHORT).show()
                    return@subscribe
                }
                // An address containing both 郵政 and 信箱 is refused, per the toast a post-office
                // box.
                binding.etAddress.text.toString().contains("郵政") &&
                        binding.etAddress.text.toString().contains("信箱") -> {
                    Toast.makeText(this, "請勿輸入郵政信箱!", Toast.LENGTH_SHORT).show()
                    return@subscribe
                }
                else -> {
                    removeNewline(binding.etAddress.text.toString())
                }
            }
            // City and district are sent as currently displayed, whether they came from the order
            // prefill or from the wheel.
            applyInvoiceInfo(name, binding.tvCity.text.toString(), binding.tvDistrict.text.toString(), address)
        }

    }

    /**
     * init Wheel
     */
    private fun initCityWheel() {
        // hide input method
        val token: IBinder? = currentFocus?.windowToken
        // HIDE_NOT_ALWAYS keeps the keyboard open if the user opened it explicitly; a null token
        // when nothing has focus is passed as is.
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        // Get view
        val view: View = layoutInflater.inflate(R.layout.common_wheel_picker_two, null)
        // The dialog uses full_screan_dialog and gravity BOTTOM, so the wheel sits at the bottom
        // of the screen.
        val builder = AlertDialog.Builder(this, R.style.full_screan_dialog)
        builder.setView(view)
        val dialog = builder.create()
        val win = dialog.window
        val lp = win!!.attributes
        win.setGravity(Gravity.BOTTOM)
        win.attributes = lp
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvWheelTitle = view.findViewById<TextView>(R.id.tv_wheel_title)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        val wvCity = view.findViewById<WheelPicker>(R.id.wheel_one)
        val wvDistrict = view.findViewById<WheelPicker>(R.id.wheel_two)
        tvCancel.text = getString(R.string.cancel)
        tvWheelTitle.text = getString(R.string.choiceArea)
        tvConfirm.text = getString(R.string.confirm)
        tvConfirm.setOnClickListener {
            // Reads both wheels at confirm time; the district list is looked up again by the
            // selected city name, so both wheels must refer to the same city.
            binding.tvCity.text = arrayCity[wvCity.getSelectedItemPosition()]
            binding.tvDistrict.text = mapDistrict[arrayCity[wvCity.getSelectedItemPosition()]]!![wvDistrict.getSelectedItemPosition()]
            dialog.dismiss()
        }
        tvCancel.setOnClickListener { dialog.dismiss() }

        wvCity.setData(arrayCity)
        // The district wheel starts with the first city's list, which requires arrayCity to be
        // non-empty.
        wvDistrict.setData(mapDistrict[arrayCity[0]])
        // Restores the shown selection. If tvCity equals arrayCity[3], the city wheel moves to 3
        // and the district wheel loads that city's list. It then selects the entry equal to
        // tvDistrict, or keeps its default position when none matches.
        if (binding.tvCity.text.toString().isNotEmpty()) {
            for (cityItemPos in 0 until arrayCity.size) {
                if (arrayCity[cityItemPos] == binding.tvCity.text.toString()) {
                    wvCity.setSelectedItemPosition(cityItemPos)
                    wvDistrict.setData(mapDistrict[arrayCity[cityItemPos]])
                    for (disPos in 0 until mapDistrict[arrayCity[cityItemPos]]!!.size) {
                        if (mapDistrict[arrayCity[cityItemPos]]!![disPos] == binding.tvDistrict.text.toString()) {
                            wvDistrict.setSelectedItemPosition(disPos)
                            break
                        }
                    }
                }
            }
        }
        // Picking a city swaps in that city's district list and resets the district wheel to its
        // first entry, so a stale index from the previous city is never confirmed.
        wvCity.setOnItemSelectedListener { _, data, position ->
            wvDistrict.setData(mapDistrict[data.toString()])
            wvDistrict.setSelectedItemPosition(0)
            wvCity.setSelectedItemPosition(position)
        }
        wvDistrict.setOnItemSelectedListener { _, _, position ->
            wvDistrict.setSelectedItemPosition(position)
        }
        // A tap on the dialog's root view outside the inner controls dismisses it without changing
        // the fields.
        view.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }


    /**
     * Fetches every city with its districts, rewrites the local area table, then reloads the three
     * collections from the table.
     */
    private fun getTaiwanArea() {
        startLoading()
        ApiHandler.callApi(TAG, this@FillInDataToProofActivity, InitialKey.EC_TaiwanArea, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.EC_TaiwanArea, response), true)
                val obj = OkHttpUtils.covertObj(response, EC_TaiwanArea::class.java)
                // When the body has no responseObject, loading stops and nothing else happens; the
                // collections stay uninitialized, so the next city tap retries.
                val responseObject = obj.responseObject ?: run {
                    stopLoading()
                    return
                }
                stopLoading()
                if (ApiCode.SUCCESS == responseObject.code) {
                    Thread {
                        // Locking on the class object keeps one clear-and-insert pass, plus its
                        // read-back, from interleaving with another started by this activity
                        // class.
                        synchronized(FillInDataToProofActivity::class.java) {
                        TableAreaController.clearTable()
                        val areaDataList: ArrayList<AreaData>? = obj.data
                        areaDataList?.let {
                            for (data in it) {
                                // One row is inserted per district, paired with its parent area;
                                // each area is expected to carry a non-null districs list.
                                for (districts in data.districs!!) {
                                    TableAreaController.insertData(data, districts)
                                }
                            }
                        }
                        val aCity = TableAreaController.getCity()
                        val mDistrict = TableAreaController.getDistrictMap()
                        val mCityDistricts = TableAreaController.getCityDistrict()
                        runOnUiThread {
                            if (!this@FillInDataToProofActivity.isFinishing && !this@FillInDataToProofActivity.isDestroyed) {
                                arrayCity = aCity
                                mapDistrict = mDistrict
                                mapCityDistricts = mCityDistricts
                                // The daily value is recorded only after a successful refill while
                                // the activity is alive, so a later onCreate reads the table
                                // instead of the network.
                                spUtils.setDaily(spUtils.KEY_DAILY_FLAG_AREA)
                                stopLoading()
                            }
                        }
                        }
                    }.start()
                } else {
                    // When the result code is not SUCCESS, the table is left untouched and the
                    // server's desc is shown.
                    stopLoading()
                    Toast.makeText(this@FillInDataToProofActivity, responseObject.desc, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.EC_TaiwanArea, e), false)
                stopLoading()
                Toast.makeText(this@FillInDataToProofActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun applyInvoiceInfo(name: String, city: String, district: String, address: String) {
        // The zip comes from mapCityDistricts. With city "A" mapped to a district named "X" with
        // zip_code 100, and district "X", code becomes "100".
        var code = ""
        // If the map is not loaded yet, the city is not a key of it, or the district is not found
        // under the city, zip is sent as an empty string.
        for (choiceCity in (if (::mapCityDistricts.isInitialized) mapCityDistricts[city] else null).orEmpty()) {
            if (district == choiceCity.name) {
                code = choiceCity.zip_code.toString()
                break
            }
        }
        startLoading()
        val params: MutableMap<String, String> = HashMap()
        // The request carries orderDetailId only; orderId is used just for the detail query.
        params["orderDetailId"] = orderDetailId

        params["zip"] = code
        params["county"] = city
        params["district"] = district
        params["address"] = address
        params["name"] = name
        // Any response that parses to a responseObject shows its desc and closes the screen,
        // whatever its code.
        ApiHandler.callApi(TAG, this@FillInDataToProofActivity, InitialKey.EC_ApplyInvoiceInfo, params, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.EC_ApplyInvoiceInfo, response), true)
                val obj = OkHttpUtils.covertObj(response, RO::class.java)
                // Without a responseObject the screen stays open with the form intact.
                val responseObject = obj.responseObject ?: run {
                    stopLoading()
                    return
                }
                stopLoading()
                Toast.makeText(this@FillInDataToProofActivity, responseObject.desc, Toast.LENGTH_LONG).show()
                finish()
            }

            // On a network failure the screen stays open, so the user can submit again.
            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.EC_ApplyInvoiceInfo, e), false)
                stopLoading()
                Toast.makeText(this@FillInDataToProofActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }
        })
    }


}
