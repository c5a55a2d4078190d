/*
 * Refreshes the stored access token and refresh token through the TokenRefresh API, and allows
 * only one refresh at a time app-wide. All state lives in the companion object: an atomic
 * in-progress flag, the time of the last successful refresh, and a CompositeDisposable holding
 * in-flight requests. A call first passes through cooldown, concurrency, URL and refresh-token
 * checks, then sends the request on the IO scheduler. The response is handled on the main thread,
 * where a valid reply is written to SharedPreferencesUtil. resetState clears all of this state so
 * the next call starts fresh.
 */
package com.lorsara.salse.utilities

import android.content.Context
import com.google.gson.Gson
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.network.ApiClient
import com.lorsara.salse.network.response.ResponseBody
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class TokenHelper {

    companion object {
        const val TAG = "TokenHelper"
        
        /**
         * Guards against parallel refreshes; it is set by the compareAndSet in refreshToken and
         * cleared by the early exits, by doFinally, and by resetState.
         */
        private val isRefreshing = AtomicBoolean(false)
        /**
         * Starts at 0, so on the first call the elapsed time equals the current epoch millis and
         * always passes the cooldown check.
         */
        @Volatile
        private var lastRefreshSuccessTime: Long = 0L
        /**
         * After a successful refresh, further calls within this many milliseconds are skipped and
         * report false.
         */
        private const val REFRESH_COOLDOWN_MS = 30_000L
        
        // 全域管理 Disposables，resetState 時一併清除進行中的請求
        private val globalDisposables = CompositeDisposable()

        /**
         * Returns a Disposable in every case, and onComplete receives true only when new tokens
         * were stored; skipped calls invoke onComplete synchronously before returning.
         */
        @CheckReturnValue
        fun refreshToken(context: Context, onComplete: ((Boolean) -> Unit)? = null): Disposable {
            val ctx = context.applicationContext
            // Example: last success at 10,000 ms and now 25,000 ms gives 15,000, which is below
            // 30,000, so the call is skipped.
            val timeSinceLast = System.currentTimeMillis() - lastRefreshSuccessTime
            if (timeSinceLast < REFRESH_COOLDOWN_MS) {
                Timber.tag("AuthToken").d("距離上次刷新 Token 未滿 30 秒冷卻期，略過本次刷新")
                onComplete?.invoke(false)
                // An already-finished subscription is returned so callers can treat every result
                // the same way.
                return Single.just(Unit).subscribeBy(onSuccess = {})
            }

            // Only the caller that flips the flag from false to true continues; any concurrent
            // call sees true and returns at once.
            if (!isRefreshing.compareAndSet(false, true)) {
                Timber.tag("AuthToken").d("TokenRefresh 正在進行中，略過本次重複呼叫")
                onComplete?.invoke(false)
                return Single.just(Unit).subscribeBy(onSuccess = {})
            }

            val key = InitialKey.TokenRefresh
            val url = key.getUrl(ctx)
            if (url.isEmpty()) {
                Timber.tag("AuthToken").d("TokenRefresh API URL 為空（後台 AppInit 尚未配置此 API），略過刷新")
                // This exit runs before any request exists, so no doFinally will clear the flag;
                // it must be reset here or later refreshes would stay blocked.
                isRefreshing.set(false)
                onComplete?.invoke(false)
                return Single.just(Unit).subscribeBy(onSuccess = {})
            }

            val spUtil = SharedPreferencesUtil(ctx)
            val refreshToken = spUtil.refreshToken
            if (refreshToken.isEmpty()) {
                Timber.tag("AuthToken").d("RefreshToken 為空，略過 TokenRefresh API")
                isRefreshing.set(false)
                onComplete?.invoke(false)
                return Single.just(Unit).subscribeBy(onSuccess = {})
            }

            // Captured before the request only to compare against the stored values in the success
            // log.
            val oldToken = spUtil.token
            val oldRefreshToken = spUtil.refreshToken

            var disposable: Disposable? = null
            // Declared before assignment so the doFinally lambda can remove this same subscription
            // from globalDisposables.
            disposable = ApiClient.instance.service.tokenRefresh(
                url,
                Config.getUserProfile(ctx),
                refreshToken
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs after success, after error, and when the subscription is
                    // disposed, including through resetState, so the flag is always released;
                    // onComplete is not called on dispose.
                    isRefreshing.set(false)
                    disposable?.let { globalDisposables.remove(it) }
                }
                .subscribeBy(
                    onError = { e ->
                        Timber.tag("AuthToken").e("Token 刷新失敗: ${e.localizedMessage}")
                        onComplete?.invoke(false)
                    },
                    onSuccess = { response ->
                        val responseBody = response.body()
                        if (responseBody != null) {
                            val ro: ResponseBody.ROData? = responseBody.ro
                            val newToken = responseBody.token
                            val newRefreshToken = responseBody.refreshToken

                            val fullResponseJson =
                                Gson().toJson(responseBody)
                            Timber.tag("AuthToken")
                                .d("TokenRefresh API 回傳完整內容: $fullResponseJson")

                            // Success requires code equal to ApiCode.SUCCESS or result "200", and
                            // code must also be neither "0" nor "-1"; for example, result "200"
                            // with code "0" still counts as failure.
                            val isROSuccess =
                                ro?.code == ApiCode.SUCCESS || ro?.result == "200"
                            val isROZeroCode =
                                ro?.code == "0" || ro?.code == "-1"
                            val isTokenZero =
                                newToken.isNullOrEmpty() || newToken == "0"
                            val isRefreshTokenZero =
                                newRefreshToken.isNullOrEmpty() || newRefreshToken == "0"

                            // Both tokens must be non-empty and not "0", so a partial reply never
                            // overwrites only one of the stored tokens.
                            if (isROSuccess && !isROZeroCode && !isTokenZero && !isRefreshTokenZero) {
                                // Set before storing, which starts the 30-second cooldown.
                                lastRefreshSuccessTime = System.currentTimeMillis()

                                // 成功取得 Token 後立即更新
                                spUtil.setToken(newToken)
                                spUtil.setRefreshToken(newRefreshToken)

                                val updatedToken = spUtil.token
                                val updatedRefreshToken = spUtil.refreshToken
                                
                                Timber.tag("AuthToken")
                                    .d("""
                                    ===== TokenRefresh 比較結果 =====
                                    [舊 Token]        : $oldToken
                                    [新 Token]        : $newToken
                                    [SP儲存之 Token]  : $updatedToken (比對: ${if (newToken == updatedToken) "相符" else "不符"})
                                    ---------------------------------
                                    [舊 RefreshToken] : $oldRefreshToken
                                    [新 RefreshToken] : $newRefreshToken
                                    [SP儲存之 RFToken]: $updatedRefreshToken (比對: ${if (newRefreshToken != updatedRefreshToken) "不符" else "相符"})
                                    =================================
                                    """.trimIndent())
                                
                                // onComplete runs on the main thread because of observeOn.
                                onComplete?.invoke(true)
                            } else {
                                Timber.tag("AuthToken")
                                    .d("Token 刷新失敗或回傳值為0 -> RO.code: ${ro?.code}, RO.desc: ${ro?.desc}, token: $newToken, refreshToken: $newRefreshToken")
                                onComplete?.invoke(false)
                            }
                        } else {
                            Timber.tag("AuthToken").d("Token 刷新回傳 body 為空")
                            onComplete?.invoke(false)
                        }
                    }
                )

            // Tracked so resetState can cancel the request while it is in flight.
            globalDisposables.add(disposable)
            return disposable
        }

        /**
         * Disposes every in-flight refresh, lifts the cooldown and releases the flag, so the next
         * refreshToken call goes straight to the request.
         */
        fun resetState() {
            isRefreshing.set(false)
            lastRefreshSuccessTime = 0L
            globalDisposables.clear()
        }
    }
}
