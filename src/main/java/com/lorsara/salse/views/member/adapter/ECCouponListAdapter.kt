/*
 * Lists e-tickets in a RecyclerView, each card showing the product, its promotion period, an image
 * and four status counts. setItemList swaps in a new list and redraws it. onCreateViewHolder
 * captures the parent's context, which onBindViewHolder hands to each holder's bind. A tapped card
 * opens ECCouponDetailActivity with its ticket attached.
 */
package com.lorsara.salse.views.member.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorsara.salse.R
import com.lorsara.salse.model.eccoupon.EticketList
import com.lorsara.salse.views.eccoupon.activity.ECCouponDetailActivity

class ECCouponListAdapter : RecyclerView.Adapter<ECCouponListAdapter.MyViewHolder>() {
    private var eticketLists = listOf<EticketList>()
    private var activity: Activity? = null
    /**
     * lateinit and assigned in onCreateViewHolder; binding before any holder is created would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * Keeps the given list reference as is, with no copy, and refreshes every row.
     */
    fun setItemList(lists: List<EticketList>) {
        this.eticketLists = lists
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_eccoupon_list_detail, parent, false)
        // Casts the parent's context to Activity, so the adapter must sit in an Activity-hosted
        // RecyclerView or this throws ClassCastException.
        activity = parent.context as Activity
        return MyViewHolder(view).also {
            context = parent.context
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) =
        holder.bind(eticketLists[position], context)

    override fun getItemCount() = eticketLists.size

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal lateinit var view: View
        internal lateinit var title: TextView
        internal lateinit var time: TextView
        internal lateinit var imageView: ImageView
        internal lateinit var unused: TextView
        internal lateinit var used: TextView
        internal lateinit var deissued: TextView
        internal lateinit var expired: TextView

        init {
            view = itemView.findViewById(R.id.layout)
            title = itemView.findViewById(R.id.title)
            time = itemView.findViewById(R.id.time)
            imageView = itemView.findViewById(R.id.image)
            unused = itemView.findViewById(R.id.unused)
            used = itemView.findViewById(R.id.used)
            deissued = itemView.findViewById(R.id.deissued)
            expired = itemView.findViewById(R.id.expired)
        }


        fun bind(eticketList: EticketList, context: Context) {
            title.text = eticketList.productName
            // The period is written only when both ends are non-blank; otherwise the field is
            // cleared.
            if (!eticketList.promoteStart.isNullOrBlank() && !eticketList.promoteEnd.isNullOrBlank()) {
                // Every hyphen is removed from both ends, so "X-Y-Z" becomes "XYZ", before they go
                // into the promote_during format string.
                time.text =
                    context.resources.getString(R.string.promote_during, eticketList.promoteStart.toString().replace("-", ""), eticketList.promoteEnd.toString().replace("-", ""))
            } else {
                time.text = ""
            }
            Glide.with(context).asBitmap().load(eticketList.productImage)
                .into(imageView)
            // status1 to status4 fill the unused, used, retired and expired strings, in that
            // order.
            unused.text =
                context.resources.getString(R.string.unused, eticketList.status1)
            used.text = context.resources.getString(R.string.used, eticketList.status2)
            deissued.text =
                context.resources.getString(R.string.retired, eticketList.status3)
            expired.text =
                context.resources.getString(R.string.expired, eticketList.status4)


            // The listener captures this ticket, so a rebind replaces it and a tap always opens
            // the ticket currently shown, sent under "model" as a Serializable.
            view.setOnClickListener {
                val intent = Intent(context, ECCouponDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("model", eticketList)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }



    }
}
