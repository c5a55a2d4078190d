/*
 * Binds one text row per bank name to a RecyclerView; the names are fixed when the adapter is
 * built.
 */
package com.lorsara.salse.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.databinding.ItemCreditCardContentBinding

/**
 * Rows of bank names in the credit-card discount dialog.
 */
class CreditCardContentAdapter(private val bankNames: List<String>) :
    RecyclerView.Adapter<CreditCardContentAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemCreditCardContentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCreditCardContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = bankNames.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows map one-to-one to bankNames, so position is a direct index: three names give rows 0
        // to 2.
        holder.binding.creditCardName.text = bankNames[position]
    }
}
