/*
 * Loads an order's detail, cancels an order and fetches its electronic tickets, each through
 * TicketsOrderFeaturesUserCase and the load extension into its own LiveData. The three requests
 * are independent and may run in any order. They share one CompositeDisposable, which onCleared
 * clears.
 */
package com.lorsara.salse.views.order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorsara.salse.extension.load
import com.lorsara.salse.network.response.ElectronicTicketsDetail
import com.lorsara.salse.network.response.MainOrderDetail
import com.lorsara.salse.network.response.OrderCancel
import com.lorsara.salse.utilities.DataResource
import com.lorsara.salse.views.eccoupon.usercase.TicketsOrderFeaturesUserCase
import io.reactivex.disposables.CompositeDisposable

/**
 * 訂單內容
 * Each request posts Loading, then its result (an error as Error), then LoadEnd.
 */
class OrderInformationViewModel(private val ticketsOrderFeaturesUserCase: TicketsOrderFeaturesUserCase) :
    ViewModel() {
    val electronicTicketsDetailLiveData = MutableLiveData<DataResource<ElectronicTicketsDetail>>()
    val orderCancelLiveData = MutableLiveData<DataResource<OrderCancel>>()
    val mainOrderDetailDetailLiveData = MutableLiveData<DataResource<MainOrderDetail>>()
    /**
     * Every request here is handed this disposable, so clearing it in onCleared ends them all
     * together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The string is given to load as this request's error label, so each request has its own.
     */
    fun readOrderDetail(orderId: String) {
        mainOrderDetailDetailLiveData.load(
            ticketsOrderFeaturesUserCase.getOrderDetail(orderId),
            "readOrderDetail on error",
            compositeDisposable
        )
    }

    /**
     * 取消訂單 without refund data
     */
    fun readOrderCancel(orderId: String?) {
        // A null orderId is passed on as an empty string rather than stopping the request here.
        orderCancelLiveData.load(
            ticketsOrderFeaturesUserCase.getOrderCancel(orderId ?: ""),
            "readOrderCancel on error",
            compositeDisposable
        )
    }

    /**
     * The tickets of every product of order [orderId], for the ticket return.
     */
    fun readElectronicTicketsDetail(orderId: String?) {
        electronicTicketsDetailLiveData.load(
            ticketsOrderFeaturesUserCase.getElectronicTicketsDetail(orderId ?: ""),
            "readElectronicTicketsDetail on error",
            compositeDisposable
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes requests still running, so no result is posted to a LiveData after the
        // ViewModel is cleared.
        compositeDisposable.clear()
    }
}
