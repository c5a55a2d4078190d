/*
 * Wraps a set of private SharedPreferences files behind typed getters and setters, so callers read
 * and write login, member, location, daily-flag, cookie and cached-content state by key. Each file
 * is opened once per instance from the given context, except the cookie file, which is fetched
 * again on every cookie call. Every write goes through an editor that is committed with apply, so
 * later reads in the same process see the value at once. Some writes have side effects: storing
 * the token or clearing the profile sends a usage report, and storing a profile or logging out
 * calls setupCookieUserId afterwards.
 */
package com.lorsara.salse.utilities

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.model.member.MemberProfile
import com.lorsara.salse.network.response.BrandLink
import com.lorsara.salse.network.response.MetaData
import com.lorsara.salse.network.response.ResponseECHomeData
import com.lorsara.salse.network.response.ResponseMemberProfile

/**
 * Keeps the constructor context for the whole instance because the cookie methods, getVersion,
 * getUserProfile and setupCookieUserId all use it after construction.
 */
class SharedPreferencesUtil(private val context: Context) : SharedPreferencesImp {
    private val TAG = "SharedPreferencesUtil"

    /**
     * Fallback for the two int-valued member fields in getMemberProfile, so a missing point or
     * rType reads back as "0".
     */
    private var EMPTY_INT: Int = 0

    // appInit
    private val spInit: SharedPreferences =
        context.getSharedPreferences("appInit", Context.MODE_PRIVATE);

    /**
     * Stored only as false by hadRequestedLocation; when the key is absent, isRequestLocation
     * reads true.
     */
    val KEY_REQUEST_LOCATION = "key_request_location"

    // dailyFlag
    private val spDaily: SharedPreferences =
        context.getSharedPreferences("dailyFlag", Context.MODE_PRIVATE);

    /**
     * The value stored under each of these keys is the initDaily string current when setDaily was
     * called, not a boolean.
     */
    val KEY_DAILY_FLAG_INIT = "daily_flag_init"
    val KEY_DAILY_FLAG_COVER_AD = "daily_flag_cover_ad"
    val KEY_DAILY_FLAG_AREA = "daily_flag_area"
    val KEY_DAILY_FLAG_BANK = "daily_flag_bank"
    val KEY_DAILY_FLAG_STORE = "daily_flag_store2"

    // usageProfile
    private val spUsageProfile: SharedPreferences =
        context.getSharedPreferences("usageProfile", Context.MODE_PRIVATE)
    /**
     * Flags and strings in the usageProfile file; clearMemberProfile leaves this file alone, so
     * they survive logout.
     */
    val KEY_USAGE_INIT = "key_usage_init"
    val KEY_USAGE_MEMBER_REGISTRY = "key_usage_member_registry"
    val KEY_USAGE_VERSION = "key_usage_version"
    val KEY_USAGE_DEVICE_TOKEN = "key_usage_device_token"
    val KEY_USAGE_DEVICE_TOKEN_CHANGE = "key_usage_device_token_change"
    // userProfile
    private val spUserProfile: SharedPreferences =
        context.getSharedPreferences("userProfile_v2", Context.MODE_PRIVATE)

    /**
     * Coordinates are kept as strings and never parsed here; the getters differ only in the
     * fallback they return.
     */
    val KEY_LOCATION_LAT = "lat"
    val KEY_LOCATION_LNG = "lng"

    // memberProfile
    private val spMemberProfile: SharedPreferences =
        context.getSharedPreferences("memberProfile_v2", Context.MODE_PRIVATE)

    /**
     * Keys read back through getMemberProfile(key); the member number is stored under the literal
     * "memberNo" rather than a constant here.
     */
    val KEY_MEMBER_NAME = "name"
    val KEY_MEMBER_BIRTHDAY = "birthday"
    val KEY_MEMBER_EMAIL = "email"
    val KEY_MEMBER_COUNTY = "county"
    val KEY_MEMBER_DISTRICT = "district"
    val KEY_MEMBER_ADDRESS = "address"
    val KEY_MEMBER_CID = "cid"
    val KEY_MEMBER_MOBILE = "mobile"
    val KEY_MEMBER_ZIP = "zip"
    /**
     * Stored with putInt, unlike the string fields around it, which is why getMemberProfile tests
     * for this key before choosing getInt.
     */
    val KEY_MEMBER_POINT = "point"
    val KEY_MEMBER_CARD_NO = "cardNo"
    val KEY_MEMBER_SEX = "sex"
    val KEY_MEMBER_IS_ACCEPT_EMAIL = "isAcceptEmail"

