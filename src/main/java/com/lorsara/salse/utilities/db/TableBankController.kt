/*
 * Loads bank rows from a list of BankDao and reads them back as name-keyed views. insertData gives
 * each entry its own insert with no enclosing transaction, so a row SQLite rejects does not stop
 * the others. The bank, bankCodeMap, branchMap and branchCodeMap properties query the whole table
 * on every read, while getOutBankAll builds all four views from one query.
 */
package com.lorsara.salse.utilities.db

import android.content.ContentValues

import com.lorsara.salse.model.bank.BankDao

import java.util.ArrayList
import java.util.HashMap

/**
 * The bankInfo table: one row per branch, carrying its bank. Banks and branches are looked up by
 * name, in the order they were inserted.
 */
class TableBankController : SqliteManager() {

    companion object {
        val TABLE_NAME: String = "bankInfo"

        val COLUMN_BANK_CODE: String = TableName.bankCode
        val COLUMN_BANK_NAME: String = "bankName"
        val COLUMN_BRANCH_CODE: String = "branchCode"
        val COLUMN_BRANCH_NAME: String = "branchName"

        private val ORDER_BY_INSERT = "_id ASC"

        fun clearTable() {
            SqliteManager.clearTable(TABLE_NAME)
        }

        fun insertData(list: ArrayList<BankDao>) {
            // An empty list inserts nothing. Rows are only added, never replaced, so calling this
            // twice without clearTable keeps both copies.
            for (dao in list) {
                val values = ContentValues()
                values.put(COLUMN_BANK_CODE, dao.bank_code)
                values.put(COLUMN_BANK_NAME, dao.bank_name)
                values.put(COLUMN_BRANCH_CODE, dao.branch_code)
                values.put(COLUMN_BRANCH_NAME, dao.branch_name)
                insertWithoutTransaction(TABLE_NAME, values)
            }
        }

        private fun queryAll(): ArrayList<HashMap<String, String>> =
            query(TABLE_NAME, null, null, null, ORDER_BY_INSERT, null)

        /**
         * Bank names, each once.
         */
        val bank: ArrayList<String>
            get() = bankOf(queryAll())

        /**
         * Bank name to bank code.
         */
        val bankCodeMap: HashMap<String, String>
            get() = bankCodeMapOf(queryAll())

        /**
         * Bank name to the names of its branches.
         */
        val branchMap: HashMap<String, ArrayList<String>>
            get() = branchMapOf(queryAll())

        /**
         * Bank name to a map of branch name to branch code.
         */
        val branchCodeMap: HashMap<String, HashMap<String, String>>
            get() = branchCodeMapOf(queryAll())

        /**
         * The four views above, from one read of the table.
         */
        fun getOutBankAll(): OutBank {
            // One query feeds all four views; reading the four properties one by one would query
            // the table four times.
            val rows = queryAll()
            return OutBank(bankOf(rows), bankCodeMapOf(rows), branchMapOf(rows), branchCodeMapOf(rows))
        }

        private fun bankOf(rows: ArrayList<HashMap<String, String>>): ArrayList<String> {
            val bank = ArrayList<String>()
            for (row in rows) {
                // A missing or NULL bank name becomes the text "null" through toString, and
                // contains keeps each bank at its first position.
                val bankName = row[COLUMN_BANK_NAME].toString()
                if (!bank.contains(bankName)) bank.add(bankName)
            }
            return bank
        }

        private fun bankCodeMapOf(rows: ArrayList<HashMap<String, String>>): HashMap<String, String> {
            val bankCodeMap = HashMap<String, String>()
            for (row in rows) {
                // Rows of the same bank overwrite one another, so the code from the last inserted
                // row for a name wins.
                bankCodeMap[row[COLUMN_BANK_NAME].toString()] = row[COLUMN_BANK_CODE].toString()
            }
            return bankCodeMap
        }

        private fun branchMapOf(rows: ArrayList<HashMap<String, String>>): HashMap<String, ArrayList<String>> {
            val branchMap = HashMap<String, ArrayList<String>>()
            for (row in rows) {
                // A branch name seen twice under one bank appears twice in its list.
                branchMap.getOrPut(row[COLUMN_BANK_NAME].toString()) { ArrayList() }
                    .add(row[COLUMN_BRANCH_NAME].toString())
            }
            return branchMap
        }

        private fun branchCodeMapOf(rows: ArrayList<HashMap<String, String>>): HashMap<String, HashMap<String, String>> {
            val branchCodeMap = HashMap<String, HashMap<String, String>>()
            for (row in rows) {
                // getOrPut makes each bank's inner map on its first row. Rows (B1, Main, 001) and
                // (B1, Main, 002) leave B1→{Main: 002}, while branchMap lists Main twice.
                branchCodeMap.getOrPut(row[COLUMN_BANK_NAME].toString()) { HashMap() }[row[COLUMN_BRANCH_NAME].toString()] =
                    row[COLUMN_BRANCH_CODE].toString()
            }
            return branchCodeMap
        }
    }
}
