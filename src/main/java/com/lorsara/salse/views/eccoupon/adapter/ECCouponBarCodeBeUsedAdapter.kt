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
import com.lorsara.salse.network.response.ElectronicTicketsStatusList
import com.lorsara.salse.utilities.Utility

/**
 * Adapter whose first row is a header with the used-ticket count ([headerText]); every later row shows one
 * used ticket from mData with its serial number, code and the code's images.
 */
open class ECCouponBarCodeBeUsedAdapter (
        val context: Context, //上下文
        val mData: List<ElectronicTicketsStatusList>, // 票券資料
        private val headerText: Int = R.string.used_code
) : RecyclerView.Adapter<ECCouponBarCodeBeUsedAdapter.ViewHolder>() {

    // viewType-1
    private val IS_NORMAL = 1
    // viewType-2
    private val IS_HEADER = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == IS_HEADER) {
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_eccoupon_barcode_used_header, parent, false), IS_HEADER)
        } else {
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_eccoupon_barcode_used_list, parent, false), IS_NORMAL)
        }
    }

    /**
     * The header row is always there, so the count is one more than the tickets.
     */
    override fun getItemCount(): Int = mData.size + 1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0 && holder.viewType == IS_HEADER)
            holder.bindHeader()
        else
            holder.bind(mData[position - 1])
    }

    override fun getItemViewType(position: Int): Int = if (position == 0) IS_HEADER else IS_NORMAL

    /**
     * Holds either layout; a view the layout lacks stays null.
     */
    inner class ViewHolder(v: View, val viewType: Int) : RecyclerView.ViewHolder(v) {
        // 看板文字
        private val tvTitle: TextView? = v.findViewById(R.id.tv_title)
        // 序號文字
        private val tvSerialNo: TextView? = v.findViewById(R.id.tv_serial_no)
        // 序號碼文字
        private val tvSerialCode: TextView? = v.findViewById(R.id.tv_serial_code)
        // 線上序號網址
        private val tvUrl: TextView? = v.findViewById(R.id.tvUrl)
        // QRCode
        private val ivQRCode: ImageView? = v.findViewById(R.id.iv_QRCode)
        // BarCode
        private val ivBarCode: ImageView? = v.findViewById(R.id.iv_barcode)

        fun bindHeader() {
            tvTitle?.text = context.getString(headerText, mData.size.toString())
        }

        fun bind(data: ElectronicTicketsStatusList) {
            try {
                tvSerialNo?.text = context.getString(R.string.serial_no, data.serialNo)
                tvSerialCode?.text = context.getString(R.string.serial_code, data.serialCode)
                // The ticket can no longer be redeemed, so its online voucher link is not offered.
                tvUrl?.visibility = View.GONE
                ivQRCode?.setImageBitmap(data.serialCode?.let {
                    Utility.encodeAsBitmap(it, BarcodeFormat.QR_CODE,
                            Utility.getDeviceWidthInPX(context) * 4 / 5,
                            Utility.getDeviceWidthInPX(context) * 4 / 5)
                })
                ivBarCode?.setImageBitmap(data.serialCode?.let {
                    Utility.encodeAsBitmap(it, BarcodeFormat.CODE_128,
                            Utility.getDeviceWidthInPX(context) * 4 / 5,
                            Utility.getDeviceWidthInPX(context) / 5)
                })
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }
    }
}
