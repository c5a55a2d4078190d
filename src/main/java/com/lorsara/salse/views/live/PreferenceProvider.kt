package com.lorsara.salse.views.live

import android.content.Context

/**
 * The live player's stored settings: whether a custom playback URL is used, the URL last chosen
 * (customUrl) and the custom playback URL to fall back on.
 */
class PreferenceProvider(context: Context) {

    private val sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var isUsingCustomUrl: Boolean
        get() = sharedPreferences.getBoolean(KEY_IS_USING_CUSTOM_URL, false)
        set(value) = sharedPreferences.edit().putBoolean(KEY_IS_USING_CUSTOM_URL, value).apply()

    var customUrl: String
        get() = sharedPreferences.getString(KEY_CUSTOM_URL, null) ?: ""
        set(value) = sharedPreferences.edit().putString(KEY_CUSTOM_URL, value).apply()

    var customPlaybackUrl: String
        get() = sharedPreferences.getString(KEY_CUSTOM_PLAYBACK_URL, null) ?: ""
        set(value) = sharedPreferences.edit().putString(KEY_CUSTOM_PLAYBACK_URL, value).apply()

    companion object {
        private const val PREFERENCES_NAME = "livePlayer"
        private const val KEY_IS_USING_CUSTOM_URL = "isUsingCustomUrl"
        private const val KEY_CUSTOM_URL = "customUrl"
        private const val KEY_CUSTOM_PLAYBACK_URL = "customPlaybackUrl"
    }
}
