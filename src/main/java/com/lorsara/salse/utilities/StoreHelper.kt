package com.lorsara.salse.utilities

import android.content.Context
import android.location.LocationManager
import android.widget.TextView

import com.lorsara.salse.R
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.model.store.Storedata
import com.lorsara.salse.network.ApiClient
import com.lorsara.salse.network.response.ResponseStoreInfo
import com.lorsara.salse.utilities.db.StoreDBController

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

import java.util.ArrayList
import java.util.Calendar

import timber.log.Timber

/**
 * The store list (EC_StoreInfo) kept in the senao_store table, and how a store's type, services
 * and opening hours are shown. Fetches run on the io scheduler, table writes included, and answer
 * on the main thread.
 */
class StoreHelper(private val context: Context) {

    companion object {
        private const val TAG = "StoreHelper"

        /**
         * Stands for every type in DEF_STORE_TYPE_MAP when passed to StoreDBController as text.
         */
        const val DEF_STORE_TYPE_ALL = 0

        const val DEF_STORE_TYPE_CHUNGHUA = 1
        const val DEF_STORE_TYPE_SERVICE = 2
        const val DEF_STORE_TYPE_APPLE = 14
        const val DEF_STORE_TYPE_SAMSUNG = 18

        /**
         * The types the store list can filter by, one checkbox each.
         */
        val DEF_STORE_TYPE = intArrayOf(
            DEF_STORE_TYPE_SERVICE,
            DEF_STORE_TYPE_CHUNGHUA,
            DEF_STORE_TYPE_SAMSUNG,
            DEF_STORE_TYPE_APPLE
        )

        /**
         * Every type the store map offers a checkbox for (tv_store_type_<type> in
         * item_store_select), which is also what "all types" queries.
         */
        val DEF_STORE_TYPE_MAP = intArrayOf(1, 2, 3, 14, 18, 99)

        private const val FLAG_YES = "Y"
    }

    /**
     * One day of a store's opening hours; from and to are HHmm.
     */
    data class StoreServiceTime(
        val dayOfWeek: Int,
        val isOpen: Boolean,
        val from: String?,
        val to: String?,
        val breakTime: String?
    )

    private fun fetchStoreInfo(): Single<Response<ResponseStoreInfo>> =
        ApiClient.instance.service
            .getStoreList(InitialKey.EC_StoreInfo.getUrl(context), Config.getUserProfile(context))
            .subscribeOn(Schedulers.io())

    /**
     * Replaces the table with the reply's stores and marks today's store flag. Returns the stores
     * as read back from the table.
     */
    private fun saveStoreList(body: ResponseStoreInfo): ArrayList<Storedata> {
        StoreDBController.clearTable()
        body.stores?.forEach { StoreDBController.insertData(it) }
        val spUtils = SharedPreferencesUtil(context)
        spUtils.setDaily(spUtils.KEY_DAILY_FLAG_STORE)
        return StoreDBController.queryStoreList()
    }

    /**
     * Inserts the stores the table lacks and updates the memo of the others; the flag is left as
     * it is.
     */
    private fun updateStores(body: ResponseStoreInfo) {
        body.stores?.forEach { StoreDBController.insertOrUpdateData(it) }
    }

    /**
     * Fetches the whole list and replaces the table with it.
     */
    fun getStoreList(): Disposable =
        fetchStoreInfo()
            .map { saveStoreList(MainBodyException(it).body()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.tag(TAG).e("getStoreList: $it") },
                onSuccess = { Timber.tag(TAG).d("getStoreList: ${it.size} stores") }
            )

    /**
     * Fetches the list again and brings the table up to date without clearing it.
     */
    fun updateStoreList(): Disposable =
        fetchStoreInfo()
            .map { updateStores(MainBodyException(it).body()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.tag(TAG).e("updateStoreList: $it") },
                onSuccess = { Timber.tag(TAG).d("updateStoreList done") }
            )

    /**
     * After DBHelper has added the memo column: the rows already stored get their memo.
     */
    fun getStoreListWhenDBUpgrade(): Disposable = updateStoreList()

    /**
     * Fetches the whole list, replaces the table with it and emits the stores. A failed fetch or
     * a reply without SUCCESS ends in onError.
     */
    fun getStoreListDoSomething(): Observable<DataResource<ArrayList<Storedata>>> =
        fetchStoreInfo()
            .map { DataResource.Success(saveStoreList(MainBodyException(it).body())) as DataResource<ArrayList<Storedata>> }
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()

