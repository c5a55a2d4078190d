/*
 * Binds one cell per bank string to a RecyclerView; the list is fixed at construction, so new
 * banks need a new adapter.
 */
package com.lorsara.salse.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.databinding.ItemIstallmentChildGridBinding

/**
 * Grid cells of the banks offering one installment plan.
 */
class InstallmentBankAdapter(private val banks: List<String>) :
    RecyclerView.Adapter<InstallmentBankAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemIstallmentChildGridBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemIstallmentChildGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = banks.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position indexes banks directly, and getItemCount keeps it within range.
        holder.binding.creditCardBankName.text = banks[position]
    }
}
