/*
 * Supplies the pages of a ViewPager gallery. Each page inflates the gallery item layout, has Glide
 * load the image's URL into it, and passes taps to the listener set by setOnItemClick. The page's
 * root view is itself the object returned for the page, so isViewFromObject compares by identity
 * and destroyItem removes that same view.
 */
package com.lorsara.salse.views.product.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorsara.salse.R
import com.lorsara.salse.databinding.ItemProductImageGalleryBinding
import com.lorsara.salse.model.mart.MartImages

/**
 * Pages of the full-screen product gallery: one zoomable picture per image.
 */
class ProductImageAdapter(
    private val mContext: Context,
    private val mData: ArrayList<MartImages>
) : PagerAdapter() {

    /**
     * Does nothing until setOnItemClick replaces it. It is read when a tap happens, so a listener
     * set after pages exist still takes effect.
     */
    private var onItemClick: (MartImages) -> Unit = {}

    fun setOnItemClick(onItemClick: (MartImages) -> Unit) {
        this.onItemClick = onItemClick
    }

    override fun getCount(): Int = mData.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = mData[position]
        val itemBinding =
            ItemProductImageGalleryBinding.inflate(LayoutInflater.from(mContext), container, false)
        // The loading drawable shows while loading, when loading fails and when imageUrl is null.
        Glide.with(mContext)
            .load(item.imageUrl)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.image_loading)
                    .fallback(R.drawable.image_loading)
            )
            .into(itemBinding.productImg)
        itemBinding.productImg.setOnClickListener { onItemClick(item) }

        // PagerAdapter leaves adding the page to the adapter, so the view must be attached here
        // before it is returned.
        container.addView(itemBinding.root)
        return itemBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
