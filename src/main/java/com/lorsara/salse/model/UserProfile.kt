package com.lorsara.salse.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The userProfile field sent with every request, as JSON.
 */
data class UserProfile(
    @SerializedName("UserFor") var userFor: String?,
    @SerializedName("Token") var token: String?,
    @SerializedName("DeviceId") var deviceId: String?,
    @SerializedName("MemberNo") var memberNo: String?,
    @SerializedName("Brand") var brand: String?,
    @SerializedName("Model") var model: String?,
    @SerializedName("SystemVersion") var systemVersion: String?,
    @SerializedName("AppVersion") var appVersion: String?,
    @SerializedName("OS") var os: String?
) : Serializable {
    /**
     * The same JSON as Gson().toJson(this), so a profile sent as its string reads as JSON too.
     */
    override fun toString(): String = Gson().toJson(this)
}
