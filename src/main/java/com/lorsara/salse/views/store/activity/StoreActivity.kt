/*
 * Shows stores as markers on a Google map, lets the user filter them by store type or pick one
 * from a three-level city/district/store wheel dialog, and opens a detail panel for the chosen
 * store. onCreate reads an optional storeId, queries the store list, and asks for the map
 * asynchronously. When the map is ready, the camera moves to the saved user location and, 400 ms
 * later, setStoreInfor draws the markers. Marker taps, wheel confirmation and a matching storeId
 * all lead to updateStoreInfor. The shared state lives in the companion object, so it outlives
 * each activity instance, and onDestroy clears the map-related parts.
 */
package com.lorsara.salse.views.store.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.lorsara.salse.R
import com.lorsara.salse.databinding.ToolbarBaseBinding
import com.lorsara.salse.extension.gone
import com.lorsara.salse.extension.intentDial
import com.lorsara.salse.extension.visible
import com.lorsara.salse.model.store.Storedata
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.StoreHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.db.StoreDBController
import com.lorsara.salse.views.component.BaseActivity
import java.util.Calendar
import timber.log.Timber

/**
 * Class Description :賣場商家(大S)
 * 實現: GoogleMap
 *
 */

class StoreActivity : BaseActivity() {

    /**
     * Companion fields are shared by every instance of this activity and keep their values after
     * it is destroyed, unless onDestroy or getIntentData resets them.
     */
    companion object {
        private const val TAG = "StoreActivity"

        /**
         * City names feed the first wheel, and arrayCity[0] is the dialog's starting city.
         */
        private var arrayCity = ArrayList<String>()
        /**
         * District lists are keyed by city name.
         */
        private var mapDistrict = HashMap<String, ArrayList<String>>()
        /**
         * Store names are keyed by city name joined directly to district name with no separator,
         * e.g. city "A" and district "B" give the key "AB".
         */
        private var mapStore = HashMap<String, ArrayList<String>>()

        /**
         * Stays null until the map callback runs and is nulled again in onDestroy, so the ?. calls
         * in setStoreInfor draw nothing before the map is ready.
         */
        private var mGoogleMap: GoogleMap? = null
        private var storeList = ArrayList<Storedata>()

        /**
         * Reset in getIntentData on each create, then overwritten by the type checkboxes with an
         * entry of DEF_STORE_TYPE_MAP.
         */
        private var type = "99"
        /**
         * A non-empty value makes setStoreInfor open that store's panel once and then clear it.
         */
        var storeId = ""

        private val handler = Handler()

        /**
         * These hold the wheel dialog's current selection: the wheel listeners write them and the
         * confirm button reads strStore.
         */
        private var strCity = ""
        private var strDistrict = ""
        private var strStore = ""

        /**
         * Maps each marker back to its store so a marker tap can find the data to show.
         */
        private val mMarkerStoreHashMap = HashMap<Marker, Storedata>()
        /**
         * Keyed by storeID, so a repeated storeID replaces the earlier marker here while both stay
         * in mMarkerStoreHashMap.
         */
        private val mMapMarkers = HashMap<String, Marker>()
    }

    private lateinit var ll_store_type_group: View
    private lateinit var tv_store_type_select: TextView
    private lateinit var storeDetailInfoContainer: ConstraintLayout

    /**
     * A single runnable per instance lets onDestroy cancel exactly the callback that
     * checkDelayTimeEnter posted.
     */
    private val delayedStoreInfor = Runnable { setStoreInfor() }

