/*
 * A full-screen image gallery: start packs an image list and a tapped position into an intent, and
 * onCreate hands the list to initView. initView binds the images to a zoomable ViewPager and
 * builds one thumbnail tab per image in the same order, so tab index i matches page i. Page-change
 * and tab-selected listeners keep the pager and tabs in step in both directions. A null list
 * leaves the views untouched, and an empty list hides both the tabs and the pager. The close
 * button finishes the activity.
 */
package com.lorsara.salse.views.product.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityProcudtImageGalleryBinding
import com.lorsara.salse.extension.addStatusBarPadding
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.model.mart.MartImages
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.product.adapter.ProductImageAdapter
import timber.log.Timber
import java.util.ArrayList

/**
 * 商品詳細 Gallery 頁面
 */
class ProductImageGalleryActivity: BaseActivity(), View.OnClickListener {

    private val binding by ViewBindingPropertyDelegate(this, ActivityProcudtImageGalleryBinding::inflate)

    /**
     * Only logs the tapped image's URL; tapping an image in the pager takes no other action.
     */
    private val onLocationAdClick: (MartImages) -> Unit = {
        Timber.e("Data: ${it.imageUrl}")
    }

    // 創建TabLayout.OnTabSelectedListener監聽器
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        // A null tab is ignored; otherwise the pager scrolls smoothly to the page whose index
        // equals the tab's position.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            Timber.e("onTabSelected: $tab")

            if (tab != null) {
                binding.zoomViewPager.setCurrentItem(tab.position, true)
            }

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    companion object {

        private const val EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL"
        private const val EXTRA_CLICK_POSITION = "EXTRA_CLICK_POSITION"

        /**
         * Does nothing when context is null, and the NEW_TASK flag allows a caller that is not an
         * Activity to start this screen.
         */
        fun start(context: Context?, imgUrls: ArrayList<MartImages>, position: Int) {
            context?.let {
                it.startActivity(Intent(it, ProductImageGalleryActivity::class.java).apply {
                    // Activity 約定俗成 flag
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra(EXTRA_IMAGE_URL, imgUrls)
                    putExtra(EXTRA_CLICK_POSITION, position)
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the list that start stored under EXTRA_IMAGE_URL; if the extra is absent, the cast
        // yields null and initView does nothing.
        initView(intent.getSerializableExtra(EXTRA_IMAGE_URL) as ArrayList<MartImages>?)
    }

    private fun initView(list: ArrayList<MartImages>?) {
        list?.let {
            if (it.size != 0) {
                Timber.e("List: ${it.size}")

                ProductImageAdapter(this, it).apply {
                    binding.zoomViewPager.adapter = this

                    // 設定圖片監聽
                    setOnItemClick(onLocationAdClick)
                }

                // 主視圖的Tab
                for (item in it) {
                    // Tabs are added in list order, so each tab's position doubles as its image's
                    // page index.
                    val newTab = binding.productTabLayout.newTab()
                    val tabView =
                        LayoutInflater.from(this).inflate(R.layout.product_galley_tab_item_view, null)
                    val tabIcon = tabView.findViewById<ImageView>(R.id.tabIcon)

                    // The thumbnail loads from the same imageUrl that the pager shows for this
                    // item.
                    setGlideImageUrl(tabIcon, item.imageUrl)

                    newTab.customView = tabView
                    binding.productTabLayout.addTab(newTab)
                    binding.productTabLayout.addOnTabSelectedListener(tabListener)
                }


                binding.flCloseBtn.addStatusBarPadding(this)
                binding.zoomViewCloseBtn.setOnClickListener(this)

                // Swiping the pager selects the tab at the new page index.
                binding.zoomViewPager.addOnPageChangeListener(
                    TabLayout.TabLayoutOnPageChangeListener(binding.productTabLayout)
                )

                // Selecting a tab moves the pager to that page; tabListener below does the same
                // with a smooth scroll.
                binding.productTabLayout.addOnTabSelectedListener(
                    TabLayout.ViewPagerOnTabSelectedListener(binding.zoomViewPager)
                )


                binding.productTabLayout.addOnTabSelectedListener(tabListener)

                // 處理當前點擊的Product Pic的位置
                val pos = intent.getIntExtra(EXTRA_CLICK_POSITION, 0)
                // Falls back to page 0 when no position was passed, so the gallery opens on the
                // image the user tapped, or on the first one.
                binding.zoomViewPager.setCurrentItem(pos, true)
            } else {
                // An empty list hides both views, leaving only the close button area on screen.
                binding.productTabLayout.visibility = View.GONE
                binding.zoomViewPager.visibility = View.GONE
            }
        }
    }

    override fun onClick(view: View) {
        // Only the close button is handled, and clicks from any other view are ignored.
        when(view.id) {
            R.id.zoomViewCloseBtn -> {
                finish()
            }
        }
    }
}
