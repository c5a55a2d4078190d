package com.lorsara.salse.views.eccoupon.adapter

import android.content.Context
import com.lorsara.salse.R
import com.lorsara.salse.network.response.ElectronicTicketsStatusList

/**
 * The used-ticket list for returned tickets: its header shows the returned-ticket count.
 */
class ECCouponBarCodeBeSellReturnAdapter(
        context: Context,
        mData: List<ElectronicTicketsStatusList>
) : ECCouponBarCodeBeUsedAdapter(context, mData, R.string.retired_code)