    val KEY_MEMBER_IS_VERIFIED_EMAIL = "isVerifiedEmail"
    val KEY_MEMBER_EMAIL_VERIFICATION_DATE = "emailVerificationDate"
    val KEY_MEMBER_IS_2R_MEMBER = "Is2RMember"
    val KEY_MEMBER_JOINED_2R_MEMBER_DATE = "Joined2RMemberDate"

    /**
     * Stored as a boolean in the member file, so reading it through getMemberProfile would hit
     * getString and throw ClassCastException; use getNotification instead.
     */
    val KEY_MEMBER_IS_NOTIFICATION_ENABLE = "isNotificationEnable"
    /**
     * Also an int entry; any new int field needs the same special case in getMemberProfile, or
     * getString on it throws ClassCastException.
     */
    val KEY_MEMBER_R_TYPE = "rType"
    val KEY_MEMBER_COMPANY_UNIFORM = "CompanyUniform"
    val KEY_MEMBER_PARTNER_UNIFORM = "PartnerUniform"
    val KEY_MEMBER_PARTNER_EMPLOYEE_ID = "PartnerEmployeeId"
    val KEY_MEMBER_STORE_ID = "StoreId"

    val KEY_MEMBER_IS_EMPLOYEE = "IsEmployee"
    val KEY_MEMBER_EMPLOYEE_COMPANY_UNIFORM = "EmployeeCompanyUniform"

    //暫存體驗機登/註冊資訊
    val KEY_TMP_PHONE = "KEY_TMP_PHONE"
    /**
     * Although declared among the member keys, both temporary keys are written to the appInit
     * file, so clearMemberProfile does not remove them.
     */
    val KEY_TMP_UNIFORM = "KEY_TMP_UNIFORM"
    // fontSize
    private val spNewsFont: SharedPreferences =
        context.getSharedPreferences("fontSize", Context.MODE_PRIVATE)

    val KEY_FONT_SIZE = "font_size"

    // history
    private val searchHistory: SharedPreferences =
        context.getSharedPreferences("history", Context.MODE_PRIVATE)
    val KEY_HISTORY_KEYWORD = "history_keyword"

    // notification
    private val notification: SharedPreferences =
        context.getSharedPreferences("notification", Context.MODE_PRIVATE)
    val KEY_NOTIFICATION_NUM = "notification_num"

    // orderReturnNotice
    private val spOrderReturnNotice: SharedPreferences =
        context.getSharedPreferences("orderReturnNotice", Context.MODE_PRIVATE)
    val KEY_REMIND = "return_remind"
    val KEY_NOTICE = "return_notice"

    // categories
    private val spCategories: SharedPreferences =
        context.getSharedPreferences("categories", Context.MODE_PRIVATE)
    val KEY_CATEGORIES_STATE = "categories_state"

    // Cookies
    private val cookieTableName = "COOKIE_TABLE_NAME"
    /**
     * cookieTableName is used as a preferences file name, and the version and data names are keys
     * inside that file.
     */
    private val cookieTableVersion = "COOKIE_TABLE_VERSION"
    private val cookieData = "COOKIE_DATA"

    // Brand link
    val KEY_BRAND_LINKS = "key_brand_links"

    // utm detail
    private val spUtm: SharedPreferences =
        context.getSharedPreferences("utm", Context.MODE_PRIVATE)

    private val homeDataObj: SharedPreferences =
        context.getSharedPreferences("homeDataObj", Context.MODE_PRIVATE)
    val KEY_HOME_OBJ = "KEY_HOME_OBJ"
    val KEY_INSIDER_REMIDER_FOR_YOU = "KEY_INSIDER_REMIDER_FOR_YOU"

