/*
 * Sets up process-wide services when the app process starts and tracks whether the app is in the
 * foreground. The companion holds global state that other code reads: the database, the
 * preferences wrapper, screen metrics, badge counters and the current page. onCreate registers
 * activity lifecycle callbacks and wraps the default uncaught-exception handler, then initializes
 * Firebase, Koin, preferences, remote config, the API client, the database, screen metrics, the
 * Insider SDK and analytics, in that order. The callbacks count started activities. Dropping to
 * zero records a timestamp, and rising back to one uses the elapsed time to choose between a
 * foreground return, which publishes an RxBus event, and a tab switch.
 */
package com.lorsara.salse

import android.app.Activity
import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.lifecycle.LifecycleObserver
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.lorsara.salse.fcm.remoteconfig.FRCHelper
import com.lorsara.salse.network.ApiClient
import com.lorsara.salse.observable.RxBus
import com.lorsara.salse.observable.RxEvent
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.CrashlyticsTree
import com.lorsara.salse.utilities.CustomUncaughtExceptionHandler
import com.lorsara.salse.utilities.InsiderHelper
import com.lorsara.salse.utilities.SharedPreferencesImp
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.db.DBHelper
import com.lorsara.salse.views.common.event.NumberItemInterface
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class SenaoApplication : Application(), LifecycleObserver {
    /**
     * Number of activities between onStart and onStop; zero means none is visible.
     */
    var activityReferences = 0
    /**
     * Copied from the last stopped activity, so a stop/start pair caused by a configuration change
     * such as rotation is not reported as background or foreground.
     */
    var isActivityChangingConfigurations = false

    /**
     * Starts at 0, so the first activity start measures from the epoch, exceeds the threshold, and
     * counts as a foreground return.
     */
    var backgroundTime: Long = 0
    val BACKGROUND_THRESHOLD: Long = 500 //半秒

    companion object {
        const val TAG = "Application"
        const val TAG_LC = "TAG_LC"
        const val CHARSET = "UTF-8"

        lateinit var db: SQLiteDatabase

        val DBInstance: SQLiteDatabase
            /**
             * The synchronized getter only serializes reading the reference; it does not lock
             * database use.
             */
            @Synchronized get() = db

        var isRandomDeviceIdTesting = false

        var density = 1f
        var isLoginSmsCheck = true

        lateinit var mContext: Context

        lateinit var instance: SenaoApplication

        @Volatile
        private lateinit var sharedPreferencesUtil: SharedPreferencesUtil

        val sharedPreferences: SharedPreferencesImp
            /**
             * Exposes the utility through its SharedPreferencesImp interface; reading it before
             * onCreate assigns the lateinit field throws.
             */
            @Synchronized get() = sharedPreferencesUtil

        var deviceHeight: Int = 0
        var deviceWidth: Int = 0


        const val baseWidth = 800
        const val baseHeight = 2560

        // Firebase
        lateinit var firebaseAnalytics: FirebaseAnalytics
        var notificationNumber: Int = 0
        var shoppingCartNumber: Int = 0
        var push_event = false
        val favoriteMap = HashMap<String, String>()
        var notification_finished = false
        var shoppingCart_finished = false
        var notification_listener: NumberItemInterface? = null
        var shoppingcart_listener: NumberItemInterface? = null
        var productUtm: String = ""
        var recommendId: String = ""

        var currentMenuSelected: Int = Constants.MenuType.HOME // 目前bottom nav bar選的項目
        var currentPageSimpleName: String = "" // 目前頁面名字
        /**
         * Written by onAppForeground on each return from background and read elsewhere after the
         * RxBus event.
         */
        var backToForeIsHomePage = true
    }

    override fun onCreate() {
        // Assigned first so the companion reference is available to anything that runs during the
        // rest of startup.
        instance = this

        setupTimber()// 初始化 Timber 日誌庫
        // 註冊 Activity 生命週期回調，用於監控應用的前景和背景狀態
        // 根據實際引用計數與時間間隔判斷應用是「回到前景」還是「切換Tab」
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Timber.tag(TAG_LC).d("[onActivityCreated] " + activity.localClassName + "@" + activity.hashCode())
            }

            override fun onActivityStarted(activity: Activity) {
                Timber.tag(TAG_LC).d("[onActivityStarted] " + "activity: " + activity.localClassName + "@" + activity.hashCode())
                // Only the change from 0 to 1 is handled. If A starts (1), then B starts (2), then
                // A stops (1), nothing is reported.
                activityReferences++

                if (activityReferences == 1) {           // 第一個 activity 回到前景，判斷是否回前景或是切換Tab
                    // Only trigger if not changing configurations
                    if (!isActivityChangingConfigurations) {
                        // Calculate time spent in background
                        val timeInBackground = System.currentTimeMillis() - backgroundTime
                        // Example: the app went to background at t=1000. A start at t=1300 gives
                        // 300, which is at most 500, so it is a tab switch. A start at t=1600
                        // gives 600, so it is a foreground return.
                        if (timeInBackground > BACKGROUND_THRESHOLD) {
                            onAppForeground()
                        } else {
                            onTabSwitch()
                        }
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                Timber.tag(TAG_LC).d("[onActivityResumed] " + "activity: " + activity.localClassName + "@" + activity.hashCode())
            }

            override fun onActivityPaused(activity: Activity) {
                Timber.tag(TAG_LC).d("[onActivityPaused] " + "activity: " + activity.localClassName + "@" + activity.hashCode())
            }

            override fun onActivityStopped(activity: Activity) {
                Timber.tag(TAG_LC).d("[onActivityStopped] " + "activity: " + activity.localClassName + "@" + activity.hashCode())
                // Set before the decrement so that both the check below and the next
                // onActivityStarted see whether this stop came from a configuration change.
                isActivityChangingConfigurations = activity.isChangingConfigurations
                activityReferences--
                if (activityReferences == 0) {
                    // App went to background
                    if (!isActivityChangingConfigurations) {
                        // Updated only on a real background transition; stops caused by
                        // configuration changes keep the earlier time.
                        backgroundTime = System.currentTimeMillis()
                        onAppBackground()
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                Timber.tag(TAG_LC).d("[onActivitySaveInstanceState] " + "activity: " + activity.localClassName + "@" + activity.hashCode())
            }

            override fun onActivityDestroyed(activity: Activity) {
                Timber.tag(TAG_LC).d("[onActivityDestroyed] " + "activity: " + activity.localClassName + "@" + activity.hashCode())
            }
        })

        // The previous default handler is captured before it is replaced and handed to the custom
        // handler.
        val oldHandler = Thread.getDefaultUncaughtExceptionHandler()!!
        Thread.setDefaultUncaughtExceptionHandler(CustomUncaughtExceptionHandler(oldHandler))

        // super.onCreate runs after the callbacks and the crash handler are registered, so both
        // are active before any other initialization.
        super.onCreate()

        // Firebase is initialized before Firebase.analytics is read below.
        FirebaseApp.initializeApp(this)

        // init koin
        startKoin {
            // Android context
            androidContext(this@SenaoApplication)
            // modules
            modules(diModules)
        }

        mContext = applicationContext
        // Must be assigned before anything below reads the sharedPreferences getter, including the
        // token log at the end.
        sharedPreferencesUtil = SharedPreferencesUtil(applicationContext)

        // remote config
        FRCHelper.instances.initRemoteConfig {
            // The boolean reports whether remote config initialized; the result is only logged and
            // startup continues either way.
            if (it) {
                Timber.tag(TAG).d("Remote Config init success")
            } else {
                Timber.tag(TAG).d("Remote Config init failed")
            }
        }
        // network
        ApiClient.instance.init()

        // instance db
        initDB()

        // Must run after mContext is assigned, because it gets the window service through it.
        getDeviceWH()

        Timber.tag(TAG).d("InsiderHelper.init")
        InsiderHelper.instances.initSDK(this)

        firebaseAnalytics = Firebase.analytics

        // Only the presence of the tokens is logged, never their values
        Timber.tag("AuthToken").d("App Start -> hasToken: ${!sharedPreferencesUtil.token.isNullOrEmpty()}, hasRefreshToken: ${!sharedPreferencesUtil.refreshToken.isNullOrEmpty()}, isLogin: ${sharedPreferencesUtil.isLogin()}")
    }

    private fun initDB() {
        val dbHelper = DBHelper(applicationContext)
        // Opened once and kept in the companion for the life of the process; DBInstance throws
        // if called before this.
        db = dbHelper.writableDatabase
    }

    private fun getDeviceWH() {
        // Density comes from resources, and the pixel sizes come from the default display's
        // metrics.
        density = resources.displayMetrics.density
        val dm = DisplayMetrics()
        (mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)
        deviceHeight = dm.heightPixels
        deviceWidth = dm.widthPixels
        Timber.tag(TAG).d("Device Height :$deviceHeight" + "\n " + "Device Width :$deviceWidth")
    }


    private fun setupTimber() {
        Timber.plant(CrashlyticsTree())
    }

    private fun onAppForeground() {
        Timber.tag(TAG).d("App came to foreground from background: $currentPageSimpleName")
        // Example: "ProductFragment" gives false, while "HomeContainerFragment" or an empty name
        // gives true.
        if (!currentPageSimpleName.contains("HomeContainerFragment") && currentPageSimpleName.isNotBlank())
            backToForeIsHomePage = false
        else
            backToForeIsHomePage = true

        // Subscribers are notified only on a real foreground return, never on a tab switch.
        RxBus.publish(RxEvent.notifyAppBackFromBG(true))
    }

    private fun onTabSwitch() {
        Timber.tag(TAG).d("Tab switch detected")
    }

    private fun onAppBackground() {
        Timber.tag(TAG).d("App went to background")
    }

}
