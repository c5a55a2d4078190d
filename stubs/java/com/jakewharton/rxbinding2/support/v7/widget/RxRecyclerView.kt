// Stand-in for RxBinding's RxRecyclerView.scrollEvents and its Kotlin extension (the served
// rxbinding-recyclerview-v7 is typed on the support library, not androidx), written for this
// project: emits one event per RecyclerView.OnScrollListener.onScrolled call, and removes the
// listener when the subscriber disposes.
package com.jakewharton.rxbinding2.support.v7.widget

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable

object RxRecyclerView {
    @JvmStatic
    fun scrollEvents(view: RecyclerView): Observable<RecyclerViewScrollEvent> =
        Observable.create { emitter ->
            val listener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (!emitter.isDisposed) emitter.onNext(RecyclerViewScrollEvent(recyclerView, dx, dy))
                }
            }
            emitter.setCancellable { view.removeOnScrollListener(listener) }
            view.addOnScrollListener(listener)
        }
}

fun RecyclerView.scrollEvents(): Observable<RecyclerViewScrollEvent> = RxRecyclerView.scrollEvents(this)
