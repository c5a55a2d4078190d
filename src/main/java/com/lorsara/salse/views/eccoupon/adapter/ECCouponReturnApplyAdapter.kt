/*
 * Shows a read-only list of tickets using the same row layout as the return screen, but with the
 * check icon hidden so nothing can be selected. onBindViewHolder passes each item and its position
 * to bind. bind fills in the image, status label, name, serial texts and formatted price.
 */
package com.lorsara.salse.views.eccoupon.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorsara.salse.R
import com.lorsara.salse.network.response.ElectronicTicketsStatusList
import com.lorsara.salse.utilities.Utility

class ECCouponReturnApplyAdapter (
        private val mContext: Context, //上下文
        private var mData: ArrayList<ElectronicTicketsStatusList>//商品資料
) : RecyclerView.Adapter<ECCouponReturnApplyAdapter.ViewHolder>() {

    /**
     * 建立viewHolder
     * @param parent 父layout
     * @param viewType 類型
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // This is the same layout as the selectable return list; the check view is hidden later,
        // in bind.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_eccoupon_product, parent, false))
    }


    override fun getItemCount(): Int {
        // There is one row per item and no header.
        return mData.size
    }

    /**
     * 指定項目
     * @param holder 欲顯示之項目
     * @param position 欲顯示之項目index
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is passed on so bind can tell which row is first.
        var data = mData[position]
        holder.bind(data,position)
    }

    /**
     * 定義viewHolder
     */
    inner class ViewHolder(v: View): RecyclerView.ViewHolder(v){
        // 選取狀態
        private val ivCheck: ImageView = v.findViewById(R.id.iv_check)
        // 商品圖片
        private var ivPhoto: ImageView = v.findViewById(R.id.iv_photo)
        // 票卷狀態
        private val tvTicketStatus: TextView = v.findViewById(R.id.tv_ticket_status)
        // 商品名稱
        private val tvProductName: TextView = v.findViewById(R.id.tv_product_name)
        // 序號
        private val tvSerialNo: TextView = v.findViewById(R.id.tv_serial_no)
        // 序號碼
        private val tvSerialCode: TextView = v.findViewById(R.id.tv_serial_code)
        // 商品金額
        private val tvProductAmount: TextView = v.findViewById(R.id.tv_product_amount)
        // 分隔線
        private var vLine: View = v.findViewById(R.id.v_line)

        /**
         * 指定項目顯示
         * @param data 單筆資料
         */
        fun bind(data: ElectronicTicketsStatusList, position: Int) {

            // The divider is hidden on the first row only. Both branches are needed because
            // holders are reused.
            if(position == 0)
                vLine.visibility = View.GONE
            else
                vLine.visibility = View.VISIBLE

            //隱藏選取狀態
            ivCheck.visibility = View.GONE

            //商品圖片
            Glide.with(mContext)
                    .load(data.productImage)
                    .apply((RequestOptions()
                            .placeholder(R.drawable.image_loading)
                            .error(R.drawable.image_loading)
                            .fallback(R.drawable.image_loading)
                            ))
                    .into(ivPhoto
            )

            //票卷狀態
            data.serialStatus?.let {
                // A status outside "1" to "4", or a null status, leaves tvTicketStatus unchanged.
                when (it) {
                    "1" -> tvTicketStatus.text = "未使用"
                    "2" -> tvTicketStatus.text = "已使用"
                    "3" -> tvTicketStatus.text = "已銷退"
                    "4" -> tvTicketStatus.text = "已失效"
                }
            }

            //商品名稱
            tvProductName.text = data.productName
            //序號
            tvSerialNo.text = data.serialNo
            //序號碼
            tvSerialCode.text = data.serialCode
            //商品金額
            val productAmount =  data.totalPrice
            // The price is parsed from the string form of totalPrice into an Int before
            // formatting. Text that is not a whole number throws NumberFormatException, which bind
            // does not catch.
            tvProductAmount.text = Utility.setThousandthsPrice((Integer.valueOf(productAmount.toString())))
        }
    }
}
