package com.lorsara.salse.fcm.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorsara.salse.R
import com.squareup.moshi.Moshi
import timber.log.Timber

/**
 * Firebase Remote Config for the app: its defaults come from res/xml/firebase_remote_config_default_value,
 * and versionUpdateInfo is the version gate that LandingActivity checks.
 */
class FRCHelper private constructor() {

    private val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }

    /** The newest and the oldest allowed version, or null when the value is missing or unreadable. */
    val versionUpdateInfo: RemoteVersionUpdate?
        get() = try {
            Moshi.Builder().build().adapter(RemoteVersionUpdate::class.java)
                .fromJson(remoteConfig.getString(KEY_VERSION_UPDATE_INFO))
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "versionUpdateInfo")
            null
        }

    /** Sets the defaults, then fetches and activates the remote values; [onComplete] tells whether that worked. */
    fun initRemoteConfig(onComplete: (Boolean) -> Unit) {
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_default_value)
        remoteConfig.fetchAndActivate().addOnCompleteListener { onComplete(it.isSuccessful) }
    }

    companion object {
        private const val TAG = "FRCHelper"
        const val KEY_VERSION_UPDATE_INFO = "versionUpdateInfo"

        @get:JvmName("instance")
        val instances: FRCHelper by lazy { FRCHelper() }

        fun getInstances(): FRCHelper = instances
    }
}
