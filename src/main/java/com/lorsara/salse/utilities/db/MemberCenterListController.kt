/*
 * Stores a nested list of function groups as flat table rows and rebuilds the nesting on read.
 * Each row holds one detail with its group name and an insert time. Inserting clears the table
 * first, then writes rows in input order. Reading sorts by that time and starts a new group
 * whenever a row's group name differs from the previous one.
 */
package com.lorsara.salse.utilities.db

import android.content.ContentValues

import com.lorsara.salse.model.member.FunctionGroupDetail
import com.lorsara.salse.model.member.Functions
import com.lorsara.salse.utilities.Utility

import java.util.ArrayList
import java.util.HashMap

class MemberCenterListController:SqliteManager() {

    companion object {
        private val TAG = "MemberCenterListController"
        var TABLE_NAME:String = "MemberCenterList"

        val COLUMN_FUNCTION_GROUP_NAME:String = "FunctionGroupName"

        val COLUMN_FUNCTION_NAME: String = "FunctionName"
        val COLUMN_FUNCTION_IMAGE: String = "FunctionImage"
        val COLUMN_FUNCTION_URL_SCHEMA: String = "FunctionUrlSchema"

        val COLUMN_NAME_INSERT_TIME:String = "FunctionInsertTime"

        fun insertMemberCenterList(functionList:ArrayList<Functions>) {
            // Clearing first makes each call replace the whole stored list rather than append to
            // it.
            deleteMemberCenterList()//清空並更新
            for(functions in functionList){
                // A null detail list throws here. An empty one writes no row, so that group is
                // absent on read.
                for(functionGroupDetail in functions.functionGroupDetailList!!){
                    var values = ContentValues()
                    values.put(COLUMN_FUNCTION_GROUP_NAME,functions.functionGroupName)
                    values.put(COLUMN_FUNCTION_NAME,functionGroupDetail.functionName)
                    values.put(COLUMN_FUNCTION_IMAGE, functionGroupDetail.functionImage)
                    values.put(COLUMN_FUNCTION_URL_SCHEMA, functionGroupDetail.functionUrlSchema)
                    // Every row gets its own time. Reading relies on these times to bring rows
                    // back in write order, which keeps a group's rows next to each other.
                    values.put(COLUMN_NAME_INSERT_TIME,getCurrentTime())
                    SqliteManager.insertWithoutTransaction(TABLE_NAME,values)
                }
            }
        }

        fun getCurrentTime():Long {
            return System.currentTimeMillis()
        }

        fun getMemberCenterList(): ArrayList<Functions> {

            var functionList:ArrayList<Functions> = ArrayList<Functions>()
            var tmpFunctionGroupDetailList = ArrayList<FunctionGroupDetail>()
            var functions:Functions = Functions()

            // Sorting by insert time is what keeps rows of one group adjacent, and the grouping
            // loop below depends on that.
            val list = SqliteManager.query(TABLE_NAME,null,null,null, COLUMN_NAME_INSERT_TIME + " ASC",null)
            if (!list.isEmpty()) {
                // Rows are grouped by consecutive group name
                var tmpGroupName = ""
                for (item in list) {
                    // An empty name marks that no group has started yet. For rows A, A, B: the
                    // first A sets the name, the second A matches, and B closes group A with two
                    // details and opens B.
                    if(tmpGroupName.equals("")){
                        tmpGroupName = item.get(COLUMN_FUNCTION_GROUP_NAME).toString()
                    }else if(!tmpGroupName.equals(item.get(COLUMN_FUNCTION_GROUP_NAME)) && !tmpGroupName.equals("")){
                        functions = Functions()
                        functions.functionGroupName = tmpGroupName
                        functions.functionGroupDetailList = tmpFunctionGroupDetailList
                        functionList.add(functions)
                        tmpGroupName = item.get(COLUMN_FUNCTION_GROUP_NAME).toString()
                        // A fresh list is needed so the group just closed keeps only its own
                        // details.
                        tmpFunctionGroupDetailList = ArrayList<FunctionGroupDetail>()
                    }
                    tmpFunctionGroupDetailList.add(rowToModel(item))
                }

                // The loop never closes the last group, so it is added here.
                functions = Functions()
                functions.functionGroupName = tmpGroupName
                functions.functionGroupDetailList = tmpFunctionGroupDetailList
                var functionGroupList = functions.functionGroupDetailList
                for(functionGroup in functionGroupList!!){
                    Utility.toLog(TAG,tmpGroupName + "-" + functionGroup.functionName, true);
                }

                functionList.add(functions)
            }

            return functionList
        }

        /**
         * Copies only the three detail columns. Group name and insert time are left out.
         */
        private fun rowToModel(data: HashMap<String,String>): FunctionGroupDetail {
            var functionGroupDetail = FunctionGroupDetail()
            functionGroupDetail.functionName = data[COLUMN_FUNCTION_NAME]
            functionGroupDetail.functionImage = data[COLUMN_FUNCTION_IMAGE]
            functionGroupDetail.functionUrlSchema = data[COLUMN_FUNCTION_URL_SCHEMA]
            return functionGroupDetail
        }

        fun deleteMemberCenterList() {
            delete(TABLE_NAME,"")
        }
    }
}
