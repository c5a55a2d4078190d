/*
 * Runs the launch screen: it posts an app-init request, stores the settings, links and daily flags
 * it returns, starts several side loads, and then sends the user on to MainActivity. Control goes
 * from onCreate to appInit, and on a successful response to checkUpdate. From there it reaches
 * readyToApp, either directly or through an update dialog. readyToApp may first ask for the
 * notification permission; the permission callback then calls readyToApp(false). Finally it builds
 * the MainActivity intent from the held launch intent (_Intent), starts it and finishes. All
 * results are shared through SharedPreferencesUtil and the area table, not returned to callers.
 */
package com.lorsara.salse

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.databinding.ActivityLandingBinding
import com.lorsara.salse.fcm.remoteconfig.FRCHelper
import com.lorsara.salse.network.ApiClient
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.utilities.DateUtility
import com.lorsara.salse.utilities.InsiderHelper
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.StoreHelper
import com.lorsara.salse.utilities.TokenHelper
import com.lorsara.salse.utilities.UsageHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.UtmHelper
import com.lorsara.salse.utilities.db.TableAreaController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class LandingActivity : FragmentActivity() {

    private lateinit var binding: ActivityLandingBinding
    /**
     * Activity 內部所需要的 SharedPreferences
     */
    private lateinit var spUtils: SharedPreferencesUtil

    /**
     * 取得此 Activity name
     */
    private val tag: String = javaClass.simpleName

    /**
     * 此 Activity 接收其他 Activity 所傳遞過來的 data
     */
    private var _Intent: Intent? = null

    /**
     * 單位：毫秒
     */
    private val sleep: Long = 1000

    /**
     * 網路連線
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * spUtils must be set before appInit runs, because appInit's callbacks read it. _Intent is
     * assigned after appInit has been called. This is still in time: the response is delivered on
     * the main thread, so it cannot run before onCreate returns, and readyToApp therefore sees the
     * intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        spUtils = SharedPreferencesUtil(this)

        // Only whether each token is present is logged, as "***" or an empty string, never the
        // token itself.
        Timber.tag("AuthToken")
            .d("LandingActivity -> Token: ${if (spUtils.token.isNullOrEmpty()) "" else "***"}, RefreshToken: ${if (spUtils.refreshToken.isNullOrEmpty()) "" else "***"}, isLogin: ${spUtils.isLogin()}")

        //app initial
        appInit()

        Timber.e("$tag --> data: ${intent.data}, extras: ${intent.extras}}")
        _Intent = intent
        // Each extra key and value is written to the error log, so push payloads and deep-link
        // extras can be seen at launch.
        intent?.extras?.apply {
            for (key in keySet()) {
                val value = get(key)
                Timber.e("$tag --> extras: $key = $value")
            }
        }
    }

    /**
     * Only _Intent is replaced here; readyToApp reads _Intent, so extras from a later intent win
     * if it arrives before navigation.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.tag(TAG).d("onNewIntent--> data: ${intent?.data}, extras: ${intent?.extras}}")
        _Intent = intent
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A result for request code 1100 calls readyToApp with its default true, so the
        // notification check runs again. Results from requestPermissionLauncher do not come
        // through here.
        when (requestCode) {
            1100 -> {
                readyToApp()
            }
        }
    }

    override fun onDestroy() {
        // The init request still in flight is disposed here, so its callback never runs on a
        // destroyed activity. The loads it starts are not held here: they run on after finish().
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * isAskPermission is true by default. It returns early only when askNotificationPermission has
     * just launched a request. The launcher callback re-enters with false so the check is not
     * repeated.
     */
    private fun readyToApp(isAskPermission:Boolean = true) {
        Timber.tag(TAG).d("readyToApp")
        // double check FCM Permission
        if (isAskPermission && askNotificationPermission()) {
            return
        }

        // The new thread does nothing but post back to the UI thread, so the intent building,
        // startActivity and finish all run on the main thread.
        Thread {
            try {
                /*以下的判斷作用是將插入在 App 未開啟時收取到的通知(_Intent)
                * 在使用者點擊開啟 App 時，透過 Intent 送到 MainActivity*/
                runOnUiThread {
                    Timber.tag(TAG).d("runOnUiThread")
                    val intent = Intent(this@LandingActivity, MainActivity::class.java).apply {
                        // With CLEAR_TOP, if MainActivity is already in the task, the activities
                        // above it are removed and that instance receives the intent.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                    // Forwarding rules, for example: extras with MessageId "m1" copy all extras,
                    // mark "m1" as read and set the push flag. Extras holding only "us" forward
                    // just that key. Extras with neither key forward nothing, and data is not
                    // checked in that case because of the else-if. With no extras, a data URI is
                    // forwarded as its string under "us".
                    if (_Intent != null && _Intent!!.extras != null) {
                        Timber.tag(TAG).d("_Intent != null && _Intent().extras != null")
                        val bundle = _Intent!!.extras
                        if (bundle?.getString("MessageId") != null) {
                            Timber.tag(TAG).d("bundle?.getString(BundleKey.MESSAGE_ID) != null")
                            intent.putExtras(bundle)
                            // The read update is asynchronous and not awaited; this activity
                            // finishes right after, and the result is only logged.
                            updatePushMSG("${bundle.getString("MessageId")}")
                            SenaoApplication.push_event =true
                        } else if (bundle?.getString("us") != null) {
                            Timber.tag(TAG).d("bundle?.getString(BundleKey.SCHEMA_URL) != null")
                            val b = Bundle()
                            b.putString("us", bundle.getString("us"))
                            intent.putExtras(b)
                        }
                    } else if (_Intent != null && _Intent!!.data != null) {
                        Timber.tag(TAG).d("_Intent != null && _Intent().data != null")
                        val b = Bundle()
                        b.putString("us", "${_Intent!!.data}")
                        intent.putExtras(b)
                    }
                    startActivity(intent)
                    finish()
                    // putExtras copies the mappings, so the MainActivity intent keeps "us"; only
                    // the held intent loses it.
                    _Intent?.removeExtra("us")
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * It is reached only after a successful init, and a null versionUpdateInfo goes straight to
     * readyToApp. Example with local 10, remote 12 and force 11: 12 > 10 and 10 < 11 show the
     * forced dialog. Local 11 gives 11 < 11 false, so the optional dialog shows. Local 12 fails 12
     * > 12 and proceeds.
     */
    private fun checkUpdate() {
        FRCHelper.getInstances().versionUpdateInfo?.apply {
            val appVersion = Config.getAppVersion()
            val remoteVersion = this.AndroidVersion
            val remoteForceVersion = this.ForceUpgrade
            Timber.tag(TAG)
                .d("remoteVersion: $remoteVersion, localVersion: $appVersion, remoteForceVersion: $remoteForceVersion")
            if (remoteVersion > appVersion) {   // 更新版本
                if (appVersion < remoteForceVersion) {  // 強制更新
                    Timber.tag(TAG).d("localVersion < remoteForceVersion")
                    showForcedUpdateDialog()
                } else {
                    Timber.tag(TAG).d("localVersion >= remoteForceVersion")
                    showUpdateDialog()
                }
            } else {    // 不更新版本
                readyToApp()
            }
        } ?: readyToApp()
    }

    /**
     * "暫時不要" continues to MainActivity as normal. "現在更新" opens the store and finishes, so
     * MainActivity is never started on that path.
     */
    private fun showUpdateDialog() {
        Utility.showDialogTwoButton(
            this@LandingActivity,
            R.drawable.icon_fail_character,
            "版本更新",
            "偵測到有更新版本，請問是否更新？",
            "暫時不要",
            "現在更新",
            { _, _ -> readyToApp() },
            { _, _ ->
                goToUpdate()
                finish()
            },
            false
        )
    }

    /**
     * The only button leaves for the update and finishes; there is no path from this dialog to
     * readyToApp.
     */
    private fun showForcedUpdateDialog() {
        Utility.showDialogOneButton(
            this@LandingActivity,
            R.drawable.icon_fail_character,
            "版本更新",
            "偵測到有更新版本，請問是否更新？",
            "現在更新",
            { _, _ ->
                goToUpdate()
                finish()
            },
            false
        )
    }

    /**
     * If no app-market handler is installed, it falls back to the link stored under
     * InitialKey.AndroidLink.
     */
    private fun goToUpdate() {
        if (isHaveMarket()) {
            goToGooglePlay()
        } else {
            val uri = Uri.parse(InitialKey.AndroidLink.getUrl(this))
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    // 判斷手機內是否有安裝能開啟 market url 的程式
    private fun isHaveMarket(): Boolean {
        // An ACTION_MAIN intent with CATEGORY_APP_MARKET matches app-store launchers; the result
        // is true when at least one activity resolves it.
        val intent = Intent()
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_APP_MARKET)

        val pm = packageManager
        val info = pm.queryIntentActivities(intent, 0)
        return info.size > 0
    }

    private fun goToGooglePlay() {
        val appPackageName = packageName // getPackageName() from Context or Activity object
        // The market: scheme needs a store app to resolve it. If none does,
        // ActivityNotFoundException triggers the https Google Play page in a browser.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    /**
     * app initial
     */
    private fun appInit() {
        // The disposable is added so onDestroy can cancel the request. Outcomes that show a toast
        // and stop, without navigating: onError, a null body, or a non-success code (the last
        // shows ro.desc). A null ro does nothing at all. On success, the area, member, store,
        // usage and notice loads are started and not awaited, so checkUpdate can move on before
        // they finish.
        Timber.tag(TAG).d("appInit")
        compositeDisposable.add(ApiClient.instance.service
            .getInitial(
                appInitUrl,
                Config.getUserProfile(this@LandingActivity)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Utility.toLog(
                        tag,
                        getString(R.string.on_failure, appInitUrl, it),
                        false
                    )
                    Toast.makeText(
                        this@LandingActivity,
                        this@LandingActivity.resources.getString(R.string.abnormal_connect),
                        Toast.LENGTH_LONG
                    ).show()
                },
                onSuccess = { res ->
                    val initial = res.body() ?: run {
                        Toast.makeText(
                            this@LandingActivity,
                            this@LandingActivity.resources.getString(R.string.abnormal_connect),
                            Toast.LENGTH_LONG
                        ).show()
                        return@subscribeBy
                    }
                    val ro = initial.ro
                    if (ro != null) {
                        // ro.time is the server's date-time. The day used for every daily flag
                        // below comes from it, not from the device clock.
                        val time = ro.time
                        if (ApiCode.SUCCESS == ro.code) {
                            /*
                            將 API 時間轉為日期格式後，儲存進 SharedPreferences
                        */
                            val trasnsTime = DateUtility.transformDateFormat(
                                date = time,
                                datePatternBefore = DateUtility.DatePattern.DATE_TIME,
                                datePatternAfter = DateUtility.DatePattern.DATE
                            )
                            //每日檢查是否為當天，是，不改變；否，則更新
                            spUtils.let { sp ->
                                val from = sp.initDaily
                                // initDaily is rewritten only when it is empty or names another
                                // day than the server date, so repeated launches on one day leave
                                // it unchanged.
                                if (from.isEmpty() || DateUtility.compareDate(
                                        trasnsTime,
                                        from
                                    ) != DateUtility.DateCompare.SAME
                                ) {
                                    sp.initDaily = trasnsTime
                                }
                            }
                            // The session and cookie values from init are handed to UtmHelper on
                            // every successful init, not once per day.
                            UtmHelper(this@LandingActivity).setUtmSourceLists(
                                initial.session,
                                initial.cookie
                            )
                            //Api List
                            initial.apiList?.apply { spUtils.setAppInit(this) }
                            //Settings
                            initial.settings?.apply { spUtils.setAppInit(this) }
                            //品牌 Link
                            initial.brandLinks?.apply { spUtils.setBrandLinks(this) }
                            //postTaiwanArea
                            spUtils.getDaily(spUtils.KEY_DAILY_FLAG_AREA).let { from ->
                                if (from.isEmpty() || DateUtility.compareDate(
                                        trasnsTime,
                                        from
                                    ) != DateUtility.DateCompare.SAME
                                ) {
                                    // The area flag is only set by postTaiwanArea after a
                                    // successful load, so a failed load is tried again on the next
                                    // launch.
                                    postTaiwanArea()
                                }
                            }
                            // get member status
                            if ("" != spUtils.getMemberProfile("memberNo")) {
                                // The member query is made only when a memberNo is stored, that
                                // is, for a logged-in member.
                                getMemberStatus()
                            }
                            //getStoreList
                            spUtils.getDaily(spUtils.KEY_DAILY_FLAG_STORE).let { from ->
                                if (from.isEmpty() || DateUtility.compareDate(
                                        trasnsTime,
                                        from
                                    ) != DateUtility.DateCompare.SAME
                                ) {
                                    Timber.tag(TAG).d("getStoreList")
                                    // The first launch of a server day fetches the full store list.
                                    // Later launches that day call updateStoreList instead.
                                    StoreHelper(this@LandingActivity).getStoreList()
                                } else {
                                    Timber.tag(TAG).d("updateStoreList")
                                    StoreHelper(this@LandingActivity).updateStoreList()
                                }
                            }
                            //Usage
                            if (!spUtils.getUsageInit()) {
                                // INIT is sent while getUsageInit is false; every later launch
                                // sends START.
                                UsageHelper.send(this@LandingActivity, UsageHelper.Type.INIT)
                            } else {
                                UsageHelper.send(this@LandingActivity, UsageHelper.Type.START)
                            }
                            //取得庫存通知
                            getOrderReturnNotice()
                            //檢查版本更新
                            checkUpdate()
                        } else {
                            Toast.makeText(this@LandingActivity, ro.desc, Toast.LENGTH_LONG).show()
                        }
                    }
                }))
    }

    /**
     * The area table is rebuilt from the server list. The subscription is not added to
     * compositeDisposable, so it is not cancelled when the activity is destroyed.
     */
    private fun postTaiwanArea() {
        ApiClient.instance.service
                .getTaiwanArea(InitialKey.EC_TaiwanArea.getUrl(this), Config.getUserProfile(this))
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    val body = it.body()
                    if (ApiCode.SUCCESS == body?.ro?.code) {
                        // The table is cleared first so the rebuild does not add to old rows. Each
                        // district becomes one row stored with its parent entry.
                        TableAreaController.clearTable() //先清除table
                        body!!.data!!.let { map ->
                            map.forEach { data ->                                       //061 雲林縣
                                data.districs!!.forEach { districs ->                   //055.竹山鎮
                                    TableAreaController.insertData(
                                        parentType = data,
                                        dircis = districs
                                    )
                                }
                            }
                        }
                    }
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Utility.toLog(
                            tag,
                            getString(R.string.on_failure, InitialKey.EC_TaiwanArea, it),
                            false
                        )
                    },
                    onSuccess = {
                        val body = it.body()
                        if (ApiCode.SUCCESS == body?.ro?.code) {
                            // The daily flag is set on the main thread only after the table
                            // rewrite has completed, and only for a success code.
                            spUtils.setDaily(spUtils.KEY_DAILY_FLAG_AREA)
                        }
                    }
                )
    }

    /**
     * 獲取會員狀態資料
     */
    private fun getMemberStatus() {
        // Stores the member's profile fields, refreshes the token when the server asks, and logs
        // out users the server rejects.
        ApiClient.instance.service
            .getMemberStatus(
                InitialKey.MemberQuery.getUrl(this),
                Config.getUserProfile(this@LandingActivity)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Utility.toLog(
                        tag,
                        getString(
                            R.string.on_failure,
                            InitialKey.MemberQuery,
                            it
                        ),
                        false
                    )
                },
                onSuccess = { response ->
                    val body = response.body() ?: return@subscribeBy
                    val tokenRefresh = body.ro?.tokenRefresh ?: false
                    Timber.tag("AuthToken")
                        .d("MemberQuery (LandingActivity) -> RO.tokenRefresh: $tokenRefresh")
                    if (tokenRefresh) {
                        // The refresh is triggered from ro.tokenRefresh before the code is
                        // checked, so it happens whatever the result code.
                        TokenHelper.refreshToken(this)
                    }

                    val code = body.ro?.code
                    if (code == ApiCode.SUCCESS) {
                        // Each field is stored only when it is non-null; a null field leaves the
                        // previously saved value in place.
                        body.memberProfile?.apply {
                            //會員類別
                            this.rType?.apply { spUtils.setMemberRType(this) }

                            //公司統編
                            this.companyUniform?.apply {
                                spUtils.setMemberCompanyUniform(
                                    this
                                )
                            }

                            //夥伴統編
                            this.partnerUniform?.apply {
                                spUtils.setPartnerUniform(
                                    this
                                )
                            }

                            //是否為員工
                            this.isEmployee?.apply { spUtils.setMemberIsEmployee(this) }

                            //所屬員工公司統編
                            this.employeeCompanyUniform?.apply {
                                spUtils.setMemberEmployeeCompanyUniform(
                                    this
                                )
                            }
                        }
                        InsiderHelper.getInstances()
                            .setLoginAndUserProfile(this, body.convertMemberProfile())
                    } else if (code == ApiCode.INVALID_USER || code == ApiCode.UNKNOWN_USER) {
                        // The logout goes through a new SharedPreferencesUtil on this context
                        // rather than spUtils.
                        val loginUtil = SharedPreferencesUtil(this)
                        loginUtil.memberLogout()
                    }
                })
    }

    /**
     * 取得庫存通知
     */
    private fun getOrderReturnNotice() {
        // Saves the inventory reminder for the home screen and the notice for the dialog.
        ApiClient.instance.service
            .getOrderReturnNotice(
                InitialKey.EC_OrderReturnNotice.getUrl(this),
                Config.getUserProfile(this@LandingActivity)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Utility.toLog(
                        tag,
                        getString(R.string.on_failure, InitialKey.EC_OrderReturnNotice, it),
                        false
                    )
                },
                onSuccess = { response ->
                    val body = response.body()
                    if (body?.ro != null) {
                        // reminder and notice are each saved only when present with a success
                        // code, so a missing one keeps its earlier stored value.
                        if (ApiCode.SUCCESS == body.ro?.code) {
                            //庫存通知Home
                            if (body.reminder != null) {
                                spUtils.setRemind(body.reminder!!)
                            }
                            //庫存通知Dialog
                            if (body.notice != null) {
                                spUtils.setNotice(body.notice!!)
                            }
                        }
                    }
                })
    }

    /**
     * 更新推播訊息狀態
     */
    private fun updatePushMSG(messageID: String, type: String = "read"
    ) {
        // type defaults to "read"; readyToApp calls it with only the message id. The response is
        // only logged and changes nothing else.
        ApiClient.instance.service
            .getPushMSG(
                InitialKey.EC_PushMsgUpdate.getUrl(this),
                Config.getUserProfile(this@LandingActivity),
                messageID,type
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Utility.toLog(
                        tag,
                        getString(R.string.on_failure, InitialKey.EC_PushMsgUpdate, it),
                        false
                    )
                },
                onSuccess = { response ->
                    Utility.toLog(
                        tag,
                        getString(R.string.on_response, InitialKey.EC_PushMsgUpdate,"${response.body()?.ro}"),
                        true
                    )

                })
    }

    companion object {
        /**
         * TAG is the fixed label used with Timber.tag. The tag field holds the class's simple name
         * and is what Utility.toLog receives.
         */
        const val TAG = "LandingActivity"

        /** Where app-init is posted; a run against another backend (a stand-in) sets it first. */
        var appInitUrl = "https://api.shop.example/apis2/online/EC_AppInit.jsp"
    }

    /**
     * The launcher is registered in a field initializer, so registration happens while the
     * activity is being constructed, before it starts, as the activity-result API requires.
     * Granted or not, it continues with readyToApp(false).
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                Timber.tag("FCM").d("requestPermissionLauncher: isGranted")
            } else {
                Timber.tag("FCM").d("requestPermissionLauncher: isNotGranted")
            }
            readyToApp(false)
        }

    /**
     * It returns true only when a permission request has just been launched. A granted permission,
     * the rationale case, or an API level below 33 all return false, and the caller goes on to
     * navigate.
     */
    private fun askNotificationPermission(): Boolean {
        // This is only necessary for API 33+.
        if (Build.VERSION.SDK_INT >= 33) {
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    Timber.tag("FCM").d("askNotificationPermission: isGranted")
                    // FCM SDK (and your app) can post notifications.
                }

                // No request is made and no explanation is shown here; falling through returns
                // false and navigation continues.
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    Timber.tag("FCM").d("askNotificationPermission: shouldShowRequestPermissionRationale")
                }

                else -> {
                    // Directly ask for the permission
                    Timber.tag("FCM").d("askNotificationPermission: requestPermission")
                    // Returning true stops readyToApp; navigation resumes from the launcher
                    // callback once the user answers.
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    return true
                }
            }
        }
        return false
    }
}