    private val liveCateObj: SharedPreferences =
        context.getSharedPreferences("liveCateObj", Context.MODE_PRIVATE)
    /**
     * Read with a fallback of 0, so the first read before any save selects position 0.
     */
    val KEY_LIVE_CATE_LAST_POS = "KEY_LIVE_CATE_LAST_POS"
    /**
     * Writes false, turning isRequestLocation from its default true to false for good, since
     * nothing here writes true again.
     */
    fun hadRequestedLocation() {
        val editor = spInit.edit()
        editor.putBoolean(KEY_REQUEST_LOCATION, false)
        editor.apply()
    }

    fun isRequestLocation(): Boolean {
        return spInit.getBoolean(KEY_REQUEST_LOCATION, true)
    }

    fun setTmpPhone(phone: String) {
        val editor = spInit.edit()
        editor.putString(KEY_TMP_PHONE, phone)
        editor.apply()
    }

    fun getTmpPhone(): String {
        return "${spInit.getString(KEY_TMP_PHONE, "")}"
    }

    fun setTmpPartnerUniform(uniform: String) {
        val editor = spInit.edit()
        editor.putString(KEY_TMP_UNIFORM, uniform)
        editor.apply()
    }

    fun getTmpPartnerUniform(): String {
        return spInit.getString(KEY_TMP_UNIFORM, "")!!
    }

    /**
     * Meta init
     */
    override fun setAppInit(metaList: List<MetaData>?): Boolean {
        // Each meta entry gets its own editor and apply, and the entries share the appInit file
        // with the location flag, temporary keys and brand links. A null list writes nothing and
        // returns false; any non-null list returns true, including an empty one. Example: two
        // entries give two apply calls and a result of true.
        var result = false
        metaList?.let {
            for (i in metaList.indices) {
                val editor = spInit.edit()
                editor.putString(metaList[i].key, metaList[i].value)
                editor.apply()
            }

            result = true
        }
        return result
    }

    /**
     * App init
     */
    override fun getAppInit(key: String): String {
        // Returns "" for any key that setAppInit never wrote.
        return "${spInit.getString(key, "")}"
    }

    /**
     * The whole list is serialised to one JSON string under a single key; null keeps the previous
     * value and returns false, while an empty list stores "[]" and returns true.
     */
    fun setBrandLinks(brandLinks: List<BrandLink>?): Boolean {
        var result = false
        brandLinks?.let {
            val jsonData = Gson().toJson(it)
            spInit.edit().putString(KEY_BRAND_LINKS, jsonData).apply()
            result = true
        }
        return result
    }

    fun getBrandLinks(): List<BrandLink> {
        // A missing key, malformed JSON (exception caught) and JSON that parses to null all
        // produce an empty list. The TypeToken supplies the element type that generic erasure
        // would otherwise drop.
        val brandLinksData = spInit.getString(KEY_BRAND_LINKS, null) ?: return listOf()
        val brandLinksDataType = object : TypeToken<List<BrandLink>>() {}.type
        return try {
            Gson().fromJson<List<BrandLink>>(brandLinksData, brandLinksDataType) ?: listOf()
        } catch (e: Exception) {
            listOf()
        }
    }

    /**
     * initDaily
     */
    override var initDaily: String
        get() = getDaily(KEY_DAILY_FLAG_INIT)
        set(today) {
            // The day string is stored as given, with no format check, and setDaily later copies
            // it verbatim, so callers must compare values written in the same format.
            val editor = spDaily.edit()
            editor.putString(KEY_DAILY_FLAG_INIT, today)
            editor.apply()
        }

    /**
     * fun setDaily: marks the key with the current init day
     */
    override fun setDaily(key: String) {
        // Stores the current init day under the key. Comparing getDaily(key) with initDaily shows
        // whether the key was marked after initDaily was last set. Before that this stores "".
        val editor = spDaily.edit()
        editor.putString(key, initDaily)
        editor.apply()
    }

    /**
     * Returns "" for a key that was never marked; before initDaily is first set it is also "", so
     * an unmarked key then compares equal to initDaily.
     */
    override fun getDaily(key: String): String {
        return "${spDaily.getString(key, "")}"
    }

