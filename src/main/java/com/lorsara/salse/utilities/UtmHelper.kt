/*
 * Records deep links carrying UTM parameters in shared preferences and later returns them for
 * attribution. On the session path, setUtmSourceLists stores the match lists,
 * isMatchedUtmSourceSession saves a matching URL with its mart id and time, and getMartUtm returns
 * it only for the same mart, within 30 minutes and with matching 2R status. On the cookie path,
 * isMatchedUtmSourceCookie saves the URL with utm_term rewritten to the save time, and
 * getUtmCookie returns it for under one day. That cookie feeds getShoppingCartPostData and
 * getRegistrationInvitationCode. Timestamps are written by getCurrentTime and read back by
 * simpleDateFormat using the same yyyyMMddHHmmss pattern.
 */
package com.lorsara.salse.utilities

import android.content.Context
import android.net.Uri
import com.lorsara.salse.api.InitialKey
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

class UtmHelper(private val context: Context) {

    companion object {
        const val TAG = "UtmHelper"
        val KEY_UTM_SOURCE_LIST_SESSION = "utm_list_session"
        val KEY_UTM_SOURCE_LIST_COOKIE = "utm_list_cookie"

        val KEY_DEEPLINK_UTM_SESSION = "utm_session"
        val KEY_DEEPLINK_UTM_SESSION_TIME = "utm_session_time"
        val KEY_DEEPLINK_UTM_SESSION_MART_ID = "utm_session_mart_id"

        val KEY_DEEPLINK_UTM_COOKIE = "utm_cookie"
        val KEY_DEEPLINK_UTM_COOKIE_TIME = "utm_cookie_time"

        val KEY_SPLUS_STORE_ID = "kpi_store_id"
        val KEY_UTM_SOURCE = "utm_source"
        val KEY_UTM_TERM = "utm_term"

        val TIME_FORMAT_yyyyMMddHHmmss = "yyyyMMddHHmmss"

        val KEY_UTM_SOURCE_LIVE = "live"
    }

    private val spUtils = SharedPreferencesUtil(context)

    private val simpleDateFormat = SimpleDateFormat(TIME_FORMAT_yyyyMMddHHmmss)

    /**
     * Evaluated once at construction, so a location stored after this helper is created is not
     * reflected. Both coordinates must be non-empty.
     */
    val hasGPS = spUtils.getLatitudeNoDefault() != ""
            && spUtils.getLongitudeNoDefault() != ""

    /**
     * Each list is joined with commas and later split on commas by the getUtmSourceList methods.
     * It always returns true.
     */
    fun setUtmSourceLists(sessions: List<String>?, cookies: List<String>?): Boolean {
        Timber.tag(TAG).e("setUtmSourceLists --> sessions: ${sessions}, cookies: ${cookies}")
        spUtils.setUtmSource(KEY_UTM_SOURCE_LIST_SESSION, sessions?.joinToString(","))
        spUtils.setUtmSource(KEY_UTM_SOURCE_LIST_COOKIE, cookies?.joinToString(","))
        return true
    }

    /**
     * Splitting an empty stored string yields a single empty entry, which is why the matchers skip
     * empty entries.
     */
    private fun getUtmSourceListSession(): List<String> {
        val result = spUtils.getUtmSource(KEY_UTM_SOURCE_LIST_SESSION).split(",")
        Timber.tag(TAG).e("getUtmSourceListSession --> $result")
        return result
    }

    /**
     * Matching is plain substring containment. With isSave false the URL is only tested and
     * nothing is stored.
     */
    fun isMatchedUtmSourceSession(url: String?, martId: String? = null, isSave: Boolean = true): Boolean {
        // SPLUS source only counts when it is not followed by a path separator ("/" or "%2F")
        val url_SPLUS = InitialKey.utmSourceSPLUSCheck.getUrl(context)
        // The SPLUS check runs before the session list, so a SPLUS URL is saved even when no list
        // entry matches. If the key is K, "…K&a=1" matches but "…K/x" and "…K%2Fx" do not.
        if (url?.contains(url_SPLUS) == true
            && url?.contains("${url_SPLUS}/") == false
            && url?.contains("${url_SPLUS}%2F") == false
        ) {
            Timber.tag(TAG).e("isMatchedUtmSourceSession(SPLUS) --> true (${url})")
            if (isSave) {
                setDeepLinkUtmSession(martId, url)
            }
            return true
        }

        // The first non-empty entry contained in the URL wins. An empty entry would match every
        // URL because every string contains "".
        getUtmSourceListSession().forEach {
            if (it.isNotEmpty() && url?.contains(it) == true) {
                Timber.tag(TAG).e("isMatchedUtmSourceSession --> true (${url})")
                if (isSave) {
                    setDeepLinkUtmSession(martId, url)
                }
                return true
            }
        }
        Timber.tag(TAG).e("isMatchedUtmSourceSession --> false (${url})")
        return false
    }

