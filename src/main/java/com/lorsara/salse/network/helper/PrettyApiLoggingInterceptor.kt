/*
 * Passes every request through unchanged and returns the chain's response, while private helpers
 * turn a request into a log tag and a flat parameter map. resolveTag first looks the lowercased,
 * query-free URL up in a tag map built once from the InitialKey values, then falls back to the
 * last non-blank path segment. extractRequestParams collects query parameters, then reads form,
 * multipart or text bodies into the same map, using isTextOrJson to skip binary content and
 * parseUrlEncodedParams for encoded bodies. The tag map sits in the companion object, so every
 * instance shares it.
 */
package com.lorsara.salse.network.helper

import android.content.Context
import com.google.gson.JsonParser
import com.lorsara.salse.api.InitialKey
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * The Context is used only to resolve InitialKey URLs while the tag map is first built.
 */
class PrettyApiLoggingInterceptor(private val context: Context) : Interceptor {

    /**
     * No header or body is read or changed here; the request goes to the chain exactly as
     * received.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request)
    }

    /**
     * Lazily builds and caches a map of normalized InitialKey URLs to log tags.
     */
    private fun getOrBuildTagCache(): Map<String, String> {
        // This first read takes no lock; the @Volatile field means a map stored by another thread
        // is seen in full.
        var cache = tagCache
        if (cache != null) return cache

        synchronized(this) {
            // Reading again inside the lock lets a map stored while this thread waited be reused
            // rather than rebuilt.
            cache = tagCache
            if (cache == null) {
                val newMap = HashMap<String, String>()
                InitialKey.values().forEach { key ->
                    try {
                        val url = key.getUrl(context)
                        if (url.isNotBlank()) {
                            val normalizedKeyUrl = url.substringBefore('?')
                                .lowercase()
                            newMap[normalizedKeyUrl] = "API_${key.name}"
                        }
                    } catch (e: Exception) {
                        // Ignore malformed URLs in InitialKey cache
                    }
                }
                tagCache = newMap
                cache = newMap
            }
            // The value is non-null on both paths: either it was read from tagCache or it was just
            // assigned.
            return cache!!
        }
    }

    private fun resolveTag(url: HttpUrl): String {
        val currentUrlStr = url.toString()
        // This is normalized the same way as the cache keys (query dropped, lowercased), so an
        // exact map lookup can match.
        val normalizedCurrentUrl = currentUrlStr.substringBefore('?')
            .lowercase()

        // 1. Exact lookup in the pre-built InitialKey URL cache for O(1) resolution
        val cachedTag = getOrBuildTagCache()[normalizedCurrentUrl]
        if (cachedTag != null) return cachedTag

        // 2. Efficient fallback extraction of last non-blank path segment using scanned reverse list
        val lastSegment = url.pathSegments.lastOrNull { it.isNotBlank() }

        // A URL with no non-blank segment, such as a bare host, gets "API_LOG".
        return if (!lastSegment.isNullOrBlank()) {
            "API_$lastSegment"
        } else {
            "API_LOG"
        }
    }

