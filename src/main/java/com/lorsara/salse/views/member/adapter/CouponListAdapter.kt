/*
 * Shows a member's coupon list in a RecyclerView, with a banner image in row 0 and coupon cards in
 * the other rows. A caller hands in the list and optional banner through setCouponList.
 * getItemViewType picks the row kind by position, and onCreateViewHolder inflates the matching
 * layout. The ViewHolder looks up only that layout's views, and its two bind overloads fill them.
 * Tapping a store coupon may first ask for the system write-settings permission before opening
 * CouponDetailActivity, while other channels hand the coupon's link to SchemaHelper.
 */
package com.lorsara.salse.views.member.adapter

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorsara.salse.R
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.model.coupon.CouponDetail
import com.lorsara.salse.model.home.LayoutItem
import com.lorsara.salse.utilities.SchemaHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.support.ClickEventUtil
import com.lorsara.salse.views.coupon.activity.CouponDetailActivity

import timber.log.Timber

/**
 * activity is only passed through to the header bind; the views' context is taken from the parent
 * in onCreateViewHolder instead.
 */
class CouponListAdapter(val activity: Activity) : RecyclerView.Adapter<CouponListAdapter.ViewHolder>() {
    var couponList = ArrayList<CouponDetail>()
    var banner: LayoutItem? = null

    companion object {
        const val TAG = "CouponListAdapter"
        private const val HEADER = 1
        private const val OTHER = 2
    }

    /**
     * Set on each onCreateViewHolder call; onBindViewHolder dereferences it with !!, relying on
     * RecyclerView creating a holder before it binds one.
     */
    var context : Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        // getItemViewType yields only HEADER or OTHER, so the null branch is not reached through
        // this adapter and the !! below holds.
        val view = when (viewType) {
            HEADER -> {
                inflater.inflate(R.layout.item_coupon_banner, parent, false)
            }
            OTHER -> {
                inflater.inflate(R.layout.item_coupon_list, parent, false)
            }
            else -> null
        }
        return ViewHolder(view!!, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header, whatever the list holds, so the banner row shows whenever
        // the list is non-empty.
        return if (position == 0) {
            HEADER
        } else {
            OTHER
        }
    }

    /**
     * Replaces the list reference rather than copying it, and redraws every row.
     */
    fun setCouponList(data: ArrayList<CouponDetail>, banner: LayoutItem?) {
        this.banner = banner
        couponList = data
        notifyDataSetChanged()
    }

