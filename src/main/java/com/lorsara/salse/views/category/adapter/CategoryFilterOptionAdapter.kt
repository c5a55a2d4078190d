/*
 * Shows one of four filter option lists (category, brand, payment, shipping) in a RecyclerView,
 * picked by the current menu type. The caller sets the lists, the click callbacks, the selection
 * state and the menu type, then refreshes the adapter itself, because no setter here calls a
 * notify method. getItemCount and onBindViewHolder both switch on menuType, so the count and the
 * rows always come from the same list. Category rows show a count and no checkbox. The other three
 * kinds show a checkbox that is checked when the item appears in the matching list of filterData.
 */
package com.lorsara.salse.views.category.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.model.FilterData
import com.lorsara.salse.network.response.ResponseCategory2Data
import com.lorsara.salse.utilities.Constants

/**
 * Row views are shared across menu types, so each bind branch sets the visibility of both
 * ivCheckBox and tvNum again; this stops a reused holder from keeping the state left by an earlier
 * type.
 */
class CategoryFilterOptionAdapter : RecyclerView.Adapter<CategoryFilterOptionAdapter.ViewHolder>() {

    private var categoryMenu: List<ResponseCategory2Data.CategoryMenuData>? = null
    private var brandMenu: List<String>? = null
    private var paymentMenu: List<ResponseCategory2Data.MenuData>? = null
    private var shipmentMenu: List<ResponseCategory2Data.MenuData>? = null
    private var onCategoryItemClick: ((ResponseCategory2Data.CategoryMenuData) -> Unit)? = null
    private var onBrandItemClick: ((String) -> Unit)? = null
    private var onPaymentItemClick: ((ResponseCategory2Data.MenuData) -> Unit)? = null
    private var onShipmentItemClick: ((ResponseCategory2Data.MenuData) -> Unit)? = null
    /**
     * Decides which of the four lists is shown; any value that matches none of the four FilterType
     * constants gives an empty list.
     */
    private var menuType: Int = Constants.FilterType.CATEGORY
    /**
     * Supplies the selected brands, payments and shipments that the checkboxes reflect; it is only
     * read here and never changed.
     */
    private var filterData: FilterData = FilterData()

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvContent: TextView = v.findViewById(R.id.tvContent)
        var tvNum: TextView = v.findViewById(R.id.tvNum)
        var ivCheckBox: ImageView = v.findViewById(R.id.ivCheckBox)
    }

    fun getCategoryMenu(): List<ResponseCategory2Data.CategoryMenuData>? {
        return categoryMenu
    }

    fun setCategoryMenu(categoryMenu: List<ResponseCategory2Data.CategoryMenuData>?) {
        this.categoryMenu = categoryMenu
    }

    fun getBrandMenu(): List<String>? {
        return brandMenu
    }

    fun setBrandMenu(brandMenu: List<String>?) {
        this.brandMenu = brandMenu
    }

    fun getPaymentMenu(): List<ResponseCategory2Data.MenuData>? {
        return paymentMenu
    }

    fun setPaymentMenu(paymentMenu: List<ResponseCategory2Data.MenuData>?) {
        this.paymentMenu = paymentMenu
    }

    fun getShipmentMenu(): List<ResponseCategory2Data.MenuData>? {
        return shipmentMenu
    }

    fun setShipmentMenu(shipmentMenu: List<ResponseCategory2Data.MenuData>?) {
        this.shipmentMenu = shipmentMenu
    }

    fun getOnCategoryItemClick(): ((ResponseCategory2Data.CategoryMenuData) -> Unit)? {
        return onCategoryItemClick
    }

    fun setOnCategoryItemClick(onCategoryItemClick: ((ResponseCategory2Data.CategoryMenuData) -> Unit)?) {
        this.onCategoryItemClick = onCategoryItemClick
    }

    fun getOnBrandItemClick(): ((String) -> Unit)? {
        return onBrandItemClick
    }

    fun setOnBrandItemClick(onBrandItemClick: ((String) -> Unit)?) {
        this.onBrandItemClick = onBrandItemClick
    }

    fun getOnPaymentItemClick(): ((ResponseCategory2Data.MenuData) -> Unit)? {
        return onPaymentItemClick
    }

    fun setOnPaymentItemClick(onPaymentItemClick: ((ResponseCategory2Data.MenuData) -> Unit)?) {
        this.onPaymentItemClick = onPaymentItemClick
    }

    fun getOnShipmentItemClick(): ((ResponseCategory2Data.MenuData) -> Unit)? {
        return onShipmentItemClick
    }

    fun setOnShipmentItemClick(onShipmentItemClick: ((ResponseCategory2Data.MenuData) -> Unit)?) {
        this.onShipmentItemClick = onShipmentItemClick
    }

    /**
     * Stores a copy with new mutable lists for selectedBrands and selectedShipments, so later
     * changes to the caller's two lists don't alter those checkboxes; selectedPayments is taken
     * from the data as is.
     */
    fun setFilterData(data: FilterData) {
        this.filterData = data.copy(
            selectedBrands = data.selectedBrands.toMutableList(),
            selectedShipments = data.selectedShipments.toMutableList()
        )
    }

    /**
     * Changing the type without refreshing the adapter leaves rows from the old list on screen
     * until the next bind.
     */
    fun setMenuType(type: Int) {
        this.menuType = type
    }

    /**
     * Sets all four lists at once; passing null for a list makes its menu type show zero rows.
     */
    fun setFilterMenus(
        categoryMenu: List<ResponseCategory2Data.CategoryMenuData>?,
        brandMenu: List<String>?,
        paymentMenu: List<ResponseCategory2Data.MenuData>?,
        shipmentMenu: List<ResponseCategory2Data.MenuData>?
    ) {
        this.categoryMenu = categoryMenu
        this.brandMenu = brandMenu
        this.paymentMenu = paymentMenu
        this.shipmentMenu = shipmentMenu
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category_filter_option, parent, false)
        return ViewHolder(v)
    }

    /**
     * Every row reports the same view type, which is the current menu type, so one layout serves
     * all rows.
     */
    override fun getItemViewType(position: Int): Int {
        return menuType
    }

    /**
     * A null list counts as zero rows; for example, BRAND with brandMenu set to null gives 0.
     */
    override fun getItemCount(): Int =
        when (menuType) {
            Constants.FilterType.CATEGORY -> categoryMenu?.size ?: 0
            Constants.FilterType.BRAND -> brandMenu?.size ?: 0
            Constants.FilterType.PAYMENT -> paymentMenu?.size ?: 0
            Constants.FilterType.SHIPPING -> shipmentMenu?.size ?: 0
            else -> 0
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (menuType) {
            Constants.FilterType.CATEGORY -> {
                // getOrNull with an early return skips binding when position is past the end of
                // the list, which can happen if the list shrinks before the adapter is refreshed.
                val itemData = categoryMenu?.getOrNull(position) ?: return
                holder.tvContent.text = itemData.name
                // Only the row at position 0 with a null or empty id is drawn highlighted; any
                // other row, including a later one with an empty id, gets the normal color and
                // weight.
                if (position == 0 && itemData.id.isNullOrEmpty()) {
                    //第一个全部永远是选中状态
                    holder.tvContent.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.c_0090d4_100
                        )
                    )
                    holder.tvContent.typeface = Typeface.DEFAULT_BOLD
                } else {
                    holder.tvContent.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.c_5c5f61_100
                        )
                    )
                    holder.tvContent.typeface = Typeface.DEFAULT
                }
                holder.ivCheckBox.visibility = View.GONE
                holder.tvNum.visibility = View.VISIBLE
                // The count is wrapped in parentheses, so a num of 12 shows as "(12)".
                holder.tvNum.text = "(" + itemData.num + ")"
                // Each bind replaces the listener, so a click always passes the item now bound to
                // this row.
                holder.itemView.setOnClickListener {
                    onCategoryItemClick?.invoke(itemData)
                }
            }

            Constants.FilterType.BRAND -> {
                val itemData = brandMenu?.getOrNull(position) ?: return
                // Selection is tested by exact string match against selectedBrands.
                setCheckBoxStatus(
                    holder.ivCheckBox,
                    filterData.selectedBrands.contains(itemData)
                )
                holder.tvContent.text = itemData
                holder.tvNum.visibility = View.GONE
                holder.itemView.setOnClickListener {
                    // A blank brand name is shown but ignores clicks, so the callback never gets a
                    // blank string.
                    if (itemData.isNotBlank())
                        onBrandItemClick?.invoke(itemData)
                }
            }

            Constants.FilterType.PAYMENT -> {
                val itemData = paymentMenu?.getOrNull(position) ?: return
                // contains uses the equality of MenuData, so the checkbox is checked only when an
                // equal MenuData object is in selectedPayments.
                setCheckBoxStatus(
                    holder.ivCheckBox,
                    filterData.selectedPayments.contains(itemData)
                )
                holder.tvContent.text = itemData.name
                holder.tvNum.visibility = View.GONE
                holder.itemView.setOnClickListener {
                    onPaymentItemClick?.invoke(itemData)
                }
            }

            Constants.FilterType.SHIPPING -> {
                val itemData = shipmentMenu?.getOrNull(position) ?: return
                setCheckBoxStatus(
                    holder.ivCheckBox,
                    filterData.selectedShipments.contains(itemData)
                )
                holder.tvContent.text = itemData.name
                holder.tvNum.visibility = View.GONE
                holder.itemView.setOnClickListener {
                    onShipmentItemClick?.invoke(itemData)
                }
            }
        }
    }

    /**
     * Always makes the checkbox visible and only swaps its checked or unchecked drawable; category
     * rows hide it separately.
     */
    private fun setCheckBoxStatus(
        ivCheckBox: ImageView,
        isSelect: Boolean
    ) {
        if (isSelect) {
            ivCheckBox.visibility = View.VISIBLE
            ivCheckBox.setImageResource(R.drawable.ic_rectangle_checkbox_checked)
        } else {
            ivCheckBox.visibility = View.VISIBLE
            ivCheckBox.setImageResource(R.drawable.ic_rectangle_checkbox_unchecked)
        }
    }
}