    /**
     * fun setUsageInit
     */
    fun setUsageInit() {
        val editor = spUsageProfile.edit()
        editor.putBoolean(KEY_USAGE_INIT, true)
        editor.apply()
    }

    fun getUsageInit(): Boolean {
        return spUsageProfile.getBoolean(KEY_USAGE_INIT, false)
    }

    /**
     * fun setMemberRegistry
     */
    fun setMemberRegistry() {
        val editor = spUsageProfile.edit()
        editor.putBoolean(KEY_USAGE_MEMBER_REGISTRY, true)
        editor.apply()
    }

    fun getMemberRegistry(): Boolean {
        return spUsageProfile.getBoolean(KEY_USAGE_MEMBER_REGISTRY, false)
    }

    /**
     * fun setUsageVersion
     */
    fun setUsageVersion(context: Context) {
        // Stores whatever getVersion returns, which can be "" after a failed lookup or "unknown"
        // when the version name is null.
        val version = getVersion(context)
        val editor = spUsageProfile.edit()
        editor.putString(KEY_USAGE_VERSION, version)
        editor.apply()
    }

    fun getUsageVersion(): String {
        return "${spUsageProfile.getString(KEY_USAGE_VERSION, "")}"
    }


    /**
     * fun setDeviceToken
     */
    fun setDeviceToken(token: String) {
        val editor = spUsageProfile.edit()
        editor.putString(KEY_USAGE_DEVICE_TOKEN, token)
        editor.apply()
    }

    fun getDeviceToken(): String {
        // Falls back to "X", not "", so an absent token can be told apart from a stored empty one.
        return "${spUsageProfile.getString(KEY_USAGE_DEVICE_TOKEN, "X")}"
    }

    fun setDeviceTokenChange(status: Boolean) {
        val editor = spUsageProfile.edit()
        editor.putBoolean(KEY_USAGE_DEVICE_TOKEN_CHANGE, status)
        editor.apply()
    }

    fun getDeviceTokenChange(): Boolean {
        return spUsageProfile.getBoolean(KEY_USAGE_DEVICE_TOKEN_CHANGE, false)
    }

    /**
     * fun setToken
     */
    fun setToken(data: String) {
        // Written before the usage report is sent, so token already returns the new value
        // while that runs.
        val editor = spUserProfile.edit()
        // The literal key "token" must match the getter and clearToken, which repeat it rather
        // than sharing a constant.
        editor.putString("token", data)
        editor.apply()
        UsageHelper.send(SenaoApplication.mContext, UsageHelper.Type.REGISTRY)
    }

    /**
     * Returns "" when no token is stored, which getUserProfile passes on unchanged.
     */
    override val token: String
        get() = "${spUserProfile.getString("token", "")}"
    fun clearToken(){
        // Both tokens are removed in one editor, so a single apply drops them together before
        // TokenHelper.resetState runs.
        val editor = spUserProfile.edit()
        editor.remove("token")
        editor.remove("refreshToken")
        editor.apply()
        TokenHelper.resetState()
    }

    /**
     * fun setRefreshToken
     */
    fun setRefreshToken(data: String) {
        val editor = spUserProfile.edit()
        editor.putString("refreshToken", data)
        editor.apply()
    }

    override val refreshToken: String
        get() = "${spUserProfile.getString("refreshToken", "")}"

    /**
     * 經緯度
     */
    fun setUserLongitude(longitude: String) {
        // With nothing stored, getUserLongitude gives "121.53336", getLongitudeNoDefault gives "",
        // and getLongitudeDefaultZero gives "0".
        val editor = spUserProfile.edit()
        editor.putString(KEY_LOCATION_LNG, longitude)
        editor.apply()
    }

    // default 121.53336
    fun getUserLongitude(): String =
        spUserProfile.getString(KEY_LOCATION_LNG, "121.53336") ?: "121.53336"

    fun setUserLatitude(latitude: String) {
        val editor = spUserProfile.edit()
        editor.putString(KEY_LOCATION_LAT, latitude)
        editor.apply()
    }

