package com.lorsara.salse.views.eccoupon.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorsara.salse.extension.load
import com.lorsara.salse.network.request.case_.ElectronicTicketsReturnLogic
import com.lorsara.salse.network.response.ElectronicTicketsDetail
import com.lorsara.salse.network.response.MainOrderDetail
import com.lorsara.salse.utilities.DataResource
import com.lorsara.salse.utilities.db.OutBank
import com.lorsara.salse.utilities.db.OutReason
import com.lorsara.salse.views.eccoupon.usercase.CouponReturnApplyRepositoryUserCase
import com.lorsara.salse.views.eccoupon.usercase.TicketsOrderFeaturesUserCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * 電子票券退貨申請
 * Each request posts Loading, then its result (an error as Error), then LoadEnd.
 */
class CouponReturnApplyViewModel(
    private val couponReturnApplyRepositoryUserCase: CouponReturnApplyRepositoryUserCase,
    private val ticketsOrderFeaturesUserCase: TicketsOrderFeaturesUserCase
) : ViewModel() {
    val outReasonLiveData = MutableLiveData<DataResource<OutReason>>()
    val outBankLiveData = MutableLiveData<DataResource<OutBank>>()
    val outOrderDetailLiveData = MutableLiveData<DataResource<MainOrderDetail>>()
    val outElectronicTicketsDetailLiveData = MutableLiveData<DataResource<ElectronicTicketsDetail>>()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Whether the return was started from an order (OrderInformationActivity) rather than from a
     * ticket (ECCouponDetailActivity); it decides what readTicket reads after the return.
     */
    private var isFromOrder = false

    fun setFromOrder(isFromOrder: Boolean) {
        this.isFromOrder = isFromOrder
    }

    /**
     * The return reasons and the banks, fetched once a day and read from the tables otherwise.
     */
    fun readCouponReturnApplyAndBankInformation() {
        outReasonLiveData.value = DataResource.Loading()
        outBankLiveData.value = DataResource.Loading()
        compositeDisposable.add(
            couponReturnApplyRepositoryUserCase.getCouponReturnApplyZipBankInformation()
                .subscribeBy(
                    onError = {
                        val message = it.message ?: "readCouponReturnApplyAndBankInformation on error"
                        outReasonLiveData.value = DataResource.Error(message)
                        outReasonLiveData.value = DataResource.LoadEnd()
                        outBankLiveData.value = DataResource.Error(message)
                        outBankLiveData.value = DataResource.LoadEnd()
                    },
                    onSuccess = {
                        outReasonLiveData.value = it.first
                        outReasonLiveData.value = DataResource.LoadEnd()
                        outBankLiveData.value = it.second
                        outBankLiveData.value = DataResource.LoadEnd()
                    }
                )
        )
    }

    /**
     * Returns the tickets, then reads the order detail again when the return was started from an
     * order, or the ticket detail otherwise.
     */
    fun readTicket(requestLogic: ElectronicTicketsReturnLogic) {
        if (isFromOrder) {
            outOrderDetailLiveData.load(
                ticketsOrderFeaturesUserCase.getElectronicTicketsChainOrderDetail(requestLogic),
                "readTicket on error",
                compositeDisposable
            )
        } else {
            outElectronicTicketsDetailLiveData.load(
                ticketsOrderFeaturesUserCase.getElectronicTicketsChainElectronicTicketsDetail(requestLogic),
                "readTicket on error",
                compositeDisposable
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
