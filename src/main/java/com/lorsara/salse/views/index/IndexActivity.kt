/*
 * Shows a screen titled from cate_menu_root_title, with a search button in its toolbar and a
 * CategoriesFragment in its fl_content container. onCreate first calls the base onCreate, then
 * sets up the toolbar through the binding, then adds the fragment only on a fresh start. A
 * recreated activity keeps whatever fragment was restored with it.
 */
package com.lorsara.salse.views.index

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Space
import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityIndexBinding
import com.lorsara.salse.extension.goSearchPage
import com.lorsara.salse.views.component.BottomTabActivity
import com.lorsara.salse.views.product.fragment.CategoriesFragment

class IndexActivity : BottomTabActivity() {

    private val binding: ActivityIndexBinding by ViewBindingPropertyDelegate(
        this,
        ActivityIndexBinding::inflate
    )

    /**
     * Both base-class views are null, so this screen supplies no tab layout or bottom spacer.
     */
    override val tabLayout: TabLayout? = null

    override val spaceBottom: Space? = null

    companion object {
        fun start(context: Context) {
            Intent(context, IndexActivity::class.java).also {
                context.startActivity(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(
            titleRes = R.string.cate_menu_root_title,
            toolbar = binding.toolbar
        )

        // Tapping the button opens the search page through the goSearchPage extension.
        setupToolButton(binding.toolbar.ivToolBtn1, R.drawable.icon_search) {
            goSearchPage()
        }

        // On first creation this runs after the toolbar is set up. replace() removes any fragment already in
        // fl_content, so the container holds only this CategoriesFragment.
        if (savedInstanceState == null) {
            setIndexFrg()
        }
    }

    private fun setIndexFrg() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_content, CategoriesFragment())
            commit()
        }
    }
}