    fun getEnableGPS(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Same icons as the store map's pins; an unknown type shows the service icon.
     */
    fun getStoreTypeLogo(typeId: Int): Int = when (typeId) {
        DEF_STORE_TYPE_SERVICE -> R.drawable.icon_store_type_2
        DEF_STORE_TYPE_CHUNGHUA -> R.drawable.icon_store_type_1
        DEF_STORE_TYPE_SAMSUNG -> R.drawable.icon_store_type_3
        DEF_STORE_TYPE_APPLE -> R.drawable.icon_store_type_14
        else -> R.drawable.icon_store_type_2
    }

    /**
     * The services the store offers ("Y" flags), joined with "、"; empty when it offers none.
     */
    fun getService(store: Storedata): String {
        val services = ArrayList<String>()
        if (store.serviceBySale == FLAG_YES) services.add("銷售服務")
        if (store.serviceByAgent == FLAG_YES) services.add("代辦服務")
        if (store.serviceByTelcom == FLAG_YES) services.add("電信服務")
        if (store.serviceByRepair == FLAG_YES) services.add("維修服務")
        if (store.serviceByRecover == FLAG_YES) services.add("回收服務")
        return services.joinToString("、")
    }

    /**
     * The hours of one day, dayOfWeek as Calendar.DAY_OF_WEEK.
     */
    fun getStoreServiceTimeData(store: Storedata, dayOfWeek: Int): StoreServiceTime = when (dayOfWeek) {
        Calendar.MONDAY -> StoreServiceTime(dayOfWeek, store.b_monday == FLAG_YES, store.bh_mon_from, store.bh_mon_to, store.mon_break_time)
        Calendar.TUESDAY -> StoreServiceTime(dayOfWeek, store.b_tuesday == FLAG_YES, store.bh_tue_from, store.bh_tue_to, store.tue_break_time)
        Calendar.WEDNESDAY -> StoreServiceTime(dayOfWeek, store.b_wednesday == FLAG_YES, store.bh_wed_from, store.bh_wed_to, store.wed_break_time)
        Calendar.THURSDAY -> StoreServiceTime(dayOfWeek, store.b_thursday == FLAG_YES, store.bh_thu_from, store.bh_thu_to, store.thu_break_time)
        Calendar.FRIDAY -> StoreServiceTime(dayOfWeek, store.b_friday == FLAG_YES, store.bh_fri_from, store.bh_fri_to, store.fri_break_time)
        Calendar.SATURDAY -> StoreServiceTime(dayOfWeek, store.b_saturday == FLAG_YES, store.bh_sat_from, store.bh_sat_to, store.sat_break_time)
        else -> StoreServiceTime(dayOfWeek, store.b_sunday == FLAG_YES, store.bh_sun_from, store.bh_sun_to, store.sun_break_time)
    }

    /**
     * For example "週二 10:00~22:00", "週二 10:00~22:00 (休息 1200-1300)" or "週二 公休".
     */
    fun storeServiceTime(data: StoreServiceTime): String {
        val day = dayName(data.dayOfWeek)
        if (!data.isOpen) return "$day 公休"
        val hours = "$day ${hours(data)}"
        return if (data.breakTime.isNullOrBlank()) hours else "$hours (休息 ${data.breakTime})"
    }

    /**
     * Today's hours into tvHr, and into tvStatus whether the store is open now.
     */
    fun setStoreService(store: Storedata, tvStatus: TextView?, tvHr: TextView?) {
        val today = getStoreServiceTimeData(store, Calendar.getInstance()[Calendar.DAY_OF_WEEK])
        if (today.isOpen) {
            tvHr?.text = hours(today)
            tvStatus?.text = if (DateUtility.withinTime(today.from, today.to)) "營業中" else "休息中"
        } else {
            tvHr?.text = "公休"
            tvStatus?.text = "休息中"
        }
    }

    private fun hours(data: StoreServiceTime): String =
        "${DateUtility.transformStoreTime(data.from)}~${DateUtility.transformStoreTime(data.to)}"

    private fun dayName(dayOfWeek: Int): String = when (dayOfWeek) {
        Calendar.MONDAY -> "週一"
        Calendar.TUESDAY -> "週二"
        Calendar.WEDNESDAY -> "週三"
        Calendar.THURSDAY -> "週四"
        Calendar.FRIDAY -> "週五"
        Calendar.SATURDAY -> "週六"
        else -> "週日"
    }
}
