package com.lorsara.salse.views.live.network.models

/* 聊天的表情 */
data class Sticker(
    val id: Int,
    val resource: String,
)
