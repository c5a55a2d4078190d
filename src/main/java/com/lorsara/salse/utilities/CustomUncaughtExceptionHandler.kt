/*
 * Wraps an earlier uncaught-exception handler. It drops exceptions whose class simple name is
 * CannotDeliverBroadcastException when they come from a thread other than the main thread. Every
 * other exception, and every main-thread one, goes to the wrapped handler.
 */
package com.lorsara.salse.utilities

import android.os.Looper

class CustomUncaughtExceptionHandler(
    private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        // 捕鯨用，捕掉客製的部分錯誤
        if (shouldAbsorb(exception) && thread != Looper.getMainLooper().thread){
            return
        }

        // 預設
        uncaughtExceptionHandler.uncaughtException(thread, exception)
    }

    /**
     * CannotDeliverBroadcastException 直接吸收，不交給預設處理器
     * */
    private fun shouldAbsorb(exception: Throwable): Boolean = exception::class.simpleName == "CannotDeliverBroadcastException"
}
