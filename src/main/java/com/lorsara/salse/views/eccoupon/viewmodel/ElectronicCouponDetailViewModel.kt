/*
 * Gives a ticket detail screen two LiveData streams, one for the tickets of a product and one for
 * the order detail. Each read method hands a use-case request to the shared load extension, and
 * both register in one CompositeDisposable. Clearing that container in onCleared disposes any
 * request still running when the ViewModel ends.
 */
package com.lorsara.salse.views.eccoupon.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorsara.salse.extension.load
import com.lorsara.salse.network.response.ElectronicTicketsDetail
import com.lorsara.salse.network.response.MainOrderDetail
import com.lorsara.salse.utilities.DataResource
import com.lorsara.salse.views.eccoupon.usercase.TicketsOrderFeaturesUserCase
import io.reactivex.disposables.CompositeDisposable

/**
 * 電子票券詳情
 * Each request posts Loading, then its result (an error as Error), then LoadEnd.
 */
class ElectronicCouponDetailViewModel(private val ticketsOrderFeaturesUserCase: TicketsOrderFeaturesUserCase) :
    ViewModel() {
    val electronicTicketsDetailLiveData = MutableLiveData<DataResource<ElectronicTicketsDetail>>()
    val mainOrderDetailDetailLiveData = MutableLiveData<DataResource<MainOrderDetail>>()
    private val compositeDisposable = CompositeDisposable()

    /**
     * The tickets of product [productNo] in order [orderId].
     */
    fun readElectronicTicketsDetail(orderId: String?, productNo: String?) {
        // A null orderId is sent as an empty string, while productNo is passed on as is, null
        // included.
        electronicTicketsDetailLiveData.load(
            ticketsOrderFeaturesUserCase.getElectronicTicketsDetail(orderId ?: "", productNo),
            "readElectronicTicketsDetail on error",
            compositeDisposable
        )
    }

    fun readOrderDetail(orderId: String?) {
        // Uses the same null-to-empty rule for orderId as readElectronicTicketsDetail.
        mainOrderDetailDetailLiveData.load(
            ticketsOrderFeaturesUserCase.getOrderDetail(orderId ?: ""),
            "readOrderDetail on error",
            compositeDisposable
        )
    }

    override fun onCleared() {
        // clear disposes every tracked request but leaves the container usable, unlike dispose.
        super.onCleared()
        compositeDisposable.clear()
    }
}
