/*
 * Shows at most two badge tags for a product, each as a rounded image behind the badge name. The
 * constructor copies the given tags and logs each badge name. getItemCount caps the rows at two,
 * so a product with five tags shows tags 0 and 1, and a product with a single tag shows one row.
 * Only positions that pass the same two-item check are filled in.
 */
package com.lorsara.salse.views.product.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.extension.setRoundedCornerImageUrl
import com.lorsara.salse.model.mart.MartTags

import java.util.ArrayList

import timber.log.Timber

class ProductDetailTagsAdapter(mContext: Context, tags: ArrayList<MartTags>) :
    RecyclerView.Adapter<ProductDetailTagsAdapter.ViewHolder>() {
    private var list: MutableList<MartTags> = mutableListOf()
    private var context: Context? = mContext

    init {
        context = mContext
        list = tags.toMutableList()
        tags.forEach { tag ->
            Timber.e("Name: " + tag.badgeName)
        }
    }

    /**
     * Called when a tag is clicked
     */
    var onItemClick: ((MartTags) -> Unit) = {};

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_product_detail_tag, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Because getItemCount never exceeds two, position is always 0 or 1 here, so the check
        // below passes for every row the RecyclerView binds.
        val tags = list[position]
        // Only the first two tags are filled in
        if (position < 2) {
            Timber.e("Position<3!")
            context?.let {
                // Loads the badge image from its URL into the background view, passing the dp_3
                // dimension resource to the setRoundedCornerImageUrl extension.
                holder.tagBgView.setRoundedCornerImageUrl(tags.badgeUrl, R.dimen.dp_3)
            }
            holder.tagView.text = tags.badgeName
        }
    }

    /**
     * The count is capped at two, so only the tags that are filled in take up a row.
     */
    override fun getItemCount(): Int {
        return minOf(list.size, 2)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tagView: TextView = itemView.findViewById(R.id.tagView)
        var tagBgView: ImageView = itemView.findViewById(R.id.tagBgView)
    }
}
