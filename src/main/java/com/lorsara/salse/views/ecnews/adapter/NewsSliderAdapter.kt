/*
 * Supplies the pages of a ViewPager banner carousel built from a list of NewsSlider entries. Each
 * instantiated page inflates part_image, loads the slider's bannerImg into it with Glide and logs
 * a view-promotion event. A click is throttled to one per second and logs a select-promotion
 * event. It then either opens EcNewsWebViewActivity with the slider url or passes the url to
 * SchemaHelper, depending on the view type given to setData.
 */
package com.lorsara.salse.views.ecnews.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.model.ecnews.NewsList
import com.lorsara.salse.model.ecnews.NewsSlider
import com.lorsara.salse.utilities.logEventSelectPromotion
import com.lorsara.salse.utilities.logEventViewPromotion
import com.lorsara.salse.utilities.toParcelable
import com.lorsara.salse.utilities.SchemaHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.ecnews.activity.EcNewsWebViewActivity

import java.util.concurrent.TimeUnit

class NewsSliderAdapter(val mActivity: Activity, private val tabName: String, private val block: String) : PagerAdapter() {
    val TAG = "NewsSliderAdapter"
    /**
     * Set only through setData, which must run before the pager calls getCount or instantiateItem,
     * or these lateinit reads throw.
     */
    private lateinit var mData: ArrayList<NewsSlider>
    private lateinit var mViewType: String

    /**
     * The view type picks the click behaviour for every page, so it is compared against
     * NewsList.IS_HEADER_NOTE on each click.
     */
    fun setData(data: ArrayList<NewsSlider>, viewType: String){
        mData = data
        mViewType = viewType
    }

    override fun getCount(): Int {
        return mData.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val slider = mData.get(position)
        // Inflated with attachToRoot false, so the page is added to the container by hand below.
        val layout = LayoutInflater.from(container.context).inflate(R.layout.part_image, container, false)!!
        val iv_ad = layout.findViewById<ImageView>(R.id.iv_ad)

        // Logged on every instantiation, so a page destroyed and re-created by the pager logs
        // again.
        logEventViewPromotion(slider.ga4Data.toParcelable())
        // throttleFirst keeps the first click in each one-second window and drops the rest.
        RxView.clicks(layout)
            .map(VoidToUnit).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                logEventSelectPromotion(slider.ga4Data.toParcelable())
                if(mViewType == NewsList.IS_HEADER_NOTE){
                    val intent = Intent(SenaoApplication.mContext, EcNewsWebViewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("url", slider.url)
                    // Needed because the activity is started from the application context rather
                    // than from an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtras(bundle)
                    SenaoApplication.mContext.startActivity(intent)
                }else{
                    val schemaHelper = SchemaHelper(container.context)
                    Utility.toLog(TAG, "url = ${slider.url}", true)
                    // This path requires a non-null url; the !! throws if it is missing.
                    schemaHelper.pushMessage(slider.url!!, "")
                }
            }

        Glide.with(SenaoApplication.mContext)
            .load(slider.bannerImg)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.image_loading)
                    .fallback(R.drawable.image_loading)
            )
            .into(iv_ad)

        // The inflated view is also the key object returned to the pager, which isViewFromObject
        // compares by identity.
        container.addView(layout, 0)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
