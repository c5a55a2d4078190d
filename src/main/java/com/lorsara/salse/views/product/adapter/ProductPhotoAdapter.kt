/*
 * Supplies one ViewPager page per MartImages entry. Each page is an inflated image view that Glide
 * fills from the entry's imageUrl, and tapping it opens ProductImageGalleryActivity with the full
 * list and that index. The inflated view itself is the page's key object, which isViewFromObject
 * matches by identity and destroyItem removes from the container.
 */
package com.lorsara.salse.views.product.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.model.mart.MartImages
import com.lorsara.salse.views.product.activity.ProductImageGalleryActivity

import timber.log.Timber

class ProductPhotoAdapter(
    val mContext: Context,
    val mData: ArrayList<MartImages>
)  : PagerAdapter() {

    override fun getCount(): Int {
        return mData.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = mData[position]
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.part_image, container, false)
        val ivAd = view.findViewById<ImageView>(R.id.iv_ad)
        item?.let {
            // Glide gets the application context, so the request follows the application's
            // lifecycle rather than the screen's. The loading drawable shows while loading, on
            // error and when the url is null.
            Glide
                .with(SenaoApplication.mContext)
                .load(item.imageUrl)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.image_loading)
                        .fallback(R.drawable.image_loading)
                )
                .into(ivAd)
        }
        ivAd.setOnClickListener {
            Timber.e("Click position: $position")
            ProductImageGalleryActivity.start(mContext, mData, position)
        }

        // Index 0 puts the page first among the container's children; the pager positions pages
        // itself, so child order does not set the page order.
        container.addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