    /**
     * The order matters: storeId must be read before markers are drawn, and setViews binds the
     * lateinit views that the setListeners handlers use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store)
        Utility.toLog(TAG, "onCreate ", true)
        getIntentData()
        setToolbar()
        setViews()
        setListeners()
    }

    override fun onDestroy() {
        // Removing the pending redraw keeps it from running after the activity is gone.
        handler.removeCallbacks(delayedStoreInfor)
        mGoogleMap = null
        mMapMarkers.clear()
        mMarkerStoreHashMap.clear()
        super.onDestroy()
    }

    //接收傳遞值
    private fun getIntentData() {
        // Without extras, storeId keeps whatever value the previous instance left in the
        // companion; with extras but no key, it becomes "".
        intent.getExtras()?.let { bundle ->
            storeId = bundle.getString("storeId", "")
        }
        // Resetting type here keeps a filter chosen in an earlier instance from carrying over.
        type = "99"

        Utility.toLog(TAG, "storeId=$storeId", true)
        Utility.toLog(TAG, "type=$type", true)
    }

    //設置toolbar
    private fun setToolbar() {
        setupToolbar(
            titleRes = R.string.store,
            title = intent.getExtras()?.getString("title"),
            toolbar = ToolbarBaseBinding.bind(findViewById(R.id.toolbar))
        )
        // The toolbar button re-runs the query with the current type and opens the wheel dialog
        // only when the city, district or store collections hold entries.
        setupToolButton(
            findViewById(R.id.ivToolBtn1),
            R.drawable.icon_toolbar_store
        ) {
            storeList = StoreDBController.queryStoreList(
                type,
                arrayCity,
                mapDistrict,
                mapStore
            )

            if (arrayCity != null && arrayCity.size > 0)
                initCityWheel()
            else if (mapDistrict != null && mapDistrict.size > 0)
                initCityWheel()
            else if (mapStore != null && mapStore.size > 0)
                initCityWheel()
        }
    }

    //設置View
    private fun setViews() {
        // The first query uses type "99"; the result is drawn only later, once the map is ready.
        storeList = StoreDBController.queryStoreList(type, arrayCity, mapDistrict, mapStore)

        (supportFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment).getMapAsync(
            mMapCallback
        )

        ll_store_type_group = findViewById(R.id.ll_store_type_group)
        tv_store_type_select = findViewById(R.id.tv_store_type_select)
        storeDetailInfoContainer = findViewById(R.id.storeDetailInfoContainer)
    }

    //setListeners
    private fun setListeners() {
        // Toggles the type dropdown: only GONE becomes VISIBLE, and any other state, including
        // INVISIBLE, becomes GONE.
        findViewById<View>(R.id.rl_store_type_select).setOnClickListener {
            Utility.toLog(
                TAG,
                "ll_store_type_select = " + ll_store_type_group.getVisibility(),
                true
            )
            if (ll_store_type_group.getVisibility() == View.GONE) {
                ll_store_type_group.setVisibility(View.VISIBLE)
            } else
                ll_store_type_group.setVisibility(View.GONE)
        }

        // Each entry resolves a checkbox by the resource name "tv_store_type_" plus the entry, so
        // every entry needs a matching view id.
        val arrayType = StoreHelper.DEF_STORE_TYPE_MAP
        for (i in arrayType.indices) {
            val cbStoreType =
                findViewById<View>(
                    resources!!.getIdentifier(
                        "tv_store_type_" + arrayType[i],
                        "id",
                        packageName
                    )
                ) as CheckBox
            // The loop makes the checkboxes act as a single-choice group: every other box is
            // unchecked and the tapped one is kept checked.
            cbStoreType.setOnClickListener { v ->
                for (j in arrayType.indices) {
                    val checkBox =
                        findViewById<View>(
                            resources!!.getIdentifier(
                                "tv_store_type_" + arrayType[j],
                                "id",
                                packageName
                            )
                        ) as CheckBox
                    if (v !== checkBox && checkBox.isChecked()) {
                        checkBox.toggle()
                    }
                    // A tap on an already checked box unchecks it, so toggling it again keeps one
                    // type selected.
                    if (v === checkBox && !checkBox.isChecked()) {
                        checkBox.toggle()
                    }

                    // Updates the label and type, re-queries, and redraws at once, without the 400
                    // ms delay.
                    if (v === checkBox) {
                        tv_store_type_select.text = checkBox.text.toString()
                        type = arrayType[j].toString()
                        storeList = StoreDBController.queryStoreList(
                            type,
                            arrayCity,
                            mapDistrict,
                            mapStore
                        )
                        setStoreInfor()
                    }
                }
                ll_store_type_group.visibility = View.GONE
            }
        }
    }

    //城市
    private fun initCityWheel() {
        // Inflated with a null parent because the dialog supplies the layout container.
        val view = layoutInflater.inflate(R.layout.common_wheel_picker_three, null)

        val builder = AlertDialog.Builder(this, R.style.full_screan_dialog)

        builder.setView(view)
        builder.setView(view)
        val dialog = builder.create()
        val window = dialog.window!!
        val attributes = window.attributes
        // Setting bottom gravity on the window anchors the wheel sheet to the bottom of the
        // screen.
        window.setGravity(Gravity.BOTTOM)
        window.attributes = attributes

        val wheelOne = view.findViewById<WheelPicker>(R.id.wheel_one)
        val wheelTwo = view.findViewById<WheelPicker>(R.id.wheel_two)
        val wheelThree = view.findViewById<WheelPicker>(R.id.wheel_three)

        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvTitle = view.findViewById<TextView>(R.id.tv_wheel_title)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)

        tvCancel.text = getString(R.string.cancel)
        tvTitle.text = getString(R.string.choiceStore)
        tvConfirm.text = getString(R.string.confirm)
        // Confirm shows the first store in storeList whose name equals strStore; with no match
        // nothing is shown, and a null storeName throws.
        tvConfirm.setOnClickListener {
            dialog.dismiss()

            Utility.toLog(TAG, "strCity = $strCity    strDistric= $strDistrict", true)
            Utility.toLog(TAG, "storeName = $strStore", true)
            for (i in 0 until storeList.size) {
                if (storeList[i].storeName!! != strStore) continue
                Utility.toLog(TAG, "storeName = $strStore", true)

                updateStoreInfor(storeList[i])

                break
            }
        }
        tvCancel.setOnClickListener { dialog.dismiss() }

        // 資料更換後，要重新 assign 有變動的picker才會跟著改變
        wheelOne.setData(arrayCity)
        // Starts on the first city, that city's first district, and the store list under their
        // joined key.
        wheelTwo.setData(mapDistrict[arrayCity[0]])
        wheelThree.setData(mapStore[arrayCity[0] + (mapDistrict[arrayCity[0]]?.get(0) ?: "")])
        // Mirrors the starting wheel positions, so confirming without scrolling selects the first
        // listed store.
        strCity = arrayCity[0]
        strDistrict = mapDistrict[strCity]?.get(0) ?: ""
        strStore = mapStore[strCity + strDistrict]?.get(0) ?: ""

        // Changing the city reloads both lower wheels at position 0 and recomputes the district
        // and store from the new lists; a missing key yields "".
        wheelOne.setOnItemSelectedListener(WheelPicker.OnItemSelectedListener { picker, data, position ->
            strCity = data.toString()

            wheelTwo.setData(mapDistrict[strCity])
            wheelTwo.setSelectedItemPosition(0)
            wheelOne.setSelectedItemPosition(position)
            wheelThree.setData(mapStore[strCity + (mapDistrict[strCity]?.get(0) ?: "")])
            wheelThree.setSelectedItemPosition(0)
            strDistrict = mapDistrict[strCity]?.get(wheelTwo.selectedItemPosition) ?: ""
            strStore = mapStore[strCity + strDistrict]?.get(wheelThree.selectedItemPosition) ?: ""
        })

        // Changing the district reloads only the store wheel, resets it to position 0, and takes
        // its first store.
        wheelTwo.setOnItemSelectedListener(WheelPicker.OnItemSelectedListener { picker, data, position ->
            strDistrict = data.toString()
            wheelThree.setData(mapStore[strCity + strDistrict])
            Utility.toLog(TAG, "mapDistrict =" + mapDistrict[data.toString()], true)
            wheelThree.setSelectedItemPosition(0)
            wheelTwo.setSelectedItemPosition(position)

            strStore = mapStore[strCity + strDistrict]?.get(wheelThree.selectedItemPosition) ?: ""
        })

        wheelThree.setOnItemSelectedListener(WheelPicker.OnItemSelectedListener { picker, data, position ->
            wheelThree.setSelectedItemPosition(position)
            strStore = data.toString()
        })

        // A tap on the dialog's root view also dismisses it without selecting anything.
        view.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    //延遲後更新商家標記
    private fun checkDelayTimeEnter() {
        // Waits 400 ms after the map is ready before drawing markers.
        handler.postDelayed(
            delayedStoreInfor, 400
        )
    }

    /**
     * Redraws everything: it clears the map and both lookup maps, adds one marker per store with a
     * pin chosen by typeID, and opens the panel for a pending storeId.
     */
    private fun setStoreInfor() {
        if (storeList == null) return

        //清除既有的標記
        mGoogleMap?.apply {
            clear();
            mMapMarkers.clear()
            mMarkerStoreHashMap.clear();
        }

        Utility.toLog(TAG, "size = " + storeList.size, true)
        for (i in storeList.indices) {
            val storeData = storeList[i];

            mGoogleMap?.run {
                // lat and lon are stored as strings; a null value or non-numeric text throws here.
                val tempGeoPoint = LatLng(
                    storeData.lat!!.toDouble(),
                    storeData.lon!!.toDouble()
                )

                val marker = addMarker(
                    MarkerOptions()
                        .position(tempGeoPoint)
                        .icon(
                            BitmapDescriptorFactory.fromResource(
                                this@StoreActivity.getPinDrawableId(storeData.typeID!!)
                            )
                        )
                )

                marker?.apply {
                    mMapMarkers.put(storeData.storeID!!, marker)
                    mMarkerStoreHashMap.put(marker, storeData)
                }
            }
            // storeId is cleared after its first match, so later redraws do not reopen the panel.
            if (storeId != "")
                if (storeId.equals(storeData.storeID)) {
                    Utility.toLog(TAG, "storeName = " + storeData.storeName, true)

                    updateStoreInfor(storeData)
                    storeId = ""
                }
        }
    }