    // default 24.98549
    fun getUserLatitude(): String =
        spUserProfile.getString(KEY_LOCATION_LAT, "24.98549") ?: "24.98549"

    // 不帶入預設值並回傳空字串
    fun getLongitudeNoDefault(): String =
        spUserProfile.getString(KEY_LOCATION_LNG, "") ?: ""

    // 不帶入預設值並回傳空字串
    fun getLatitudeNoDefault(): String = spUserProfile.getString(KEY_LOCATION_LAT, "") ?: ""

    // default 0
    fun getLongitudeDefaultZero(): String =
        spUserProfile.getString(KEY_LOCATION_LNG, "0") ?: "0"

    // default 0
    fun getLatitudeDefaultZero(): String = spUserProfile.getString(KEY_LOCATION_LAT, "0") ?: "0"

    /**
     * fun setMemberProfile
     */
    fun setMemberProfile(model: MemberProfile) {
        // All fields go through one editor and one apply, so readers never see a half-written
        // profile. point!! and rType!! throw before apply when either is null, leaving the stored
        // profile untouched. Passing null to putString removes that key, so null fields erase the
        // old values, and memberMemorialDay is not stored.
        spMemberProfile.edit()
            .putString(KEY_MEMBER_NAME, model.name)
            .putString("memberNo", model.no)
            .putString(KEY_MEMBER_BIRTHDAY, model.birthday)
            .putString(KEY_MEMBER_EMAIL, model.email)
            .putString(KEY_MEMBER_COUNTY, model.county)
            .putString(KEY_MEMBER_DISTRICT, model.district)
            .putString(KEY_MEMBER_ADDRESS, model.address)
            .putString(KEY_MEMBER_CID, model.cid)
            .putString(KEY_MEMBER_MOBILE, model.phoneNumber)
            .putString(KEY_MEMBER_ZIP, model.zip)
            .putInt(KEY_MEMBER_POINT, model.point!!)
            .putString(KEY_MEMBER_CARD_NO, model.cardNo)
            .putString(KEY_MEMBER_SEX, model.sex)
            .putString(KEY_MEMBER_IS_ACCEPT_EMAIL, model.isAcceptEmail)

            .putString(KEY_MEMBER_IS_VERIFIED_EMAIL, model.isVerifiedEmail)
            .putString(KEY_MEMBER_EMAIL_VERIFICATION_DATE, model.emailVerificationDate)
            .putString(KEY_MEMBER_IS_2R_MEMBER, model.is2RMember)
            .putString(KEY_MEMBER_JOINED_2R_MEMBER_DATE, model.joined2RMemberDate)

            .putInt(KEY_MEMBER_R_TYPE, model.rType!!)
            .putString(KEY_MEMBER_COMPANY_UNIFORM, model.companyUniform)
            .putString(KEY_MEMBER_PARTNER_UNIFORM, model.partnerUniform)
            .putString(KEY_MEMBER_PARTNER_EMPLOYEE_ID, model.partnerEmployeeId)
            .putString(KEY_MEMBER_STORE_ID, model.storeId)
            .putString(KEY_MEMBER_IS_EMPLOYEE, model.isEmployee)
            .putString(KEY_MEMBER_EMPLOYEE_COMPANY_UNIFORM, model.employeeCompanyUniform)
            .apply()
        // Runs after apply, so any read of the member file made during this call already sees the
        // new values.
        setupCookieUserId(context)
    }

