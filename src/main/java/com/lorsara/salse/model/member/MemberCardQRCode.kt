/*
 * Maps the member QR code response: the "RO" result object plus the QR code string, both nullable.
 */
package com.lorsara.salse.model.member

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

import java.io.Serializable

data class MemberCardQRCode (
    @SerializedName("RO")
    var responseObject: ResponseObject?,

    @SerializedName("MemberQRCode")
    var memberQRCode: String?
) : Serializable