    //取得typeID對應的圖
    fun getPinDrawableId(typeID: String): Int {
        //賣場商家(大S)
        val storeType = Integer.parseInt(typeID)
        // Four type constants get their own pins; any other numeric typeID uses icon_store_type_2,
        // the same pin as the service type, and non-numeric text throws in parseInt.
        return if (storeType == StoreHelper.DEF_STORE_TYPE_SERVICE) {
            R.drawable.icon_store_type_2
        } else if (storeType == StoreHelper.DEF_STORE_TYPE_CHUNGHUA) {
            R.drawable.icon_store_type_1
        } else if (storeType == StoreHelper.DEF_STORE_TYPE_SAMSUNG) {
            R.drawable.icon_store_type_3
        } else if (storeType == StoreHelper.DEF_STORE_TYPE_APPLE) {
            R.drawable.icon_store_type_14
        } else {
            R.drawable.icon_store_type_2
        }
    }

    private fun showMarkerIcon(marker: Marker) {
        val storeData: Storedata?
        storeData = mMarkerStoreHashMap.get(marker)
        // A marker that is not in the lookup map is ignored.
        if (storeData == null) return

        updateStoreInfor(storeData)
    }

    //取得初始設定值
    private val mMapCallback = OnMapReadyCallback { googleMap ->
        Utility.toLog(TAG, "mMapCallback", true)
        mGoogleMap = googleMap

        // The camera starts at the saved user latitude and longitude at zoom 14.
        val sp = SharedPreferencesUtil(this)
        val lastKnownLatitude = sp.getUserLatitude().toDouble()
        val lastKnownLongitude = sp.getUserLongitude().toDouble()
        mGoogleMap!!.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    lastKnownLatitude,
                    lastKnownLongitude
                ), 14f
            )
        )
        Utility.toLog(TAG, "lastKnownLatitude = $lastKnownLatitude", true)
        Utility.toLog(TAG, "lastKnownLongitude = $lastKnownLongitude", true)


        //Android 6.0 以上要檢查＆取得確認
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mGoogleMap?.setMyLocationEnabled(true)
            mGoogleMap!!.uiSettings.isMyLocationButtonEnabled = true
        }

        //Marker Click
        mGoogleMap!!.setOnMarkerClickListener(mMarkerClickListener)

        //Map Area Click
        mGoogleMap!!.setOnMapClickListener(mMapAreaClickListener);


        mGoogleMap!!.uiSettings.setAllGesturesEnabled(true) //開啟所有互動
        // 開啟上北下南的指南針
        mGoogleMap!!.uiSettings.setCompassEnabled(true)

        // The GPS prompt appears only below API 23 and when StoreHelper reports GPS off; the
        // positive button opens the system location settings and the negative one does nothing.
        if (Build.VERSION.SDK_INT < 23 && StoreHelper(this).getEnableGPS() == false) {
            val gpsString = resources!!.getString(R.string.GPS_AlertDialog_message)
            val messagePositive =
                resources!!.getString(R.string.GPS_AlertDialog_Positive)
            val messageNegative =
                resources!!.getString(R.string.GPS_AlertDialog_Negative)
            //定位未開啟提示框
            Utility.showDialogTwoButton(
                this, 0, "",
                gpsString, messagePositive, messageNegative,
                { dialog, which ->
                    val gpsIntent =
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(gpsIntent)
                },
                { dialog, which -> },
                false
            )
        }

        //延遲後顯示商家標記
        checkDelayTimeEnter()
    }

    //Google Map Marker Click
    private val mMarkerClickListener = GoogleMap.OnMarkerClickListener { marker ->
        showMarkerIcon(marker)
        // Returning false also lets the map run its default marker behavior, which moves the
        // camera to the marker and opens its info window.
        false
    }

    //Google Map Area Click
    private val mMapAreaClickListener = GoogleMap.OnMapClickListener { latlng ->
        val data = mMarkerStoreHashMap.values.find {
            // Matches a store only when the tapped coordinates, as strings, equal its lat and lon
            // exactly; data is used only for logging.
            it.lat == latlng.latitude.toString() && it.lon == latlng.longitude.toString()
        }
        Timber.tag(TAG).d("MapAreaClickListener_lat = ${latlng.latitude}, lng = ${latlng.longitude}, $data")

        //過濾在指定area的點
        mMarkerStoreHashMap.values.find {
            it.lat == latlng.latitude.toString() && it.lon == latlng.longitude.toString()
        } ?: kotlin.run {
            // When no store matches, the bottom padding is removed and the detail panel is hidden.
            mGoogleMap!!.setPadding(0, 0, 0, 0)
            storeDetailInfoContainer.visibility = View.INVISIBLE

            return@OnMapClickListener
        }
    }

    //Store Information
    fun updateStoreInfor(store: Storedata) {
        // Fills the detail panel for one store and centers the map on it.
        val storeHelper = StoreHelper(this)
        Utility.toLog(TAG, "updateStoreInfor =$store", true)
        val geoPoint =
            LatLng(
                store.lat!!.toDouble(),
                store.lon!!.toDouble()
            )

        //設置信息view
        val mStoreDetailView: View = this.storeDetailInfoContainer
        //設置map padding
        mStoreDetailView.findViewById<LinearLayout>(R.id.storeDetailInfoRootLayout)
            .let { view ->
                mGoogleMap!!.setPadding(0, 0, 0, view.measuredHeight)
            }

        // Sets the padding to the panel's measured height before animating, so the store is
        // centered in the map area above the panel.
        mGoogleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(geoPoint, 14f))
        mStoreDetailView.visibility = View.VISIBLE
        mStoreDetailView.findViewById<TextView>(R.id.tv_name).setText(store.storeName)
        mStoreDetailView.findViewById<TextView>(R.id.tv_store_type).setText(store.typeName)
        // Shows the distance as its string form followed by the kilometer label.
        mStoreDetailView.findViewById<TextView>(R.id.tv_store_distance).setText(
            store.distance.toString() + getString(R.string.kilometer)
        ) // 公里

        //營業狀態
        StoreHelper(this).setStoreService(
            store,
            mStoreDetailView.findViewById<TextView>(R.id.tv_service_status),
            mStoreDetailView.findViewById<TextView>(R.id.tv_service_time)
        )

        //營業電話
        mStoreDetailView.findViewById<TextView>(R.id.tv_service_tel).setText(store.storeTEL)
        //營業地址
        mStoreDetailView.findViewById<TextView>(R.id.tv_service_address)
            .setText(store.county + store.district + store.address)
        //Logo
        mStoreDetailView.findViewById<ImageView>(R.id.iv_store_type)
            .setBackgroundResource(storeHelper.getStoreTypeLogo(store.typeID!!.toInt()))

        //營業服務
        val tvService = mStoreDetailView.findViewById<TextView>(R.id.tv_service)
        val strService: CharSequence = storeHelper.getService(store)
        // An empty service string hides the row.
        if (strService.isEmpty()) tvService.visibility = View.GONE
        else {
            tvService.text = strService
            tvService.visibility = View.VISIBLE
        }

        //營業時間
        val calendar = Calendar.getInstance()
        val selectStoreServiceTimeList = arrayListOf<String>()
        // Moves the calendar forward one day before each lookup, so the six lines cover tomorrow
        // through six days ahead and skip today; on a Monday they run Tuesday through Sunday.
        for (x in 1..6) {
            calendar.add(Calendar.DATE, 1)
            store.let {
                val serviceData = storeHelper.getStoreServiceTimeData(
                    store,
                    calendar[Calendar.DAY_OF_WEEK]
                )
                selectStoreServiceTimeList += storeHelper.storeServiceTime(serviceData)
            }
        }
        selectStoreServiceTimeList
            .joinToString("\n")
            .let {
                mStoreDetailView.findViewById<TextView>(R.id.tv_service_time_other).text = it
            }
        //營業電話
        mStoreDetailView.findViewById<View>(R.id.tv_service_tel).setOnClickListener {
            // Tapping the phone line dials storeTEL through intentDial.
            intentDial(value = store.storeTEL)
        }

        //Announce
        store.memo.takeIf {
            // A null or blank memo hides the announcement block; otherwise the block is shown with
            // the memo text.
            it.isNullOrBlank().not()
        }?.also {
            Timber.tag(TAG).d("StoreDB memo: ${store.memo}")
            mStoreDetailView.findViewById<View>(R.id.storeAnnounceLayout).run { visible() }
            mStoreDetailView.findViewById<TextView>(R.id.storeAnnounceDesc).text = store.memo
        }
            ?: kotlin.run {
                Timber.tag(TAG).d("StoreDB memo is Null or Blank!")
                mStoreDetailView.findViewById<View>(R.id.storeAnnounceLayout).run { gone() }
            }
    }

}