    /**
     * Copies the response field by field; point and rType are passed through as they are, so a
     * null in either fails inside the other overload.
     */
    fun setMemberProfile(responseMemberProfile: ResponseMemberProfile) {
        setMemberProfile(
            MemberProfile(
                no = responseMemberProfile.no,
                name = responseMemberProfile.name,
                email = responseMemberProfile.email,
                phoneNumber = responseMemberProfile.phoneNumber,
                county = responseMemberProfile.county,
                district = responseMemberProfile.district,
                address = responseMemberProfile.address,
                zip = responseMemberProfile.zip,
                birthday = responseMemberProfile.birthday,
                sex = responseMemberProfile.sex,
                point = responseMemberProfile.point,
                isAcceptEmail = responseMemberProfile.isAcceptEmail,
                cid = responseMemberProfile.cid,
                cardNo = responseMemberProfile.cardNo,
                isVerifiedEmail = responseMemberProfile.isVerifiedEmail,
                emailVerificationDate = responseMemberProfile.emailVerificationDate,
                is2RMember = responseMemberProfile.is2RMember,
                joined2RMemberDate = responseMemberProfile.joined2RMemberDate,
                memberMemorialDay = responseMemberProfile.memberMemorialDay,
                rType = responseMemberProfile.rType,
                companyUniform = responseMemberProfile.companyUniform,
                partnerUniform = responseMemberProfile.partnerUniform,
                partnerEmployeeId = responseMemberProfile.partnerEmployeeId,
                storeId = responseMemberProfile.storeId,
                isEmployee = responseMemberProfile.isEmployee,
                employeeCompanyUniform = responseMemberProfile.employeeCompanyUniform
            )
        )
    }

    /**
     * Login is judged only by a non-blank stored member number; the token is not checked, and
     * clearMemberProfile makes this false.
     */
    fun isLogin(): Boolean = getMemberProfile("memberNo").isNotBlank()

    /**
     * fun getMemberProfile
     */
    override fun getMemberProfile(key: String): String {
        // Example: a stored point of 120 returns "120", and a missing point returns "0" via
        // EMPTY_INT; every other key goes through getString and returns "" when absent.
        return if (key != KEY_MEMBER_POINT && key != KEY_MEMBER_R_TYPE) {
            "${spMemberProfile.getString(key, "")}"
        } else {
            "${spMemberProfile.getInt(key, EMPTY_INT)}"
        }

    }

    /**
     * Null or blank input is ignored, so the partner uniform cannot be cleared through this
     * setter; clearMemberProfile is the only way here.
     */
    fun setPartnerUniform(partnerUniform: String?) {
        if (!partnerUniform.isNullOrBlank()) {
            val editor = spMemberProfile.edit()
            editor.putString(KEY_MEMBER_PARTNER_UNIFORM, partnerUniform)
            editor.apply()
        }
    }

    /**
     * The two employee checks read different fields: isEmployee tests for a non-blank partner
     * uniform, while isRegularEmployee compares IsEmployee with "Y" ignoring case, so "y" also
     * counts.
     */
    fun isEmployee(): Boolean = getMemberProfile(KEY_MEMBER_PARTNER_UNIFORM).isNotBlank()
    fun isRegularEmployee(): Boolean = getMemberIsEmployee().equals("Y", true)
    fun getMemberIsEmployee(): String = getMemberProfile(KEY_MEMBER_IS_EMPLOYEE)
    fun getEmployeeCompanyUniform(): String = getMemberProfile(KEY_MEMBER_EMPLOYEE_COMPANY_UNIFORM)

    /**
     * fun clearMemberProfile
     */
    fun clearMemberProfile() {
        // clear empties the whole member file, including the notification flag, which then reads
        // back as true.
        val editor = spMemberProfile.edit()
        editor.clear()
        editor.apply()
        UsageHelper.send(SenaoApplication.mContext, UsageHelper.Type.LOGOUT)
    }

    fun memberLogout() {
        // Steps run in this order, so the LOGOUT report from clearMemberProfile is sent while the
        // token is still stored, and setupCookieUserId runs only after the member data and tokens
        // are removed.
        clearMemberProfile()
        clearToken()
        SenaoApplication.favoriteMap.clear()
        setupCookieUserId(context)
        InsiderHelper.instances.logout()
    }

    /**
     * fun setNotification
     */
    fun setNotification(isNotificationEnable: Boolean) {
        val editor = spMemberProfile.edit()
        editor.putBoolean(KEY_MEMBER_IS_NOTIFICATION_ENABLE, isNotificationEnable)
        editor.apply()
    }

    /**
     * fun getNotification
     */
    fun getNotification(): Boolean {
        // Defaults to true, both before the first save and after clearMemberProfile.
        return spMemberProfile.getBoolean(KEY_MEMBER_IS_NOTIFICATION_ENABLE, true)
    }

