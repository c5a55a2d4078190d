/*
 * Shows a two-level list. For each Functions group, the outer adapter binds the group name and
 * gives the row's inner RecyclerView a new DetailAdapter over that group's details. Both nested
 * classes are inner, so they reach the outer fields: context loads the images and builds layout
 * managers, and activity is handed to SchemaHelper on a tap. The groups list is fixed at
 * construction and nothing here replaces it or calls notify.
 */
package com.lorsara.salse.views.member.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.databinding.ItemMemberCeterDetailBinding
import com.lorsara.salse.databinding.ItemMemberCeterListBinding
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.model.member.FunctionGroupDetail
import com.lorsara.salse.model.member.Functions
import com.lorsara.salse.utilities.SchemaHelper

/**
 * The member-centre function groups: each group shows its name and its functions below it; a
 * tap on a function opens its functionUrlSchema.
 */
class MemberCeterTitleAdapter(
    private val activity: Activity,
    private val context: Context,
    private val functionsList: ArrayList<Functions>
) : RecyclerView.Adapter<MemberCeterTitleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemMemberCeterListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(functionsList[position])

    override fun getItemCount(): Int = functionsList.size

    inner class ViewHolder(private val binding: ItemMemberCeterListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(functions: Functions) {
            binding.title.text = functions.functionGroupName
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            // A new layout manager and adapter are set on every bind, so a recycled row never
            // shows the previous group's functions; a null detail list gives an empty inner list.
            binding.recyclerView.adapter = DetailAdapter(functions.functionGroupDetailList ?: arrayListOf())
        }
    }

    inner class DetailAdapter(private val details: ArrayList<FunctionGroupDetail>) :
        RecyclerView.Adapter<DetailAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemMemberCeterDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(details[position])

        override fun getItemCount(): Int = details.size

        inner class ViewHolder(private val binding: ItemMemberCeterDetailBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(detail: FunctionGroupDetail) {
                binding.title.text = detail.functionName
                context.setGlideImageUrl(binding.image, detail.functionImage)
                binding.llItemDetail.setOnClickListener {
                    // A detail with a null functionUrlSchema ignores taps; a null functionName is
                    // sent as an empty string.
                    detail.functionUrlSchema?.let { SchemaHelper(activity).pushMessage(it, detail.functionName.orEmpty()) }
                }
            }
        }
    }
}
