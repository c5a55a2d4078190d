package com.lorsara.salse.extension

import com.lorsara.salse.utilities.LiveVideoType

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Analytics take at most 100 characters in a parameter value, so a live id is sent trimmed and
 * cut to that length.
 */
private const val GA_PARAM_VALUE_MAX = 100

fun String.fixLiveId(): String = trim().take(GA_PARAM_VALUE_MAX)

/**
 * Where a live stream stands now, against its start and end ("yyyy-MM-dd HH:mm:ss", as the
 * server sends them): LiveVideoType.TYPE_NOT_YET before the start, TYPE_ON_AIR from the start to
 * the end, TYPE_THE_END after it. Times that don't parse count as ended.
 */
fun checkLiveStreamStatus(startTime: String, endTime: String): String {
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return try {
        val start = format.parse(startTime) ?: return LiveVideoType.TYPE_THE_END
        val end = format.parse(endTime) ?: return LiveVideoType.TYPE_THE_END
        val now = System.currentTimeMillis()
        when {
            now < start.time -> LiveVideoType.TYPE_NOT_YET
            now <= end.time -> LiveVideoType.TYPE_ON_AIR
            else -> LiveVideoType.TYPE_THE_END
        }
    } catch (e: ParseException) {
        LiveVideoType.TYPE_THE_END
    }
}