    /**
     * The row count equals couponList.size and row 0 is the banner, so row n shows couponList[n]
     * and the entry at index 0 is never drawn as a coupon; an empty list shows no banner either.
     */
    override fun getItemCount(): Int {
        return couponList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0) {
            // A reply without a banner leaves the header empty.
            banner?.let { holder.bind(it, context!!, activity) }
        } else if (position != couponList.size) {
            holder.bind(couponList[position], context!!)
        }
    }


    /**
     * viewType decides which fields are looked up; the fields of the other row kind stay null, so
     * each bind overload checks viewType before touching them.
     */
    class ViewHolder(itemView: View, var viewType: Int) : RecyclerView.ViewHolder(itemView) {
        var unused: TextView? = null
        var used: TextView? = null
        var deissued: TextView? = null
        var expired: TextView? = null
        var imageView: ImageView? = null
        var llBg: LinearLayout? = null
        var clickView: ConstraintLayout? = null
        var statement: TextView? = null
        var isActiveTag: TextView? = null
        var couponTitle: TextView? = null
        var time: TextView? = null
        var discount: TextView? = null
        var ivActPicture: ImageView? = null

        init {
            when (viewType) {
                HEADER -> {
                    imageView = itemView.findViewById(R.id.image)
                }
                OTHER -> {
                    llBg = itemView.findViewById(R.id.llBg)
                    clickView = itemView.findViewById(R.id.list_item)
                    statement = itemView.findViewById(R.id.coupon_statement)
                    ivActPicture = itemView.findViewById(R.id.iv_act_picture)
                    isActiveTag = itemView.findViewById(R.id.tag)
                    couponTitle = itemView.findViewById(R.id.coupon_title)
                    time = itemView.findViewById(R.id.time)
                    discount = itemView.findViewById(R.id.discount)
                }
            }
        }


        fun bind(item: LayoutItem, context: Context, activity: Activity) {
            if (viewType == HEADER) {
                // Only the first URL in imageUrl is loaded; a null list hides the image. The click
                // listener is attached in both cases.
                if (item.imageUrl != null) {

                    Glide.with(context)
                        .asBitmap()
                        .load(item.imageUrl!![0])
                        .into(imageView!!)
                } else {

                    imageView!!.visibility = View.GONE
                }
                imageView!!.setOnClickListener {
                    ClickEventUtil.event(context, item)
                }

            }


        }

        fun bind(couponDetail: CouponDetail, context: Context) {
            if (viewType == OTHER) {
                // Only the store and online channels set the background and statement; for any
                // other channel a recycled card keeps whatever the previous coupon left there.
                if (couponDetail.useChannel == CouponDetail.DEF_MAIN_TITLE_STORE) {
                    llBg?.setBackgroundColor(ContextCompat.getColor(context, R.color.c_0090d4_100))
                    statement!!.setText(R.string.coupon_use_statement_store)
                } else if (couponDetail.useChannel == CouponDetail.DEF_MENU_TITLE_ONLINE) {
                    llBg?.setBackgroundColor(ContextCompat.getColor(context, R.color.c_ef337b_100))
                    statement!!.setText(R.string.coupon_use_statement_ec)
                }

                // The tag appears only for the exact value "N"; null or any other value hides it.
                if (couponDetail.isActived == "N") {
                    isActiveTag?.visibility = View.VISIBLE

                } else {
                    isActiveTag?.visibility = View.GONE
                }
                couponTitle!!.text = couponDetail.title
                // Built as the expiration label, a space, the formatted start date, " - ", and the
                // formatted end date.
                time!!.text =
                    context.resources.getString(R.string.expiration_date) + " " + CouponDetail.getTimeFormat(
                        couponDetail.startDate
                    ) + " - " + CouponDetail.getTimeFormat(couponDetail.endDate)
                Timber.tag(TAG)
                    .d("StartDate: ${couponDetail.startDate}, EndDate: ${couponDetail.endDate}")
                discount!!.text = couponDetail.messaging

                clickView!!.setOnClickListener {
                    clickEvent(context, couponDetail)
                }


                ivActPicture?.let { context.setGlideImageUrl(it, couponDetail.actPicture, View.GONE) }
            }


        }

        /**
         * Store coupons open the detail page only when isUsed and isExpired are both "N"; a used
         * or expired store coupon does nothing on tap. Every other channel forwards couponRefUrl
         * as a string to SchemaHelper.pushMessage.
         */
        fun clickEvent(context: Context, couponDetail: CouponDetail) {
            if (couponDetail.useChannel == CouponDetail.DEF_MAIN_TITLE_STORE) {
                if (couponDetail.isUsed == "N" && couponDetail.isExpired == "N") {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Casts context to Activity, so the RecyclerView's context must be an
                        // Activity.
                        if (!Settings.System.canWrite(context as Activity)) {
                            // Without write-settings permission, the page still opens when
                            // brightness is manual and already at 255, the top of the system 0–255
                            // scale; otherwise the user gets a two-button dialog.
                            if (!Utility.isAutoBrightness(context) && Utility.getScreenBrightness(context) == 255) {
                                getNextPage(context, couponDetail)
                            } else {
                                val title: String = context.resources.getString(R.string.brightness_permission_title)
                                val content: String = context.resources.getString(R.string.brightness_permission_content)
                                val confirm: String = context.resources.getString(R.string.confirm)
                                val cancel: String = context.resources.getString(R.string.cancel)

                                Utility.showDialogTwoButton(context, 0,
                                    title, content, confirm , cancel,
                                    { dialogInterface: DialogInterface?, i: Int ->
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            Utility.toLog(TAG ,"package:" + (context as Activity).packageName, true)
                                            // Confirm opens the system screen for granting this
                                            // package write-settings permission, launched for
                                            // result with request code 7999; cancel only closes
                                            // the dialog.
                                            context.startActivityForResult(
                                                Intent(
                                                    Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                                    Uri.parse("package:" + context.packageName)
                                                ), 7999
                                            )
                                        }
                                    }, { dialogInterface: DialogInterface?, i: Int ->

                                    }, false
                                )
                            }
                        }
                        else {
                            // The permission is already granted, so the detail page opens
                            // directly.
                            getNextPage(context, couponDetail)
                        }
                    }
                    else {
                        // Below Android M no runtime write-settings permission exists, so the
                        // detail page opens at once.
                        getNextPage(context, couponDetail)
                    }
                }
            } else {
                val schemaHelper = SchemaHelper(context)
                schemaHelper.pushMessage(couponDetail.couponRefUrl.toString(), "")
            }
        }

        /**
         * Passes the detail title under "title" and the whole coupon under "couponDetail", so
         * CouponDetail must be Serializable for putSerializable to accept it.
         */
        fun getNextPage(context: Context, couponDetail: CouponDetail) {
            val intent = Intent(context, CouponDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("title", context.resources.getString(R.string.coupon_detail))
            bundle.putSerializable("couponDetail", couponDetail)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
