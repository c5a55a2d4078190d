package com.lorsara.salse.extension

import android.content.Context

import com.lorsara.salse.utilities.SharedPreferencesUtil

/**
 * The price this member pays: a regular employee (IsEmployee "Y") pays staffFinalPrice, an
 * employee of a partner company (with a partner uniform) empFinalPrice, everyone else finalPrice.
 * A special price of 0 or less counts as absent, and the next rule applies. The checks run in the
 * same order as the member center's employee label.
 */
fun getPrice(ctx: Context, finalPrice: Int?, empFinalPrice: Int?, staffFinalPrice: Int? = null): Int? {
    val spUtils = SharedPreferencesUtil(ctx)
    val staffPrice = staffFinalPrice?.takeIf { it > 0 }
    val employeePrice = empFinalPrice?.takeIf { it > 0 }
    return when {
        spUtils.isRegularEmployee() && staffPrice != null -> staffPrice
        spUtils.isEmployee() && employeePrice != null -> employeePrice
        else -> finalPrice
    }
}
