package com.lorsara.salse.utilities

import android.content.Context
import android.view.View
import android.widget.TextView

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

import timber.log.Timber

class NotificationHelper(private var context: Context) {
    companion object {
        val TAG = NotificationHelper::class.java.simpleName
    }

    private var listener: NumberItemInterface? = null
    fun setListener(tag: String, listener: NumberItemInterface): NumberItemInterface {
        Utility.toLog(TAG, "$tag-listener", true)
        this.listener = listener
        return this.listener as NumberItemInterface
    }

    @CheckReturnValue
    fun getNotificationNumber(): Disposable {
        Timber.tag(TAG).d("getNotificationNumber: ${SenaoApplication.notification_finished}")
        if (!SenaoApplication.notification_finished) {
            SenaoApplication.notification_finished = true
            return ApiClient.instance.service
                .getNotificationNumber(
                    InitialKey.EC_PushMsgUnreadCount.getUrl(context),
                    Config.getUserProfile(context)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    SenaoApplication.notificationNumber = 0
                    SenaoApplication.notification_finished = false
                    SenaoApplication.notification_listener?.updateNumberItem()
                }, onSuccess = { response ->
                    val it = response.body()
                    if (it != null) {
                        if (ApiCode.SUCCESS == it.ro?.code) {
                            SenaoApplication.notificationNumber = it.unreadCount
                            Timber.tag(TAG).d("getNotificationNumber_unreadCount: ${it.unreadCount}")
                        } else {
                            SenaoApplication.notificationNumber = 0
                        }

                        SharedPreferencesUtil(context).setNotificationNumber(
                            SenaoApplication.notificationNumber
                        )
                        SenaoApplication.notification_finished = false
                        SenaoApplication.notification_listener?.updateNumberItem()
                    }
                })
        } else {
            return Single.just(Unit).subscribeBy(
                onSuccess = {

                }
            )
        }
    }

    fun setToolbar(tag: String, tv: TextView?) {
        Utility.toLog(TAG, "$tag-setToolbar", true)

        if (SenaoApplication.push_event) {
            SenaoApplication.notificationNumber =
                SharedPreferencesUtil(context).getNotificationNumber()
            Utility.toLog(
                TAG,
                "$tag" + "push-notificationNumber = ${SenaoApplication.notificationNumber}",
                true
            )
            SenaoApplication.push_event = false
        }

        if (SenaoApplication.notificationNumber > 0) {
            tv?.visibility = View.VISIBLE
            tv?.text = SenaoApplication.notificationNumber.toString()
        } else {
            tv?.visibility = View.INVISIBLE
        }
    }

}
