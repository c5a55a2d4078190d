package com.lorsara.salse.utilities.db

import android.content.ContentValues

import com.lorsara.salse.SenaoApplication

import java.util.ArrayList
import java.util.HashMap

/**
 * Base of the table controllers: reads and writes on the app's one database,
 * SenaoApplication.DBInstance, which DBHelper opens at startup.
 */
open class SqliteManager {

    companion object {

        /**
         * Deletes every row of the table.
         */
        fun clearTable(table: String) {
            SenaoApplication.DBInstance.delete(table, null, null)
        }

        /**
         * One insert on its own. Returns the new row ID, or -1 when SQLite rejects the row.
         */
        fun insertWithoutTransaction(table: String, values: ContentValues): Long {
            return SenaoApplication.DBInstance.insert(table, null, values)
        }

        /**
         * Like insertWithoutTransaction, inside a transaction of its own.
         */
        fun insert(table: String, values: ContentValues): Long {
            val db = SenaoApplication.DBInstance
            db.beginTransaction()
            try {
                val rowId = db.insert(table, null, values)
                db.setTransactionSuccessful()
                return rowId
            } finally {
                db.endTransaction()
            }
        }

        /**
         * An empty whereClause deletes every row. Returns the number of rows deleted.
         */
        fun delete(table: String, whereClause: String, whereArgs: Array<String>? = null): Int {
            return SenaoApplication.DBInstance.delete(table, whereClause, whereArgs)
        }

        /**
         * Each row comes back as a map of column name to its text; a NULL column maps to null.
         * Null columns select every column.
         */
        fun query(
            table: String,
            columns: Array<String>?,
            selection: String?,
            selectionArgs: Array<String>?,
            orderBy: String?,
            limit: String?
        ): ArrayList<HashMap<String, String>> {
            val list = ArrayList<HashMap<String, String>>()
            SenaoApplication.DBInstance
                .query(table, columns, selection, selectionArgs, null, null, orderBy, limit)
                .use { cursor ->
                    while (cursor.moveToNext()) {
                        val row = HashMap<String, String>()
                        for (i in 0 until cursor.columnCount) {
                            row[cursor.getColumnName(i)] = cursor.getString(i)
                        }
                        list.add(row)
                    }
                }
            return list
        }
    }
}