    /**
     * Uses putInt to match the getInt branch in getMemberProfile.
     */
    fun setMemberRType(rType: Int) {
        val editor = spMemberProfile.edit()
        editor.putInt(KEY_MEMBER_R_TYPE, rType)
        editor.apply()
    }

    /**
     * 公司統編
     */
    fun setMemberCompanyUniform(uniform: String) {
        val editor = spMemberProfile.edit()
        editor.putString(KEY_MEMBER_COMPANY_UNIFORM, uniform)
        editor.apply()
    }

    /**
     * Only null is skipped; an empty string is stored, unlike setPartnerUniform, which skips blank
     * values.
     */
    fun setMemberIsEmployee(isEmployee: String?) {
        if (isEmployee != null) {
            val editor = spMemberProfile.edit()
            editor.putString(KEY_MEMBER_IS_EMPLOYEE, isEmployee)
            editor.apply()
        }

    }

    /**
     * Only null is skipped, the same rule as setMemberIsEmployee.
     */
    fun setMemberEmployeeCompanyUniform(uniform: String?) {
        if (uniform != null) {
            val editor = spMemberProfile.edit()
            editor.putString(KEY_MEMBER_EMPLOYEE_COMPANY_UNIFORM, uniform)
            editor.apply()
        }

    }

    /**
     * 移除history
     */
    override fun removeSearchHistory() {
        val editor = searchHistory.edit()
        editor.remove(KEY_HISTORY_KEYWORD)
        editor.apply()
    }

    /**
     * fun setFontSize
     */
    fun setFontSize(size: Int) {
        val editor = spNewsFont.edit()
        editor.putInt(KEY_FONT_SIZE, size)
        editor.apply()
    }

    /**
     * fun getFontSize
     */
    fun getFontSize(): Int {
        // Falls back to 1 when no size has been saved.
        return spNewsFont.getInt(KEY_FONT_SIZE, 1)
    }

    /**
     * fun setRemind
     */
    fun setRemind(remind: String) {
        val editor = spOrderReturnNotice.edit()
        editor.putString(KEY_REMIND, remind)
        editor.apply()
    }

    /**
     * fun getRemind
     */
    fun getRemind(): String {
        return "${spOrderReturnNotice.getString(KEY_REMIND, "")}"
    }

    /**
     * fun setNotice
     */
    fun setNotice(notice: String) {
        val editor = spOrderReturnNotice.edit()
        editor.putString(KEY_NOTICE, notice)
        editor.apply()
    }

    /**
     * fun getNotice
     */
    fun getNotice(): String {
        return "${spOrderReturnNotice.getString(KEY_NOTICE, "")}"
    }

    /**
     * fun get Version
     */
    private fun getVersion(context: Context): String {
        // Returns "" when the package lookup throws NameNotFoundException, and "unknown" when the
        // lookup succeeds but versionName is null.
        var versionNumber = ""
        val packageManager: PackageManager = context.packageManager
        val packageName = context.packageName
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionNumber = packageInfo.versionName ?: "unknown"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionNumber
    }

    /**
     * Same usage Version
     */
    fun isSameVersion(context: Context): Boolean {
        // Before setUsageVersion has run, the stored value is "", so this is false unless
        // getVersion also returned "" after a failed lookup.
        return (getVersion(context) == getUsageVersion())
    }

    /**
     * 儲存history
     */
    override fun setSearchHistory(setting: String) {
        val editor = searchHistory.edit()
        editor.putString(KEY_HISTORY_KEYWORD, setting)
        editor.apply()
    }

    /**
     * 取得history
     */
    override fun getSearchHistory(): String {
        return "${searchHistory.getString(KEY_HISTORY_KEYWORD, "")}"
    }

    /**
     * 儲存cookies
     */
    override fun setCookies(markIdArray: String) {
        // Fetching the file by the same name on each call reaches the same preferences store every
        // time.
        val userinfoSP: SharedPreferences =
            context.getSharedPreferences(cookieTableName, Context.MODE_PRIVATE)
        val editor = userinfoSP.edit()
        editor.putString(cookieData, markIdArray)
        editor.apply()
    }

