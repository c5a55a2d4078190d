package com.lorsara.salse.extension

import com.lorsara.salse.api.InitialKey
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Logs an API reply under its key, indented when it is a JSON object and as it came otherwise.
 */
fun logJsonObj(key: InitialKey, json: String) {
    val text = try {
        JSONObject(json).toString(2)
    } catch (e: JSONException) {
        json
    }
    Timber.tag(key.toString()).d(text)
}
