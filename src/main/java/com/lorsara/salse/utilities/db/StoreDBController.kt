/*
 * Keeps a local SQLite table of stores and turns its rows back into Storedata objects for list
 * screens. Rows come from either a Storedata or a ResponseStoreData, and every insert path also
 * stores a distance text. That distance is computed from the row's lat/lon against the user's
 * location saved in shared preferences, so the location must be saved before inserting, and the
 * distance is not refreshed later. insertOrUpdateData looks a store up by storeID under a lock,
 * then inserts it whole, rewrites only its memo, or leaves it alone. Reads go through
 * queryStoreList, which filters typeID with an IN list from getSqlStoreInfor and maps each row
 * with rowToModel; one overload also groups stores by county and district into collections the
 * caller supplies.
 */
package com.lorsara.salse.utilities.db

import android.content.ContentValues
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.model.store.Storedata
import com.lorsara.salse.network.response.ResponseStoreData
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.StoreHelper
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import timber.log.Timber

/**
 * All members sit in the companion object and are called through the class name. Most writes and
 * reads use the bare insert, insertWithoutTransaction and query helpers, while the memo-sync path
 * goes to SenaoApplication.DBInstance directly.
 */
class StoreDBController : SqliteManager() {

    companion object {

        /**
         * Log tag given to Timber for every message written here.
         */
        val TAG = "StoreDBController"

        /**
         * Table that every query and write in this object targets; clearTable passes it to
         * SqliteManager.
         */
        val TABLE_NAME = "senao_store"

        /**
         * Key column: insertOrUpdateData finds, compares and updates rows by this value, while the
         * two insertData overloads write it without checking for an existing row.
         */
        val COLUMN_NAME_STORE_ID = "storeID"

        val COLUMN_NAME_STORE_NAME = "storeName"

        val COLUMN_NAME_STORE_TEL = "storeTEL"

        val COLUMN_NAME_COUNTY = "county"

        val COLUMN_NAME_DISTRICT = "district"

        val COLUMN_NAME_ADDRESS = "address"

        /**
         * lat and lon are stored as given and also fed into DistanceOfTwoPoints at insert time; a
         * null in either makes every insert path throw before anything is written.
         */
        val COLUMN_NAME_LAT = "lat"

        val COLUMN_NAME_LON = "lon"

        val COLUMN_NAME_TYPE_ID = "typeID"

        val COLUMN_NAME_TYPE_NAME = "typeName"

        val COLUMN_NAME_TYPE_SHORT_NAME = "typeShortName"

        val COLUMN_NAME_HOURS = "hours"

        val COLUMN_NAME_HOURS_HOLIDAY = "hoursHoliday"

        val COLUMN_NAME_LOCATION_ID = "locationID"

        val COLUMN_NAME_LOCATION_NAME = "locationName"

        val COLUMN_NAME_LOGISTICS_AREA = "logisticsArea"

        val COLUMN_NAME_SERVICE_BY_SALE = "serviceBySale"

        val COLUMN_NAME_SERVICE_BY_AGENT = "serviceByAgent"

        val COLUMN_NAME_SERVICE_BY_TELECOM = "serviceByTelecom"

        val COLUMN_NAME_SERVICE_BY_REPAIR = "serviceByRepair"

        val COLUMN_NAME_SERVICE_BY_RECOVER = "serviceByRecover"

        /**
         * Holds the DistanceOfTwoPoints text, km with at most one decimal such as "1.2", fixed
         * when the row is inserted; the distance-sorted queryStoreList casts it to FLOAT to order
         * it.
         */
        val COLUMN_NAME_DISTANCE = "distance"

        /**
         * rowToModel turns this back into an Int with Integer.valueOf, so a missing or non-numeric
         * value throws NumberFormatException when the row is read.
         */
        val COLUMN_NAME_TYPE_ORDER = "typeOrder"

        /**
         * Each weekday has the same four columns (flag, from, to, break time), copied straight
         * from the model on insert and passed back positionally in rowToModel.
         */
        val COLUMN_NAME_MONDAY = "b_monday"

        val COLUMN_NAME_MON_FROM = "bh_mon_from"

        val COLUMN_NAME_MON_TO = "bh_mon_to"

        val COLUMN_NAME_MON_BREAK_TIME = "mon_break_time"

        val COLUMN_NAME_TUESDAY = "b_tuesday"

        val COLUMN_NAME_TUE_FROM = "bh_tue_from"

        val COLUMN_NAME_TUE_TO = "bh_tue_to"

        val COLUMN_NAME_TUE_BREAK_TIME = "tue_break_time"

        val COLUMN_NAME_WEDNESDAY = "b_wednesday"

        val COLUMN_NAME_WED_FROM = "bh_wed_from"

        val COLUMN_NAME_WED_TO = "bh_wed_to"

        val COLUMN_NAME_WED_BREAK_TIME = "wed_break_time"

        val COLUMN_NAME_THURSDAY = "b_thursday"

        val COLUMN_NAME_THU_FROM = "bh_thu_from"

        val COLUMN_NAME_THU_TO = "bh_thu_to"

        val COLUMN_NAME_THU_BREAK_TIME = "thu_break_time"

        val COLUMN_NAME_FRIDAY = "b_friday"

        val COLUMN_NAME_FRI_FROM = "bh_fri_from"

        val COLUMN_NAME_FRI_TO = "bh_fri_to"

        val COLUMN_NAME_FRI_BREAK_TIME = "fri_break_time"

        val COLUMN_NAME_SATURDAY = "b_saturday"

        val COLUMN_NAME_SAT_FROM = "bh_sat_from"

        val COLUMN_NAME_SAT_TO = "bh_sat_to"

        val COLUMN_NAME_SAT_BREAK_TIME = "sat_break_time"

        val COLUMN_NAME_SUNDAY = "b_sunday"

        val COLUMN_NAME_SUN_FROM = "bh_sun_from"

        val COLUMN_NAME_SUN_TO = "bh_sun_to"

        val COLUMN_NAME_SUN_BREAK_TIME = "sun_break_time"

        /**
         * The only column insertOrUpdateData rewrites on a row that already exists; all other
         * columns, distance included, keep their first inserted values.
         */
        val COLUMN_NAME_MEMO = "memo"

        /**
         * Earth radius in metres; DistanceOfTwoPoints multiplies the unit-sphere angle by it and
         * later divides by 1000 to report km.
         */
        private val EARTH_RADIUS = 6378137

        fun clearTable() {
            // Delegates to the shared SqliteManager helper with this table's name. Neither
            // insertData overload checks for an existing storeID, unlike insertOrUpdateData.
            SqliteManager.clearTable(TABLE_NAME)
        }

        /**
         * Maps a Storedata field by field into a new row, adds the computed distance, and stores
         * it through insertWithoutTransaction, returning that helper's Long. lat and lon must be
         * non-null and convertible to Double, and the saved user location must parse, or this
         * throws before inserting.
         */
        fun insertData(model: Storedata): Long {
            var values: ContentValues = ContentValues()
            values.put(COLUMN_NAME_STORE_ID, model.storeID)
            values.put(COLUMN_NAME_STORE_NAME, model.storeName)
            values.put(COLUMN_NAME_STORE_TEL, model.storeTEL)
            values.put(COLUMN_NAME_COUNTY, model.county)
            values.put(COLUMN_NAME_DISTRICT, model.district)
            values.put(COLUMN_NAME_ADDRESS, model.address)
            values.put(COLUMN_NAME_LAT, model.lat)
            values.put(COLUMN_NAME_LON, model.lon)
            values.put(COLUMN_NAME_TYPE_ID, model.typeID)
            values.put(COLUMN_NAME_TYPE_NAME, model.typeName)
            values.put(COLUMN_NAME_TYPE_SHORT_NAME, model.typeShortName)
            values.put(COLUMN_NAME_HOURS, model.hours)
            values.put(COLUMN_NAME_HOURS_HOLIDAY, model.hours_holiday)
            values.put(COLUMN_NAME_LOCATION_ID, model.locationID)
            values.put(COLUMN_NAME_LOCATION_NAME, model.locationName)
            values.put(COLUMN_NAME_LOGISTICS_AREA, model.logisticsArea)
            values.put(COLUMN_NAME_SERVICE_BY_SALE, model.serviceBySale)
            values.put(COLUMN_NAME_SERVICE_BY_AGENT, model.serviceByAgent)
            values.put(COLUMN_NAME_SERVICE_BY_TELECOM, model.serviceByTelcom)
            values.put(COLUMN_NAME_SERVICE_BY_REPAIR, model.serviceByRepair)
            values.put(COLUMN_NAME_SERVICE_BY_RECOVER, model.serviceByRecover)

            values.put(COLUMN_NAME_TYPE_ORDER, model.typeOrder)
            // Distance is computed now against the currently saved user location and written as a
            // String; nothing in this class recomputes it afterwards.
            values.put(COLUMN_NAME_DISTANCE, DistanceOfTwoPoints(model.lat!!.toDouble(), model.lon!!.toDouble()))

            values.put(COLUMN_NAME_MONDAY, model.b_monday)
            values.put(COLUMN_NAME_MON_FROM, model.bh_mon_from)
            values.put(COLUMN_NAME_MON_TO, model.bh_mon_to)
            values.put(COLUMN_NAME_MON_BREAK_TIME, model.mon_break_time)

            values.put(COLUMN_NAME_TUESDAY, model.b_tuesday)
            values.put(COLUMN_NAME_TUE_FROM, model.bh_tue_from)
            values.put(COLUMN_NAME_TUE_TO, model.bh_tue_to)
            values.put(COLUMN_NAME_TUE_BREAK_TIME, model.tue_break_time)

            values.put(COLUMN_NAME_WEDNESDAY, model.b_wednesday)
            values.put(COLUMN_NAME_WED_FROM, model.bh_wed_from)
            values.put(COLUMN_NAME_WED_TO, model.bh_wed_to)
            values.put(COLUMN_NAME_WED_BREAK_TIME, model.wed_break_time)

            values.put(COLUMN_NAME_THURSDAY, model.b_thursday)
            values.put(COLUMN_NAME_THU_FROM, model.bh_thu_from)
            values.put(COLUMN_NAME_THU_TO, model.bh_thu_to)
            values.put(COLUMN_NAME_THU_BREAK_TIME, model.thu_break_time)

            values.put(COLUMN_NAME_FRIDAY, model.b_friday)
            values.put(COLUMN_NAME_FRI_FROM, model.bh_fri_from)
            values.put(COLUMN_NAME_FRI_TO, model.bh_fri_to)
            values.put(COLUMN_NAME_FRI_BREAK_TIME, model.fri_break_time)

            values.put(COLUMN_NAME_SATURDAY, model.b_saturday)
            values.put(COLUMN_NAME_SAT_FROM, model.bh_sat_from)
            values.put(COLUMN_NAME_SAT_TO, model.bh_sat_to)
            values.put(COLUMN_NAME_SAT_BREAK_TIME, model.sat_break_time)

            values.put(COLUMN_NAME_SUNDAY, model.b_sunday)
            values.put(COLUMN_NAME_SUN_FROM, model.bh_sun_from)
            values.put(COLUMN_NAME_SUN_TO, model.bh_sun_to)
            values.put(COLUMN_NAME_SUN_BREAK_TIME, model.sun_break_time)

            values.put(COLUMN_NAME_MEMO, model.memo)

            return insertWithoutTransaction(TABLE_NAME, values)
        }

        /**
         * Same column mapping as the Storedata overload, but taken from a network response, logged
         * first, and written through insert instead of insertWithoutTransaction.
         */
        fun insertData(model: ResponseStoreData): Long {
            Timber.tag(TAG).d("insertData = ${model.typeID}/ ${model.typeName}/ ${model.memo}")
            var values: ContentValues = ContentValues()
            values.put(COLUMN_NAME_STORE_ID, model.storeID)
            values.put(COLUMN_NAME_STORE_NAME, model.storeName)
            values.put(COLUMN_NAME_STORE_TEL, model.storeTEL)
            values.put(COLUMN_NAME_COUNTY, model.county)
            values.put(COLUMN_NAME_DISTRICT, model.district)
            values.put(COLUMN_NAME_ADDRESS, model.address)
            values.put(COLUMN_NAME_LAT, model.lat)
            values.put(COLUMN_NAME_LON, model.lon)
            values.put(COLUMN_NAME_TYPE_ID, model.typeID)
            values.put(COLUMN_NAME_TYPE_NAME, model.typeName)
            values.put(COLUMN_NAME_TYPE_SHORT_NAME, model.typeShortName)
            values.put(COLUMN_NAME_HOURS, model.hours)
            values.put(COLUMN_NAME_HOURS_HOLIDAY, model.hours_holiday)
            values.put(COLUMN_NAME_LOCATION_ID, model.locationID)
            values.put(COLUMN_NAME_LOCATION_NAME, model.locationName)
            values.put(COLUMN_NAME_LOGISTICS_AREA, model.logisticsArea)
            values.put(COLUMN_NAME_SERVICE_BY_SALE, model.serviceBySale)
            values.put(COLUMN_NAME_SERVICE_BY_AGENT, model.serviceByAgent)
            values.put(COLUMN_NAME_SERVICE_BY_TELECOM, model.serviceByTelcom)
            values.put(COLUMN_NAME_SERVICE_BY_REPAIR, model.serviceByRepair)
            values.put(COLUMN_NAME_SERVICE_BY_RECOVER, model.serviceByRecover)

            values.put(COLUMN_NAME_TYPE_ORDER, model.typeOrder)
            values.put(COLUMN_NAME_DISTANCE, DistanceOfTwoPoints(model.lat!!.toDouble(), model.lon!!.toDouble()))

            values.put(COLUMN_NAME_MONDAY, model.b_monday)
            values.put(COLUMN_NAME_MON_FROM, model.bh_mon_from)
            values.put(COLUMN_NAME_MON_TO, model.bh_mon_to)
            values.put(COLUMN_NAME_MON_BREAK_TIME, model.mon_break_time)

            values.put(COLUMN_NAME_TUESDAY, model.b_tuesday)
            values.put(COLUMN_NAME_TUE_FROM, model.bh_tue_from)
            values.put(COLUMN_NAME_TUE_TO, model.bh_tue_to)
            values.put(COLUMN_NAME_TUE_BREAK_TIME, model.tue_break_time)

            values.put(COLUMN_NAME_WEDNESDAY, model.b_wednesday)
            values.put(COLUMN_NAME_WED_FROM, model.bh_wed_from)
            values.put(COLUMN_NAME_WED_TO, model.bh_wed_to)
            values.put(COLUMN_NAME_WED_BREAK_TIME, model.wed_break_time)

            values.put(COLUMN_NAME_THURSDAY, model.b_thursday)
            values.put(COLUMN_NAME_THU_FROM, model.bh_thu_from)
            values.put(COLUMN_NAME_THU_TO, model.bh_thu_to)
            values.put(COLUMN_NAME_THU_BREAK_TIME, model.thu_break_time)

            values.put(COLUMN_NAME_FRIDAY,model.b_friday)
            values.put(COLUMN_NAME_FRI_FROM, model.bh_fri_from)
            values.put(COLUMN_NAME_FRI_TO, model.bh_fri_to)
            values.put(COLUMN_NAME_FRI_BREAK_TIME, model.fri_break_time)

            values.put(COLUMN_NAME_SATURDAY,model.b_saturday)
            values.put(COLUMN_NAME_SAT_FROM, model.bh_sat_from)
            values.put(COLUMN_NAME_SAT_TO, model.bh_sat_to)
            values.put(COLUMN_NAME_SAT_BREAK_TIME, model.sat_break_time)

            values.put(COLUMN_NAME_SUNDAY, model.b_sunday)
            values.put(COLUMN_NAME_SUN_FROM, model.bh_sun_from)
            values.put(COLUMN_NAME_SUN_TO, model.bh_sun_to)
            values.put(COLUMN_NAME_SUN_BREAK_TIME,model.sun_break_time)

            values.put(COLUMN_NAME_MEMO, model.memo)

           // Logs typeID as held in ContentValues after all puts, i.e. the value actually sent to
           // the table.
           Timber.tag(TAG).d("value: ${values.get(COLUMN_NAME_TYPE_ID)}")

            return insert(TABLE_NAME, values)
        }

        /**
         * Syncs one store: inserts it if its storeID is absent, rewrites only its memo if that
         * differs, otherwise changes nothing. The Long returned is the storeID read back as a
         * number on the existing-row paths, but the row ID from the database insert on the new-row
         * path.
         */
        fun insertOrUpdateData(model: ResponseStoreData): Long {
            Timber.tag(TAG).d("insertOrUpdateData = ${model.typeID}/ ${model.typeName}/ ${model.memo}")

            // The lock is the companion object, so two threads in this method cannot both see a
            // store as absent and both insert it; the insertData overloads and other writers do
            // not take this lock.
            return synchronized(this) {
                // 檢查是否已經存在相同的資料
                val existingRecordId = findExistingRecord(model)

                // Example: stored memo "A" with incoming "B" updates the memo and returns the
                // existing ID; incoming "A" only logs and returns the same ID.
                if (existingRecordId != null) {
                    // 檢查是否需要更新 memo 欄位
                    if (shouldUpdateMemo(existingRecordId, model)) {
                        // 僅更新 memo 欄位
                        updateExistingRecord(existingRecordId, model)
                    } else {
                        // 沒有 memo 變動，跳過更新
                        Timber.tag(TAG).d("Record exists with no memo (${model.storeName}) changes. Skipping update.")
                        existingRecordId // 返回現有記錄的 ID
                    }
                } else {
                    // 不存在相同資料，進行插入
                    Timber.tag(TAG).d("Record is NOT exists, Insert. name: ${model.storeName}/ memo: ${model.memo}")
                    insertNewRecord(model)
                }
            }
        }

        /**
         * Returns the storeID of the first row whose storeID matches model.storeID, read as a
         * Long, or null when none matches; the memo column is selected but not read here.
         */
        private fun findExistingRecord(model: ResponseStoreData): Long? {
            // 根據 storeID 檢查是否已存在記錄
            val selection = "$COLUMN_NAME_STORE_ID = ?"
            val selectionArgs = arrayOf(model.storeID.toString()) // 確保類型與資料庫一致
            // The "1" limit means at most one row is examined even if a storeID appears more than
            // once in the table.
            val cursor = SenaoApplication.DBInstance.query(
                TABLE_NAME,
                arrayOf(COLUMN_NAME_STORE_ID, COLUMN_NAME_MEMO),
                selection,
                selectionArgs,
                null,
                null,
                null,
                "1"
            )

            // use closes the cursor on both branches and also if getLong throws.
            return cursor.use {
                if (it.moveToFirst()) {
                    // 存在相同資料
                    it.getLong(it.getColumnIndex(COLUMN_NAME_STORE_ID)) // 獲取現有記錄的 ID
                } else {
                    null
                }
            }
        }

        /**
         * Reads the stored memo for that storeID and reports whether it differs from model.memo by
         * string equality. A missing row gives false, so no update is tried.
         */
        private fun shouldUpdateMemo(existingRecordId: Long, model: ResponseStoreData): Boolean {
            // 檢查是否需要更新 memo 欄位
            val selection = "$COLUMN_NAME_STORE_ID = ?"
            val selectionArgs = arrayOf(existingRecordId.toString()) // 確保類型與資料庫一致
            val cursor = SenaoApplication.DBInstance.query(
                TABLE_NAME,
                arrayOf(COLUMN_NAME_MEMO), // 僅查詢需要檢查的欄位
                selection,
                selectionArgs,
                null,
                null,
                null,
                "1"
            )

            return cursor.use {
                if (it.moveToFirst()) {
                    // 檢查現有的 memo 欄位內容是否與新資料不同
                    val existingMemo = it.getString(it.getColumnIndex(COLUMN_NAME_MEMO))
                    // Example: stored "closed Monday" and incoming "closed Monday" give false;
                    // stored null and incoming "renovating" give true; null on both sides gives
                    // false.
                    existingMemo != model.memo
                } else {
                    false
                }
            }
        }

        // 只更新 memo 欄位的方法
        private fun updateExistingRecord(existingRecordId: Long, model: ResponseStoreData): Long {
            // Writes only memo for rows whose storeID equals the given ID; every other column
            // stays as first inserted. The ID is returned even when rowsUpdated is 0.
            val values = ContentValues().apply {
                put(COLUMN_NAME_MEMO, model.memo) // 僅更新 memo 欄位
            }
            val whereClause = "$COLUMN_NAME_STORE_ID = ?"
            val whereArgs = arrayOf(existingRecordId.toString()) // 使用 ID 作為條件
            val rowsUpdated = SenaoApplication.DBInstance.update(TABLE_NAME, values, whereClause, whereArgs)
            Timber.tag(TAG).d("Updated existing record. Rows affected: $rowsUpdated")
            return existingRecordId // 返回現有記錄的 ID
        }

        /**
         * Builds the full row with the same columns as insertData and inserts it through
         * SenaoApplication.DBInstance with no null-column hack. The database's insert gives the
         * new row ID, or -1 on error, and that value is returned unchanged.
         */
        private fun insertNewRecord(model: ResponseStoreData): Long {
            val values = ContentValues().apply {
                // 插入所有欄位
                put(COLUMN_NAME_STORE_ID, model.storeID)
                put(COLUMN_NAME_STORE_NAME, model.storeName)
                put(COLUMN_NAME_STORE_TEL, model.storeTEL)
                put(COLUMN_NAME_COUNTY, model.county)
                put(COLUMN_NAME_DISTRICT, model.district)
                put(COLUMN_NAME_ADDRESS, model.address)
                put(COLUMN_NAME_LAT, model.lat)
                put(COLUMN_NAME_LON, model.lon)
                put(COLUMN_NAME_TYPE_ID, model.typeID)
                put(COLUMN_NAME_TYPE_NAME, model.typeName)
                put(COLUMN_NAME_TYPE_SHORT_NAME, model.typeShortName)
                put(COLUMN_NAME_HOURS, model.hours)
                put(COLUMN_NAME_HOURS_HOLIDAY, model.hours_holiday)
                put(COLUMN_NAME_LOCATION_ID, model.locationID)
                put(COLUMN_NAME_LOCATION_NAME, model.locationName)
                put(COLUMN_NAME_LOGISTICS_AREA, model.logisticsArea)
                put(COLUMN_NAME_SERVICE_BY_SALE, model.serviceBySale)
                put(COLUMN_NAME_SERVICE_BY_AGENT, model.serviceByAgent)
                put(COLUMN_NAME_SERVICE_BY_TELECOM, model.serviceByTelcom)
                put(COLUMN_NAME_SERVICE_BY_REPAIR, model.serviceByRepair)
                put(COLUMN_NAME_SERVICE_BY_RECOVER, model.serviceByRecover)
                put(COLUMN_NAME_TYPE_ORDER, model.typeOrder)
                // Distance is computed before the insert, as in insertData; a null lat or lon
                // throws here and no row is written.
                put(COLUMN_NAME_DISTANCE, DistanceOfTwoPoints(model.lat!!.toDouble(), model.lon!!.toDouble()))
                put(COLUMN_NAME_MONDAY, model.b_monday)
                put(COLUMN_NAME_MON_FROM, model.bh_mon_from)
                put(COLUMN_NAME_MON_TO, model.bh_mon_to)
                put(COLUMN_NAME_MON_BREAK_TIME, model.mon_break_time)
                put(COLUMN_NAME_TUESDAY, model.b_tuesday)
                put(COLUMN_NAME_TUE_FROM, model.bh_tue_from)
                put(COLUMN_NAME_TUE_TO, model.bh_tue_to)
                put(COLUMN_NAME_TUE_BREAK_TIME, model.tue_break_time)
                put(COLUMN_NAME_WEDNESDAY, model.b_wednesday)
                put(COLUMN_NAME_WED_FROM, model.bh_wed_from)
                put(COLUMN_NAME_WED_TO, model.bh_wed_to)
                put(COLUMN_NAME_WED_BREAK_TIME, model.wed_break_time)
                put(COLUMN_NAME_THURSDAY, model.b_thursday)
                put(COLUMN_NAME_THU_FROM, model.bh_thu_from)
                put(COLUMN_NAME_THU_TO, model.bh_thu_to)
                put(COLUMN_NAME_THU_BREAK_TIME, model.thu_break_time)
                put(COLUMN_NAME_FRIDAY,model.b_friday)
                put(COLUMN_NAME_FRI_FROM, model.bh_fri_from)
                put(COLUMN_NAME_FRI_TO, model.bh_fri_to)
                put(COLUMN_NAME_FRI_BREAK_TIME, model.fri_break_time)
                put(COLUMN_NAME_SATURDAY,model.b_saturday)
                put(COLUMN_NAME_SAT_FROM, model.bh_sat_from)
                put(COLUMN_NAME_SAT_TO, model.bh_sat_to)
                put(COLUMN_NAME_SAT_BREAK_TIME, model.sat_break_time)
                put(COLUMN_NAME_SUNDAY, model.b_sunday)
                put(COLUMN_NAME_SUN_FROM, model.bh_sun_from)
                put(COLUMN_NAME_SUN_TO, model.bh_sun_to)
                put(COLUMN_NAME_SUN_BREAK_TIME,model.sun_break_time)
                put(COLUMN_NAME_MEMO, model.memo)
            }
            val newRowId = SenaoApplication.DBInstance.insert(TABLE_NAME, null, values)
            Timber.tag(TAG).d("Inserted new record. New row ID: $newRowId")
            return newRowId // 返回新的行 ID
        }

        /**
         * Builds a Storedata from one query row keyed by column name. Arguments are positional and
         * follow the constructor's order, which differs from the insert order (typeID comes
         * fourth, typeName after typeShortName), so any added or moved column must be matched
         * here. A key missing from the map gives null, except typeOrder: its null becomes the text
         * "null" and Integer.valueOf throws.
         */
        private fun rowToModel(data: HashMap<String, String>): Storedata {
            return Storedata(
                data.get(COLUMN_NAME_STORE_ID),
                data.get(COLUMN_NAME_STORE_NAME),
                data.get(COLUMN_NAME_STORE_TEL),
                data.get(COLUMN_NAME_TYPE_ID),
                data.get(COLUMN_NAME_COUNTY),
                data.get(COLUMN_NAME_DISTRICT),
                data.get(COLUMN_NAME_ADDRESS),
                data.get(COLUMN_NAME_LAT),
                data.get(COLUMN_NAME_LON),
                data.get(COLUMN_NAME_HOURS),
                data.get(COLUMN_NAME_HOURS_HOLIDAY),
                data.get(COLUMN_NAME_SERVICE_BY_SALE),
                data.get(COLUMN_NAME_SERVICE_BY_AGENT),
                data.get(COLUMN_NAME_SERVICE_BY_TELECOM),
                data.get(COLUMN_NAME_SERVICE_BY_REPAIR),
                data.get(COLUMN_NAME_SERVICE_BY_RECOVER),
                data.get(COLUMN_NAME_LOCATION_ID),
                data.get(COLUMN_NAME_LOCATION_NAME),
                data.get(COLUMN_NAME_LOGISTICS_AREA),
                data.get(COLUMN_NAME_TYPE_SHORT_NAME),
                data.get(COLUMN_NAME_TYPE_NAME),
                data.get(COLUMN_NAME_DISTANCE),
                Integer.valueOf(data.get(COLUMN_NAME_TYPE_ORDER).toString()),
                data.get(COLUMN_NAME_MONDAY),
                data.get(COLUMN_NAME_MON_FROM),
                data.get(COLUMN_NAME_MON_TO),
                data.get(COLUMN_NAME_MON_BREAK_TIME),
                data.get(COLUMN_NAME_TUESDAY),
                data.get(COLUMN_NAME_TUE_FROM),
                data.get(COLUMN_NAME_TUE_TO),
                data.get(COLUMN_NAME_TUE_BREAK_TIME),
                data.get(COLUMN_NAME_WEDNESDAY),
                data.get(COLUMN_NAME_WED_FROM),
                data.get(COLUMN_NAME_WED_TO),
                data.get(COLUMN_NAME_WED_BREAK_TIME),
                data.get(COLUMN_NAME_THURSDAY),
                data.get(COLUMN_NAME_THU_FROM),
                data.get(COLUMN_NAME_THU_TO),
                data.get(COLUMN_NAME_THU_BREAK_TIME),
                data.get(COLUMN_NAME_FRIDAY),
                data.get(COLUMN_NAME_FRI_FROM),
                data.get(COLUMN_NAME_FRI_TO),
                data.get(COLUMN_NAME_FRI_BREAK_TIME),
                data.get(COLUMN_NAME_SATURDAY),
                data.get(COLUMN_NAME_SAT_FROM),
                data.get(COLUMN_NAME_SAT_TO),
                data.get(COLUMN_NAME_SAT_BREAK_TIME),
                data.get(COLUMN_NAME_SUNDAY),
                data.get(COLUMN_NAME_SUN_FROM),
                data.get(COLUMN_NAME_SUN_TO),
                data.get(COLUMN_NAME_SUN_BREAK_TIME),
                data.get(COLUMN_NAME_MEMO)
            )
        }

        /**
         * Returns the body of the SQL IN list for typeID. For DEF_STORE_TYPE_ALL it quotes every
         * DEF_STORE_TYPE_MAP entry and joins them: entries A and B build "'A','B',", and the
         * trailing comma is cut to "'A','B'". Any other value is returned unchanged and spliced
         * into the query verbatim, so it must already be valid list syntax.
         */
        private fun getSqlStoreInfor(typeInfor: String): String {
            Timber.tag(TAG).d("getSqlStoreInfor = $typeInfor")
            var qryStr: String = typeInfor
            var typeInforStr = ""

            if (typeInfor == StoreHelper.DEF_STORE_TYPE_ALL.toString()) {
                for (i in StoreHelper.DEF_STORE_TYPE_MAP.indices) {
                    typeInforStr = typeInforStr + "'" + StoreHelper.DEF_STORE_TYPE_MAP[i] + "',"
                }
                qryStr = if (typeInforStr.length > 1) typeInforStr.substring(
                    0,
                    typeInforStr.length - 1
                ) else typeInforStr
            }
            return qryStr
        }

        /**
         * Returns every matching store ordered by county then district, and refills the three
         * caller-supplied collections. arrayCity gets each county once in first-seen order,
         * mapDistrict maps a county to its districts, and mapStrore maps county followed directly
         * by district to store names. All three are cleared first, so earlier contents are lost.
         */
        fun queryStoreList(
            typeInfor: String,
            arrayCity: ArrayList<String>,
            mapDistrict: HashMap<String, ArrayList<String>>,
            mapStrore: HashMap<String, ArrayList<String>>
        ): ArrayList<Storedata> {
            Timber.tag(TAG).d("queryStoreList = $typeInfor")
            val itemList = ArrayList<Storedata>()
            val selection = "$COLUMN_NAME_TYPE_ID in (${getSqlStoreInfor(typeInfor)})"
            val cursor = query(TABLE_NAME, null, selection, null, "$COLUMN_NAME_COUNTY, $COLUMN_NAME_DISTRICT", null)

            // These sets record which county, county+district and district+store-name keys have
            // been seen; add returning true marks a first sighting, which drives the grouping
            // below.
            val cities = HashSet<String>()
            val districts = HashSet<String>()
            val storeList = HashSet<String>()
            // Lists for the current county and district; after being handed to a map each is
            // replaced with a new list, never cleared, so every map entry keeps its own list.
            var districtArr = ArrayList<String>()
            var storeArr = ArrayList<String>()

            arrayCity.clear()
            mapDistrict.clear()
            mapStrore.clear()
            // districtKey names the county whose districts are collecting; storeKey names the
            // district whose stores are collecting.
            var districtKey = ""
            var storeKey = ""

            // Each group is flushed into its map when a new county or district first appears. A
            // list is complete only when rows of one county, and of one district within that
            // county, arrive one after another. This query orders by county and district for that.
            if (!cursor.isEmpty()) {
                // Example with rows (C1, D1, S1), (C1, D1, S2), (C1, D2, S3), (C2, D3, S4): row 3
                // flushes [S1, S2] under "C1D1"; row 4 flushes [D1, D2] under "C1" and [S3] under
                // "C1D2"; the last-row check then stores [D3] under "C2" and [S4] under "C2D3".
                for (i in cursor.indices) {
                    val data = cursor[i]
                    val item = rowToModel(data)
                    itemList.add(item)

                    // item.county!! throws on a row with no county. On a new county, the old
                    // county's districts and its last district's stores are flushed under the old
                    // districtKey before districtKey moves on; on the first row both lists are
                    // empty, so nothing is flushed.
                    if(cities.add(item.county!!)){
                        arrayCity.add(item.county!!)
                        if (itemList.size == 1) {
                            districtKey = item.county.toString()
                        }
                        if (districtArr.size > 0) {
                            mapDistrict[districtKey] = districtArr
                            districtArr = ArrayList()
                        }
                        if (storeArr.size > 0) {
                            mapStrore[districtKey + storeKey] = storeArr
                            storeKey = item.district.toString()
                            storeArr = ArrayList()
                        }
                        districtKey = item.county.toString()
                    }
                    // A new county+district pair adds the district and flushes the previous
                    // district's stores under the current county plus the old storeKey. When the
                    // county has just changed, storeArr was already flushed above and is empty, so
                    // this flush is skipped.
                    if (districts.add(item.county + item.district)) {
                        districtArr.add(item.district.toString())
                        if (itemList.size == 1) {
                            storeKey = item.district.toString()
                        }
                        if (storeArr.size > 0) {
                            mapStrore[item.county + storeKey] = storeArr
                            storeArr = ArrayList()
                        }
                        storeKey = item.district.toString()
                    }
                    // Store names are de-duplicated on district name plus store name without the
                    // county, so one name in same-named districts of two counties is listed once;
                    // itemList still holds every row.
                    if (storeList.add(storeKey + item.storeName)) {
                        storeArr.add(item.storeName.toString())
                    }
                    // itemList grows by one per row, so this runs once, on the last row, and
                    // flushes the groups still collecting, which no later county or district
                    // change would do.
                    if (itemList.size == cursor.size) {
                        mapDistrict[districtKey] = districtArr
                        mapStrore[districtKey + storeKey] = storeArr
                    }
                }
            }
            return itemList
        }

        /**
         * Returns stores of the given types nearest first, by the distances computed when each row
         * was inserted. Distance is written as a String; compared as text "12.5" sorts before
         * "9.1", while the CAST to FLOAT puts 9.1 first.
         */
        fun queryStoreList(typeInfor: String): ArrayList<Storedata> {
            val itemList = ArrayList<Storedata>()
            val selection = "$COLUMN_NAME_TYPE_ID in (${getSqlStoreInfor(typeInfor)})"
            val orderBy =
                "CAST($COLUMN_NAME_DISTANCE AS FLOAT)"

            val cursor: ArrayList<HashMap<String, String>> =
                query(TABLE_NAME, null, selection, null, orderBy, null)

            if (!cursor.isEmpty()) {
                for (i in cursor.indices) {
                    val data: HashMap<String, String> = cursor[i]
                    val item = rowToModel(data)
                    itemList.add(item)
                }
            }
            return itemList
        }

        /**
         * Returns every store whose typeID is in the full DEF_STORE_TYPE_MAP list; with no ORDER
         * BY, row order is whatever the query returns.
         */
        fun queryStoreList(): ArrayList<Storedata> {
            val itemList = ArrayList<Storedata>()
            val selection =
                "$COLUMN_NAME_TYPE_ID in (${getSqlStoreInfor(StoreHelper.DEF_STORE_TYPE_ALL.toString())})"
            val cursor: ArrayList<HashMap<String, String>> =
                query(TABLE_NAME, null, selection, null, null, null)

            if (!cursor.isEmpty()) {
                for (i in cursor.indices) {
                    val data: HashMap<String, String> = cursor[i]
                    val item = rowToModel(data)
                    itemList.add(item)
                }
            }
            return itemList
        }

        // Great-circle distance in km (one decimal) from the user's saved location
        fun DistanceOfTwoPoints(lat1: Double, lng1: Double): String {
            // Reads the saved user position on every call; a stored latitude or longitude that is
            // not a parsable number makes parseDouble throw NumberFormatException, aborting the
            // insert that called this.
            val sharedPreferencesUtil =
                SharedPreferencesUtil(SenaoApplication.mContext)


            val radLat1 = this.rad(lat1)
            val radLat2 = this.rad(java.lang.Double.parseDouble(sharedPreferencesUtil.getUserLatitude()))
            val a = radLat1 - radLat2
            val b =
                this.rad(lng1) - this.rad(java.lang.Double.parseDouble(sharedPreferencesUtil.getUserLongitude()))
            // Haversine form: with a and b the latitude and longitude differences in radians, s is
            // the central angle on a unit sphere, in radians, before it is scaled by EARTH_RADIUS.
            var s = 2 * asin(
                sqrt(
                    sin(a / 2).pow(2.0) + cos(radLat1) *
                            cos(
                                radLat2
                            ) * sin(b / 2).pow(2.0)
                )
            )
            s *= EARTH_RADIUS
            // Math.round gives a Long, and the Long division by 10000 truncates, so s ends as
            // whole metres: 1234.5678 becomes 12345678, then 1234, i.e. 1234.0.
            s = (Math.round(s * 10000) / 10000).toDouble()
            // "#.#" keeps at most one decimal and drops a trailing zero, always using a period as
            // the separator. So 1234 m gives "1.2", and 1000 m gives "1".
            return DecimalFormat("#.#", DecimalFormatSymbols(Locale.US)).format(s / 1000)
        }

        /**
         * Degrees to radians: 180 gives PI, 90 gives PI/2.
         */
        private fun rad(d: Double): Double {
            return d * PI / 180.0
        }


    }
}
