package com.lorsara.salse.views.eccoupon.repository

import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.network.ApiService
import com.lorsara.salse.network.response.BankInfo
import com.lorsara.salse.network.response.MainReturnReason
import com.lorsara.salse.network.response.ResponseTaiwanArea
import com.lorsara.salse.utilities.SharedPreferencesHelperCase
import io.reactivex.Single
import retrofit2.Response

/**
 * The reference data of a return application: reasons, banks and areas.
 */
class CouponReturnApplyRepository(
    private val apiService: ApiService,
    private val sharedPreferencesHelperCase: SharedPreferencesHelperCase
) {

    /**
     * EC_ReturnReason: the return reasons and their details.
     */
    fun getCouponReturnApply(): Single<Response<MainReturnReason>> =
        apiService.getCouponReturnApply(
            sharedPreferencesHelperCase.getAppInit(InitialKey.EC_ReturnReason),
            sharedPreferencesHelperCase.userProfile
        )

    /**
     * EC_BankInfo: the banks and their branches for a refund by transfer.
     */
    fun getBankInformation(): Single<Response<BankInfo>> =
        apiService.getBankInfo(
            sharedPreferencesHelperCase.getAppInit(InitialKey.EC_BankInfo),
            sharedPreferencesHelperCase.userProfile
        )

    /**
     * EC_TaiwanArea: the counties and their districts.
     */
    fun getTaiwanArea(): Single<Response<ResponseTaiwanArea>> =
        apiService.getTaiwanArea(
            sharedPreferencesHelperCase.getAppInit(InitialKey.EC_TaiwanArea),
            sharedPreferencesHelperCase.userProfile
        )
}
