/*
 * Sends POST requests for an InitialKey endpoint. Each call puts a userProfile entry from Config
 * into the body, logs the URL and parameters under the caller's tag, and passes the request to
 * OkHttpUtils.postAsyncData with the caller's callback.
 */
package com.lorsara.salse.api

import android.content.Context
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.utilities.Utility

class ApiHandler {
    companion object {
        fun callApi(
            tag: String,
            context: Context,
            key: InitialKey,
            callBack: OkHttpUtils.CallBack,
        ) {
            val bodyMap: HashMap<String, String> = hashMapOf()
            bodyMap["userProfile"] = Config.getUserProfile(context)
            Utility.toLog(tag = tag, content = " URL: ${key.getUrl(context)}\n params: $bodyMap", true)
            OkHttpUtils.newInstance(context).postAsyncData(
                key.getUrl(context),
                bodyMap,
                "",
                callBack
            )
        }

        /**
         * Overwrites any userProfile entry the caller already put in params and changes the
         * caller's map in place. tmpMemberNo is passed on to Config.getUserProfile.
         */
        fun callApi(
            tag: String,
            context: Context,
            key: InitialKey,
            params: MutableMap<String, in String>,
            callBack: OkHttpUtils.CallBack,
            tmpMemberNo: String? = null,
        ) {
            params["userProfile"] = Config.getUserProfile(context, tmpMemberNo)
            Utility.toLog(tag = tag, content = " URL: ${key.getUrl(context)}\n params: $params", true)
            OkHttpUtils.newInstance(context).postAsyncData(
                key.getUrl(context),
                params,
                "",
                callBack
            )
        }
    }
}
