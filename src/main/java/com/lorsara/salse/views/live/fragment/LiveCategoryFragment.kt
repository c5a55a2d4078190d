/*
 * Shows live-stream categories as swipeable pages with matching tabs, built from a category list
 * fetched over the network. onViewCreated reads the UTM string from the arguments, sets up the
 * toolbar, starts the first fetch and subscribes to refresh events that fetch again. Each
 * successful fetch goes to initLiveCateView, which installs a new adapter, attaches tab titles,
 * restores the last selected page from SharedPreferences and swaps in one page-change callback.
 * That callback saves the selected position and logs a page view. Fetch failures only show a
 * toast, and only while a context is available.
 */
package com.lorsara.salse.views.live.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.databinding.FragmentLiveCategoryBinding
import com.lorsara.salse.extension.setToolBtn
import com.lorsara.salse.extension.shareLiveStream
import com.lorsara.salse.extension.addStatusBarPadding
import com.lorsara.salse.extension.setChangeAnimToFixScreenFlashing
import com.lorsara.salse.network.helper.ApiHelper
import com.lorsara.salse.network.response.ResponseVideoCategory
import com.lorsara.salse.observable.RxBus
import com.lorsara.salse.observable.RxEvent
import com.lorsara.salse.utilities.logEventLiveShareClick
import com.lorsara.salse.utilities.logEventLiveStreamPageView
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.views.base.BaseMainFragment
import com.lorsara.salse.views.index.IndexActivity
import com.lorsara.salse.views.live.adapters.ViewPagerAdapter
import io.reactivex.disposables.Disposable
import timber.log.Timber

class LiveCategoryFragment : BaseMainFragment<FragmentLiveCategoryBinding>() {
    companion object {
        private const val TAG = "LiveCategoryFragment"
        /**
         * liveUtmData defaults to an empty string, and whatever is passed, null included, is
         * stored under liveUtmUrl, which onViewCreated reads back.
         */
        fun openLiveCategoryWithArgs(liveUtmData: String? = "") = LiveCategoryFragment().apply {
            arguments = Bundle().apply {
                putString("liveUtmUrl", liveUtmData)
            }
        }
    }

    private var notifyCategoryRefresh: Disposable? = null
    /**
     * Stays null until onViewCreated reads the arguments, and createLiveCateAdapter passes an
     * empty string in its place when it is null.
     */
    private var liveUtmUrl: String? = null
    /**
     * Holds the registered callback so a later rebuild can unregister it first; without this, each
     * refresh would add another listener, and one page change would be saved and logged several
     * times.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun initViewBinding(): FragmentLiveCategoryBinding = FragmentLiveCategoryBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.tag(TAG).d("onViewCreated")
        liveUtmUrl = arguments?.getString("liveUtmUrl")
        setToolbar()
        getECVideoCategoryList()

        // Every refresh event fetches the list again and rebuilds the pager, tabs and page
        // callback from the new list. A subscription left from an earlier view is disposed here,
        // and the current one is disposed in onDestroy.
        notifyCategoryRefresh?.dispose()
        notifyCategoryRefresh = RxBus.listen(RxEvent.notifyCategoryRefresh::class.java).subscribe {
            Timber.e("notifyCategoryRefresh")
            getECVideoCategoryList()
        }
    }

    private fun setToolbar() {
        binding.toolbar.rlToolbar.addStatusBarPadding(mContext)

        //region --- 工具列右側按鈕 ---
        binding.toolbar.ivToolBtn2.setToolBtn(R.drawable.icon_share) {
            Timber.tag(TAG).d("Share button click!")
            context?.shareLiveStream()

            logEventLiveShareClick()
        }
        binding.toolbar.tvToolTitle.text = getString(R.string.title_live_stream)

        // The back slot shows a menu icon and starts IndexActivity instead of leaving this screen.
        binding.toolbar.ivToolBack.setToolBtn(R.drawable.icon_menu) {
            IndexActivity.start(requireContext())
        }
    }

    private fun initLiveCateView(categoryList: List<ResponseVideoCategory.CategoryData>) {
        // The whole rebuild is skipped when safeBinding is null.
        safeBinding?.let { binding ->
            binding.viewPager2.adapter = createLiveCateAdapter(categoryList)
            binding.viewPager2.setChangeAnimToFixScreenFlashing(false)
            binding.viewPager2.offscreenPageLimit = 1
            // Tab titles are looked up by position in the same list the adapter was built from, so
            // tab and page counts match.
            TabLayoutMediator(binding.liveCateTabLayout, binding.viewPager2) { tab, position ->
                tab.text = categoryList[position].categoryName
            }.attach()
            context?.let {
                // Restores the value the callback below saves: leaving the third tab stores 2, and
                // the next build opens on page 2.
                binding.viewPager2.currentItem = SharedPreferencesUtil(it).getLastSelectedLiveCategoryPos()
                pageChangeCallback?.let { cb -> binding.viewPager2.unregisterOnPageChangeCallback(cb) }
                binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        Timber.tag(TAG).d("onPageSelected: $position")
                        // Uses SenaoApplication.mContext, so saving does not depend on the
                        // fragment's own context.
                        SharedPreferencesUtil(SenaoApplication.mContext).setLastSelectedLiveCategoryPos(position)
                        // The event name is the live-stream title, an underscore and the category
                        // name. For example, a title of "Live" with category "Phones" gives
                        // "Live_Phones". The app context supplies the title when the fragment's
                        // context is null.
                        logEventLiveStreamPageView("${context?.getString(R.string.title_live_stream) ?: SenaoApplication.mContext.getString(R.string.title_live_stream)}_${categoryList[position].categoryName}")
                    }
                }.also { cb -> pageChangeCallback = cb })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.tag(TAG).d("onResume -> liveUtmUrl: $liveUtmUrl")
    }

    override fun onPause() {
        super.onPause()
        Timber.tag(TAG).d("onPause")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.tag(TAG).d("onDestroy")
        // Checks isDisposed first, because onViewCreated may already have disposed this
        // subscription.
        notifyCategoryRefresh?.let {
            if (!it.isDisposed)
                it.dispose()
        }
    }

    /**
     * Returns null when no activity is attached, which leaves the pager with no adapter.
     */
    private fun createLiveCateAdapter(categoryList: List<ResponseVideoCategory.CategoryData>): ViewPagerAdapter? = activity?.let { ViewPagerAdapter(it, liveUtmUrl ?: "", categoryList) }

    private fun getECVideoCategoryList() {
        Timber.tag(TAG).d("getECVideoCategoryList")
        // The second callback receives a message and the third a throwable, and each shows a
        // toast.
        ApiHelper.instances.getECVideoCategory(
            { categoryList ->
                Timber.tag(TAG).d("getECVideoCategoryList_size: ${categoryList.size}")
                initLiveCateView(categoryList)
            },
            { message ->
                context?.let {
                    Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
                }
            },
            { throwable ->
                context?.let {
                    Toast.makeText(it, throwable.message, Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    override fun isShowingBottomTab(): Boolean = true

}
