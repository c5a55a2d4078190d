package com.lorsara.salse.network.helper

import com.lorsara.salse.network.response.ResponseBody

import timber.log.Timber

/**
 * Shared handling of a reply that ApiHelper did not accept: the server's RO is logged.
 */
class ErrorResponseHelper {
    companion object {
        private const val TAG = "ErrorResponseHelper"

        val instances = ErrorResponseHelper()
    }

    fun handleResponseError(responseBody: ResponseBody) {
        val ro = responseBody.RO
        Timber.tag(TAG).e("Response error -> code: ${ro?.code}, result: ${ro?.result}, desc: ${ro?.desc}")
    }
}
