/*
 * Feeds a RecyclerView with one header row followed by one row per ticket in mData. Each ticket's
 * serial code is drawn as a QR code and a CODE_128 barcode, or the row shows a tappable link
 * instead when the ticket's platform is "3". getItemViewType marks position 0 as the header, and
 * onCreateViewHolder picks the layout from that type. onBindViewHolder then shifts every later
 * position back by one to index mData. The header only shows how many items mData holds.
 */
package com.lorsara.salse.views.eccoupon.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.lorsara.salse.R
import com.lorsara.salse.extension.startCommonWebActivity
import com.lorsara.salse.network.response.ElectronicTicketsStatusList
import com.lorsara.salse.utilities.Utility

class ECCouponBarCodeBeUsableAdapter (
        val context: Context, //上下文
        val mData: List<ElectronicTicketsStatusList> // 商品資料
) : RecyclerView.Adapter<ECCouponBarCodeBeUsableAdapter.ViewHolder>() {

    // viewType-1
    private val IS_NORMAL = 1
    // viewType-2
    private val IS_HEADER = 2


    /**
     * 建立viewHolder
     * @param parent 父layout
     * @param viewType 類型
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view type chooses the layout and is stored in the holder, so onBindViewHolder can
        // check that a holder was built for the header. Both layouts go through the same
        // ViewHolder, whose lookups are assigned to non-null types, so each layout must contain
        // all six view ids.
        return if(viewType == IS_HEADER){
            //header用header的layout
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_eccoupon_barcode_usable_header, parent,false),IS_HEADER)
        } else {
            //normal用list的layout
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_eccoupon_barcode_usable_list, parent, false),IS_NORMAL)
        }
    }

    /**
     * 取得項目總數(因為有header固定的layout，所以需要+1)
     */
    override fun getItemCount(): Int {
        // The extra slot is the header, so an empty list still yields one row, whose count reads
        // 0.
        return mData.size + 1
    }

    /**
     * 指定項目
     * @param holder 欲顯示之項目
     * @param position 欲顯示之項目index
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position 0 is the header. Every other position is offset by one, so position 3, for
        // example, binds mData[2].
        if(position == 0 && holder.viewType == IS_HEADER)
            holder.bindHeader()
        else
            holder.bind((mData[position - 1]))
    }


    /**
     * 取得view種類
     * @param position 項目index
     */
    override fun getItemViewType(position: Int): Int {
        return if(position == 0) IS_HEADER else IS_NORMAL
    }

    /**
     * 定義viewHolder
     */
    inner class  ViewHolder(v: View, val viewType: Int): RecyclerView.ViewHolder(v) {
        // 未使用數看板文字
        private val tvQuantity: TextView = v.findViewById(R.id.tv_quantity)
        // 序號文字
        private var tvSerialNo: TextView = v.findViewById(R.id.tv_serial_no)
        // 序號碼文字
        private var tvSerialCode: TextView = v.findViewById(R.id.tv_serial_code)
        // 線上序號網址
        private val tvUrl: TextView = v.findViewById(R.id.tvUrl)
        // QRCode
        private var ivQRCode: ImageView = v.findViewById(R.id.iv_QRCode)
        // BarCode
        private var ivBarCode: ImageView = v.findViewById(R.id.iv_barcode)


        /**
         * 顯示header
         */
        fun bindHeader() {
            //未使用數看板文字
            tvQuantity.text = context.getString(R.string.unused_code,mData.size.toString())
        }

        /**
         * 指定項目顯示
         * @param data 單項資料
         */
        fun bind(data: ElectronicTicketsStatusList) {
            // If either encoding throws a WriterException, the serial texts set above it stay on
            // screen.
            try{
                //序號文字
                tvSerialNo.text = context.getString(R.string.serial_no, data.serialNo)
                //序號碼文字
                tvSerialCode.text = context.getString(R.string.serial_code, data.serialCode)

                // Holders are reused, so this branch clears both images left over from an earlier
                // bind and shows the link text instead.
                if(data.platform == "3") {
                    tvUrl.visibility = View.VISIBLE
                    ivQRCode.setImageBitmap(null)
                    ivBarCode.setImageBitmap(null)
                    tvUrl.setOnClickListener {
                        // Nothing opens when showVoucherUrl is null.
                        data.showVoucherUrl?.let { it1 -> context.startCommonWebActivity(it1) }
                    }
                }
                else{
                    // Both sizes come from the device width: at 1080 px the QR code is 864 by 864
                    // and the barcode 864 by 216. A null serialCode makes let return null, which
                    // clears the image.
                    tvUrl.visibility = View.GONE
                    //QRCode轉圖片
                    ivQRCode.setImageBitmap(data.serialCode?.let { Utility.encodeAsBitmap(it,
                            BarcodeFormat.QR_CODE,
                            Utility.getDeviceWidthInPX(context) * 4 / 5,
                            Utility.getDeviceWidthInPX(context) * 4 / 5
                    ) })
                    // BarCode轉圖片
                    ivBarCode.setImageBitmap(data.serialCode?.let { Utility.encodeAsBitmap(it,
                            BarcodeFormat.CODE_128,
                            Utility.getDeviceWidthInPX(context) * 4 / 5,
                            Utility.getDeviceWidthInPX(context) / 5
                    ) })
                }
            }catch (e: WriterException) {
                // The failure is only logged as a stack trace, and no replacement image is set.
                e.printStackTrace()
            }
        }
    }
}
