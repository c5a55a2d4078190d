/*
 * Hosts the app's bottom-tab screens in one activity: FragNavController keeps one fragment stack
 * per tab in fl_content, and getRootFragment builds the root of tabs 0 to 4 (home, favorites,
 * live, cart, member). Tab changes come from taps, from HomeTabObservable on resume, from login
 * results and from new intents, and they all go through switchMainTab, which updates the
 * controller and then the TabLayout. The favorite and member tabs need a login: guests are sent to
 * MemberLoginActivity with request code 5200 or 1000, and onActivityResult turns a successful
 * result back into that tab. The activity also shows a cover ad gated by a stored daily flag,
 * forwards a pushed URL schema, keeps the cart badge current and slides the bottom bar out and in.
 */
package com.lorsara.salse

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.view.clicks
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.databinding.ActivityMainBinding
import com.lorsara.salse.extension.setCurrentMenuSelected
import com.lorsara.salse.model.member.SimpleProductList
import com.lorsara.salse.network.response.ADData
import com.lorsara.salse.observable.FragmentVisibilityManager
import com.lorsara.salse.observable.HomeTabObservable
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.DateUtility
import com.lorsara.salse.utilities.FavoriteHelper
import com.lorsara.salse.utilities.logEventToolBarClick
import com.lorsara.salse.utilities.logEventViewPromotion
import com.lorsara.salse.utilities.NotificationHelper
import com.lorsara.salse.utilities.SchemaHelper
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.ShoppingCartHelper
import com.lorsara.salse.utilities.UsageHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.support.ClickEventUtil
import com.lorsara.salse.views.common.event.NumberItemInterface
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.component.BaseFragment
import com.lorsara.salse.views.component.FragNavController
import com.lorsara.salse.views.component.MaterialBadgeTextView
import com.lorsara.salse.views.home.fragment.HomeFragment
import com.lorsara.salse.views.live.fragment.LiveCategoryFragment
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import com.lorsara.salse.views.member.fragment.MemberFragment
import com.lorsara.salse.views.member.fragment.MemberProductListFragment
import com.lorsara.salse.views.shoppingcart.fragment.ShoppingCartWebViewFragment
import io.reactivex.disposables.CompositeDisposable
import java.util.Observer
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Acts as the navigation host for its fragments, the root-fragment source for FragNavController,
 * the cart-count listener through NumberItemInterface, and a java.util.Observer.
 */
