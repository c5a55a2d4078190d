/*
 * Backs the order return form. readAllData fetches the return reasons, banks and areas in one
 * request and splits the combined result into three LiveData. readReturnedExchanged submits the
 * return through one chained request and posts the merged order detail it returns. Each sets
 * Loading before subscribing and writes every result with value, which LiveData accepts only on
 * the main thread. Both share one CompositeDisposable, which onCleared clears.
 */
package com.lorsara.salse.views.order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorsara.salse.network.request.case_.OrderReturnLogic
import com.lorsara.salse.network.request.merge.MergeMainOrderDetail
import com.lorsara.salse.utilities.DataResource
import com.lorsara.salse.utilities.db.OutArea
import com.lorsara.salse.utilities.db.OutBank
import com.lorsara.salse.utilities.db.OutReason
import com.lorsara.salse.views.eccoupon.usercase.CouponReturnApplyRepositoryUserCase
import com.lorsara.salse.views.eccoupon.usercase.TicketsOrderFeaturesUserCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * 訂單退貨申請
 * Each request posts Loading, then its result (an error as Error), then LoadEnd.
 */
class OrderReturnApplyViewModel(
    private val couponReturnApplyRepositoryUserCase: CouponReturnApplyRepositoryUserCase,
    private val ticketsOrderFeaturesUserCase: TicketsOrderFeaturesUserCase
) : ViewModel() {
    /**
     * Like outBankLiveData and outReasonLiveData, filled only by readAllData, never alone.
     */
    val outAreaLiveData = MutableLiveData<DataResource<OutArea>>()
    val outBankLiveData = MutableLiveData<DataResource<OutBank>>()
    val outReasonLiveData = MutableLiveData<DataResource<OutReason>>()
    /**
     * Filled only by readReturnedExchanged, with the detail read after the return is applied.
     */
    val outOrderDetailLiveData = MutableLiveData<DataResource<MergeMainOrderDetail>>()
    private val compositeDisposable = CompositeDisposable()

    /**
     * The return reasons, the banks and the areas, fetched once a day and read from the tables
     * otherwise.
     */
    fun readAllData() {
        // All three show Loading together because a single request fills them.
        outReasonLiveData.value = DataResource.Loading()
        outBankLiveData.value = DataResource.Loading()
        outAreaLiveData.value = DataResource.Loading()
        // On failure all three get the same message, or the fallback text when the error has none.
        // On success the result's t goes to reasons, r to banks and u to areas. Each is already a
        // DataResource and is posted as it is. Every LiveData gets LoadEnd right after its own
        // value.
        compositeDisposable.add(
            couponReturnApplyRepositoryUserCase.getReasonBankArea()
                .subscribeBy(
                    onError = {
                        val message = it.message ?: "readAllData on error"
                        outReasonLiveData.value = DataResource.Error(message)
                        outReasonLiveData.value = DataResource.LoadEnd()
                        outBankLiveData.value = DataResource.Error(message)
                        outBankLiveData.value = DataResource.LoadEnd()
                        outAreaLiveData.value = DataResource.Error(message)
                        outAreaLiveData.value = DataResource.LoadEnd()
                    },
                    onSuccess = {
                        outReasonLiveData.value = it.t
                        outReasonLiveData.value = DataResource.LoadEnd()
                        outBankLiveData.value = it.r
                        outBankLiveData.value = DataResource.LoadEnd()
                        outAreaLiveData.value = it.u
                        outAreaLiveData.value = DataResource.LoadEnd()
                    }
                )
        )
    }

    /**
     * 退貨：applies for the return, then reads the order detail again.
     */
    fun readReturnedExchanged(requestLogic: OrderReturnLogic) {
        // Only outOrderDetailLiveData reports this request. Any error from the chained call ends
        // as one Error carrying its message, or the fallback text when there is none.
        outOrderDetailLiveData.value = DataResource.Loading()
        compositeDisposable.add(
            ticketsOrderFeaturesUserCase.getOrderReturnChainOrderDetail(requestLogic)
                .subscribeBy(
                    onError = {
                        outOrderDetailLiveData.value =
                            DataResource.Error(it.message ?: "readReturnedExchanged on error")
                        outOrderDetailLiveData.value = DataResource.LoadEnd()
                    },
                    onSuccess = {
                        outOrderDetailLiveData.value = it
                        outOrderDetailLiveData.value = DataResource.LoadEnd()
                    }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes any request still running, so no value is set after the ViewModel is cleared.
        compositeDisposable.clear()
    }
}
