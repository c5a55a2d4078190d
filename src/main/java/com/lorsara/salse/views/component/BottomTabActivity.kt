/*
 * Provides a base activity with an animated bottom tab bar whose TabLayout and bottom spacer are
 * supplied by subclasses. On each resume it either builds the tabs, once only while the layout is
 * empty, or hides the bar if the subclass opts out. It then registers as the shopping-cart
 * listener and requests the cart count. updateNumberItem copies
 * SenaoApplication.shoppingCartNumber into the badge of the fourth tab. Selecting or reselecting a
 * tab records its position in HomeTabObservable, returns to MainActivity and finishes this
 * activity. Show and hide animate the bar, and visibleBottomMenu keeps repeated calls from
 * restarting the animation.
 */
package com.lorsara.salse.views.component

import android.animation.Animator
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.MainActivity
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.observable.HomeTabObservable
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.ShoppingCartHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.common.event.NumberItemInterface
import timber.log.Timber

abstract class BottomTabActivity : BaseActivity(), NumberItemInterface {

    /**
     * Starts true because the bar is initially on screen; it tracks the last requested state so
     * that show and hide animate only on a change.
     */
    private var visibleBottomMenu = true
    /**
     * Stays null until initTab binds the badge of index 3, so updateNumberItem does nothing before
     * then.
     */
    var cartNum: MaterialBadgeTextView? = null
    var isClickTab = false
    var tabsName: Array<String>? = null

    companion object {
        const val TAG = "BottomTabActivity"
    }

    override fun onStart() {
        super.onStart()
        Timber.tag(TAG).e("onStart")
    }

    override fun onResume() {
        super.onResume()

        Timber.tag(TAG).e("onResume")



        // Runs on every resume; initTab's tabCount guard keeps an already built bar from being
        // rebuilt.
        if (isShowingBottomTab()) {
            initTab()
        } else {
            hideBottomTabLayout()
        }


        // The listener returned by setListener is kept globally on SenaoApplication, and a second
        // ShoppingCartHelper then requests the current count.
        SenaoApplication.shoppingcart_listener = ShoppingCartHelper(this).setListener(this)
        ShoppingCartHelper(this).getShoppingCartNumber()

    }

    override fun updateNumberItem() {


        cartNum?.setBadgeCount(
            SenaoApplication.shoppingCartNumber
        )
    }

    abstract val tabLayout: TabLayout?
    abstract val spaceBottom: Space?


    private fun initTab() {
        tabLayout?.let {
            // Building tabs only while the layout is empty prevents duplicate tabs and duplicate
            // listeners across resumes.
            if (tabLayout!!.tabCount <= 0) {
                tabsName = resources.getStringArray(R.array.tab_name);
                val layoutInflater = getLayoutInflater()
                // Index i also selects the icon pair from Constants.mTabIconsNormal and
                // mTabIconsSelected, so those arrays need at least as many entries as tab_name.
                for (i in tabsName!!.indices) {
                    val tab = tabLayout!!.newTab()
                    val view: View = layoutInflater.inflate(R.layout.tab_item, null)
                    tab.setCustomView(view)
                    val tabicon: ImageView = view.findViewById(R.id.tab_icon)

                    // Add tab icon
                    tabicon.setImageDrawable(
                        Utility.setDrawableSelector(
                            this,
                            Constants.mTabIconsNormal[i], Constants.mTabIconsSelected[i]
                        )
                    )

                    // Add tab text
                    val tv: TextView = view.findViewById(R.id.tab_title)
                    tv.text = tabsName!!.get(i)

                    val colorState = resources.getColorStateList(R.color.tab_text_state)
                    // Index 2 gets one fixed color regardless of selection; every other tab uses
                    // the tab_text_state selector.
                    if (i == 2) {
                        tv.setTextColor(
                            ContextCompat.getColor(
                                SenaoApplication.mContext,
                                R.color.c_ef337b_100
                            )
                        )
                    } else {
                        tv.setTextColor(colorState)
                    }

                    val tvNumber: MaterialBadgeTextView = view.findViewById(R.id.tv_number)
                    // Only the badge view of index 3 is kept; the other tabs' badges are never
                    // updated here.
                    if (i == 3) {
                        cartNum = tvNumber
                    }

                    tabLayout!!.addTab(tab)
                }
                // The saved tab is selected before setTabListener runs, so restoring the selection
                // does not trigger clickTab and navigate away. An out-of-range index yields null,
                // and no tab is selected.
                val tab: TabLayout.Tab? =
                    tabLayout!!.getTabAt(SenaoApplication.currentMenuSelected)
                tab?.select()
                setTabListener()
            }
        }


    }

    private fun setTabListener() {
        tabLayout?.let {
            tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    Timber.e("onTabSelected:" + tab.getPosition())
                    clickTab(tab.getPosition());
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    Timber.e("onTabUnselected:" + tab.getPosition())
                }

                // Reselection also calls clickTab, so tapping the current tab still leads back to
                // MainActivity.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    Timber.e("onTabReselected:" + tab.getPosition())
                    clickTab(tab.getPosition());
                }
            })
        }
    }


    /**
     * SINGLE_TOP together with CLEAR_TOP brings an existing MainActivity in the task to the front
     * rather than stacking a new one, and finish removes this activity. isClickTab is set here and
     * never reset in this class.
     */
    fun clickTab(position: Int) {
        HomeTabObservable.instances
            .setLastHomeTabPosition(position, "clickTab");
        isClickTab = true;

        val intent = Intent(this@BottomTabActivity, MainActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        startActivity(intent)

        finish()
    }

    fun showBottomTabLayout() {
        // Runs only when the subclass allows the bar and it is currently hidden.
        if (isShowingBottomTab() && !visibleBottomMenu) {
            visibleBottomMenu = true
            tabLayout?.animate()?.let {
                it.translationY(0f)
                it.alpha(1.0f)
                it.interpolator = LinearInterpolator()
                it.setDuration(300)
                it.setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    // The spacer reappears only after the slide-in ends, whereas hiding removes it
                    // as soon as the animation starts.
                    override fun onAnimationEnd(animation: Animator) {
                        spaceBottom?.visibility = View.VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }


        }
    }

    fun hideBottomTabLayout() {
        // visibleBottomMenu is cleared before the null check below, so a missing tabLayout still
        // leaves the state marked hidden.
        if (!visibleBottomMenu) return

        visibleBottomMenu = false

        val tab = tabLayout ?: return

        tab.animate()?.let {
            // Slides the bar down by its own measured height; for example, a bar 56 px tall moves
            // 56 px. An unmeasured bar measures 0 and only fades out.
            it.translationY(tab.measuredHeight.toFloat())
            it.alpha(0.0f)
            it.interpolator = LinearInterpolator()
            it.setDuration(300)
            it.setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    spaceBottom?.visibility = View.GONE
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * Subclasses override this to return false, which makes onResume hide the bar instead of
     * building tabs.
     */
    protected open fun isShowingBottomTab(): Boolean {
        return true
    }
}