    /**
     * Overwrites any earlier session, so only the latest matched URL, mart id and time are kept.
     */
    private fun setDeepLinkUtmSession(martId: String?, url: String?): Boolean {
        Timber.tag(TAG).e("setUtmSessionDeepLink --> martId: ${martId}, url: ${url}")
        spUtils.setUtmSource(KEY_DEEPLINK_UTM_SESSION_MART_ID, martId)
        spUtils.setUtmSource(KEY_DEEPLINK_UTM_SESSION, url)
        spUtils.setUtmSource(KEY_DEEPLINK_UTM_SESSION_TIME, getCurrentTime())
        return true
    }

    /**
     * A non-null liveUtmUrl is returned as is, without any session check. Otherwise the stored
     * session URL is returned only if it passes all three checks, and "" is returned if not. For
     * example, a session saved for mart "A" 10 minutes ago, with both 2R flags false, is returned
     * for "A" but gives "" for "B".
     */
    fun getMartUtm(martId: String?, liveUtmUrl: String?, isMart2R: Boolean): String? {
        val utmSessionMartId = spUtils.getUtmSource(KEY_DEEPLINK_UTM_SESSION_MART_ID)
        val utmSession = spUtils.getUtmSource(KEY_DEEPLINK_UTM_SESSION)
        // A session counts as 2R when the stored URL contains the 2R check URL.
        val isSession2R = utmSession.contains(InitialKey.utmSource2RCheck.getUrl(context))
        val result = liveUtmUrl
            ?: if (utmSessionMartId == martId
                && isSessionTimeValid()
                && isSessionSalesTypeValid(isMart2R, isSession2R)
            ) {
                utmSession
            } else ""
        Timber.tag(TAG)
            .e("getMartUtm --> $result (MartId(2R=${isMart2R}): $martId, UtmSessionMartId(2R=${isSession2R}): $utmSessionMartId, UtmSession: ${utmSession})")
        return result
    }

    private fun isSessionSalesTypeValid(isMart2R: Boolean, isSession2R: Boolean): Boolean {
        // True exactly when both flags are equal.
        return (isMart2R && isSession2R) || (!isMart2R && !isSession2R)
    }

    /**
     * Any exception, such as a missing or unparsable stored time, leaves the result false.
     */
    private fun isSessionTimeValid(): Boolean {
        var result = false
        try {
            val session = spUtils.getUtmSource(KEY_DEEPLINK_UTM_SESSION_TIME)
            val current = getCurrentTime()
            val sessionTime = simpleDateFormat.parse(session)?.time
            val currentTime = simpleDateFormat.parse(current)?.time!!
            // Integer division truncates to whole minutes: 29 min 59 s gives 29, which is valid,
            // while 30 min 0 s gives 30, which is not.
            val timeInterval = ((currentTime - sessionTime!!) / (1000 * 60))
            result = timeInterval < 30L
            Timber.tag(TAG)
                .e("isSessionValid -> session: $session($sessionTime), current: $current($currentTime), intervalMin: $timeInterval, isValid: $result")
        } catch (e: Exception) {
            Timber.tag(TAG).e("isSessionValid -> $e")
        }
        return result
    }


    private fun getUtmSourceListCookie(): List<String> {
        val result = spUtils.getUtmSource(KEY_UTM_SOURCE_LIST_COOKIE).split(",")
        Timber.tag(TAG).e("getUtmSourceListCookie --> $result")
        return result
    }

    /**
     * Same substring matching as the session list, but with no SPLUS special case and no mart id.
     */
    fun isMatchedUtmSourceCookie(url: String?, isSave: Boolean = true): Boolean {
        getUtmSourceListCookie().forEach {
            if (it.isNotEmpty() && url?.contains(it) == true) {
                Timber.tag(TAG).e("isMatchedUtmSourceCookie --> true (${url})")
                if (isSave) {
                    setDeepLinkUtmCookie(url)
                }
                return true
            }
        }
        Timber.tag(TAG).e("isMatchedUtmSourceCookie --> false (${url})")
        return false
    }

    /**
     * The saved cookie time and the utm_term written into the URL hold the same timestamp.
     */
    private fun setDeepLinkUtmCookie(url: String?): Boolean {
        Timber.tag(TAG)
            .e("setDeepLinkUtmCookie --> original UTM_TERM: ${Uri.parse(url).getQueryParameter(KEY_UTM_TERM)}")
        val currentTime = getCurrentTime()
        val newDeeplink = replaceUtmTerm(url, currentTime)
        Timber.tag(TAG).e("setDeepLinkUtmCookie --> $newDeeplink")
        spUtils.setUtmSource(KEY_DEEPLINK_UTM_COOKIE, newDeeplink)
        spUtils.setUtmSource(KEY_DEEPLINK_UTM_COOKIE_TIME, currentTime)
        return true
    }

    /**
     * Rebuilds the query with utm_term removed and then appended last with the current time. For
     * example, "?a=1&utm_term=x&b=2" becomes "?a=1&b=2&utm_term=<now>". Each remaining name is
     * appended once with its first value, so a repeated key keeps only its first value.
     */
    private fun replaceUtmTerm(url: String?, currentTime: String?): String {
        val oldUri = Uri.parse(url)
        oldUri?.let {
            val newUri = it.buildUpon().clearQuery()
            oldUri.queryParameterNames.filter {
                it != KEY_UTM_TERM
            }.forEach {
                newUri.appendQueryParameter(it, oldUri.getQueryParameter(it))
            }
            val addUtmTerm = newUri.appendQueryParameter(KEY_UTM_TERM, currentTime).build()
            addUtmTerm?.let {
                return it.toString()
            }
        }
        return ""
    }

