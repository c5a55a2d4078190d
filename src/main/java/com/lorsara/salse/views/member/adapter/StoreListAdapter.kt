/*
 * Shows a list of store records in a RecyclerView, one inflated row per record. The caller hands
 * over the list through setStoreList, onCreateViewHolder builds each row holder with the parent's
 * context, and onBindViewHolder passes the record at each position to ViewHolder.bind. bind fills
 * the texts, shows or hides the service and announcement parts, and wires taps: both map icons
 * open a location page through SchemaHelper and the phone text starts a dial. Logo, service text
 * and open status come from StoreHelper.
 */
package com.lorsara.salse.views.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.clicks
import com.lorsara.salse.R
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.extension.gone
import com.lorsara.salse.extension.intentDial
import com.lorsara.salse.extension.visible
import com.lorsara.salse.model.store.Storedata
import com.lorsara.salse.utilities.SchemaHelper
import com.lorsara.salse.utilities.StoreHelper

import java.util.ArrayList

import timber.log.Timber

class StoreListAdapter : RecyclerView.Adapter<StoreListAdapter.ViewHolder>() {
    /**
     * Null until the first row is created, then set from the RecyclerView's parent on every
     * onCreateViewHolder call.
     */
    var context: Context? = null

    companion object {
        const val TAG = "StoreListAdapter"
    }

    var storedata = ArrayList<Storedata>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_store_infor, parent, false)
        return ViewHolder(view, context!!)
    }

    override fun getItemCount(): Int {
        return storedata?.size ?: 0
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later edits to that list only
     * appear after another notify call; notifyDataSetChanged rebinds every visible row.
     */
    fun setStoreList(data: ArrayList<Storedata>) {
        this.storedata = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val store = storedata[position]
        holder.bind(store)
    }


    /**
     * Each view is looked up once when the holder is created and reused on every later bind of a
     * recycled row.
     */
    class ViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {
        var mContext: Context = context
        var iv_store_type: ImageView? = itemView.findViewById<View>(R.id.iv_store_type) as ImageView
        var iv_store_location: ImageView? = itemView.findViewById<View>(R.id.iv_store_location) as ImageView
        var tv_store_type: TextView? = itemView.findViewById<View>(R.id.tv_store_type) as TextView
        var tv_store_distance: TextView? = itemView.findViewById<View>(R.id.tv_store_distance) as TextView
        var tv_title: TextView? = itemView.findViewById<View>(R.id.tv_title) as TextView
        var tv_service: TextView? = itemView.findViewById<View>(R.id.tv_service) as TextView
        var tv_service_status: TextView? = itemView.findViewById<View>(R.id.tv_service_status) as TextView
        var tv_service_hr: TextView? = itemView.findViewById<View>(R.id.tv_service_hr) as TextView
        var iv_service_more: ImageView? = itemView.findViewById<View>(R.id.iv_service_more) as ImageView
        var tv_service_tel: TextView? = itemView.findViewById<View>(R.id.tv_service_tel) as TextView
        var tv_service_address: TextView? = itemView.findViewById<View>(R.id.tv_service_address) as TextView
        var storeAnnounceLayout: LinearLayout? = itemView.findViewById<View>(R.id.storeAnnounceLayout) as LinearLayout
        var storeAnnounceDesc: TextView? = itemView.findViewById<View>(R.id.storeAnnounceDesc) as TextView


        fun bind(storedata: Storedata) {
            // The !! makes bind throw when typeID is null.
            iv_store_type!!.setBackgroundResource( StoreHelper(mContext).getStoreTypeLogo(storedata.typeID!!.toInt()))
            // The unit text is appended directly, so a distance of 1.5 shows as "1.5" followed by
            // the kilometer string.
            tv_store_distance!!.setText( storedata.distance.toString() + mContext.resources.getString(R.string.kilometer))
            tv_store_type!!.setText( storedata.typeName)
            tv_title!!.setText( storedata.storeName)
            var service = StoreHelper(mContext).getService(storedata)
            // The row is set visible again in the other branch because a recycled holder may still
            // be hidden from an earlier store.
            if (service.isEmpty()) {
                tv_service?.visibility = View.GONE
            } else {
                tv_service?.setText( service)
                tv_service?.visibility = View.VISIBLE
            }
            tv_service_tel!!.setText( storedata.storeTEL)
            // County, district and address are joined with no separator.
            tv_service_address!!.setText( storedata.county + storedata.district + storedata.address)

            //service open day
            StoreHelper(mContext).setStoreService(storedata, tv_service_status!!, tv_service_hr!!)

            //圖示連線
            if (iv_store_location != null) {
                // Set again on every bind so the click uses the store now shown, not the one a
                // recycled row held before.
                iv_store_location?.setOnClickListener {
                    //前往服務中心(地圖)
                    goStoreMap(storedata.storeID)
                }
            }

            if (iv_service_more != null) {
                iv_service_more?.setOnClickListener {
                    //前往服務中心(地圖)
                    goStoreMap(storedata.storeID)
                }
            }

            if (tv_service_tel != null) {
                tv_service_tel?.clicks()
                    ?.subscribe {
                        mContext.intentDial(storedata?.storeTEL)
                    }
            }


            Timber.tag(TAG).d("StoreDB memo length: ${storedata.memo?.length}")
            // A null, empty or whitespace-only memo hides the announcement block; any other memo
            // shows it and sets its text, again so recycled rows never keep an old announcement.
            if (storedata.memo == null || storedata.memo?.length == 0 || storedata.memo?.isBlank() == true) {
                Timber.tag(TAG).d("StoreDB memo is Null or Blank!")
                storeAnnounceLayout?.gone()
            } else {
                Timber.tag(TAG).d("StoreDB memo: ${storedata.memo}")
                storeAnnounceLayout?.visible()
                storeAnnounceDesc?.setText(storedata?.memo)
            }
        }

        /**
         * Builds the page address as the mobile web home URL plus "/location/" plus the ID, so
         * store ID "A01" gives ".../location/A01".
         */
        private fun goStoreMap(storeID: String?) {
            //前往服務中心(地圖)
            SchemaHelper(mContext).pushMessage(InitialKey.MobileWebHomeUrl.getUrl(mContext) + "/location/" + storeID)
        }
    }
}
