/*
 * Hosts the home screen: a toolbar with search, notification, menu and store buttons, and a tabbed
 * ViewPager2 built from the home data in HomeViewModel. On view creation it wires observers and
 * click streams, then asks the view model for home data; each data emission rebuilds the pager
 * adapter, tab mediator and tab styling. currentTabPosition is shared by the loader, the tab
 * styler and the tab listener, and responseEcHomeData holds the last emitted data that styling and
 * page-view logging read. All Rx subscriptions go into one CompositeDisposable that is cleared in
 * onDestroyView, together with detaching the mediator and the global notification listener.
 */
package com.lorsara.salse.views.home.fragment

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorsara.salse.HomeViewModel
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.databinding.FragmentHomeBinding
import com.lorsara.salse.extension.addStatusBarPadding
import com.lorsara.salse.extension.goSearchPage
import com.lorsara.salse.extension.intentUrl
import com.lorsara.salse.extension.regexColorCode
import com.lorsara.salse.extension.shareLiveStream
import com.lorsara.salse.extension.startProductDetail
import com.lorsara.salse.network.ApiClient
import com.lorsara.salse.network.helper.ApiHelper
import com.lorsara.salse.network.response.ResponseECHomeData
import com.lorsara.salse.observable.HomeTabObservable
import com.lorsara.salse.observable.RxBus
import com.lorsara.salse.observable.RxEvent
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.utilities.InsiderHelper
import com.lorsara.salse.utilities.NotificationHelper
import com.lorsara.salse.utilities.PageViewParam
import com.lorsara.salse.utilities.SchemaHelper
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.TokenHelper
import com.lorsara.salse.utilities.logEventPageViewUrlTest
import com.lorsara.salse.views.base.BaseMainFragment
import com.lorsara.salse.views.common.activity.CommonWebViewActivity
import com.lorsara.salse.views.common.event.NumberItemInterface
import com.lorsara.salse.views.home.adapter.HomePagerAdapter
import com.lorsara.salse.views.index.IndexActivity
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import com.lorsara.salse.views.notification.activity.NotificationActivity
import com.lorsara.salse.views.store.activity.StoreListActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import org.koin.android.ext.android.inject

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class HomeFragment : BaseMainFragment<FragmentHomeBinding>(), NumberItemInterface {

	companion object {
		const val TAG = "HomeFragment"
	}

	/**
	 * The view model comes from Koin, so its lifetime is managed outside this fragment's view.
	 */
	private val homeViewModel: HomeViewModel by inject()
	private var homePagerAdapter: HomePagerAdapter? = null
	private var tabLayoutMediator: TabLayoutMediator? = null
	/**
	 * Index of the selected tab. initHomeLayout only loads data while it is 0, and
	 * resetTabTitleStyle uses it to decide which title gets the highlighted style.
	 */
	private var currentTabPosition: Int = 0
	/**
	 * Cleared rather than disposed in onDestroyView, so the same container keeps accepting
	 * subscriptions when the view is created again.
	 */
	private val compositeDisposable: CompositeDisposable = CompositeDisposable()
	/**
	 * Last home data received. Tab styling and page-view naming look tabs up here by position,
	 * using getOrNull so an out-of-range index changes nothing.
	 */
	private var responseEcHomeData: ResponseECHomeData? = null

	override fun initViewBinding(): FragmentHomeBinding {
		return FragmentHomeBinding.inflate(layoutInflater)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		Timber.tag(TAG).d("onViewCreated")

		// 檢查未讀取消息
		context?.let {
			// The returned disposable may be null, and it is only tracked when present.
			val notificationDis = NotificationHelper(it).getNotificationNumber()
			notificationDis?.let { dis -> compositeDisposable.add(dis) }
		}

		// Observers are registered before initHomeLayout starts the fetch, so the results reach
		// the pager and progress bar.
		setupUI()
		setupObservers()
		setListeners()

		updateNumberItem()
		updateMemberStatus()
		initHomeLayout()
	}

	private fun setupUI() {
		safeBinding {
			// 加入 statusBar 高度
			toolBar.addStatusBarPadding(mContext)

			// 首頁按鈕 Icon 換顏色
			var magnifier = AppCompatResources.getDrawable(mContext, R.drawable.icon_searchbar_magnifier)

			magnifier = magnifier?.let { DrawableCompat.wrap(it) }
			magnifier?.let {
				DrawableCompat.setTint(it, ContextCompat.getColor(mContext, R.color.c_b1d2e1_100))
				ivSearch.setImageDrawable(it)
			}
		}
	}

	private fun setupObservers() {
		homeViewModel.homeData.observe(viewLifecycleOwner) { data ->
			data?.let {
				// The data is stored before initHomePager and resetTabTitleStyle run, because both
				// read tabs from it.
				responseEcHomeData = it
				context?.let { context -> SharedPreferencesUtil(context).setEcHomeDataObj(it) }
				initHomePager(it)
				safeBinding {
					// set viewPager background to first tab's background color.
					val firstTabBg = it.tabsList.firstOrNull()
					// The pager background only changes when the first tab's backColor passes
					// regexColorCode, so Color.parseColor never sees an unchecked value.
					firstTabBg?.let { tab -> if (tab.backColor.regexColorCode()) vpHome.setBackgroundColor(Color.parseColor(tab.backColor)) }
				}
				resetTabTitleStyle()
			}
		}

		homeViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
			if (isLoading) showProgressBar() else hideProgressBar()
		}

		homeViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
			message?.let { Toast.makeText(mContext, it, Toast.LENGTH_LONG).show() }
		}

		// When the flag is true, both the pager and the tab strip jump to index 0 without
		// animation. resetHomeTabData is then called so the same request is not acted on again.
		homeViewModel.isHomeGoFirstTab.observe(viewLifecycleOwner) {
			if (it){
				currentTabPosition = 0
				safeBinding {
					vpHome.setCurrentItem(0, false)
					tlHome.getTabAt(0)?.select()
				}
				homeViewModel.resetHomeTabData()
			}
		}

		// Every return from the background reloads the layout. initHomeLayout ignores the event
		// unless the first tab is showing.
		val appBackFromBgObservable = RxBus.listen(RxEvent.notifyAppBackFromBG::class.java)
		compositeDisposable.add(
			appBackFromBgObservable.subscribe {
				Timber.e("notifyAppBackFromBG need to refresh!!!!")
				initHomeLayout()
			}
		)
	}

	private fun setListeners() {
		safeBinding {
			ivPushMsg.clickThrottleFirst().subscribe {
				SharedPreferencesUtil(mContext).run {
					// A signed-out user goes to login, with NotificationActivity.TAG passed as
					// clsName. A signed-in user opens the notification list directly.
					if (!isLogin()) {
						MemberLoginActivity.start(mContext, MemberLoginActivity.bundle(clsName = NotificationActivity.TAG))
					} else {
						startActivity(Intent(mContext, NotificationActivity::class.java))
					}
				}
			}.addTo(compositeDisposable)

			viewSearch
				.clickThrottleFirst()
				.subscribe {
					context?.let { goSearchPage(it) }
					// A search tap also records the HOME tab as the last home tab position, tagged
					// with the "viewSearchClick" source string.
					HomeTabObservable
						.instances
						.setLastHomeTabPosition(HomeTabObservable.HomeTabState.HOME.position,"viewSearchClick")
				}
				.addTo(compositeDisposable)

			ivMenu.clickThrottleFirst().subscribe {
				context?.let { ctx -> IndexActivity.start(ctx) }
			}.addTo(compositeDisposable)

			ivStore.clickThrottleFirst().subscribe {
				context?.let { ctx -> startActivity(Intent(ctx, StoreListActivity::class.java)) }
			}.addTo(compositeDisposable)
		}

		// Registers this fragment as the application-wide notification listener. onDestroyView
		// clears it only if it still points here.
		SenaoApplication.notification_listener = NotificationHelper(mContext).setListener(TAG, this)
	}

	private fun debugMenuLongClick(view: View): Boolean {
		showDebugMenu()
		return true
	}

	private fun showDebugMenu() {
		// The when below picks actions by list index, so the order of these entries must match
		// branches 0 to 8.
		val debugMenuList = mutableListOf<CharSequence>().apply {
			add("Turn on/off Swipe Gesture")
			add("Go to the Mart page")
			add("Url Scheme Test")
			add("Test Logistic")
			add("Url PageView")
			add("Share LiveStream")
			add("Go WebView")
			add("Random Device Id: ${SenaoApplication.isRandomDeviceIdTesting}")
			add("Login Sms Check: ${SenaoApplication.isLoginSmsCheck}")
		}
		AlertDialog.Builder(mContext)
			.setItems(debugMenuList.toTypedArray()) { _, which ->
				when (which) {
					0 -> { // 開啟或關閉手勢滑動
						AlertDialog.Builder(mContext)
							.setTitle(debugMenuList[0])
							.setNegativeButton("Off") { _, _ -> safeBinding { vpHome.isUserInputEnabled = false } }
							.setPositiveButton("On") { _, _ -> safeBinding { vpHome.isUserInputEnabled = true } }
							.show()
					}
					1 -> { // Mart 官網
						EditText(mContext).apply {
							hint = "Mart Id"
							inputType = InputType.TYPE_CLASS_NUMBER
							setText("1028044")
							setSelection(text.length)
						}.also {
							AlertDialog.Builder(mContext)
								.setTitle(debugMenuList[1])
								.setView(it)
								.setPositiveButton("Go") { dialog, _ ->
									startProductDetail(mContext, it.text.toString())
									dialog.dismiss()
								}.show()
						}
					}
					2 -> { // Test URL
						EditText(mContext).apply {
							hint = "Url"
							setText("https://stgonline.shop.example/m/RP/https%3A%2F%2Flink.example%2Fabc123")
							inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
							setSelection(text.length)
						}.also {
							AlertDialog.Builder(mContext)
								.setTitle(debugMenuList[2])
								.setView(it)
								.setPositiveButton("Go") { dialog, _ ->
									SchemaHelper(requireContext()).pushMessage(it.text.toString())
									dialog.dismiss()
								}.show()
						}
					}
					3 -> { // Test logistic
						EditText(mContext).apply {
							hint = "Logistic Name"
							inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
							setSelection(text.length)
						}.also {
							AlertDialog.Builder(mContext)
								.setTitle(debugMenuList[3])
								.setView(it)
								.setPositiveButton("Go") { dialog, _ ->
									dialog.dismiss()
									// A loading indicator is shown before the request and stopped
									// in onSuccess. The isAdded check stops requireContext from
									// running after the fragment is detached.
									startLoading()
									ApiHelper.instances.getECLogisticInfo(
										hostUrl = InitialKey.EC_LogisticInfo.getUrl(requireContext()),
										distributor = it.text.toString(),
										onSuccess = { logisticInfo ->
											stopLoading()
											if (!isAdded) return@getECLogisticInfo
											logisticInfo.distributorLink?.let { link ->
												intentUrl(requireContext(), link)
											}
										}
									)
								}.show()
						}
					}
					4 -> { // Log Url pageView Info
						logEventPageViewUrlTest()
					}
					5 -> { // Share LiveStream
						EditText(mContext).apply {
							hint = "Tracking Id"
							inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
							setSelection(text.length)
						}.also {
							AlertDialog.Builder(mContext)
								.setTitle(debugMenuList[5])
								.setView(it)
								.setPositiveButton("Send") { dialog, _ ->
									shareLiveStream(requireContext(), it.text.toString())
									dialog.dismiss()
								}
								.show()
						}
					}
					6 -> { // Go web view
						EditText(mContext).apply {
							hint = "Url"
							setText("https://mfp.shop.example/prod_appsvc/svlt/appinstall?STORE_ID=612100")
							inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
							setSelection(text.length)
						}.also {
							AlertDialog.Builder(mContext)
								.setTitle(debugMenuList[6])
								.setView(it)
								.setPositiveButton("Go") { dialog, _ ->
									context?.run {
										// FLAG_ACTIVITY_NEW_TASK is added to the intent that opens
										// the typed URL in CommonWebViewActivity.
										startActivity(
											Intent(this, CommonWebViewActivity::class.java)
												.putExtra("url", it.text.toString())
												.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
										)
									}
									dialog.dismiss()
								}
								.show()
						}
					}
					7 -> {
						// Toggles the global flag and shows its new value, so the next menu
						// opening shows the updated state in the item label.
						SenaoApplication.isRandomDeviceIdTesting = !SenaoApplication.isRandomDeviceIdTesting
						context?.let {
							Toast.makeText(it, "Random Device Id: ${SenaoApplication.isRandomDeviceIdTesting}", Toast.LENGTH_SHORT).show()
						}
					}
					8 -> {
						SenaoApplication.isLoginSmsCheck = !SenaoApplication.isLoginSmsCheck
						context?.let {
							Toast.makeText(it, "Login Sms Check: ${SenaoApplication.isLoginSmsCheck}", Toast.LENGTH_SHORT).show()
						}
					}
				}
			}.show()
	}

	override fun onDestroyView() {
		// The mediator is detached and subscriptions are cleared before super.onDestroyView, while
		// the binding still exists.
		tabLayoutMediator?.detach()
		if (SenaoApplication.notification_listener == this) {
			SenaoApplication.notification_listener = null
		}
		compositeDisposable.clear()
		super.onDestroyView()
	}

	private fun initHomeLayout() {

		// Only loads while the first tab is selected, so a reload never resets a user who is
		// browsing another tab.
		if (currentTabPosition != 0) return

		context?.let { mContext ->
			if (SenaoApplication.backToForeIsHomePage) {
				// Shared by three racing callbacks: a 1500 ms timeout, recommendation success and
				// recommendation failure. performFetch uses it so only the first one to arrive
				// triggers a fetch.
				var isExecutedInsider: AtomicBoolean = AtomicBoolean(false)
				Observable.timer(1500, TimeUnit.MILLISECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe {
						Timber.e("InsiderHelper timeout, fetching home data directly")
						performFetch(isExecutedInsider, this, mContext)
					}.addTo(compositeDisposable)

				InsiderHelper.instances.getInsiderRecommendation(
					context = mContext,
					dataProcessSusHandler = { recommendStr ->
						activity?.runOnUiThread {
							performFetch(isExecutedInsider, this, mContext, recommendStr)
						}
					},
					dataProcessFailHandler = {
						activity?.runOnUiThread {
							performFetch(isExecutedInsider, this, mContext)
						}
					}
				)
			} else {
				// When the app did not return to the foreground on the home page, the fetch uses
				// the stored recommender string, with false as the third argument.
				homeViewModel.fetchHomeData(mContext, SharedPreferencesUtil(mContext).getEcHomeRecommenderFromInsider(), false)
			}

		}
	}

	private fun performFetch(isExecutedInsider: AtomicBoolean, fragment: HomeFragment, mContext: Context, insiderRecommendation: String = "") {
		// compareAndSet lets exactly one caller through. For example, if the recommendation
		// arrives at 800 ms it fetches with that string, and the timer at 1500 ms finds the flag
		// already true and does nothing.
		if (isExecutedInsider.compareAndSet(false, true)) {
			fragment.homeViewModel.fetchHomeData(mContext, insiderRecommendation)
			// This flag is cleared after the first fetch, so later reloads go through the else
			// branch in initHomeLayout.
			SenaoApplication.backToForeIsHomePage = false
		}
	}

	private fun initHomePager(firstTab: ResponseECHomeData) {
		// A new adapter is built for every data emission. The old mediator is detached first so it
		// stops syncing the tab strip with the pager.
		homePagerAdapter = HomePagerAdapter(childFragmentManager, lifecycle, firstTab)
		tabLayoutMediator?.detach()

		safeBinding {
			vpHome.adapter = homePagerAdapter
			tabLayoutMediator = TabLayoutMediator(tlHome, vpHome) { tab, position ->
				val customTabView = View.inflate(mContext, R.layout.tabitem_home, null)
				tab.customView = customTabView
				val tvTabTitle = customTabView.findViewById<TextView>(R.id.tvTabTitle)
				// Each tab title is read from tabsList by the pager position, using custom views
				// that resetTabTitleStyle later finds by R.id.tvTabTitle.
				tvTabTitle.text = firstTab.tabsList[position].tabName
			}

			tabLayoutMediator?.attach()

			// The listener is removed before it is added, so repeated emissions never register it
			// twice.
			tlHome.removeOnTabSelectedListener(tabListener)
			tlHome.addOnTabSelectedListener(tabListener)

			/* 禁止 viewPager 滑動 */
			vpHome.isUserInputEnabled = false
			vpHome.isSaveEnabled = false
		}
	}

	override fun updateNumberItem() {

		// Skips the badge update when the view binding is gone, because this override can also be
		// called from outside through NumberItemInterface.
		bindingOrNull?.let {
			NotificationHelper(mContext).setToolbar(TAG, it.tvBadgeNumber)
		}
	}

	private fun showProgressBar() {
		safeBinding { progressBar.visibility = View.VISIBLE }
	}

	private fun hideProgressBar() {
		safeBinding { progressBar.visibility = View.GONE }
	}

	/** 選取到的 Tab Title 在字體會 Bold 顯示, 並且根據後台顏色設定顯示 */
	private fun resetTabTitleStyle() {
		safeBinding {
			// Every tab is restyled. Titles lose their previous highlight before the selected one
			// gets its colors.
			for (i in 0 until tlHome.tabCount) {
				val customView = tlHome.getTabAt(i)?.customView
				val tvTitle = customView?.findViewById<TextView>(R.id.tvTabTitle)
				if (i == currentTabPosition) {
					// The selected title gets the tinted R.drawable.home_tabitem_bg only when
					// backColor is valid, and the foreColor text color only when that value is
					// non-null and valid. It is always bold. If the position has no tab data, the
					// title is left unchanged.
					responseEcHomeData?.tabsList?.getOrNull(currentTabPosition)?.let { tab ->
						if (tab.backColor.regexColorCode()) {
							// 顏色合法才顯示背景色
							tvTitle?.setBackgroundResource(R.drawable.home_tabitem_bg)
							tvTitle?.backgroundTintList = ColorStateList.valueOf(Color.parseColor(tab.backColor))
						}
						tab.foreColor?.let { fore -> if (fore.regexColorCode()) tvTitle?.setTextColor(Color.parseColor(fore)) }
						tvTitle?.typeface = Typeface.DEFAULT_BOLD
					}
				} else {
					// Unselected titles go back to a transparent background, a fixed text color
					// and the normal typeface.
					tvTitle?.setBackgroundColor(Color.TRANSPARENT)
					tvTitle?.setTextColor(ContextCompat.getColor(mContext, R.color.c_1b1c1d_100))
					tvTitle?.typeface = Typeface.DEFAULT
				}
			}
		}
	}

	private val tabListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
		override fun onTabSelected(tab: TabLayout.Tab?) {
			tab?.let {
				currentTabPosition = it.position
				resetTabTitleStyle()
				responseEcHomeData?.tabsList?.getOrNull(it.position)?.let { tab ->
					InsiderHelper.instances.visitPageView(pageName = PageViewParam.CATEGORY.pageName + "_L${tab.level ?: 1}" + '_' + tab.categoryId)
				}
			}
		}

		override fun onTabUnselected(tab: TabLayout.Tab?) {}
		override fun onTabReselected(tab: TabLayout.Tab?) {
			// Reselection reapplies the style without logging a page view.
			tab?.let { currentTabPosition = it.position }
			resetTabTitleStyle()
		}
	}

	/** 更新會員狀態 */
	private fun updateMemberStatus() {
		// Nothing is requested for signed-out users or when there is no context.
		val ctx = context ?: return
		if (SharedPreferencesUtil(ctx).isLogin()) {
			ApiClient
				.instance
				.service
				.getMemberStatus(InitialKey.MemberQuery.getUrl(ctx), Config.getUserProfile(ctx))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeBy(
					onError = { error -> Timber.tag(TAG).d(getString(R.string.on_failure, InitialKey.MemberQuery, error)) },
					onSuccess = { response ->
						response.body()?.let { body ->
							val needRefreshToken = body.ro?.tokenRefresh ?: false
							Timber.tag("AuthToken").d("MemberQuery (HomeFragment) -> RO.tokenRefresh: $needRefreshToken")
							// A token refresh is started whenever RO.tokenRefresh is true,
							// regardless of the result code handled below.
							if (needRefreshToken) TokenHelper.refreshToken(ctx)
							// SUCCESS stores the returned profile. INVALID_USER and UNKNOWN_USER
							// sign the user out locally. Any other code, or a null body, leaves
							// the stored state unchanged.
							when (body.ro?.code) {
								ApiCode.SUCCESS -> body.memberProfile?.let { memberProfile ->
									SharedPreferencesUtil(ctx).setMemberProfile(memberProfile)
								}
								ApiCode.INVALID_USER, ApiCode.UNKNOWN_USER -> SharedPreferencesUtil(ctx).memberLogout()
								else -> {}
							}
						}
					}
				)
				.addTo(compositeDisposable)
		}
	}

	// 如果要控制底部 BottomTabLayout
	override fun isShowingBottomTab() = true
}
