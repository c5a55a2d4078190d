/*
 * Supplies banner pages to a ViewPager. Each page is an inflated image view that loads the ad's
 * banner, and tapping it stops the Home2Adapter timer before handing the ad to ClickEventUtil. The
 * page view itself is the key object returned by instantiateItem, so isViewFromObject compares by
 * equality and destroyItem casts the object back to a View.
 */
package com.lorsara.salse.views.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.lorsara.salse.R
import com.lorsara.salse.network.response.ADData
import com.lorsara.salse.utilities.support.ClickEventUtil
import timber.log.Timber

class SliderPager2Adapter(val context: Context, val list: List<ADData>, val adapter: Home2Adapter?): PagerAdapter() {

    override fun isViewFromObject(v: View, any: Any): Boolean {
        return v == any
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.part_image, container, false)
        Timber.d("Banner image: $position, ${list[position].banner}")
        val iv = view.findViewById<ImageView>(R.id.iv_ad)
        setImageUrl(iv, list[position].banner)
        view.setOnClickListener {
            // adapter may be null, in which case only the click event is sent.
            adapter?.cancelTimer()
            ClickEventUtil.event(context, list[position], "HA")
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * A null url hides the image with GONE; otherwise the image is made visible again, and
     * image_loading serves as placeholder, error and fallback drawable.
     */
    private fun setImageUrl(view: ImageView, url: String?) {
        if (url != null) {
            view.visibility = View.VISIBLE
            val options: RequestOptions = RequestOptions()
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_loading)
                .fallback(R.drawable.image_loading)
                .dontAnimate()

            Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(options)
                .into(view)

        } else {
            view.visibility = View.GONE
        }
    }
}
