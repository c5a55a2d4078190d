package com.lorsara.salse.api

/**
 * Values of RO.Code in the server's replies; the codes are strings.
 */
object ApiCode {
    const val SUCCESS = "1"                 // 成功
    const val INVALID_USER = "412"          // 尚未登入/Token失效
    const val UNKNOWN_USER = "404"          // 查無此會員
}
