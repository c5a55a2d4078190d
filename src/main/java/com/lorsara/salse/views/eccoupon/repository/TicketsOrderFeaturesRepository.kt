package com.lorsara.salse.views.eccoupon.repository

import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.network.ApiService
import com.lorsara.salse.network.response.E_TicketReturn
import com.lorsara.salse.network.response.ElectronicTicketsDetail
import com.lorsara.salse.network.response.MainOrderDetail
import com.lorsara.salse.network.response.OrderCancel
import com.lorsara.salse.network.response.ResponseOrderReturn
import com.lorsara.salse.utilities.SharedPreferencesHelperCase
import io.reactivex.Single
import retrofit2.Response

/**
 * 訂單與電子票券：訂單詳情、取消、退貨，票券明細、退貨
 */
class TicketsOrderFeaturesRepository(
    private val apiService: ApiService,
    private val sharedPreferencesHelperCase: SharedPreferencesHelperCase
) {

    /**
     * EC_OrderDetail
     */
    fun getOrderDetail(orderId: String): Single<Response<MainOrderDetail>> =
        apiService.getOrderDetail(
            sharedPreferencesHelperCase.getAppInit(InitialKey.EC_OrderDetail),
            sharedPreferencesHelperCase.userProfile,
            orderId
        )

    /**
     * EC_EticketReturn: [parameter] holds the form fields built by ElectronicTicketsReturnLogic.
     */
    fun getElectronicTicketsReturn(parameter: Map<String, String>): Single<Response<E_TicketReturn>> =
        apiService.getElectronicTicketsReturn(
            sharedPreferencesHelperCase.getAppInit(InitialKey.EC_EticketReturn),
            sharedPreferencesHelperCase.userProfile,
            parameter.toMutableMap()
        )

    /**
     * EC_EticketDetail: the tickets of order [orderId]; without [productNo] an empty productNo is
     * sent, which asks for the tickets of every product of the order.
     */
    fun getElectronicTicketsDetail(orderId: String, productNo: String?): Single<Response<ElectronicTicketsDetail>> =
        apiService.getElectronicTicketsDetail(
            sharedPreferencesHelperCase.getAppInit(InitialKey.EC_EticketDetail),
            sharedPreferencesHelperCase.userProfile,
            orderId,
            productNo ?: ""
        )

    /**
     * EC_OrderCancel
     */
    fun getOrderCancel(orderId: String): Single<Response<OrderCancel>> =
        apiService.getOrderCancel(
            sharedPreferencesHelperCase.getAppInit(InitialKey.EC_OrderCancel),
            sharedPreferencesHelperCase.userProfile,
            orderId
        )

    /**
     * EC_OrderReturn: [parameter] holds the form fields built by OrderReturnLogic.
     */
    fun getOrderReturn(parameter: Map<String, String>): Single<Response<ResponseOrderReturn>> =
        apiService.getOrderReturn(
            sharedPreferencesHelperCase.getAppInit(InitialKey.EC_OrderReturn),
            sharedPreferencesHelperCase.userProfile,
            parameter.toMutableMap()
        )
}
