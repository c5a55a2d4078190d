/*
 * Declares the contract for a persisted key-value store that holds tokens, cookies and a cookie
 * version, search history, daily flags, member profile fields and startup metadata. The companion
 * object supplies the key names, the empty and "0" text constants and the cookie version number
 * that implementations and callers share.
 */
package com.lorsara.salse.utilities

import com.lorsara.salse.network.response.MetaData

interface SharedPreferencesImp {
    companion object {
        const val KEY_REFRESH_TOKEN = "refreshToken"
        const val KEY_TOKEN = "token"
        const val KEY_MEMBER_MEMBER_NO = "memberNo"
        const val KEY_DAILY_FLAG_AREA = "daily_flag_area"
        const val KEY_DAILY_FLAG_BANK = "daily_flag_bank"
        const val KEY_DAILY_FLAG_INIT = "daily_flag_init"
        const val KEY_DAILY_FLAG_RETURN_REASON = "daily_flag_return_reason"

        const val EMPTY = ""
        const val EMPTY_ZERO = "0"

        const val COOKIE_VERSION = 1
    }
    val token: String
    val refreshToken: String
    fun setCookies(markIdArray: String)
    fun getCookies(): String
    fun setCookieVersion(version: Int)
    fun getCookieVersion(): Int
    fun getUserProfile(): String
    fun setSearchHistory(setting: String)
    fun getSearchHistory(): String

    var initDaily: String

    fun removeSearchHistory()

    // Daily
    fun setDaily(key: String)

    fun getDaily(key: String) : String

    // Member Profile
    fun getMemberProfile(key: String): String

    // Init flag
    fun setAppInit(metaList: List<MetaData>?): Boolean

    fun getAppInit(key: String): String
}
