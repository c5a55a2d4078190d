package com.lorsara.salse.utilities

import android.content.Context
import android.util.Base64

import org.json.JSONObject

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Builds the signed token (JWS, HS256) the chat page receives as its "token" POST field.
 *
 * The claims name the member (memberNo, "" for a guest) and the device, and the token is good for
 * five minutes. It is signed with the member's session token, which the server issued and can
 * look up by memberNo; a guest has none, so a guest's token is signed with the device id.
 */
class JWTHelper(private val context: Context) {

    companion object {
        private const val VALID_SECONDS = 5 * 60L
        private const val HMAC = "HmacSHA256"
    }

    fun getJWTSToken(): String {
        val spUtils = SharedPreferencesUtil(context)
        val deviceId = Config.getDeviceId(context)
        val now = System.currentTimeMillis() / 1000

        val header = JSONObject().put("alg", "HS256").put("typ", "JWT")
        val payload = JSONObject()
            .put("memberNo", spUtils.getMemberProfile("memberNo"))
            .put("deviceId", deviceId)
            .put("iat", now)
            .put("exp", now + VALID_SECONDS)

        val unsigned = encode(header.toString().toByteArray()) + "." + encode(payload.toString().toByteArray())
        val key = spUtils.token.ifEmpty { deviceId }
        val mac = Mac.getInstance(HMAC).apply { init(SecretKeySpec(key.toByteArray(), HMAC)) }
        return unsigned + "." + encode(mac.doFinal(unsigned.toByteArray()))
    }

    private fun encode(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
