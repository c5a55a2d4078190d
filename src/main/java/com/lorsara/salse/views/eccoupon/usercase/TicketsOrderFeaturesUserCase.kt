/*
 * Wraps repository calls for order details, e-ticket details, cancellation and returns in RxJava
 * Singles that make the request on the IO scheduler, deliver on the Android main thread and wrap
 * the parsed body in DataResource.Success. The chain methods run a return call first and, only on
 * Success, flatMap into a follow-up detail fetch for the same order. Every other state is rebuilt
 * with the follow-up's type parameter. The order-return chain also merges the fetched detail with
 * the return description into a MergeMainOrderDetail.
 */
package com.lorsara.salse.views.eccoupon.usercase

import com.lorsara.salse.network.request.case_.ElectronicTicketsReturnLogic
import com.lorsara.salse.network.request.case_.IRequestLogic
import com.lorsara.salse.network.request.case_.OrderReturnLogic
import com.lorsara.salse.network.request.merge.MergeMainOrderDetail
import com.lorsara.salse.network.response.ElectronicTicketsDetail
import com.lorsara.salse.network.response.MainOrderDetail
import com.lorsara.salse.network.response.OrderCancel
import com.lorsara.salse.network.response.ResponseBody
import com.lorsara.salse.network.response.ResponseOrderReturn
import com.lorsara.salse.utilities.DataResource
import com.lorsara.salse.utilities.MainBodyException
import com.lorsara.salse.views.eccoupon.repository.TicketsOrderFeaturesRepository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 電子票券流程連接 api
 */
class TicketsOrderFeaturesUserCase(private val ticketsOrderFeaturesRepository: TicketsOrderFeaturesRepository) {

    /**
     * 電子票券退貨鏈
     * 退貨成功後再去 取得 訂單詳情
     * [requestLogic] 退貨功能基本參數
    */
    fun getElectronicTicketsChainOrderDetail(requestLogic: ElectronicTicketsReturnLogic): Single<DataResource<MainOrderDetail>> =
        getElectronicTicketsReturn(requestLogic).flatMap {
            // The when is the flatMap's return value, so it must cover every DataResource subtype.
            // Each non-success state is rebuilt because a DataResource<Pair<...>> cannot be passed
            // on as a DataResource<MainOrderDetail>.
            when(it){
                is DataResource.Success ->{
                    // The first element of the pair is the orderId that getElectronicTicketsReturn
                    // copied from the request, so the detail is fetched for the order that was
                    // just returned.
                    getOrderDetail(it.data.first)
                }
                is DataResource.Error ->{
                    // Only the message survives; the error is re-created with the new type
                    // parameter.
                    Single.just(DataResource.Error(it.errorMessage))
                }
                is DataResource.Loading ->{
                    Single.just(DataResource.Loading())
                }
                is DataResource.LoadEnd ->{
                    Single.just(DataResource.LoadEnd())
                }
                is DataResource.Empty ->{
                    Single.just(DataResource.Empty(Unit))
                }
            }
        }

    /**
     * 電子票券退貨鏈
     * 退貨成功後再去 取得 電子票券詳情
     * [requestLogic] 退貨功能基本參數
     */
    fun getElectronicTicketsChainElectronicTicketsDetail(requestLogic: ElectronicTicketsReturnLogic): Single<DataResource<ElectronicTicketsDetail>> =
            getElectronicTicketsReturn(requestLogic).flatMap {
                when(it){
                    is DataResource.Success ->{
                        // Only the first list entry's productNo is used, and list[0] throws if the
                        // list is empty. A null productNo is replaced by the literal "rxNull",
                        // which is passed to the detail request as is.
                        getElectronicTicketsDetail(requestLogic.orderId,requestLogic.list[0].productNo?:"rxNull")
                    }
                    is DataResource.Error ->{
                        Single.just(DataResource.Error(it.errorMessage))
                    }
                    is DataResource.Loading ->{
                        Single.just(DataResource.Loading())
                    }
                    is DataResource.LoadEnd ->{
                        Single.just(DataResource.LoadEnd())
                    }
                    is DataResource.Empty ->{
                        Single.just(DataResource.Empty(Unit))
                    }
                }
            }

    /**
     * 退貨鏈：呼叫退貨功能 -> 退貨成功後 -> 取得訂單詳情並合併退貨說明
     */
    fun getOrderReturnChainOrderDetail(requestLogic: OrderReturnLogic): Single<DataResource<MergeMainOrderDetail>> =
            getOrderReturn(requestLogic).flatMap {result->
                when(result){

                    is DataResource.Success ->{

                    // The order id is read from the request's map under the key "orderId". The
                    // return description falls back to an empty string when either ro or its desc
                    // is null.
                    chaiMergeOrderDetail(requestLogic.getMapValue("orderId"),result.data.ro?.desc?:"")

                    }
                    is DataResource.Error ->{
                        Single.just(DataResource.Error(result.errorMessage))
                    }
                    is DataResource.Loading ->{
                        Single.just(DataResource.Loading())
                    }
                    is DataResource.LoadEnd ->{
                        Single.just(DataResource.LoadEnd())
                    }
                    is DataResource.Empty ->{
                        Single.just(DataResource.Empty(Unit))
                    }
                }
            }


