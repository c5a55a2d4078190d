/*
 * Lists tickets for a return selection and lets the user tick only tickets whose serialStatus is
 * "1". bind stores the row position in the check icon's tag and attaches the shared clickListener.
 * The listener uses that tag to flip the ticket's isReturn flag in mData, records the change in
 * returnSet by orderDetailId, and redraws the whole list through setData. The caller reads the
 * result from getReturnArrayList, which hands back the same mData list with its flags.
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

class ECCouponReturnAdapter (
        private val mContext: Context, //上下文
        private var mData: ArrayList<ElectronicTicketsStatusList>//商品資料
) : RecyclerView.Adapter<ECCouponReturnAdapter.ViewHolder>() {

    //已選取退貨的訂單明細編號
    private val returnSet : HashSet<String> = HashSet()


    /**
     * 建立viewHolder
     * @param parent 父layout
     * @param viewType 類型
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every row uses the one product layout, and viewType is ignored.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_eccoupon_product, parent, false))
    }

    /**
     * 取得項目總數
     */
    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * 指定項目
     * @param holder 欲顯示之項目
     * @param position 欲顯示之項目index
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var data = mData[position]
        holder.bind(data, position)
    }


    /**
     * 設定資料再刷新畫面
     */
    private fun setData(data : ArrayList<ElectronicTicketsStatusList>){
        // This is called with the list the adapter already holds, so its effect is
        // notifyDataSetChanged. That rebinds every row, so the checkbox images follow the new
        // isReturn flags.
        mData = data
        notifyDataSetChanged()
    }


    /**
     * 定義viewHolder
     */
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v){

        // 選取狀態
        private val ivCheck: ImageView = v.findViewById(R.id.iv_check)
        // 商品圖片
        private var ivPhoto: ImageView = v.findViewById(R.id.iv_photo)
        // 票券狀態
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
            // The divider is hidden only on the first row. Both branches are needed because
            // holders are reused.
            if(position == 0)
                vLine.visibility = View.GONE
            else
                vLine.visibility = View.VISIBLE

            // The same loading image serves as the placeholder, as the error image, and as the
            // fallback for a null productImage.
            Glide.with(mContext)
                    .load(data.productImage)
                    .apply((RequestOptions()
                            .placeholder(R.drawable.image_loading)
                            .error(R.drawable.image_loading)
                            .fallback(R.drawable.image_loading)
                            ))
                    .into(ivPhoto)

            //票券狀態
            data.serialStatus?.let {
                // Only the codes "1" to "4" set a status label.
                when(it){
                   "1"-> tvTicketStatus.text = "未使用"
                   "2"-> tvTicketStatus.text = "已使用"
                   "3"-> tvTicketStatus.text = "已銷退"
                   "4"-> tvTicketStatus.text = "已失效"
                }
            }

            //商品名稱
            tvProductName.text = data.productName
            //序號
            tvSerialNo.text = data.serialNo
            //序號碼
            tvSerialCode.text = data.serialCode
            //商品金額
            var productAmount =  data.totalPrice
            // totalPrice is turned into text and parsed as an Int, so 1500 passes through as 1500.
            // Text that is not a whole number throws NumberFormatException.
            tvProductAmount.text = Utility.setThousandthsPrice((Integer.valueOf(productAmount.toString())))

            //是否退貨
            ivCheck.tag = position
            // Only tickets with status "1" get a checkbox showing isReturn and a click handler.
            // All others show the cancel icon and have the handler removed, so a reused holder
            // cannot toggle them.
            if("1" == data.serialStatus) {
                if(data.isReturn)
                    ivCheck.setBackgroundResource(R.drawable.round_checkbox_checked)
                else
                    ivCheck.setBackgroundResource(R.drawable.round_checkbox_uncheck)
                ivCheck.setOnClickListener(clickListener)
            }
            else {
                ivCheck.setBackgroundResource(R.drawable.icon_round_cancel)
                ivCheck.setOnClickListener(null)
            }
        }
    }

    private val clickListener = View.OnClickListener {
        // The tag holds the adapter position written in bind, so it indexes mData directly.
        var intValue = it.tag as Int
        // For example, a ticket with isReturn false becomes true, and its orderDetailId, as text,
        // is added to returnSet. A second tap clears the flag and calls remove with orderDetailId.
        if(!mData[intValue].isReturn) {
            mData[intValue].isReturn = true
            returnSet.add(mData[intValue].orderDetailId.toString())
        }
        else{
            mData[intValue].isReturn = false
            returnSet.remove(mData[intValue].orderDetailId)
        }
        setData(mData)
    }

    /**
     * 取得退貨資料
     * @return 退貨資料
     */
    public fun getReturnArrayList(): ArrayList<ElectronicTicketsStatusList>{
        // The flags set by clicks live on these items, so callers find the selected tickets by
        // checking isReturn == true.
        return mData
    }

}