    /**
     * Produces a 14-digit string with one-second resolution. Both validity checks parse it back.
     */
    private fun getCurrentTime(): String {
        val formatter = SimpleDateFormat(TIME_FORMAT_yyyyMMddHHmmss, Locale.TAIWAN)
        val currentTime = formatter.format(Calendar.getInstance().time)
        return currentTime
    }

    private fun isCookieValid(): Boolean {
        var result = false
        try {
            val cookie = spUtils.getUtmSource(KEY_DEEPLINK_UTM_COOKIE_TIME)
            val current = getCurrentTime()
            val cookieCreateTime = simpleDateFormat.parse(cookie)?.time
            val currentTime = simpleDateFormat.parse(current)?.time!!
            // Dividing by a float gives fractional days: 23.5 h gives about 0.98, which is valid,
            // while 24 h gives 1.0, which is not.
            val timeInterval = (currentTime - cookieCreateTime!!) / (1000 * 60 * 60 * 24f)
            result = timeInterval < 1f
            Timber.tag(TAG)
                .e("isCookieValid -> cookie: $cookie($cookieCreateTime), current: $current($currentTime), intervalDay: $timeInterval, isValid: $result")
        } catch (e: Exception) {
            Timber.tag(TAG).e("isCookieValid -> $e")
        }
        return result
    }

    /**
     * Returns "" when no cookie is stored or it has expired. Callers test length or encode it as
     * is.
     */
    fun getUtmCookie(): String {
        val result = if (isCookieValid()) {
            spUtils.getUtmSource(KEY_DEEPLINK_UTM_COOKIE)
        } else ""
        return result
    }

    /**
     * Builds an ampersand-joined body in which only the cookie URL is URL-encoded; the other
     * values are inserted raw. Latitude and longitude are added only when hasGPS was true at
     * construction. Kotlin's toByteArray encodes the result as UTF-8.
     */
    fun getShoppingCartPostData(type: String? = null): ByteArray {
        var result =
            "userProfile=${Config.getUserProfile(context)}&2r_utm=${URLEncoder.encode(getUtmCookie(), "UTF-8")}&rType=${
                spUtils.getMemberProfile(spUtils.KEY_MEMBER_R_TYPE)
            }&companyUniform=${spUtils.getMemberProfile(spUtils.KEY_MEMBER_COMPANY_UNIFORM)}${
                if (hasGPS) "&latitude=${spUtils.getLatitudeNoDefault()}&longitude=${spUtils.getLongitudeNoDefault()}" else ""
            }"
        if (!type.isNullOrBlank()) {
            result += "&type=$type"
        }
        Timber.tag(TAG).e("getShoppingCartPostData-> param: ${result}")
        return result.toByteArray()
    }

    /**
     * Returns null when there is no valid cookie.
     */
    fun getRegistrationInvitationCode(): String?{
        val utmCookie = getUtmCookie()
        Timber.tag(TAG).e("getRegistrationInvitationCode -> url: $utmCookie")
        var code: String? = null
        if (utmCookie.length > 0) {
            val parsedUri = Uri.parse(utmCookie)
            //SPLUS情況特殊
            if (utmCookie.contains(InitialKey.utmSourceSPLUSCheck.getUrl(context))) {
                // For example, a SPLUS cookie with kpi_store_id=123 yields "O2O-123". A SPLUS
                // cookie without a store id falls back to utm_source.
                code = parsedUri.getQueryParameter(KEY_SPLUS_STORE_ID)
            }
            code = if (!code.isNullOrEmpty()) {
                "O2O-${code}"
            } else {
                parsedUri.getQueryParameter(KEY_UTM_SOURCE)
            }
        }
        Timber.tag(TAG).e("getRegistrationInvitationCode -> code: $code")
        return code
    }

    /**
     * Returns the unchanged URL when its path has two or three segments, the second segment is
     * "live" in any case, and utm_source equals "live" exactly. For example,
     * "/x/live?utm_source=live" and "/x/live/y?utm_source=live" pass, while
     * "/live?utm_source=live" does not. A null url returns null.
     */
    fun getLiveUtmUrlOrNull(url: String?): String?{
        val uri = Uri.parse(url ?: return null)
        if(uri != null
            && ((uri.getPathSegments().size == 2 && uri.getPathSegments().get(1).equals(KEY_UTM_SOURCE_LIVE, ignoreCase = true))
                    || (uri.getPathSegments().size == 3 && uri.getPathSegments().get(1).equals(KEY_UTM_SOURCE_LIVE, ignoreCase = true)))
            && uri.getQueryParameter(KEY_UTM_SOURCE) == KEY_UTM_SOURCE_LIVE) {
            return url
        }
        return null
    }
}
