/*
 * Keeps a search history as one comma-separated string: each method splits it into a list, edits
 * the list and joins it back, capping the size on each write.
 */
package com.lorsara.salse.utilities

class StringTransformCase {
    // Split comma-separated data, dropping trailing empty entries
    fun searchStringToArray(data: String): MutableList<String> {
        val splitData = data.split(",")
        val dataList: MutableList<String> = mutableListOf()
        // A joinToString with a limit leaves a trailing separator when entries are cut, so "a,b,"
        // reads back as [a, b], and an empty string yields an empty list.
        for (x in splitData.dropLastWhile { it.isEmpty() }) {
            dataList += x
        }
        return dataList
    }

    // Limit max array size
    fun limitInsertSize(oldData: String, newSearch: String, limit: Int = 10): String {
        val dataList: MutableList<String> = searchStringToArray(oldData)
        dataList.add(0, newSearch)
        // The new term goes first; with 11 entries and limit 10, the result is the first ten
        // followed by a trailing comma, which the split removes on the next read.
        return dataList.joinToString(",", limit = limit, truncated = "")
    }

    // Find the duplicate value
    fun isFindSameValue(oldData: String, value: String): Boolean {
        return searchStringToArray(oldData).contains(value)
    }

    // Remove the value of position
    fun removePosition(odlData: String, remove: Int): String {
        val dataList: MutableList<String> = searchStringToArray(odlData)
        // An index outside the list throws IndexOutOfBoundsException.
        dataList.removeAt(remove)

        return dataList.joinToString(",", limit = 10, truncated = "")
    }

    // Remove the value of string
    fun removeString(odlData: String, removeString: String, limit: Int = 10): String {
        val dataList: MutableList<String> = searchStringToArray(odlData)
        // Only the first matching entry is removed.
        dataList.remove(removeString)

        return dataList.joinToString(",", limit = limit, truncated = "")
    }

    fun listToIntArray(list: MutableList<String>): String {
        val list2 = mutableListOf<Int>()
        list.forEach {
            // Each entry must be an integer string, so ["3","5"] gives "[3,5]" and "x" throws
            // NumberFormatException.
            list2.add(it.toInt())
        }

        return list2.joinToString(",", prefix = "[", postfix = "]")
    }
}
