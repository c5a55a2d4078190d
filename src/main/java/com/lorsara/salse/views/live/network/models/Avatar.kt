package com.lorsara.salse.views.live.network.models

/* 聊天的頭像; isSelected marks the one the user picked */
data class Avatar(
    val id: Int,
    val url: String,
    var isSelected: Boolean = false
)
