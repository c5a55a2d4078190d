/*
 * Hosts a member product list in a mode read from the launching intent. The mode chooses the
 * toolbar title and is handed to MemberProductListFragment, which fills the fl_content container.
 * onCreate reads the intent before building the toolbar and fragment, because both depend on mode.
 * A search button in the toolbar opens the search page.
 */
package com.lorsara.salse.views.member.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityMemberSimpleProductListBinding
import com.lorsara.salse.extension.goSearchPage
import com.lorsara.salse.model.member.SimpleProductList
import com.lorsara.salse.observable.HomeTabObservable
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.member.fragment.MemberProductListFragment

class MemberProductListActivity : BaseActivity(){
    companion object{
        const val TAG = "MemberProductListActivity"
    }

    private val binding: ActivityMemberSimpleProductListBinding by ViewBindingPropertyDelegate(this, ActivityMemberSimpleProductListBinding::inflate)
    var mode = Constants.PrdLstMode.FAVORITE_MODE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setToolbar()
        setListFrg()
    }

    private fun getIntentData(){
        val bundle = intent.extras
        // An absent or empty bundle keeps the favourites default. A bundle that has other keys but
        // no "mode" yields getInt's default of 0 instead.
        if(null != bundle && !bundle.isEmpty){
            mode = bundle.getInt("mode")
        }

        Utility.toLog(TAG, "mode = $mode", true)
    }

    private fun setToolbar(){
        // Only HISTORY_MODE gets the history title; every other value, including the default,
        // shows the collection title.
        setupToolbar(
                titleRes = if (mode == SimpleProductList.HISTORY_MODE) R.string.product_history else R.string.product_collection,
                toolbar = binding.toolbar
        )

        setupToolButton(binding.toolbar.ivToolBtn1, R.drawable.icon_search) {
            goSearchPage(this)
        }
    }

    private fun setListFrg(){
        val fragment = MemberProductListFragment.newInstance(mode, true)
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes any fragment currently in fl_content before adding this one.
        transaction.replace(R.id.fl_content, fragment as Fragment)
        transaction.commit()
    }

    fun backToHome() {
        // Stores the HOME tab position in the shared HomeTabObservable, with a source label,
        // before navigating back.
        HomeTabObservable.instances.setLastHomeTabPosition(HomeTabObservable.HomeTabState.HOME.position, "backToHome_Member")
        onBackPressed()
    }
}
