package com.lorsara.salse.utilities.db

/**
 * Column names shared by DBHelper's CREATE TABLE statements and the table controllers.
 */
class TableName {
    companion object {
        val cityName: String = "cityName"
        val bankCode: String = "bankCode"
        val reasonCode: String = "reasonCode"
    }
}
