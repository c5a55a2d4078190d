/*
 * Shows the stores held in the local database, filtered by the checked store-type boxes, and lets
 * the user narrow the list to one store through a three-wheel city, district and store picker. On
 * the first use of a day the stores are fetched again before the database is read; otherwise the
 * database is read at once. Each read also fills the city list and the district and store maps
 * that feed the picker. Those maps, the picker's current choice and the preferences helper live in
 * the companion object, so they outlast any single instance of the screen. Location permission is
 * requested at start, and a toast follows a denial.
 */
package com.lorsara.salse.views.store.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.Space
import android.widget.TextView
import android.view.Window
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityStoreListBinding
import com.lorsara.salse.model.store.Storedata
import com.lorsara.salse.utilities.DateUtility
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.StoreHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.db.StoreDBController
import com.lorsara.salse.views.component.BottomTabActivity
import com.lorsara.salse.views.member.adapter.StoreListAdapter

class StoreListActivity : BottomTabActivity() {

    private val binding by ViewBindingPropertyDelegate(this, ActivityStoreListBinding::inflate)

    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var storeListAdapter: StoreListAdapter

    /**
     * The bottom tab layout and spacer are passed to BottomTabActivity from the binding.
     */
    override val tabLayout: TabLayout
        get() = binding.bottomTabLayout

    override val spaceBottom: Space
        get() = binding.spaceBottom

