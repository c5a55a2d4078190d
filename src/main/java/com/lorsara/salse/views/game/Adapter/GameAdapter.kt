/*
 * Shows each GameList entry as one row whose image view is created in code and appended to the
 * inflated row's linear layout. setItemList replaces the whole list and redraws every row. Each
 * bind loads the game's image and sets a click listener on the layout that hands the game's url to
 * SchemaHelper.
 */
package com.lorsara.salse.views.game.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.model.game.GameList
import com.lorsara.salse.utilities.SchemaHelper

/**
 * The mini games: each row shows the game's banner and opens its web page on tap.
 */
class GameAdapter(private var itemList: ArrayList<GameList>) : RecyclerView.Adapter<GameAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val llGameInfor: LinearLayout = view.findViewById(R.id.ll_game_infor)
        /**
         * Built once per holder, not per bind, so a recycled row keeps a single image view;
         * adjustViewBounds with wrap-content height lets the image keep its aspect ratio at full
         * width.
         */
        val ivGame: ImageView = ImageView(view.context).apply {
            adjustViewBounds = true
            llGameInfor.addView(this, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setItemList(itemList: ArrayList<GameList>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.game_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val game = itemList[position]
        val context = holder.itemView.context
        // The game's name becomes the image's accessibility description.
        holder.ivGame.contentDescription = game.name
        setGlideImageUrl(context, holder.ivGame, game.image)
        holder.llGameInfor.setOnClickListener {
            // A game without a url does nothing on tap.
            game.url?.let { SchemaHelper(context).pushMessage(it, "") }
        }
    }

    override fun getItemCount(): Int = itemList.size
}