class MainActivity : BaseActivity(), BaseFragment.FragmentNavigation, FragNavController.TransactionListener, FragNavController.RootFragmentListener,
    NumberItemInterface, Observer {

    /**
     * Set by the first back press on tab 0 and cleared 2000 ms later, so only a second press
     * inside that window finishes the activity.
     */
    private var isExit: Boolean = false
    private lateinit var tabs: Array<String>
    private lateinit var cartNum: MaterialBadgeTextView
    private val binding by ViewBindingPropertyDelegate(this, ActivityMainBinding::inflate)
    private lateinit var mNavController: FragNavController
    private lateinit var mShowAction: Animation
    private lateinit var mHiddenAction: Animation
    private lateinit var spUtils: SharedPreferencesUtil
    private val TAG = "MainActivity"
    private lateinit var visibilityManager: FragmentVisibilityManager
    private var liveUtmData: String? = null

    private val homeViewModel: HomeViewModel by inject()

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag(TAG).d("onCreate")

        // 使用 supportFragmentManager 追蹤當前頁面
        visibilityManager = FragmentVisibilityManager(supportFragmentManager)
        // Writes the simple class name of the visible fragment into the shared companion field
        // currentPage, or an empty string when no fragment is visible.
        visibilityManager.addVisibilityListener {
            Timber.tag(TAG).d("當前可見: ${it?.javaClass?.simpleName ?: ""}")
            currentPage = it?.javaClass?.simpleName ?: ""
        }

        tabs = resources.getStringArray(R.array.tab_name)
        // The controller is given savedInstanceState, so tab stacks can be restored after
        // recreation, and it is told there are as many root tabs as there are tab_name entries.
        mNavController = FragNavController.newBuilder(savedInstanceState, supportFragmentManager, R.id.fl_content)
            .transactionListener(this)
            .rootFragmentListener(this, tabs.size)
            .build()

        spUtils = SharedPreferencesUtil(this)

        Timber.tag("AuthToken")
            .d("MainActivity -> isLogin: ${spUtils.isLogin()}")

        setViews()
        setListeners()
        getIntentData()

        /**更新收藏清單、通知數量*/
        if (spUtils.getMemberProfile("memberNo") != "") {
            compositeDisposable.add(FavoriteHelper().getMartFavoriteList(this))
        }

        // The notification count is fetched only when SenaoApplication.push_event is false.
        if (!SenaoApplication.push_event) {
            compositeDisposable.add(NotificationHelper(this).getNotificationNumber())
        }

        UsageHelper.send(this, UsageHelper.Type.VERSION)
        UsageHelper.send(this, UsageHelper.Type.TK_CHANGEID)

        pushMessage()

        getLastLocation()

        // The callback is created enabled, so every back press goes through onBackPressedAction
        // rather than the default finish.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.d("handleOnBackPressed")
                onBackPressedAction()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Registers this activity as the cart listener and then requests the count.
        // updateNumberItem later copies SenaoApplication.shoppingCartNumber into the badge.
        SenaoApplication.shoppingcart_listener = ShoppingCartHelper(this).setListener(this)
        compositeDisposable.add(ShoppingCartHelper(this).getShoppingCartNumber())

        val lastHomeTabPosition: Int = HomeTabObservable.instances.lastHomeTabPosition
        Timber.tag("TBSP").d("HomeObserable position: $lastHomeTabPosition")

        // Consumes a tab request left in HomeTabObservable. The position is reset to NONE at the
        // end, so each request is handled only once.
        if (lastHomeTabPosition != HomeTabObservable.HomeTabState.NONE.position) {
            when (lastHomeTabPosition) {
                // 訪客強制跳轉至登入頁面 / 會員可直接前往
                HomeTabObservable.HomeTabState.FAVORITE.position,
                HomeTabObservable.HomeTabState.MEMBER.position ->
                    if (!spUtils.isLogin()) {
                        // Guests asking for MEMBER get request code 1000, and all others
                        // (FAVORITE) get 5200. The home tab is shown while the login screen is
                        // open.
                        MemberLoginActivity.startForResult(
                            this, when (lastHomeTabPosition) {
                                HomeTabObservable.HomeTabState.MEMBER.position -> 1000
                                else -> 5200
                            }
                        )

                        switchMainTab(HomeTabObservable.HomeTabState.HOME.position)
                    } else switchMainTab(lastHomeTabPosition)

                else -> switchMainTab(lastHomeTabPosition)
            }

            HomeTabObservable.instances
                .setLastHomeTabPosition(HomeTabObservable.HomeTabState.NONE.position, "MainActivity_onResume")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UsageHelper.send(this, UsageHelper.Type.EXIT)
        this.compositeDisposable.clear()
        timerBottomMenu?.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.e("onActivityResult:requestCode:$requestCode, resultCode:$resultCode")
        // A successful login for code 1000 opens the member tab and one for 5200 opens favorites.
        // Any other result with an empty memberNo falls back to home. A logged-in user with any
        // other result keeps the current tab.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            switchMainTab(HomeTabObservable.HomeTabState.MEMBER.position)
        } else if (requestCode == 5200 && resultCode == Activity.RESULT_OK) {
            switchMainTab(HomeTabObservable.HomeTabState.FAVORITE.position)
        } else if ("" == spUtils.getMemberProfile("memberNo")) {
            switchMainTab(HomeTabObservable.HomeTabState.HOME.position)
        }
    }

    fun onBackPressedAction() {
        // Inside a tab, back pops that tab's stack first. Only at a root does back change tabs or
        // exit.
        if (!mNavController.isRootFragment) {
            mNavController.popFragment()
        } else if (binding.bottomTabLayout.selectedTabPosition == 0) {
            if (!isExit) {
                isExit = true
                Toast.makeText(
                    this@MainActivity,
                    "再按一次後離開神腦生活",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                finish()
            }
            // The reset is posted on every press on tab 0. For example, pressing at 0 s shows the
            // toast, and a second press at 1.5 s finishes. A second press at 2.5 s instead finds
            // isExit false and shows the toast again.
            Handler().postDelayed({ isExit = false }, 2000)
        } else {
            isExit = false
            // From any other root tab, back first returns to tab 0 instead of exiting.
            binding.bottomTabLayout.getTabAt(0)?.select()
        }
    }

    private fun getIntentData() {
        // Stored in a field because getRootFragment passes it to the live fragment for index 2.
        // The extra is removed so the same intent does not deliver it again.
        liveUtmData = intent.getStringExtra("liveUtmUrl")
        intent.removeExtra("liveUtmUrl")

        intent.extras?.let {
            // A true tab_member extra opens the member tab directly, without the login check made
            // in onTabSelected.
            if (it.getBoolean("tab_member")) {
                switchMainTab(HomeTabObservable.HomeTabState.MEMBER.position)
            }
        }
    }

    private fun setViews() {
        initTab()
        mShowAction = AnimationUtils.loadAnimation(this, R.anim.up_in)
        mHiddenAction = AnimationUtils.loadAnimation(this, R.anim.down_out)
    }

    private fun setListeners() {
        binding.bottomTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab) {
                switchMainTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Analytics are logged for every selection, including selections that the login
                // guards below revert.
                logEventToolBarClick(tab.position)

                // 會員分頁需登入
                if (tab.position == 4 && !spUtils.isLogin()) {
                    // Reselects the tab at tabPosition so the bar does not stay on a tab the guest
                    // cannot open, then starts the login that onActivityResult maps back to this
                    // tab.
                    binding.bottomTabLayout.getTabAt(tabPosition)?.select()
                    MemberLoginActivity.startForResult(this@MainActivity, 1000)
                    return
                }

                // 收藏分頁需登入
                if (tab.position == 1 && !spUtils.isLogin()) {
                    binding.bottomTabLayout.getTabAt(tabPosition)?.select()
                    MemberLoginActivity.startForResult(this@MainActivity, 5200)
                    return
                }

                // The cart tab (3) also plays the down_out animation on the bottom bar before
                // switching.
                if (tab.position == 3) {
                    binding.bottomTabLayout.startAnimation(mHiddenAction)
                    switchMainTab(tab.position)
                } else {
                    switchMainTab(tab.position)
                }
            }
        })
    }

    private fun initTab() {
        val inflater = layoutInflater
        val cnt = tabs.size

        // Each index i also reads Constants.mTabIconsNormal and mTabIconsSelected, so tab_name
        // must have no more entries than those arrays. It needs at least four entries, so that
        // cartNum is set before updateNumberItem runs.
        for (i in 0 until cnt) {
            val tabItem = binding.bottomTabLayout.newTab()
            val tabView = inflater.inflate(R.layout.tab_item, null)
            tabItem.customView = tabView
            val tabIcon = tabView.findViewById<ImageView>(R.id.tab_icon)
            tabIcon.setImageDrawable(
                Utility.setDrawableSelector(
                    this,
                    Constants.mTabIconsNormal[i],
                    Constants.mTabIconsSelected[i]
                )
            )
            val tabTitle = tabView.findViewById<TextView>(R.id.tab_title)
            tabTitle.text = tabs[i]

            val textColor: ColorStateList = resources.getColorStateList(R.color.tab_text_state)
            // Tab 2 gets a fixed color instead of the state list, so its title keeps the same
            // color whether or not it is selected.
            if (i == 2) {
                tabTitle.setTextColor(ContextCompat.getColor(SenaoApplication.mContext, R.color.c_ef337b_100))
            } else {
                tabTitle.setTextColor(textColor)
            }

            val tvNumber: MaterialBadgeTextView = tabView.findViewById(R.id.tv_number)
            if (i == 3) {
                cartNum = tvNumber
            }

            binding.bottomTabLayout.addTab(tabItem)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the controller save its tab stacks in the same bundle it reads back in onCreate.
        mNavController.onSaveInstanceState(outState)
    }

    override fun pushFragment(fragment: Fragment) {
        mNavController.pushFragment(fragment)
    }

    /**
     * Used by the login guards as the tab to fall back to. No shown code assigns it after its
     * initial 0.
     */
    private var tabPosition = 0

    /**
     * The controller is switched before the TabLayout. Calling select fires onTabSelected, which
     * calls switchMainTab again, and that second pass stops at the isSelected check, so each call
     * makes at most one extra pass.
     */
    fun switchMainTab(position: Int) {
        if (position == HomeTabObservable.HomeTabState.HOME.position) {
            // Notifies the home view model on every switch to home, including reselecting it.
            homeViewModel.clickHomeTabButton()
        }
        setCurrentMenuSelected(position)
        mNavController.switchTab(position, null)
        binding.bottomTabLayout.getTabAt(position)?.let {
            if (!it.isSelected) it.select()
        }
    }

    /*=============
        Callbacks
     ================*/

    override fun onFragmentTransaction(fragment: Fragment, transactionType: FragNavController.TransactionType) {
    }

    override fun onTabTransaction(fragment: Fragment?, index: Int) {
    }

    /*===========================
        Required Root Switching
     ===========================*/

    override fun getRootFragment(index: Int): Fragment {

        // Any index outside 0 to 4 throws, so tab_name must not list more than five tabs.
        return when (index) {
            0 -> HomeFragment()
            1 -> MemberProductListFragment.newInstance(SimpleProductList.FAVORITE_MODE)
            2 -> LiveCategoryFragment.openLiveCategoryWithArgs(liveUtmData)
            3 -> ShoppingCartWebViewFragment()
            4 -> MemberFragment()
            else -> throw IllegalStateException("Need to send an index that we know")
        }
    }

    fun addFullScreenCoverAd(item: ADData, id: String) {
        val daliyFlag = spUtils.getDaily(spUtils.KEY_DAILY_FLAG_COVER_AD)

        // When compareDate reports the stored flag and initDaily as SAME, nothing is shown.
        // Otherwise the promotion is logged, the flag is stored through setDaily and the overlay
        // is shown.
        when (DateUtility.compareDate(daliyFlag, spUtils.initDaily)) {
            DateUtility.DateCompare.SAME -> return
            else -> {
                logEventViewPromotion(item.ga4)
                spUtils.setDaily(spUtils.KEY_DAILY_FLAG_COVER_AD)
                binding.rlAdCover.visibility = View.VISIBLE
                // The content width is the device width minus 54 dp, and the height is half that
                // times three. For example, a width of 1080 px at 3x density gives 1080 - 162 =
                // 918 px wide and 918 / 2 * 3 = 1377 px high.
                Utility.setSize(
                    binding.rlAdCoverContent,
                    Utility.getDeviceWidthInPX(this@MainActivity) - Utility.dp2px(this@MainActivity, 54f),
                    ((Utility.getDeviceWidthInPX(this@MainActivity) - Utility.dp2px(this@MainActivity, 54f)) / 2 * 3))
                val coverAdImg = item.banner
                // Glide.with rejects an activity that is already destroyed, so the image load is
                // skipped once the activity is finishing or destroyed.
                if (!isDestroy(this@MainActivity))
                    Glide.with(this)
                        .load(coverAdImg)
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.image_loading)
                                .error(R.drawable.image_loading)
                                .fallback(R.drawable.image_loading)
                        )
                        .into(binding.ivAdCover)
                // Tapping the image runs the ad's click event with the given id and then hides the
                // overlay. The close button only hides it.
                binding.ivAdCover.clicks().subscribe {
                    ClickEventUtil.event(this@MainActivity, item, id)
                    binding.rlAdCover.visibility = View.GONE
                }
                binding.ivCloseCover.clicks().subscribe {
                    binding.rlAdCover.visibility = View.GONE
                }
            }
        }
    }

    private fun isDestroy(activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    companion object {
        /**
         * A single static value shared by all instances. The fragment visibility listener keeps it
         * at the simple class name of the visible fragment.
         */
        var currentPage: String? = null
    }

    override fun updateNumberItem() {
        Utility.toLog(TAG, "shoppingCartNumber =" + SenaoApplication.shoppingCartNumber, true)
        // cartNum is the badge of tab 3, which initTab assigns.
        cartNum.setBadgeCount(SenaoApplication.shoppingCartNumber)
    }

    fun pushMessage() {
        Timber.tag(TAG).d("pushMessage")
        if (intent != null && intent.extras != null) {
            Timber.tag(TAG).d("intent != null && intent.extras != null")
            val urlSchema = intent?.extras?.getString("us")
            urlSchema?.let {
                Timber.tag(TAG).d("urlSchema != null")
                Utility.toLog(TAG, "urlSchema =$it", true)
                Utility.toLog(TAG, "urlSchema MobileWebHomeUrl =" + InitialKey.MobileWebHomeUrl.getUrl(this), true)
                // With the mobile home URL written as H, the schema is forwarded when it starts
                // with H (ignoring case) but is not exactly H, or when it contains the cart URL
                // (ignoring case). So a bare H is ignored, while H followed by a path is opened
                // through SchemaHelper.
                if ((urlSchema != InitialKey.MobileWebHomeUrl.getUrl(this) && urlSchema.startsWith(
                        InitialKey.MobileWebHomeUrl.getUrl(this),
                        true
                    ))
                    || urlSchema.contains(InitialKey.MobileWebCartUrl.getUrl(this), true)
                ) {
                    SenaoApplication.productUtm = urlSchema
                    SchemaHelper(this).pushMessage(urlSchema, "")
                }
            }
            // Removed even when nothing was forwarded, so a later pushMessage call on this intent
            // does nothing.
            intent.removeExtra("us")
        }
    }

    /**
     * Tracks the state requested most recently, so repeated show or hide calls return early
     * instead of starting the same animation again.
     */
    private var visibleBottomMenu = true
    fun showBottomTabLayout() {
        if (visibleBottomMenu) return
        visibleBottomMenu = true

        binding.bottomTabLayout.visibility = View.VISIBLE
        binding.bottomTabLayout.animate().apply {
            translationY(0F)
            alpha(1.0F)
            interpolator = LinearInterpolator()
            duration = 300
            setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // The spacer comes back only after the slide-in ends, so content is not pushed
                    // up while the bar is still moving.
                    binding.spaceBottom.visibility = View.VISIBLE
                }
            })
        }
    }

    fun hideBottomTabLayout() {
        if (!visibleBottomMenu) return
        visibleBottomMenu = false

        // The bar becomes INVISIBLE at once. The slide by its measured height and the fade run on
        // the invisible view, and the spacer is removed when the animation starts.
        binding.bottomTabLayout.visibility = View.INVISIBLE
        binding.bottomTabLayout.animate().apply {
            translationY(binding.bottomTabLayout.measuredHeight.toFloat())
            alpha(0.0F)
            interpolator = LinearInterpolator()
            duration = 300
            setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.spaceBottom.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
            })
        }
    }

    var timerBottomMenu: CountDownTimer? = null
    val intervalShowBottomMenu: Long = 3000
    fun setupShowBottomMenuCountDown() {
        // Interval equals duration, so onFinish shows the bar 3000 ms after the latest start.
        timerBottomMenu?.cancel()
        timerBottomMenu = object : CountDownTimer(intervalShowBottomMenu, intervalShowBottomMenu) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                Timber.e("CountDownTimer:onFinish")

                showBottomTabLayout()
            }
        }
        timerBottomMenu?.start()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.e("onNewIntent:$intent")
        // Only the home tab is selected here. The new intent is not read, and getIntentData and
        // pushMessage do not run for it.
        switchMainTab(HomeTabObservable.HomeTabState.HOME.position)
    }
}
