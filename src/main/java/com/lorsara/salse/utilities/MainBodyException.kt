/*
 * Checks a Retrofit response while it is being built. A null body, a null ro, or a non-success ro
 * code throws MainException, so every instance holds an accepted body.
 */
package com.lorsara.salse.utilities

import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.network.response.ResponseBody
import retrofit2.Response

class MainBodyException<T : ResponseBody>(response: Response<T>) {
    private val body: T

    fun body(): T = body

    fun bodyRO(): ResponseBody.ROData = body().ro ?: throw MainException("DataResource RO is null")

    fun builder(): MainBodyException<T> = this

    init {
        val tmpBody = response.body() ?: throw MainException("DataResource data is null")
        val ro = tmpBody.ro ?: throw MainException("DataResource RO is null")
        // The exception message is ro.desc turned into text.
        if (ApiCode.SUCCESS != ro.code) {
            throw MainException(ro.desc.toString() + "")
        }
        body = tmpBody
    }
}
