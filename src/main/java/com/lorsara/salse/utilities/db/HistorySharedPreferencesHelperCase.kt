package com.lorsara.salse.utilities.db

import com.lorsara.salse.utilities.SharedPreferencesHelperCase
import com.lorsara.salse.utilities.SharedPreferencesImp
import com.lorsara.salse.utilities.StringTransformCase

/**
 * The products the member has viewed, newest first, kept as the comma-separated mark IDs of
 * SharedPreferencesImp's cookies. Data written under another COOKIE_VERSION is dropped on the next
 * read or write.
 */
class HistorySharedPreferencesHelperCase(sharedPreferencesImp: SharedPreferencesImp) :
    SharedPreferencesHelperCase(sharedPreferencesImp) {

    private val stringTransformCase = StringTransformCase()

    private fun readCookies(): String {
        if (sharedPreferencesImp.getCookieVersion() != SharedPreferencesImp.COOKIE_VERSION) {
            sharedPreferencesImp.setCookies(SharedPreferencesImp.EMPTY)
            sharedPreferencesImp.setCookieVersion(SharedPreferencesImp.COOKIE_VERSION)
        }
        return sharedPreferencesImp.getCookies()
    }

    fun readProductInformation(): MutableList<String> =
        stringTransformCase.searchStringToArray(readCookies())

    /**
     * Puts markId first; an earlier entry of it is removed, and only the newest 10 are kept.
     */
    fun insertProductInformation(markId: String) {
        val withoutMarkId = stringTransformCase.removeString(readCookies(), markId)
        sharedPreferencesImp.setCookies(stringTransformCase.limitInsertSize(withoutMarkId, markId))
    }

    fun removeProductInformation(markId: String) {
        sharedPreferencesImp.setCookies(stringTransformCase.removeString(readCookies(), markId))
    }
}