    /**
     * 退貨異動API後句會取得新的訂單狀態
     * 過濾回傳錯誤的情況
     */
    private fun chaiMergeOrderDetail(orderId: String,orderReturn: String): Single<DataResource<MergeMainOrderDetail>> = getOrderDetail(orderId).flatMap{

                // Like the chains above, a non-success detail result is re-emitted with the
                // MergeMainOrderDetail type parameter.
                when(it){

                    is DataResource.Success ->{

                        val data = it.data

                        // All four fields must be non-null because the merged object takes them as
                        // non-null arguments. The !! operators below rely on this check having
                        // passed.
                        if(data.orderDetail != null && data.orderCancelStoreNote != null
                            && data.orderReturnAtmNote != null && data.orderReturnStoreNote != null){

                            // The return description from the return call is carried into the
                            // merged result next to the three note fields.
                            val detail = MergeMainOrderDetail(data.orderDetail!!, data.orderCancelStoreNote!!,
                                    data.orderReturnStoreNote!!, data.orderReturnAtmNote!!,orderReturn)

                            Single.just(DataResource.Success(detail))

                        }else{

                            // A successful fetch with any of the four fields missing is turned
                            // into an Error carrying this fixed message.
                            Single.just(DataResource.Error("chaiMergeOrderDetail data is null "))

                        }
                    }
                    is DataResource.Error ->{
                        Single.just(DataResource.Error(it.errorMessage))
                    }

                    is DataResource.Loading ->{
                        Single.just(DataResource.Loading())
                    }

                    is DataResource.LoadEnd ->{
                        Single.just(DataResource.LoadEnd())
                    }

                    is DataResource.Empty ->{
                        Single.just(DataResource.Empty(Unit))
                    }

                }

    }


    /**
     * 取得訂單詳情
     * [orderId] 訂單號碼
     */
    fun getOrderDetail(orderId: String): Single<DataResource<MainOrderDetail>> = ticketsOrderFeaturesRepository.getOrderDetail(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // The raw response is wrapped in MainBodyException, and its body() becomes the
                // Success payload. Because map always builds Success, callers receive other states
                // only through the chain methods.
                DataResource.Success(
                    MainBodyException(it).body()
                )
            }


    /**
    * 電子票券退貨
    * [requestLogic] 退貨功能基本參數
    * */
    fun getElectronicTicketsReturn(requestLogic: ElectronicTicketsReturnLogic): Single<DataResource<Pair<String, ResponseBody.ROData>>> =
            ticketsOrderFeaturesRepository.getElectronicTicketsReturn(requestLogic.processLogic().toStringMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // The request's orderId is paired with the RO body so that chain methods can still
                // reach the id after the return call completes.
                DataResource.Success(Pair(requestLogic.orderId,MainBodyException(it).bodyRO()))
            }


    /**
     * 取得電子票券清單資料
     * [martIds] 會對應到原始訂單號碼
     * [productNo] 商品編號
     * */
    fun getElectronicTicketsDetail(martIds: String, productNo: String? = null): Single<DataResource<ElectronicTicketsDetail>> =
            ticketsOrderFeaturesRepository.getElectronicTicketsDetail(martIds,productNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Because productNo defaults to null, callers can fetch the e-ticket list for an
                // order without naming a product.
                DataResource.Success(MainBodyException(it).body())
            }


    /**
     * 取消訂單
     * [martId] 會對應到原始訂單號碼
     * */
    fun getOrderCancel(martId: String): Single<DataResource<OrderCancel>> = ticketsOrderFeaturesRepository.getOrderCancel(martId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // The martId is sent unchanged; the parsed OrderCancel body becomes the Success
                // payload.
                DataResource.Success(MainBodyException(it).body())
            }

    /**
     * 退貨功能
     * [requestLogic] 退貨參數
     **/
    fun getOrderReturn(requestLogic: IRequestLogic): Single<DataResource<ResponseOrderReturn>> = ticketsOrderFeaturesRepository.getOrderReturn(requestLogic.processLogic().toStringMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // The request is first converted with processLogic() and then toStringMap(), the
                // same path getElectronicTicketsReturn takes, so any IRequestLogic implementation
                // can be sent.
                DataResource.Success(MainBodyException(it).body())
            }

}
