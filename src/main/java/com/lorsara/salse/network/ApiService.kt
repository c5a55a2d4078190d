/*
 * Declares the Retrofit contract the app uses to POST to its backend. Callers pass each endpoint's
 * address as the first argument: a relative address is resolved against the Retrofit base URL, and
 * an absolute one replaces it. The interface itself fixes only the body encoding, the field names
 * and the result types. Every method wraps its model in retrofit2.Response inside an RxJava
 * Observable or Single. A non-2xx reply therefore arrives as a value to inspect, while transport
 * or conversion failures arrive as errors. Every method except authenticate sends a userProfile
 * value with its own parameters.
 */
package com.lorsara.salse.network

import com.amazon.ivs.chatdemo.repository.networking.models.AuthenticationResponse
import com.lorsara.salse.network.response.BankInfo
import com.lorsara.salse.network.response.E_TicketReturn
import com.lorsara.salse.network.response.ElectronicTicketsDetail
import com.lorsara.salse.network.response.Initial
import com.lorsara.salse.network.response.MainOrderDetail
import com.lorsara.salse.network.response.MainReturnReason
import com.lorsara.salse.network.response.OrderCancel
import com.lorsara.salse.network.response.OrderReturnNotice
import com.lorsara.salse.network.response.ResponseBenefitToken
import com.lorsara.salse.network.response.ResponseBody
import com.lorsara.salse.network.response.ResponseCartNumberQuery
import com.lorsara.salse.network.response.ResponseCategory2Data
import com.lorsara.salse.network.response.ResponseCategoryData
import com.lorsara.salse.network.response.ResponseECCateData
import com.lorsara.salse.network.response.ResponseECHomeData
import com.lorsara.salse.network.response.ResponseECLiveData
import com.lorsara.salse.network.response.ResponseECSearch
import com.lorsara.salse.network.response.ResponseECVideoDetailInfo
import com.lorsara.salse.network.response.ResponseECVideoListData
import com.lorsara.salse.network.response.ResponseEcChatLogs
import com.lorsara.salse.network.response.ResponseEcVideoMartChanged
import com.lorsara.salse.network.response.ResponseGetReview
import com.lorsara.salse.network.response.ResponseHitKeyData
import com.lorsara.salse.network.response.ResponseLogistic
import com.lorsara.salse.network.response.ResponseMartFavoriteList
import com.lorsara.salse.network.response.ResponseMartFavoriteNew
import com.lorsara.salse.network.response.ResponseMemberLogin
import com.lorsara.salse.network.response.ResponseMemberProperty
import com.lorsara.salse.network.response.ResponseMemberQuery
import com.lorsara.salse.network.response.ResponseOrderReturn
import com.lorsara.salse.network.response.ResponsePushMsgUnreadCount
import com.lorsara.salse.network.response.ResponseRecommandList
import com.lorsara.salse.network.response.ResponseReview
import com.lorsara.salse.network.response.ResponseSearchAutoComplete
import com.lorsara.salse.network.response.ResponseSearchReview
import com.lorsara.salse.network.response.ResponseStoreInfo
import com.lorsara.salse.network.response.ResponseTaiwanArea
import com.lorsara.salse.network.response.ResponseTokenRefresh
import com.lorsara.salse.network.response.ResponseTop100Data
import com.lorsara.salse.network.response.ResponseTopTabsData
import com.lorsara.salse.network.response.ResponseUploadReviewImage
import com.lorsara.salse.network.response.ResponseVideoCategory

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    /**
     * Unlike every other call here, this sends no userProfile. It posts the room, user, attributes
     * and capabilities as form fields and, unless overridden, asks for a 60-minute session.
     */
    @POST
    @FormUrlEncoded
    fun authenticate(
        @Url url: String,
        @Field("attributes") attributes: String,
        @Field("capabilities") capabilities: String,
        @Field("roomIdentifier") roomIdentifier: String,
        @Field("sessionDurationInMinutes") sessionDurationInMinutes: Int = 60,
        @Field("userId") userId: String
    ): Observable<Response<AuthenticationResponse>>

    @POST("")
    @FormUrlEncoded
    fun getSearchReview(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("martId") martId: String,
        @Field("pageIndex") page: Int,
        @Field("pageSize") pageSize: Int? = 28
    ): Observable<Response<ResponseSearchReview>>

    /**
     * Is2RMember defaults to "N", so callers that pass nothing still send the flag. The reply is
     * parsed into the app's generic ResponseBody model.
     */
    @POST("")
    @FormUrlEncoded
    fun getMartDetail(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("martId") martId: String,
        @Field("Is2RMember") is2RMember: String = "N"
    ): Observable<Response<ResponseBody>>

    /**
     * Mixes two encodings: userProfile and orderId go in the form body, while productNo is
     * appended to the URL query string.
     */
    @POST("")
    @FormUrlEncoded
    fun getElectronicTicketsDetail(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("orderId") orderId: String,
        @Query("productNo") productNo: String
    ): Single<Response<ElectronicTicketsDetail>>

    /**
     * The body holds only userProfile. As a Single, the result emits one Response and then
     * completes.
     */
    @POST("")
    @FormUrlEncoded
    fun getInitial(
        @Url url: String,
        @Field("userProfile") userProfile: String
    ): Single<Response<Initial>>

    @POST("")
    @FormUrlEncoded
    fun getBankInfo(
        @Url url: String,
        @Field("userProfile") userProfile: String
    ): Single<Response<BankInfo>>

    /**
     * Like getInitial and getBankInfo, this sends only userProfile and differs only in the model
     * the reply is parsed into.
     */
    @POST("")
    @FormUrlEncoded
    fun getMemberStatus(
        @Url url: String,
        @Field("userProfile") userProfile: String
    ): Single<Response<ResponseMemberQuery>>

    /**
     * chatLogType is non-null, so the field is present in every request even when the caller does
     * not supply a type. vid has no default and must be given.
     */
    @POST("")
    @FormUrlEncoded
    fun getECChatLogs(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("chatLogType") chatLogType: String = "",
        @Field("vid") vid: String
    ): Observable<Response<ResponseEcChatLogs>>

    /**
     * Sends one chat-room event per call. The Observable emits a single Response, so callers judge
     * success from its status and the generic ResponseBody model.
     */
    @POST("")
    @FormUrlEncoded
    fun sendECChatRoomEvent(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("vid") vid: String,
        @Field("displayName") displayName: String,
        @Field("eventName") eventName: String
    ): Observable<Response<ResponseBody>>

    /*การยอมรับ2R พนักงาน*/
    @POST("")
    @FormUrlEncoded
    fun empVerification(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("verificationEmail") verificationEmail: String,
        @Field("partnerUniform") partnerUniform: String
    ): Observable<Response<ResponseBody>>

    /*查詢使用者狀態*/
    @POST("")
    @FormUrlEncoded
    fun getMemberProperty(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("LoginId") loginId: String,
        @Field("Password") password: String
    ): Observable<Response<ResponseMemberProperty>>

    @POST("")
    @FormUrlEncoded
    fun getMemberLogin(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("LoginId") loginId: String,
        @Field("Password") password: String,
        @Query("PartnerUniform") partnerUniform: String? = null
    ): Single<Response<ResponseMemberLogin>>

    /*刪除帳號*/
    @POST("")
    @FormUrlEncoded
    fun getMemberDelete(
        @Url url: String,
        @Field("userProfile") userProfile: String
    ): Observable<Response<ResponseBody>>

    /**
     * The map's entries are added as extra form fields after userProfile. Retrofit rejects null
     * keys or values, and a "userProfile" key in the map would send that field twice.
     */
    @POST("")
    @FormUrlEncoded
    fun getOrderReturn(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @FieldMap parameter: MutableMap<String, String>
    ): Single<Response<ResponseOrderReturn>>

    /*系統公告查詢*/
    @POST("")
    @FormUrlEncoded
    fun getPushMSG(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("MessageId") messageId: String,
        @Field("Type") type: String
    ): Single<Response<ResponseBody>>


    @POST("")
    @FormUrlEncoded
    fun getShoppingCartNumber(
        @Url url: String,
        @Field("userProfile") userProfile: String
    ): Single<Response<ResponseCartNumberQuery>>

    /**
     * Sends only userProfile and parses the reply into ResponsePushMsgUnreadCount. A non-2xx reply
     * still arrives as a value, so callers must check it before reading the body.
     */
    @POST("")
    @FormUrlEncoded
    fun getNotificationNumber(
        @Url url: String,
        @Field("userProfile") userProfile: String
    ): Single<Response<ResponsePushMsgUnreadCount>>

    @POST("")
    @FormUrlEncoded
    fun getBenefitToken(
        @Url url: String,
        @Field("userProfile") userProfile: String
    ): Single<Response<ResponseBenefitToken>>

    @POST("")
    @FormUrlEncoded
    fun getECCategories(
        @Url url: String,
        @Field("userProfile") userProfile: String
    ): Observable<Response<ResponseECCateData>>

    /**
     * Shares its result model ResponseECHomeData with getNewHomePage, so a change to that model
     * affects parsing for both calls.
     */
    @POST("")
    @FormUrlEncoded
    fun getEC_Home2_2(
        @Url url: String,
        @Field("userProfile") userProfile: String
    ): Observable<Response<ResponseECHomeData>>

    @POST("")
    @FormUrlEncoded
    fun getHitKeyData(
        @Url url: String,
        @Field("userProfile") userProfile: String
    ): Single<Response<ResponseHitKeyData>>

    /**
     * Omitting page and pageSize sends page=1 and pageSize=28. level is required and is sent as
     * its decimal string, so level 2 becomes "2".
     */
    @POST("")
    @FormUrlEncoded
    fun getECCategory(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("categoryId") categoryId: String,
        @Field("level") level: Int,
        @Field("page") page: Int? = 1,
        @Field("pageSize") pageSize: Int? = 28
    ): Observable<Response<ResponseCategoryData>>

    /**
     * All four filters default to null and are omitted when not given. A call with only url and
     * userProfile therefore sends just userProfile and no paging fields.
     */
    @POST("")
    @FormUrlEncoded
    fun getTop100Item(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("page") page: Int? = null,
        @Field("pageSize") pageSize: Int? = null,
        @Field("mainCat") mainCat: String? = null,
        @Field("categoryId") categoryId: String? = null
    ): Observable<Response<ResponseTop100Data>>

    @FormUrlEncoded
    @POST("")
    fun getCouponReturnApply(
        @Url url: String,
        @Field("userProfile") userProfile: String
    ): Single<Response<MainReturnReason>>

    /**
     * Field names are sent exactly as written, so DISTRIBUTOR keeps its upper case, unlike the
     * camelCase names elsewhere.
     */
    @POST("")
    @FormUrlEncoded
    fun getECLogisticInfo(
        @Url url: String,
        @Field("DISTRIBUTOR") distributor: String,
        @Field("userProfile") userProfile: String
    ): Single<Response<ResponseLogistic>>

    /**
     * Cancels by orderId alone. The result type OrderCancel differs from the order-detail call
     * that takes the same field.
     */
    @POST("")
    @FormUrlEncoded
    fun getOrderCancel(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("orderId") orderId: String
    ): Single<Response<OrderCancel>>

    @POST("")
    @FormUrlEncoded
    fun getOrderReturnNotice(
        @Url url: String,
        @Field("userProfile") userProfile: String
    ): Single<Response<OrderReturnNotice>>

    @POST("")
    @FormUrlEncoded
    fun getOrderDetail(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("orderId") orderId: String
    ): Single<Response<MainOrderDetail>>

    /**
     * products is a single string field, so any list of favorites must be serialized by the caller
     * before this call.
     */
    @POST("")
    @FormUrlEncoded
    fun addMartFavorite(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("products") productFavoriteItems: String
    ): Single<Response<ResponseMartFavoriteNew>>

    /**
     * Removal is keyed by favoriteId rather than by product, and the reply uses the generic
     * ResponseBody model.
     */
    @POST("")
    @FormUrlEncoded
    fun removeMartFavorite(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("favoriteId") favoriteId: String
    ): Single<Response<ResponseBody>>

    /**
     * Sends the caller's refresh token under the field RefreshToken. A non-2xx reply is delivered
     * as a value, not an error, so callers must check isSuccessful before trusting the parsed
     * ResponseTokenRefresh.
     */
    @POST("")
    @FormUrlEncoded
    fun tokenRefresh(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("RefreshToken") refreshToken: String
    ): Single<Response<ResponseTokenRefresh>>

    @POST("")
    @FormUrlEncoded
    fun getTaiwanArea(
        @Url url: String,
        @Field("userProfile") userProfile: String
    ): Single<Response<ResponseTaiwanArea>>

    /**
     * Only page, pageSize and sort have defaults (1, 28 and an empty sort). keyword, groupId and
     * the seven flag and list filters must always be passed. These are plain strings, so
     * multi-value brands or types must be joined into one string by the caller.
     */
    @POST("")
    @FormUrlEncoded
    fun getECSearch(
        @Url url: String,
        @Field("keyword") keyword: String,
        @Field("groupId") groupId: String,
        @Field("userProfile") userProfile: String,
        @Field("page") page: Int? = 1,
        @Field("pageSize") pageSize: Int? = 28,
        @Field("sort") sort: String? = "",
        @Field("hasGift") hasGift: String,
        @Field("hasDiscount") hasDiscount: String,
        @Field("hasCouponForEC") hasCoupon: String,
        @Field("freeShippingFee") freeShippingFee: String,
        @Field("brands") brands: String,
        @Field("paymentTypes") paymentTypes: String,
        @Field("shippingTypes") shippingTypes: String
    ): Single<Response<ResponseECSearch>>

    @POST("")
    @FormUrlEncoded
    fun getECVideoCategory(
        @Url url: String,
        @Field("userProfile") userProfile: String
    ): Observable<Response<ResponseVideoCategory>>

    /**
     * The defaults request pageNo 1 with pageSize 100 and send cid as an empty field. A call with
     * only url and userProfile therefore asks for the first 100 entries without a category value.
     */
    @POST("")
    @FormUrlEncoded
    fun getECVideoList(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("pageSize") pageSize: Int = 100,
        @Field("pageNo") pageNo: Int = 1,
        @Field("cid") cid: String = ""
    ): Observable<Response<ResponseECVideoListData>>

    /**
     * The trailing comma after displayName is allowed by Kotlin and changes nothing in the
     * request.
     */
    @POST("")
    @FormUrlEncoded
    fun getECVideoDetailInfo(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("vid") vid: String,
        @Field("displayName") displayName: String,

        ): Observable<Response<ResponseECVideoDetailInfo>>

    @POST("")
    @FormUrlEncoded
    fun getECVideoMartChanged(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("vid") vid: String
    ): Observable<Response<ResponseEcVideoMartChanged>>

    /**
     * tracking_id is the only snake_case field name here. It is omitted when null, which is its
     * default.
     */
    @POST("")
    @FormUrlEncoded
    fun getECLive(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("tracking_id") trackingId: String? = null
    ): Observable<Response<ResponseECLiveData>>

    @POST("")
    @Multipart
    fun uploadReviewImage(
        @Url url: String,
        @Part image: MultipartBody.Part,
        @Part("orderDetailId") orderDetailId: RequestBody,
        @Part("userProfile") userProfile: RequestBody
    ): Observable<Response<ResponseUploadReviewImage>>

    /**
     * images is a List, and Retrofit adds one images field per element. Three entries produce
     * three images fields, and an empty list sends none. starRating goes as its decimal string.
     */
    @FormUrlEncoded
    @POST("")
    fun getCreateReview(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("martId") martId: String,
        @Field("orderDetailId") orderDetailId: String,
        @Field("arrivalDate") arrivalDate: String,
        @Field("martName") martName: String,
        @Field("memberId") memberId: String,
        @Field("memberName") memberName: String,
        @Field("orderDetailSpec") orderDetailSpec: String,
        @Field("starRating") starRating: Int,
        @Field("feedback") feedback: String,
        @Field("images") images: List<String>
    ): Observable<Response<ResponseReview>>

    /**
     * Identifies the review by orderDetailId alone and, as in getCreateReview, repeats the images
     * field once per list element.
     */
    @POST("")
    @FormUrlEncoded
    fun getUpdateReview(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("orderDetailId") orderDetailId: String,
        @Field("starRating") starRating: Int,
        @Field("feedback") feedback: String,
        @Field("images") images: List<String>
    ): Observable<Response<ResponseReview>>

    /**
     * Delete and fetch are both keyed only by orderDetailId. This one parses into the same
     * ResponseReview model as create and update.
     */
    @POST("")
    @FormUrlEncoded
    fun getDeleteReview(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("orderDetailId") orderDetailId: String
    ): Observable<Response<ResponseReview>>

    @POST("")
    @FormUrlEncoded
    fun getGetReview(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("orderDetailId") orderDetailId: String
    ): Observable<Response<ResponseGetReview>>

    /**
     * Same FieldMap pattern as getOrderReturn: map entries become extra form fields after
     * userProfile, and null keys or values are rejected.
     */
    @POST("")
    @FormUrlEncoded
    fun getElectronicTicketsReturn(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @FieldMap parameter: MutableMap<String, String>
    ): Single<Response<E_TicketReturn>>

    /**
     * martIds is one string field, so several ids must be joined by the caller. The reply uses the
     * same ResponseMartFavoriteList model as getMartFavoriteList.
     */
    @POST("")
    @FormUrlEncoded
    fun getMartsList(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("martIds") martIds: String
    ): Single<Response<ResponseMartFavoriteList>>

    @POST("")
    @FormUrlEncoded
    fun getMartFavoriteList(
        @Url url: String,
        @Field("userProfile") userProfile: String
    ): Single<Response<ResponseMartFavoriteList>>

    /**
     * recommendforyou defaults to a non-null value and is therefore present in every request.
     * recommendationID has no default and must be given. The two names differ in case as written.
     */
    @POST("")
    @FormUrlEncoded
    fun getNewHomePage(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("recommendforyou") recommendForYou: String = "",
        @Field("recommendationID") recommendationID: String
    ): Single<Response<ResponseECHomeData>>

    @POST("")
    @FormUrlEncoded
    fun getResponseRecommandList(
        @Url url: String,
        @Field("userProfile") userProfile: String
    ): Single<Response<ResponseRecommandList>>

    /**
     * Sends only userProfile and parses the reply into ResponseStoreInfo.
     */
    @POST("")
    @FormUrlEncoded
    fun getStoreList(
        @Url url: String,
        @Field("userProfile") userProfile: String
    ): Single<Response<ResponseStoreInfo>>

    /**
     * Sends the keyword with userProfile. As a Single, each call yields at most one Response or
     * one error.
     */
    @POST("")
    @FormUrlEncoded
    fun getSearchKeyword(
        @Url url: String,
        @Field("userProfile") userProfile: String,
        @Field("keyword") keyword: String
    ): Single<Response<ResponseSearchAutoComplete>>

    /**
     * Uses the same filter set as getECSearch, with categoryId, level and withAds in place of
     * keyword and groupId. Its order differs, with shippingTypes before paymentTypes, so callers
     * should pass these same-typed strings by name to avoid swapping them.
     */
    @POST("")
    @FormUrlEncoded
    fun getECCategory2(
        @Url url: String,
        @Field("categoryId") categoryId: String,
        @Field("level") level: Int,
        @Field("withAds") withAds: String,
        @Field("userProfile") userProfile: String,
        @Field("page") page: Int? = 1,
        @Field("pageSize") pageSize: Int? = 28,
        @Field("sort") sort: String? = "",
        @Field("hasGift") hasGift: String,
        @Field("hasDiscount") hasDiscount: String,
        @Field("hasCouponForEC") hasCoupon: String,
        @Field("freeShippingFee") freeShippingFee: String,
        @Field("brands") brands: String,
        @Field("shippingTypes") shippingTypes: String,
        @Field("paymentTypes") paymentTypes: String
    ): Observable<Response<ResponseCategory2Data>>

    /**
     * categoryId and level are nullable but have no default, so callers must pass them explicitly;
     * passing null omits them from the body.
     */
    @POST("")
    @FormUrlEncoded
    fun getTopTabs(
        @Url url: String,
        @Field("categoryId") categoryId: String?,
        @Field("level") level: Int?,
        @Field("userProfile") userProfile: String,
        @Field("page") page: Int? = 1,
        @Field("pageSize") pageSize: Int? = 28,
        @Field("sort") sort: String? = "",
        @Field("hasGift") hasGift: String,
        @Field("hasDiscount") hasDiscount: String,
        @Field("hasCouponForEC") hasCoupon: String,
        @Field("freeShippingFee") freeShippingFee: String,
        @Field("brands") brands: String,
        @Field("paymentTypes") paymentTypes: String,
        @Field("shippingTypes") shippingTypes: String
    ):Observable<Response<ResponseTopTabsData>>
}
