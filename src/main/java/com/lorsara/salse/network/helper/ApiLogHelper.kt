package com.lorsara.salse.network.helper

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlin.math.min
import timber.log.Timber

/**
 * Helper to log API traffic.
 * Long payloads are chunked so they aren't cut off by Android's Logcat limits.
 */
object ApiLogHelper {

    // Cache a pretty printing Gson instance for better JSON formatting
    private val prettyGson: Gson by lazy {
        GsonBuilder().setPrettyPrinting().disableHtmlEscaping().serializeNulls().create()
    }

    fun logRequest(tag: String, url: String, method: String = "POST", params: Map<String, Any?>) {
        // Request logging is disabled.
    }

    fun logResponseSuccess(tag: String, url: String, code: Int = 200, responseObj: Any?, elapsedMs: Long? = null) {
        // Response logging is disabled.
    }

    fun logResponseError(tag: String, url: String, errorCode: Int?, errorBody: String?, elapsedMs: Long? = null) {
        // Error logging is disabled.
    }

    fun logException(tag: String, url: String, throwable: Throwable, elapsedMs: Long? = null) {
        // Exception logging is disabled.
    }

    /**
     * Chunks large log messages into smaller pieces to bypass Android's ~4KB Logcat limit
     * without splitting lines in the middle.
     */
    private fun logChunked(tag: String, message: String, isError: Boolean = false) {
        val maxLength = 2500 // Keep within a safe limit per chunk

        val lines = message.lines()
        val sb = StringBuilder()

        for (line in lines) {
            if (line.length > maxLength) {
                if (sb.isNotEmpty()) {
                    if (isError) Timber.tag(tag).e(sb.toString()) else Timber.tag(tag).d(sb.toString())
                    sb.clear()
                }
                var i = 0
                while (i < line.length) {
                    val end = min(i + maxLength, line.length)
                    val chunk = line.substring(i, end)
                    if (isError) Timber.tag(tag).e(chunk) else Timber.tag(tag).d(chunk)
                    i = end
                }
                continue
            }

            if (sb.length + line.length + 1 > maxLength) {
                if (isError) Timber.tag(tag).e(sb.toString()) else Timber.tag(tag).d(sb.toString())
                sb.clear()
            }

            if (sb.isNotEmpty()) sb.append("\n")
            sb.append(line)
        }

        if (sb.isNotEmpty()) {
            if (isError) Timber.tag(tag).e(sb.toString()) else Timber.tag(tag).d(sb.toString())
        }
    }
}
