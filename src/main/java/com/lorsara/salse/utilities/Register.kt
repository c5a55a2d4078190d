/*
 * Holds one read-only map that callers index by step key; a key not in it gives null.
 */
package com.lorsara.salse.utilities

/**
 * action_text of the sign-up events, by step.
 */
object Register {
    /**
     * The values are typed Any, so a caller gets Any back and must cast it to use it as a String.
     */
    val actionParamsMap: Map<String, Any> = mapOf(
        "start_register" to "開始註冊",
        "otp_success" to "簡訊驗證成功",
        "info_finish" to "基本資料完成",
        "register_advance_finish" to "進階資料完成",
        "reg_success" to "註冊成功",
        "next_step_shopping" to "開始購物",
        "next_step_register_advanced" to "填寫進階資料"
    )
}
