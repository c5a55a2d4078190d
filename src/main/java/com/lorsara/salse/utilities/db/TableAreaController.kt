/*
 * Writes area rows through SqliteManager's static helpers and folds them back into city-keyed
 * views. Both insertData overloads go through insertRow, which fills one ContentValues per
 * district and inserts it without a transaction. Every read starts from queryAll, which loads the
 * whole table. cityOf, districtMapOf and cityDistrictOf each turn that row list into one view; the
 * public getters run a full query apiece, while getAllArea builds all three from one. Inserts only
 * add rows, so loading the same data twice without clearTable leaves every district twice.
 */
package com.lorsara.salse.utilities.db

import android.content.ContentValues

import com.lorsara.salse.model.area.AreaData
import com.lorsara.salse.model.area.Districts
import com.lorsara.salse.network.response.ResponseAreaData
import com.lorsara.salse.network.response.ResponseDistricts

import java.util.ArrayList
import java.util.HashMap

/**
 * The taiwanArea table: one row per district, carrying its city's name. Reads keep insertion
 * order, so cities and districts come back in the order the server listed them.
 */
class TableAreaController : SqliteManager() {

    companion object {
        val TABLE_NAME: String = "taiwanArea"

        val COLUMN_CITY_NAME: String = TableName.cityName
        val COLUMN_DISTRICT_ZIP_CODE: String = "districtZipCode"
        val COLUMN_DISTRICT_SHIP_ID: String = "districtShipId"
        val COLUMN_DISTRICT_NAME: String = "districtName"
        val COLUMN_DISTRICT_LNG: String = "districtLng"
        val COLUMN_DISTRICT_LAT: String = "districtLat"
        val COLUMN_DISTRICT_IS_ISLAND: String = "districtIsIsland"

        /**
         * Sorting by the _id column gives insertion order, which the first-seen order of getCity
         * and of each district list depends on.
         */
        private val ORDER_BY_INSERT = "_id ASC"

        fun clearTable() {
            SqliteManager.clearTable(TABLE_NAME)
        }

        fun insertData(parentType: ResponseAreaData, dircis: ResponseDistricts): Long {
            return insertRow(parentType.name, dircis.zip_code, dircis.ship_id, dircis.name,
                dircis.lng, dircis.lat, dircis.is_island)
        }

        /**
         * model.area.Districts has a name and a zip code only, so the other columns stay NULL.
         */
        fun insertData(parentType: AreaData, dircis: Districts): Long {
            return insertRow(parentType.name, dircis.zip_code, null, dircis.name, null, null, null)
        }

        private fun insertRow(
            cityName: String?, zipCode: String?, shipId: String?, districtName: String?,
            lng: String?, lat: String?, isIsland: Boolean?
        ): Long {
            val values = ContentValues()
            values.put(COLUMN_CITY_NAME, cityName)
            values.put(COLUMN_DISTRICT_ZIP_CODE, zipCode)
            values.put(COLUMN_DISTRICT_SHIP_ID, shipId)
            values.put(COLUMN_DISTRICT_NAME, districtName)
            values.put(COLUMN_DISTRICT_LNG, lng)
            values.put(COLUMN_DISTRICT_LAT, lat)
            // A null isIsland, as the model overload passes, stores NULL rather than false.
            values.put(COLUMN_DISTRICT_IS_ISLAND, isIsland)
            // Returns the new row ID, or -1 when SQLite rejects the row; insertData hands this
            // value back unchanged.
            return insertWithoutTransaction(TABLE_NAME, values)
        }

        private fun queryAll(): ArrayList<HashMap<String, String>> =
            query(TABLE_NAME, null, null, null, ORDER_BY_INSERT, null)

        /**
         * City names, each once.
         */
        fun getCity(): ArrayList<String> = cityOf(queryAll())

        /**
         * City name to the names of its districts.
         */
        fun getDistrictMap(): HashMap<String, ArrayList<String>> = districtMapOf(queryAll())

        /**
         * City name to its districts.
         */
        fun getCityDistrict(): HashMap<String, ArrayList<Districts>> = cityDistrictOf(queryAll())

        /**
         * The three views above, from one read of the table.
         */
        fun getAllArea(): OutArea {
            val rows = queryAll()
            return OutArea(cityOf(rows), cityDistrictOf(rows), districtMapOf(rows))
        }

        private fun cityOf(rows: ArrayList<HashMap<String, String>>): ArrayList<String> {
            val city = ArrayList<String>()
            for (row in rows) {
                // toString turns a missing or NULL value into the text "null", so such rows gather
                // under a city named "null" instead of being dropped; the same holds in the two
                // builders below.
                val cityName = row[COLUMN_CITY_NAME].toString()
                // contains scans the list and keeps each city at its first position: rows (A,x),
                // (B,y), (A,z) give [A, B].
                if (!city.contains(cityName)) city.add(cityName)
            }
            return city
        }

        private fun districtMapOf(rows: ArrayList<HashMap<String, String>>): HashMap<String, ArrayList<String>> {
            val districtMap = HashMap<String, ArrayList<String>>()
            for (row in rows) {
                // getOrPut creates a city's list on its first row, so the same rows give A→[x, z],
                // B→[y]. HashMap keys carry no order, so the city order comes from getCity.
                districtMap.getOrPut(row[COLUMN_CITY_NAME].toString()) { ArrayList() }
                    .add(row[COLUMN_DISTRICT_NAME].toString())
            }
            return districtMap
        }

        private fun cityDistrictOf(rows: ArrayList<HashMap<String, String>>): HashMap<String, ArrayList<Districts>> {
            val cityDistrict = HashMap<String, ArrayList<Districts>>()
            for (row in rows) {
                cityDistrict.getOrPut(row[COLUMN_CITY_NAME].toString()) { ArrayList() }
                    .add(rowToModel(row))
            }
            return cityDistrict
        }

        private fun rowToModel(data: HashMap<String, String>): Districts {
            // Only name and zip code are read back, so the ship ID, coordinates and island flag
            // that the response overload stores are not returned here.
            return Districts(
                name = data[COLUMN_DISTRICT_NAME],
                zip_code = data[COLUMN_DISTRICT_ZIP_CODE]
            )
        }
    }
}
