package com.lorsara.salse.utilities.db

import android.content.ContentValues

import com.lorsara.salse.network.response.ReturnReasonData
import com.lorsara.salse.network.response.ReturnReasonDetailData

import java.util.ArrayList
import java.util.HashMap

/**
 * The returnReason table: one row per reason detail, carrying its reason. Reasons and details are
 * looked up by their text, in the order they were inserted.
 */
class TableReturnReasonController : SqliteManager() {

    companion object {
        val TABLE_NAME: String = "returnReason"

        val COLUMN_REASON_CODE: String = TableName.reasonCode
        val COLUMN_REASON_DESC: String = "reasonDesc"
        val COLUMN_REASON_DETAIL_CODE: String = "reasonDetailCode"
        val COLUMN_REASON_DETAIL_DESC: String = "reasonDetailDesc"

        private val ORDER_BY_INSERT = "_id ASC"

        fun clearTable() {
            SqliteManager.clearTable(TABLE_NAME)
        }

        fun insertData(reason: ReturnReasonData, detail: ReturnReasonDetailData): Long {
            val values = ContentValues()
            values.put(COLUMN_REASON_CODE, reason.code)
            values.put(COLUMN_REASON_DESC, reason.desc)
            values.put(COLUMN_REASON_DETAIL_CODE, detail.code)
            values.put(COLUMN_REASON_DETAIL_DESC, detail.desc)
            return insertWithoutTransaction(TABLE_NAME, values)
        }

        /**
         * Reason texts each once, reason text to its detail texts, and reason text to a map of
         * detail text to detail code.
         */
        fun getReasonAll(): OutReason {
            val reason = ArrayList<String>()
            val reasonDetail = HashMap<String, ArrayList<String>>()
            val reasonDetailCode = HashMap<String, HashMap<String, String>>()
            for (row in query(TABLE_NAME, null, null, null, ORDER_BY_INSERT, null)) {
                val reasonDesc = row[COLUMN_REASON_DESC].toString()
                val detailDesc = row[COLUMN_REASON_DETAIL_DESC].toString()
                if (!reason.contains(reasonDesc)) reason.add(reasonDesc)
                reasonDetail.getOrPut(reasonDesc) { ArrayList() }.add(detailDesc)
                reasonDetailCode.getOrPut(reasonDesc) { HashMap() }[detailDesc] = row[COLUMN_REASON_DETAIL_CODE].toString()
            }
            return OutReason(reason, reasonDetail, reasonDetailCode)
        }
    }
}
