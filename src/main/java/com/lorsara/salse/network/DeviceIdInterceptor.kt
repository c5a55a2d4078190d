package com.lorsara.salse.network

import android.content.Context

import com.google.gson.JsonParser
import com.lorsara.salse.utilities.Config

import java.net.URLDecoder

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

/**
 * 攔截 GET 與 POST 請求，將 deviceId 注入到 X-Device-Id Header 中
 *
 * 優先順序：
 * 1. 從 URL query parameter `userProfile` 解析
 * 2. 從 form body parameter `userProfile` 解析（僅限 FormBody）
 * 3. Fallback：從 Config.getDeviceId() 取得
 */
class DeviceIdInterceptor(private val context: Context? = null) : Interceptor {

    companion object {
        const val TAG = "X-Device-Id"
        const val HEADER_X_DEVICE_ID = "X-Device-Id"
        private const val PARAM_USER_PROFILE = "userProfile"
        private const val FIELD_DEVICE_ID_UPPER = "DeviceId"
        private const val FIELD_DEVICE_ID_LOWER = "deviceId"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val method = originalRequest.method

        // 只處理 GET 與 POST 請求，其他（PUT/DELETE 等）直接 pass-through
        if (!method.equals("GET", ignoreCase = true) && !method.equals("POST", ignoreCase = true)) {
            return chain.proceed(originalRequest)
        }

        val deviceId = resolveDeviceId(originalRequest)

        // A null or blank id sends the request unchanged, with no header.
        if (!deviceId.isNullOrBlank()) {
            // header() replaces any existing X-Device-Id instead of adding a second one.
            val newRequest = originalRequest.newBuilder()
                .header(HEADER_X_DEVICE_ID, deviceId)
                .build()
            Timber.tag(TAG).d(
                "[$method 準備發送] URL: ${newRequest.url} | Header $TAG: $deviceId"
            )
            // The error is logged and rethrown, so callers still see the failure.
            return try {
                val response = chain.proceed(newRequest)
                Timber.tag(TAG).d(
                    "[$method 傳送成功] HTTP ${response.code} | URL: ${newRequest.url} | Header $TAG: $deviceId"
                )
                response
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "[$method 傳送失敗] URL: ${newRequest.url} | Header $TAG: $deviceId")
                throw e
            }
        }

        val response = chain.proceed(originalRequest)
        return response
    }

    /**
     * 依優先順序解析 deviceId：
     * 1. query string `userProfile`
     * 2. form body `userProfile`（需 body 為 FormBody）
     * 3. Config.getDeviceId() fallback
     */
    private fun resolveDeviceId(request: Request): String? {
        // 1. 嘗試從 URL query parameter 取得
        val queryValue = request.url.queryParameter(PARAM_USER_PROFILE)
        // If the query has userProfile but no usable id, the form body is tried next.
        if (queryValue != null) {
            val deviceIdFromQuery = extractDeviceId(queryValue)
            if (deviceIdFromQuery != null) return deviceIdFromQuery
        }

        // 2. 嘗試從 form body parameter 取得（僅限 FormBody）
        val body = request.body
        if (body is FormBody) {
            // Every field named userProfile is checked in order, and the first one with a usable
            // id wins.
            for (i in 0 until body.size) {
                if (body.name(i) == PARAM_USER_PROFILE) {
                    val deviceIdFromForm = extractDeviceId(body.value(i))
                    if (deviceIdFromForm != null) return deviceIdFromForm
                }
            }
        }

        // 3. Fallback：從 Config 取得
        return try {
            // Any failure here is logged and gives null, so the request goes out without the
            // header.
            Config.getDeviceId(context)
        } catch (e: Exception) {
            Timber.e(e, "Failed to get deviceId from Config")
            null
        }
    }

    /**
     * 從 userProfile 字串（JSON 或 URL-encoded JSON）中提取 deviceId
     * 同時支援 DeviceId / deviceId
     */
    private fun extractDeviceId(userProfileStr: String): String? {
        if (userProfileStr.isBlank()) return null

        // 先嘗試直接解析為 JSON
        val direct = parseDeviceIdFromJson(userProfileStr)
        // queryParameter and FormBody.value have already decoded once. The decode below covers
        // values that were encoded twice.
        if (direct != null) return direct

        // 再嘗試 URL decode 後解析
        return try {
            // This turns '+' into a space and throws on a malformed '%' sequence. That exception
            // gives null.
            val decoded = URLDecoder.decode(userProfileStr, "UTF-8")
            parseDeviceIdFromJson(decoded)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * 解析 JSON 字串，取出 DeviceId（或 deviceId）欄位
     */
    private fun parseDeviceIdFromJson(jsonStr: String): String? {
        return try {
            val json = JsonParser.parseString(jsonStr)
            // A JSON array or primitive yields null.
            if (!json.isJsonObject) return null
            // If DeviceId is present but JsonNull or not a primitive, asString throws. The catch
            // then returns null without trying deviceId.
            val obj = json.asJsonObject
            // 優先讀大寫 DeviceId，其次小寫 deviceId
            obj.get(FIELD_DEVICE_ID_UPPER)?.asString?.takeIf { it.isNotBlank() }
                ?: obj.get(FIELD_DEVICE_ID_LOWER)?.asString?.takeIf { it.isNotBlank() }
        } catch (_: Exception) {
            null
        }
    }
}
