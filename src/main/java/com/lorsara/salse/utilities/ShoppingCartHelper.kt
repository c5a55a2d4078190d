/*
 * Fetches the shopping cart item count from the server and stores it in application-wide fields on
 * SenaoApplication, then notifies a listener. SenaoApplication.shoppingCart_finished acts as an
 * in-flight flag: it is set before the request and cleared after success or error, so overlapping
 * calls do not start a second request. @CheckReturnValue marks the returned Disposable as one the
 * caller has to keep.
 */
package com.lorsara.salse.utilities

import android.content.Context

import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.network.ApiClient
import com.lorsara.salse.views.common.event.NumberItemInterface

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class ShoppingCartHelper(private val context: Context) {
    companion object {
        val TAG = ShoppingCartHelper::class.java.simpleName
    }

    private var listener: NumberItemInterface? = null
    fun setListener(listener: NumberItemInterface): NumberItemInterface {
        this.listener = listener
        // Returns the same listener that was passed in.
        return this.listener as NumberItemInterface
    }

    @CheckReturnValue
    fun getShoppingCartNumber(): Disposable {
        if (!SenaoApplication.shoppingCart_finished) {
            // The flag is set before subscribing, so a call made while this request is pending
            // takes the else branch.
            SenaoApplication.shoppingCart_finished = true
            // Network work runs on the io scheduler and results arrive on the main thread; an
            // error resets the count to 0 and notifies the listener given to setListener.
            return ApiClient.instance.service
                    .getShoppingCartNumber(
                            InitialKey.EC_CartNumberQuery.getUrl(context),
                            Config.getUserProfile(context)
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {
                        SenaoApplication.shoppingCartNumber = 0
                        SenaoApplication.shoppingCart_finished = false
                        listener?.updateNumberItem()
                    }, onSuccess = { response ->
                        val it = response.body()
                        if (it != null) {
                            // A non-success code or a missing ro sets the count to 0, while a null
                            // body leaves the count unchanged and notifies no one.
                            if (ApiCode.SUCCESS == it.ro?.code) {
                                SenaoApplication.shoppingCartNumber = it.total
                            } else {
                                SenaoApplication.shoppingCartNumber = 0
                            }
                            // Success notifies the application-wide listener, not the one given to
                            // setListener.
                            SenaoApplication.shoppingcart_listener?.updateNumberItem()
                        }
                        SenaoApplication.shoppingCart_finished = false
                    })
        } else {
            // An already-completed Single is returned while a request is pending, so callers
            // always receive a Disposable.
            return Single.just(Unit).subscribeBy(
                    onSuccess = {

                    }
            )
        }
    }
}