    /**
     * 取得cookies
     */
    override fun getCookies(): String {
        val userinfoSP: SharedPreferences =
            context.getSharedPreferences(cookieTableName, Context.MODE_PRIVATE)
        // Returns "" when nothing has been saved.
        return userinfoSP.getString(cookieData, "") ?: ""
    }

    /**
     * 儲存cookies Version
     */
    override fun setCookieVersion(version: Int) {
        val userinfoSP: SharedPreferences =
            context.getSharedPreferences(cookieTableName, Context.MODE_PRIVATE)
        val editor = userinfoSP.edit()
        editor.putInt(cookieTableVersion, version)
        editor.apply()
    }

    /**
     * 取得cookies Version
     */
    override fun getCookieVersion(): Int {
        val userinfoSP: SharedPreferences =
            context.getSharedPreferences(cookieTableName, Context.MODE_PRIVATE)
        // Returns 0 when no version has been saved.
        return userinfoSP.getInt(cookieTableVersion, 0)
    }

    override fun getUserProfile(): String {
        // Passes the current token and member number on as they are; both are "" after logout.
        return Config.getUserProfile(
            context,
            token,
            getMemberProfile("memberNo")
        )
    }

    /**
     * fun setNotificationNumber
     */
    fun setNotificationNumber(num: Int) {
        val editor = notification.edit()
        editor.putInt(KEY_NOTIFICATION_NUM, num)
        editor.apply()
    }

    /**
     * fun getNotificationNumber
     */
    fun getNotificationNumber(): Int {
        // Returns 0 until a count is saved.
        return notification.getInt(KEY_NOTIFICATION_NUM, 0)
    }

    fun setCategoriesState(position: Int) {
        val editor = spCategories.edit()
        editor.putInt(KEY_CATEGORIES_STATE, position)
        editor.apply()
    }

    fun getCategoriesState(): Int {
        // Returns 0 until a position is saved.
        return spCategories.getInt(KEY_CATEGORIES_STATE, 0)
    }

    fun setUtmSource(key: String, source: String?) {
        // A null source is stored as "", so getUtmSource cannot tell a cleared value from one
        // never set.
        val editor = spUtm.edit()
        editor.putString(key, source ?: "")
        editor.apply()
    }

    fun getUtmSource(key: String): String = spUtm.getString(key, "") ?: ""

    fun getEcHomeDataObj(): ResponseECHomeData {
        val homeDataObjDataType = object : TypeToken<ResponseECHomeData>() {}.type
        // Falls back to "{}", which parses to an object with default fields. Malformed stored JSON
        // throws from fromJson, because there is no catch here as there is in getBrandLinks.
        val data = homeDataObj.getString(KEY_HOME_OBJ, "{}")
        return Gson().fromJson<ResponseECHomeData>(data, homeDataObjDataType)!!
    }

    fun setEcHomeDataObj(value: ResponseECHomeData) {
        // The whole object is stored as one JSON string, replacing any earlier copy.
        val jsonData = Gson().toJson(value)
        val editor = homeDataObj.edit()
        editor.putString(KEY_HOME_OBJ, jsonData)
        editor.apply()
    }

    fun getEcHomeRecommenderFromInsider(): String {
        // Returns "" until a value has been saved.
        return homeDataObj.getString(KEY_INSIDER_REMIDER_FOR_YOU, "") ?: ""
    }

    fun setEcHomeRecommenderFromInsider(value: String) {
        val editor = homeDataObj.edit()
        editor.putString(KEY_INSIDER_REMIDER_FOR_YOU, value)
        editor.apply()
    }

    fun getLastSelectedLiveCategoryPos(): Int {
        // Returns 0 until a position has been saved.
        return liveCateObj.getInt(KEY_LIVE_CATE_LAST_POS, 0)
    }

    fun setLastSelectedLiveCategoryPos(value: Int) {
        val editor = liveCateObj.edit()
        editor.putInt(KEY_LIVE_CATE_LAST_POS, value)
        editor.apply()
    }
}