    companion object {
        const val TAG = "StoreListActivity"
        private lateinit var spUtils: SharedPreferencesUtil
        private var storeList: ArrayList<Storedata> = ArrayList()

        private var arrayCity: ArrayList<String> = ArrayList()
        /**
         * Holds the district names for each city, keyed by city name.
         */
        private var mapDistrict: HashMap<String, ArrayList<String>> = HashMap()
        /**
         * Holds store names keyed by the city name joined directly to the district name with no
         * separator, so city "A" and district "B" use key "AB".
         */
        private var mapStore: HashMap<String, ArrayList<String>> = HashMap()
        /**
         * Holds the picker's current choice. The wheel listeners rewrite it, and the confirm
         * button reads it.
         */
        private var strCity = ""
        private var strDistrict = ""
        private var strStore = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.lorsara.salse.R.layout.activity_store_list)
        // This must be set before setViews, which reads the daily flags through it.
        spUtils = SharedPreferencesUtil(this)
        setToolbar()
        setViews()
        checkIMEIPermission() //request permission for Loading gps location
    }

    private fun setToolbar() {
        setupToolbar(
            titleRes = R.string.store,
            toolbar = binding.toolbar
        )
        // The button opens the picker unless the city list and both maps are all empty; the nested
        // checks reduce to that one case.
        setupToolButton(binding.toolbar.ivToolBtn1, res = R.drawable.icon_toolbar_store) {

            if (arrayCity.size <= 0) {
                if (mapDistrict.size <= 0) {
                    if (mapStore.size > 0) {
                        initCityWheel()
                    }
                } else {
                    initCityWheel() //init and show cityWheel
                }
            } else {
                initCityWheel() //init and show cityWheel
            }
        }
    }

    private fun setViews() {
        // If no last-update day is stored for stores, or it differs from today's, the stores are
        // fetched again. Otherwise the stored copy is read directly.
        val strDaily: String = spUtils.initDaily
        val strLastday: String = spUtils.getDaily(spUtils.KEY_DAILY_FLAG_STORE)
        //是否初次load或是否需要更新
        if (strLastday.isEmpty() ||
            DateUtility.compareDate(strDaily, strLastday) !== DateUtility.DateCompare.SAME
        ) {
            // Once the fetched stores are stored, the list and the picker data are loaded from them.
            StoreHelper(this).getStoreListDoSomething().subscribe({
                // This runs only when the fetch succeeds and replaces what the adapter was first
                // given below. On failure only a log line is written, and the list keeps its
                // earlier contents.
                storeList = StoreDBController.queryStoreList(getSqlStoreInfor())
                StoreDBController.queryStoreList(getSqlStoreInfor(), arrayCity, mapDistrict, mapStore)
                storeListAdapter.setStoreList(storeList)
            }, { Utility.toLog(TAG, "getStoreList: $it", false) })
        } else {
            storeList = StoreDBController.queryStoreList(getSqlStoreInfor())
            //arrayCity, mapDistrict, mapStore 為擷取門市資料
            StoreDBController.queryStoreList(getSqlStoreInfor(), arrayCity, mapDistrict, mapStore)
        }
        // The adapter first shows storeList as it stands now. In the fetch branch that is the
        // earlier content until the success callback replaces it.
        storeListAdapter = StoreListAdapter()
        mLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = storeListAdapter
        storeListAdapter.setStoreList(storeList)

        binding.recyclerView.setOnBottomTabHide { hideBottomTabLayout() }
        binding.recyclerView.setOnBottomTabShow { showBottomTabLayout() }
    }

    /**
     * Maps a store type to its checkbox and returns whether that box is checked; types with no box
     * count as unchecked. It also sets the box's listener, so any later change of the box rebuilds
     * the type filter, rereads the stores and picker data, and refreshes the list.
     */
    private fun getStoreTypeStatus(storetype: Int): Boolean {
        var tv: CheckBox? = null
        when (storetype) {
            StoreHelper.DEF_STORE_TYPE_SERVICE -> tv = binding.tvStoreType2
            StoreHelper.DEF_STORE_TYPE_CHUNGHUA -> tv = binding.tvStoreType1
            StoreHelper.DEF_STORE_TYPE_SAMSUNG -> tv = binding.tvStoreType18
            StoreHelper.DEF_STORE_TYPE_APPLE -> tv = binding.tvStoreType14
        }
        tv?.setOnCheckedChangeListener { isCheck, flag ->
            Utility.toLog(TAG, "isChecked-" + flag, true)
            isCheck.isChecked = flag
            storeList = StoreDBController.queryStoreList(getSqlStoreInfor())
            //arrayCity, mapDistrict, mapStore 為擷取門市資料
            StoreDBController.queryStoreList(getSqlStoreInfor(), arrayCity, mapDistrict, mapStore)
            storeListAdapter.setStoreList(storeList)

        }
        return tv?.isChecked ?: false
    }

    /**
     * Builds the quoted, comma-separated list of checked store types for the query. For example,
     * if types 3 and 7 were checked, the loop gives "'3','7'," and the trailing comma is then cut
     * to give "'3','7'". With no box checked, the result stays empty. Each call also reinstalls
     * the box listeners through getStoreTypeStatus.
     */
    private fun getSqlStoreInfor(): String {
        var strQueryType: String = ""
        for (i in StoreHelper.DEF_STORE_TYPE.indices) {
            if (getStoreTypeStatus(StoreHelper.DEF_STORE_TYPE[i])) {
                strQueryType += "'" + StoreHelper.DEF_STORE_TYPE[i] + "',"
            }
        }
        if (strQueryType.length > 1) strQueryType =
            strQueryType.substring(0, strQueryType.length - 1)
        Utility.toLog(TAG, "query_type = $strQueryType", true)
        return strQueryType
    }

    @SuppressLint("InflateParams")
    private fun initCityWheel() {
        val mView: View =
            layoutInflater.inflate(com.lorsara.salse.R.layout.common_wheel_picker_three, null)
        val mBuilder: AlertDialog.Builder =
            AlertDialog.Builder(this, com.lorsara.salse.R.style.full_screan_dialog)
        mBuilder.setView(mView)
        mBuilder.setView(mView)
        val alertDialog: AlertDialog = mBuilder.create()
        val window: Window? = alertDialog.window
        val layoutParams = window!!.attributes
        window.setGravity(Gravity.BOTTOM)
        window.attributes = layoutParams

        //init CityWheel ----------------------------------------------------------------------------

        val wpCity: WheelPicker = mView.findViewById(com.lorsara.salse.R.id.wheel_one)
        val wpDistrict: WheelPicker = mView.findViewById(com.lorsara.salse.R.id.wheel_two)
        val wpStore: WheelPicker = mView.findViewById(com.lorsara.salse.R.id.wheel_three)
        val tvCancel: TextView = mView.findViewById(com.lorsara.salse.R.id.tv_cancel)
        val tvTitle: TextView = mView.findViewById(com.lorsara.salse.R.id.tv_wheel_title)
        val tvConfrim: TextView = mView.findViewById(com.lorsara.salse.R.id.tv_confirm)
        tvCancel.text = getString(R.string.cancel)
        tvTitle.text = getString(R.string.choiceStore)
        tvConfrim.text = getString(R.string.confirm)

        tvConfrim.setOnClickListener { view ->
            alertDialog.dismiss()
            Utility.toLog(TAG, "strCity = " + strCity + "    strDistric= " + strDistrict, true)
            Utility.toLog(TAG, "storeName = $strStore", true)

            var mlist: ArrayList<Storedata> = ArrayList()
            for (i in storeList.indices) {
                // Only the first store with exactly that name is kept. If none matches, for
                // example when strStore is empty, the list is cleared.
                if (storeList[i].storeName!!.equals(strStore)) {
                    Utility.toLog(TAG, "storeName = " + strStore, true)
                    mlist.add(storeList.get(i))
                    break
                }
            }
            storeListAdapter.setStoreList(mlist)
        }
        tvCancel.setOnClickListener { view ->
            alertDialog.dismiss()
        }
        // Starts on the first city, its first district and that pair's stores, so the stored
        // choice matches what the wheels show before any scroll. These reads need at least one
        // city with at least one district.
        wpCity.data = arrayCity
        wpDistrict.data = mapDistrict[arrayCity[0]]
        wpStore.data = mapStore[arrayCity[0] + mapDistrict[arrayCity[0]]!![0]] ?: emptyList()
        strCity = arrayCity[0]
        strDistrict = mapDistrict[strCity]!![0]
        strStore = mapStore[strCity + strDistrict]?.firstOrNull() ?: ""

        wpCity.setOnItemSelectedListener { _, curCity, position ->
            Utility.toLog(
                TAG,
                "mapDistrict =" + mapDistrict[curCity.toString()],
                true
            )
            // The district wheel takes the new city's districts from index 0. The store wheel
            // changes only if a store list exists for that city and its first district.
            wpDistrict.data = mapDistrict[curCity.toString()]
            wpDistrict.selectedItemPosition = 0
            wpCity.selectedItemPosition = position
            Utility.toLog(
                TAG,
                "mapStore =$curCity" + mapDistrict[curCity.toString()]!![0],
                true
            )
            mapStore[curCity.toString() + mapDistrict[curCity.toString()]!![0]]?.let {
                wpStore.data = it
            }
            wpStore.selectedItemPosition = 0

            // The choice is derived again from index 0 of each wheel, and a missing list yields an
            // empty name.
            strCity = curCity.toString()
            strDistrict = mapDistrict[strCity]?.get(wpDistrict.selectedItemPosition) ?: ""
            strStore = mapStore[strCity + strDistrict]
                ?.get(wpStore.selectedItemPosition) ?: ""
        }
        // If there are no stores for this city and district, the store wheel is emptied and
        // strStore becomes empty.
        wpDistrict.setOnItemSelectedListener { _, curDistrict, position ->
            mapStore[strCity + curDistrict]?.let { wpStore.data = it } ?: kotlin.run {
                wpStore.data = emptyList()
            }

            wpStore.selectedItemPosition = 0
            wpDistrict.selectedItemPosition = position
            strDistrict = curDistrict.toString()
            strStore = mapStore[strCity + strDistrict]
                ?.get(wpStore.selectedItemPosition) ?: ""
        }
        // Only the store name changes here; city and district stay as the other wheels set them.
        wpStore.setOnItemSelectedListener { _, curStore, position ->
            wpStore.selectedItemPosition = position
            strStore = curStore.toString()
        }
        // Tapping the dialog's root view dismisses it like cancel, without changing the list.
        mView.setOnClickListener { view ->
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * On API 23 and above, fine location is requested when it is denied; below that nothing is
     * asked. Request code 6000 ties the answer to onRequestPermissionsResult.
     */
    private fun checkIMEIPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(
                    this@StoreListActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_DENIED
            ) {
                ActivityCompat.requestPermissions(
                    this@StoreListActivity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    6000
                )
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 6000) {
            // An empty result, as when the request is interrupted, gives no toast. The toast
            // appears only when the first result is anything other than granted.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                toast(getString(com.lorsara.salse.R.string.no_gps_permission))
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