    /**
     * Query parameters are written first, so a body field with the same name overwrites the query
     * value.
     */
    private fun extractRequestParams(request: Request): Map<String, Any?> {
        val params = mutableMapOf<String, Any?>()

        // 1. Always capture URL Query Parameters
        for (i in 0 until request.url.querySize) {
            // For a repeated query name, only the last value is kept.
            params[request.url.queryParameterName(i)] = request.url.queryParameterValue(i)
        }

        // 2. Peek at the body without modifying the original request
        val body = request.body ?: return params

        // Safeguard: Do not attempt to read One-Shot bodies (like streaming files)
        if (body.isOneShot()) {
            // Reading a one-shot body here would consume the only read that chain.proceed gets.
            params["_body"] = "[One-shot RequestBody: omitted to prevent stream exhaustion]"
            return params
        }

        val isForm = body is FormBody
        val isMultipart = body is MultipartBody

        // Avoid reading binary raw bodies to save memory/avoid corrupt output
        if (!isForm && !isMultipart && !isTextOrJson(body.contentType())) {
            params["_body"] =
                "[Binary RequestBody: ${body.contentType()}, ${body.contentLength()} bytes]"
            return params
        }

        if (isForm) {
            body as FormBody
            for (i in 0 until body.size) {
                params[body.name(i)] = body.value(i)
            }
        } else if (isMultipart) {
            body as MultipartBody
            for ((index, part) in body.parts.withIndex()) {
                val disposition = part.headers?.get("Content-Disposition")
                // The part name comes from Content-Disposition's name="..."; parts without one
                // become "part_0", "part_1" and so on.
                val partName =
                    disposition?.let {
                        Regex("name=\"([^\"]+)\"").find(it)?.groupValues?.get(1)
                    } ?: "part_$index"

                val partBody = part.body
                if (!isTextOrJson(partBody.contentType())) {
                    val fileName =
                        disposition?.let {
                            Regex("filename=\"([^\"]+)\"").find(it)?.groupValues?.get(1)
                        }
                    params[partName] = if (fileName != null) {
                        "[File: $fileName, ${partBody.contentType()}, ${partBody.contentLength()} bytes]"
                    } else {
                        "[Binary Part: ${partBody.contentType()}, ${partBody.contentLength()} bytes]"
                    }
                } else {
                    // Read text parts with safe charset fallbacks
                    try {
                        val buffer = Buffer()
                        partBody.writeTo(buffer)
                        val charset =
                            partBody.contentType()?.charset(StandardCharsets.UTF_8)
                                ?: StandardCharsets.UTF_8
                        params[partName] = buffer.readString(charset)
                    } catch (e: Exception) {
                        // If a text part cannot be read, the raw Content-Disposition header is
                        // stored instead, when present.
                        params[partName] = disposition ?: "[Binary Part]"
                    }
                }
            }
        } else {
            try {
                // Plain text, JSON, or standard body
                val buffer = Buffer()
                body.writeTo(buffer)
                val charset = body.contentType()?.charset(StandardCharsets.UTF_8)
                    ?: StandardCharsets.UTF_8

                // Cap the logged body size
                val maxLogSize = 1024L * 1024L // 1MB cap
                // The cap counts bytes, not characters. A 1.5 MB body yields its first 1,048,576
                // bytes plus the marker, so a multibyte character may be split at the cut.
                val bodyString = if (buffer.size > maxLogSize) {
                    buffer.readString(maxLogSize, charset) + " ... [Truncated: exceeded 1MB]"
                } else {
                    buffer.readString(charset)
                }

                if (bodyString.isNotBlank()) {
                    val contentType = body.contentType()
                    // The last clause reduces to "contains '='". Any body with '=' that does not
                    // start with '{' or '<' is parsed as a form, so "a=1&b=2" goes to
                    // parseUrlEncodedParams even when sent as text/plain.
                    val isUrlEncodedForm =
                        contentType?.subtype?.contains("x-www-form-urlencoded") == true ||
                                (contentType?.type == "application" && contentType.subtype.contains("form")) ||
                                (!bodyString.contains("=") == false && !bodyString.trim().startsWith("{") && !bodyString.trim()
                                    .startsWith("<"))

                    if (isUrlEncodedForm) {
                        parseUrlEncodedParams(bodyString, params)
                    } else if (bodyString.trim().startsWith("{") || bodyString.trim()
                            .startsWith("[")
                    ) {
                        // Malformed JSON throws here, and the catch below records the message
                        // under "_body".
                        params["_body"] = JsonParser.parseString(bodyString)
                    } else {
                        params["_body"] = bodyString
                    }
                }
            } catch (e: Exception) {
                // Reaching this leaves the query parameters and any fields added before the
                // failure in place.
                params["_body"] = "[Unable to read body: ${e.message}]"
            }
        }

        return params
    }

    /**
     * Parse URL-Encoded parameters safely. Retains blank-value parameters (like "param1=").
     */
    private fun parseUrlEncodedParams(bodyString: String, params: MutableMap<String, Any?>) {
        try {
            // "a=1&b=&c" yields a="1", b="" and c="". A part with several '=' splits only at the
            // first.
            bodyString.split("&").forEach { keyValue ->
                if (keyValue.isBlank()) return@forEach
                val idx = keyValue.indexOf("=")
                if (idx != -1) {
                    val key = URLDecoder.decode(keyValue.substring(0, idx), "UTF-8")
                    val value = URLDecoder.decode(keyValue.substring(idx + 1), "UTF-8")
                    params[key] = value
                } else {
                    val key = URLDecoder.decode(keyValue, "UTF-8")
                    params[key] = ""
                }
            }
        } catch (e: Exception) {
            // A bad escape such as "%zz" stores the whole body under "_body", but keys decoded
            // earlier stay in the map.
            params["_body"] = bodyString
        }
    }

    /**
     * Robust media type matcher for safe binary parts rejection.
     */
    private fun isTextOrJson(mediaType: MediaType?): Boolean {
        // A null media type is treated as readable text.
        if (mediaType == null) return true
        val type = mediaType.type.lowercase(Locale.ROOT)
        val subtype = mediaType.subtype.lowercase(Locale.ROOT)

        // Immediately reject any binary media stream types
        if (type == "image" || type == "audio" || type == "video" || subtype.contains("octet-stream") || subtype.contains(
                "zip"
            ) || subtype.contains("pdf")
        ) {
            return false
        }

        return type == "text" ||
                subtype.contains("json") ||
                subtype.contains("xml") ||
                subtype.contains("html") ||
                subtype.contains("x-www-form-urlencoded") ||
                subtype.contains("form") ||
                subtype.contains("javascript")
    }

    companion object {
        /**
         * The cache is shared across all instances and is never cleared once set.
         */
        @Volatile
        private var tagCache: Map<String, String>? = null
    }
}
