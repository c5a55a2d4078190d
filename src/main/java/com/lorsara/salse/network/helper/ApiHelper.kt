/*
 * Wraps the endpoints of ApiClient.instance.service used by the shop, review, order and live-video
 * screens. Each method starts one request that reports back only through the callbacks the caller
 * passes in. Each one builds the arguments, adds the user profile from Config, runs the call on
 * the Rx io scheduler and moves to the Android main thread. It then sorts the Retrofit response
 * into the success callback or one of the error callbacks. Every subscription goes into one
 * CompositeDisposable held by the shared instance, so clear() cancels all pending requests at
 * once, whichever caller started them.
 */
package com.lorsara.salse.network.helper

import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.extension.filterSortValue
import com.lorsara.salse.extension.filterTagValue
import com.lorsara.salse.extension.removeDeletedMessageFromHistory
import com.lorsara.salse.model.FilterData
import com.lorsara.salse.model.order.OrderListDetail
import com.lorsara.salse.network.ApiClient
import com.lorsara.salse.network.response.LiveListData
import com.lorsara.salse.network.response.MainOrderDetail
import com.lorsara.salse.network.response.ResponseBody
import com.lorsara.salse.network.response.ResponseCategory2Data
import com.lorsara.salse.network.response.ResponseECCateData
import com.lorsara.salse.network.response.ResponseECHomeData
import com.lorsara.salse.network.response.ResponseECLiveData
import com.lorsara.salse.network.response.ResponseECSearch
import com.lorsara.salse.network.response.ResponseECVideoListData
import com.lorsara.salse.network.response.ResponseEcChatLogs
import com.lorsara.salse.network.response.ResponseEcVideoMartChanged
import com.lorsara.salse.network.response.ResponseLogisticInfo
import com.lorsara.salse.network.response.ResponseRecommandList
import com.lorsara.salse.network.response.ResponseReview
import com.lorsara.salse.network.response.ResponseSearchReview
import com.lorsara.salse.network.response.ResponseTop100Data
import com.lorsara.salse.network.response.ResponseTopTabsData
import com.lorsara.salse.network.response.ResponseVideoCategory
import com.lorsara.salse.network.response.ReviewData
import com.lorsara.salse.network.response.ReviewImageData
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.utilities.SharedPreferencesUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import timber.log.Timber

/**
 * Its only state is the subscription container. The companion keeps one shared instance, so
 * requests started through that instance share the container and a single clear().
 */
class ApiHelper {
    companion object {
        /**
         * JvmName renames the generated getter to instances() on the JVM. Without it, the getter
         * and the explicit getInstances() below would both compile to getInstances(), and the
         * class would not build.
         */
        @get:JvmName("instances")
        val instances = ApiHelper()

        /**
         * Returns the same object as the instances property, for code that calls getInstances().
         */
        fun getInstances() = instances
    }

    /**
     * Every request's Disposable is added here. The field is never reassigned, so after clear()
     * the same container keeps collecting new requests.
     */
    private var disposable = CompositeDisposable()

    /**
     * CompositeDisposable.clear disposes every pending request but, unlike dispose, still accepts
     * later additions. Because the instance is shared, this also cancels requests started by other
     * screens, and their callbacks do not run.
     */
    fun clear() {
        disposable.clear()
    }

    /**
     * Loads the home page data from hostUrl. The success and error split used here is repeated by
     * most methods below.
     */
    fun getNewHomePage(
        hostUrl: String,
        onSuccess: (ResponseECHomeData) -> Unit = {},
        onResponseError: (ResponseBody) -> Unit = {},
        onCatchException: (Throwable) -> Unit = {}
    ) {
        // The profile is read from Config when the request is built, so a later profile change
        // only affects later requests. subscribeOn runs the call on the io pool, and observeOn
        // delivers both lambdas on the main thread.
        disposable.add(
            ApiClient.instance.service.getEC_Home2_2(hostUrl, Config.getUserProfile(SenaoApplication.mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val data = response.body()
                        // Success needs a 2xx status and a parsed body. A 2xx response whose body
                        // is null falls into the error branch.
                        if (data != null && response.isSuccessful) {
                            onSuccess(data)
                        } else {
                            // errorBody() is interpolated into the message as an object, not read
                            // as text.
                            Timber.e("Error: ${response.errorBody()}")
                            // The caller's onResponseError runs only when a body was parsed.
                            // Retrofit leaves body() null for non-2xx responses, and then only the
                            // logs below are written.
                            response.body()?.let { onResponseError(it) }
                            Timber.e("Error_message: ${response.errorBody()}")
                            Timber.e("Error_RAW: ${response.raw()}")
                            // The same parsed body is handed to the shared ErrorResponseHelper
                            // after the caller's own handler has run.
                            response.body()?.let { ErrorResponseHelper.instances.handleResponseError(responseBody = it) }
                        }
                    },
                    {
                        // Network failures, timeouts and conversion errors arrive in this lambda
                        // instead of the response lambda, and go to onCatchException.
                        Timber.e(it.localizedMessage)
                        onCatchException(it)
                    }
                )
        )
    }

    /**
     * Fetches the category tree from hostUrl, with the same success rule and error routing as
     * getNewHomePage.
     */
    fun getECCategories(
        hostUrl: String,
        onSuccess: (ResponseECCateData) -> Unit = {},
        onResponseError: (ResponseBody) -> Unit = {},
        onCatchException: (Throwable) -> Unit = {}
    ) {
        disposable.add(
            ApiClient.instance.service.getECCategories(hostUrl, Config.getUserProfile(SenaoApplication.mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val data = response.body()
                        if (data != null && response.isSuccessful) {
                            onSuccess(data)
                        } else {
                            Timber.e("Error: ${response.errorBody()}")
                            response.body()?.let { onResponseError(it) }
                            Timber.e("Error_message: ${response.errorBody()}")
                            Timber.e("Error_RAW: ${response.raw()}")
                            response.body()?.let { ErrorResponseHelper.instances.handleResponseError(responseBody = it) }
                        }
                    },
                    {
                        Timber.e(it.localizedMessage)
                        onCatchException(it)
                    }
                )
        )
    }

    /**
     * Requests one page of a category's product list, filtered by FilterData. withAds true sends
     * an empty withAds value, and false sends "n". Each multi-select filter becomes a comma-joined
     * string: two selected shipments with types "a" and "b" give "a,b", and an empty selection
     * gives an empty string.
     */
    fun getCategory2(
        hostUrl: String, categoryId: String, level: Int, withAds: Boolean = true, page: Int, filterData: FilterData,
        onSuccess: (ResponseCategory2Data) -> Unit = {},
        onResponseError: (ResponseBody?) -> Unit = {},
        onCatchException: (Throwable) -> Unit = {}
    ) {
        // Sort and tag flags go through filterSortValue and filterTagValue, so the wire format of
        // those fields is decided by those helpers, not here.
        disposable.add(
            ApiClient.instance.service.getECCategory2(
                url = hostUrl,
                categoryId = categoryId,
                level = level,
                withAds = if (withAds) "" else "n",
                userProfile = Config.getUserProfile(SenaoApplication.mContext),
                page = page,
                sort = filterSortValue(filterData.sortType),
                hasGift = filterTagValue(filterData.hasGift),
                hasDiscount = filterTagValue(filterData.hasDiscount),
                hasCoupon = filterTagValue(filterData.hasCoupon),
                freeShippingFee = filterTagValue(filterData.freeShippingFee),
                brands = filterData.selectedBrands.joinToString(separator = ","),
                shippingTypes = filterData.selectedShipments.map { it.type }.joinToString(separator = ","),
                paymentTypes = filterData.selectedPayments.map { it.type }.joinToString(separator = ",")
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val data = response.body()
                        // A 2xx status with a non-null body is required, as elsewhere.
                        if (data != null && response.isSuccessful) {
                            onSuccess(data)
                        } else {
                            // Unlike most list calls, onResponseError here receives the body even
                            // when it is null, so the caller hears about every non-success
                            // response. Nothing is logged on this path.
                            onResponseError(response.body())
                            response.body()?.let { ErrorResponseHelper.instances.handleResponseError(responseBody = it) }
                        }
                    },
                    {
                        // Exceptions are forwarded without logging.
                        onCatchException(it)
                    }
                )
        )
    }

    /**
     * Searches by keyword with the same filter encoding as getCategory2. page defaults to 1 but a
     * null page is passed through as is, and a null groupId is sent as an empty string.
     */
    fun getECSearchResult(
        hostUrl: String,
        page: Int? = 1, keyword: String, filterData: FilterData,
        onSuccess: (ResponseECSearch) -> Unit = {},
        onResponseError: (ResponseBody?) -> Unit = {},
        onCatchException: (Throwable) -> Unit = {}
    ) {
        // Logs the whole FilterData at error level before each search.
        Timber.e("ECSearch-> $filterData")
        // subscribeBy from RxKotlin takes named onError and onSuccess handlers instead of
        // positional lambdas.
        disposable.add(
            ApiClient.instance.service.getECSearch(
                url = hostUrl,
                keyword = keyword,
                groupId = filterData.groupId ?: "",
                userProfile = Config.getUserProfile(SenaoApplication.mContext),
                page = page,
                sort = filterSortValue(filterData.sortType),
                hasGift = filterTagValue(filterData.hasGift),
                hasDiscount = filterTagValue(filterData.hasDiscount),
                hasCoupon = filterTagValue(filterData.hasCoupon),
                freeShippingFee = filterTagValue(filterData.freeShippingFee),
                brands = filterData.selectedBrands.joinToString(separator = ","),
                shippingTypes = filterData.selectedShipments.map { it.type }.joinToString(separator = ","),
                paymentTypes = filterData.selectedPayments.map { it.type }.joinToString(separator = ",")
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    Timber.e(it.localizedMessage)
                    onCatchException(it)
                }, onSuccess = { response ->
                    val search = response.body()
                    if (search != null && response.isSuccessful) {
                        // This is the method's own onSuccess parameter. The onSuccess named
                        // argument of subscribeBy is not a variable in scope, so it does not
                        // shadow the parameter.
                        onSuccess(search)
                    } else {
                        // Same error handling as getNewHomePage: log, call onResponseError only
                        // for a parsed body, then pass that body to ErrorResponseHelper.
                        Timber.e("Error: ${response.errorBody()}")
                        response.body()?.let { onResponseError(it) }
                        Timber.e("Error_message: ${response.errorBody()}")
                        Timber.e("Error_RAW: ${response.raw()}")
                        response.body()?.let { ErrorResponseHelper.instances.handleResponseError(responseBody = it) }
                    }
                })
        )
    }

    /**
     * Loads tab data with the same filter encoding as getCategory2. categoryId and level are
     * optional and are passed to the service as null when not given.
     */
    fun getTopTabs(
        hostUrl: String,
        page: Int? = 1,
        categoryId: String? = null,
        level: Int? =null,
        filterData: FilterData,
        onSuccess: (ResponseTopTabsData) -> Unit = {},
        onResponseError: (ResponseBody) -> Unit = {},
        onCatchException: (Throwable) -> Unit = {}
    ) {
        // page may be null and is passed on unchanged, as in getECSearchResult.
        disposable.add(
            ApiClient.instance.service.getTopTabs(
                url = hostUrl,
                categoryId = categoryId,
                level = level,
                userProfile = Config.getUserProfile(SenaoApplication.mContext),
                page = page,
                sort = filterSortValue(filterData.sortType),
                hasGift = filterTagValue(filterData.hasGift),
                hasDiscount = filterTagValue(filterData.hasDiscount),
                hasCoupon = filterTagValue(filterData.hasCoupon),
                freeShippingFee = filterTagValue(filterData.freeShippingFee),
                brands = filterData.selectedBrands.joinToString(separator = ","),
                shippingTypes = filterData.selectedShipments.map { it.type }.joinToString(separator = ","),
                paymentTypes = filterData.selectedPayments.map { it.type }.joinToString(separator = ",")
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val data = response.body()
                        // Standard split between a 2xx response with a body and everything else.
                        if (data != null && response.isSuccessful) {
                            onSuccess(data)
                        } else {
                            Timber.e("Error: ${response.errorBody()}")
                            response.body()?.let { onResponseError(it) }
                            Timber.e("Error_message: ${response.errorBody()}")
                            Timber.e("Error_RAW: ${response.raw()}")
                            response.body()?.let { ErrorResponseHelper.instances.handleResponseError(responseBody = it) }
                        }
                    },
                    {
                        Timber.e(it.localizedMessage)
                        onCatchException(it)
                    }
                )
        )
    }


    /**
     * Fetches ranked items. The defaults ask for page 1 with 10 items under mainCat "top100", and
     * categoryId is null unless a category is given.
     */
    fun getTop100Item(
        hostUrl: String,
        page: Int = 1,
        pageSize: Int = 10,
        mainCat: String = "top100",
        categoryId: String? = null,
        onSuccess: (ResponseTop100Data) -> Unit = {},
        onResponseError: (ResponseBody) -> Unit = {},
        onCatchException: (Throwable) -> Unit = {}
    ) {
        // Arguments are passed by position, so their order must stay host, profile, page,
        // pageSize, mainCat, categoryId to match the service method.
        disposable.add(
            ApiClient.instance.service.getTop100Item(
                hostUrl,
                Config.getUserProfile(SenaoApplication.mContext),
                page,
                pageSize,
                mainCat,
                categoryId
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val data = response.body()
                        // Same success rule and error routing as getNewHomePage.
                        if (data != null && response.isSuccessful) {
                            onSuccess(data)
                        } else {
                            Timber.e("Error: ${response.errorBody()}")
                            response.body()?.let { onResponseError(it) }
                            Timber.e("Error_message: ${response.errorBody()}")
                            Timber.e("Error_RAW: ${response.raw()}")
                            response.body()?.let { ErrorResponseHelper.instances.handleResponseError(responseBody = it) }
                        }
                    },
                    {
                        Timber.e(it.localizedMessage)
                        onCatchException(it)
                    }
                )
        )
    }

    /**
     * Collapses every outcome into one nullable callback. Success passes review.data, which may
     * itself be null, and any HTTP error, missing body or exception passes null. A null argument
     * therefore does not say which case happened.
     */
    fun getReview(
        hostUrl: String,
        orderDetailId: String,
        onFinished: (ReviewData?) -> Unit = {}
    ) {
        // Only the order detail id and the profile identify the review to fetch.
        disposable.add(
            ApiClient.instance.service
                .getGetReview(
                    hostUrl,
                    Config.getUserProfile(SenaoApplication.mContext),
                    orderDetailId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val review = response.body()
                        // Only the data part of the body reaches the caller.
                        if (response.isSuccessful && review != null) {
                            onFinished(review.data)
                        } else {
                            Timber.e("Error: ${response.errorBody()}")
                            onFinished(null)
                        }
                    },
                    {
                        Timber.e(it.localizedMessage)
                        onFinished(null)
                    }
                )
        )
    }

    /**
     * Creates a review for one order item. Mart code, id, arrival date, mart name and spec are
     * built with string templates, so a null field arrives as the text "null". The image list is
     * sent as given.
     */
    fun createReview(
        hostUrl: String,
        orderListDetail: OrderListDetail,
        memberId: String,
        memberName: String,
        starRating: Int,
        feedback: String,
        images: List<String>,
        onSuccess: (ResponseReview) -> Unit = {},
        onFailure: (String?) -> Unit = {}
    ) {
        // The argument order must match the service's getCreateReview parameters, since nothing
        // here is named.
        disposable.add(
            ApiClient.instance.service.getCreateReview(
                hostUrl,
                Config.getUserProfile(SenaoApplication.mContext),
                "${orderListDetail.martCode}",
                "${orderListDetail.id}",
                "${orderListDetail.arrivalDate}",
                "${orderListDetail.martName}",
                memberId,
                memberName,
                "${orderListDetail.spec}",
                starRating,
                feedback,
                images
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val review = response.body()
                        // A 2xx response is not enough. The body's ro code must equal
                        // ApiCode.SUCCESS, otherwise the server's ro message, or null when there
                        // is none, goes to onFailure.
                        if (response.isSuccessful && review != null && review.ro?.code == ApiCode.SUCCESS) {
                            onSuccess(review)
                        } else {
                            Timber.e("Error: ${response.errorBody()}")
                            onFailure(response.body()?.ro?.message)
                        }
                    },
                    {
                        Timber.e(it.localizedMessage)
                        // An exception reports null to onFailure, so the caller has no message
                        // from this path.
                        onFailure(null)
                    }
                )
        )
    }

    /**
     * Replaces the rating, text and images of the review for orderDetailId. It uses the same
     * success rule as createReview: 2xx, a body, and ro code ApiCode.SUCCESS.
     */
    fun updateReview(
        hostUrl: String,
        orderDetailId: String,
        starRating: Int,
        feedback: String,
        images: List<String>,
        onSuccess: (ResponseReview) -> Unit = {},
        onFailure: (String?) -> Unit = {}
    ) {
        disposable.add(
            ApiClient.instance.service
                .getUpdateReview(
                    hostUrl,
                    Config.getUserProfile(SenaoApplication.mContext),
                    orderDetailId,
                    starRating,
                    feedback,
                    images
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val review = response.body()
                        // Both the HTTP status and the application-level ro code are checked.
                        if (response.isSuccessful && review != null && review.ro?.code == ApiCode.SUCCESS) {
                            onSuccess(review)
                        } else {
                            Timber.e("Error: ${response.errorBody()}")
                            // onFailure gets the ro message when a body was parsed, else null.
                            onFailure(response.body()?.ro?.message)
                        }
                    },
                    {
                        // As in createReview, exceptions yield onFailure(null).
                        Timber.e(it.localizedMessage)
                        onFailure(null)
                    }
                )
        )
    }

    /**
     * Deletes the review for orderDetailId.
     */
    fun deleteReview(
        hostUrl: String,
        orderDetailId: String,
        onSuccess: (ResponseReview) -> Unit = {},
        onFailure: (String?) -> Unit = {}
    ) {
        disposable.add(
            ApiClient.instance.service
                .getDeleteReview(
                    hostUrl,
                    Config.getUserProfile(SenaoApplication.mContext),
                    orderDetailId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val review = response.body()
                        // Unlike create and update, delete accepts any parsed 2xx body without
                        // checking the ro code.
                        if (response.isSuccessful && review != null) {
                            onSuccess(review)
                        } else {
                            Timber.e("Error: ${response.errorBody()}")
                            onFailure(review?.ro?.message)
                        }
                    },
                    {
                        Timber.e(it.localizedMessage)
                        // Here the exception's localized message is passed on, unlike createReview
                        // and updateReview, which pass null.
                        onFailure(it.localizedMessage)
                    }
                )
        )
    }

    /**
     * Adapts getSearchReview to a single nullable callback for page 1 with the default page size
     * of 10. Both error paths report null.
     */
    fun getProductReview(
        hostUrl: String,
        martId: String,
        onFinished: (ResponseSearchReview?) -> Unit = {}
    ) {
        getSearchReview(hostUrl, martId, 1, onSuccess = {
            onFinished(it)
        }, onResponseError = {
            onFinished(null)
        }, onCatchException = {
            onFinished(null)
        })
    }

    /**
     * Pages through a product's reviews by martId, with pageSize defaulting to 10.
     */
    fun getSearchReview(
        hostUrl: String,
        martId: String,
        page: Int,
        pageSize: Int = 10,
        onSuccess: (ResponseSearchReview) -> Unit = {},
        onResponseError: (ResponseBody) -> Unit = {},
        onCatchException: (Throwable) -> Unit = {}
    ) {
        disposable.add(
            ApiClient.instance.service
                .getSearchReview(
                    hostUrl,
                    Config.getUserProfile(SenaoApplication.mContext),
                    martId,
                    page,
                    pageSize
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val review = response.body()
                        // Success needs a parsed body and a 2xx status.
                        if (review != null && response.isSuccessful) {
                            onSuccess(review)
                        } else {
                            Timber.e("Error: ${response.errorBody()}")
                            // When no body was parsed, the status code is wrapped in an
                            // IllegalStateException and sent to onCatchException; a 500 response,
                            // for example, arrives as "HTTP 500". Every failure therefore reaches
                            // exactly one of the two error callbacks.
                            response.body()?.let { onResponseError(it) } ?: onCatchException(IllegalStateException("HTTP ${response.code()}"))
                            Timber.e("Error_message: ${response.errorBody()}")
                            Timber.e("Error_RAW: ${response.raw()}")
                            // ErrorResponseHelper is only involved when a body exists, as in the
                            // other calls.
                            response.body()?.let { ErrorResponseHelper.instances.handleResponseError(responseBody = it) }
                        }
                    },
                    {
                        Timber.e(it.localizedMessage)
                        onCatchException(it)
                    }
                )
        )
    }

    /**
     * Uploads one image for a review of orderDetailId as a multipart request and returns the
     * stored image data.
     */
    fun uploadReviewImage(
        hostUrl: String,
        file: File,
        orderDetailId: String,
        onSuccess: (ReviewImageData) -> Unit = {},
        onFailure: (String?) -> Unit = {}
    ) {
        // asRequestBody reads the file when the request is written on the io thread, not here, so
        // the file must still exist until the upload runs.
        val requestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        // The form field is named "image" and carries the file's own name as the part's filename.
        val imageFile: MultipartBody.Part = MultipartBody.Part.createFormData("image", file.name, requestBody)
        // The order id and the user profile go as separate text/plain parts of the same request.
        val orderIdPart = orderDetailId.toRequestBody("text/plain".toMediaTypeOrNull())
        // The profile is built into a part here instead of being passed as a plain argument as in
        // the other calls.
        val userProfilePart = Config.getUserProfile(SenaoApplication.mContext)
            .toRequestBody("text/plain".toMediaTypeOrNull())
        disposable.add(
            ApiClient.instance.service
                .uploadReviewImage(hostUrl, imageFile, orderIdPart, userProfilePart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val body = response.body()
                        val data = body?.data
                        // Success also requires non-empty imageId and imageUrl. A 2xx response
                        // missing either goes to onFailure with the server's ro message.
                        if (response.isSuccessful && data != null && !data.imageId.isNullOrEmpty() && !data.imageUrl.isNullOrEmpty()) {
                            onSuccess(data)
                        } else {
                            Timber.e("Error: ${response.errorBody()}")
                            onFailure(body?.ro?.message)
                        }
                    },
                    {
                        Timber.e(it.localizedMessage)
                        // Exceptions pass their localized message, which may itself be null.
                        onFailure(it.localizedMessage)
                    }
                )
        )
    }

    /**
     * Fetches the recommendation list with only the host and the profile.
     */
    fun getResponseRecommandList(
        hostUrl: String,
        onSuccess: (ResponseRecommandList) -> Unit = {},
        onResponseError: (ResponseBody) -> Unit = {},
        onCatchException: (Throwable) -> Unit = {}
    ) {
        disposable.add(
            ApiClient.instance.service.getResponseRecommandList(
                hostUrl,
                Config.getUserProfile(SenaoApplication.mContext),
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val list = response.body()
                        // Standard split: 2xx with a body goes to onSuccess, otherwise to the
                        // logging and error branch.
                        if (list != null && response.isSuccessful) {
                            onSuccess(list)
                        } else {
                            Timber.e("Error: ${response.errorBody()}")
                            response.body()?.let { onResponseError(it) }
                            Timber.e("Error_message: ${response.errorBody()}")
                            Timber.e("Error_RAW: ${response.raw()}")
                            response.body()?.let { ErrorResponseHelper.instances.handleResponseError(responseBody = it) }
                        }
                    },
                    {
                        Timber.e(it.localizedMessage)
                        onCatchException(it)
                    }
                )
        )
    }

    /**
     * Submits an email and a partner uniform value for verification. On success only the ro part
     * of the body reaches the caller.
     */
    fun empVerification(
        hostUrl: String,
        verificationEmail: String,
        partnerUniform: String,
        onSuccess: (ResponseBody.ROData) -> Unit = {},
        onResponseError: (ResponseBody) -> Unit = {},
        onCatchException: (Throwable) -> Unit = {}
    ) {
        disposable.add(
            ApiClient.instance.service.empVerification(
                hostUrl,
                Config.getUserProfile(SenaoApplication.mContext),
                verificationEmail,
                partnerUniform
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val body = response.body()
                        // The body must be parsed and the status 2xx before ro is looked at.
                        if (body != null && response.isSuccessful) {
                            // If a 2xx body has no ro, neither onSuccess nor onResponseError is
                            // called.
                            body.ro?.let {
                                onSuccess(it)
                            }
                        } else {
                            Timber.e("Error: ${response.errorBody()}")
                            // Error routing is the same as getNewHomePage.
                            response.body()?.let { onResponseError(it) }
                            Timber.e("Error_message: ${response.errorBody()}")
                            Timber.e("Error_RAW: ${response.raw()}")
                            response.body()?.let { ErrorResponseHelper.instances.handleResponseError(responseBody = it) }
                        }
                    },
                    {
                        Timber.e(it.localizedMessage)
                        onCatchException(it)
                    }
                )
        )
    }

    /**
     * Fetches logistics info for a distributor. The distributor is passed before the profile,
     * unlike most calls.
     */
    fun getECLogisticInfo(
        hostUrl: String,
        distributor: String,
        onSuccess: (ResponseLogisticInfo) -> Unit = {},
        onResponseError: (ResponseBody?) -> Unit = {},
        onCatchException: (Throwable) -> Unit = {}
    ) {
        // Success is decided only by the nested responseLogisticInfo field, without checking
        // isSuccessful.
        disposable.add(
            ApiClient.instance.service.getECLogisticInfo(
                hostUrl,
                distributor,
                Config.getUserProfile(SenaoApplication.mContext)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        response.body()?.responseLogisticInfo?.let {
                            // Only the nested responseLogisticInfo object reaches the caller, not
                            // the whole body.
                            onSuccess(it)
                        } ?: run {
                            // This branch covers a null body and a body whose responseLogisticInfo
                            // is null.
                            Timber.e("Error: ${response.errorBody()}")
                            Timber.e("Error_message: ${response.errorBody()}")
                            Timber.e("Error_RAW: ${response.raw()}")
                            // onResponseError receives the parsed body or null, and
                            // ErrorResponseHelper is not called on this path.
                            onResponseError(response.body())
                        }
                    },
                    {
                        Timber.e(it.localizedMessage)
                        onCatchException(it)
                    }
                )
        )
    }

    /**
     * The live endpoints below take their URL from InitialKey and the application context, not
     * from a hostUrl argument, and report errors as strings. trackingId defaults to null.
     */
    fun getECLive(
        trackingId: String? = null,
        onSuccess: (ResponseECLiveData) -> Unit = {},
        onResponseError: (String) -> Unit = {},
        onCatchException: (Throwable) -> Unit = {}

    ) {
        disposable.add(
            ApiClient.instance.service.getECLive(
                url = InitialKey.EC_Live.getUrl(SenaoApplication.mContext),
                userProfile = Config.getUserProfile(SenaoApplication.mContext),
                trackingId = trackingId
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val data = response.body()
                        if (data != null && response.isSuccessful) {
                            // A 2xx body must also report success through RO's isSusccess().
                            // Otherwise ro's desc is reported, and a null desc becomes the text
                            // "null" through the template.
                            if (data.RO?.isSusccess() == true) {
                                onSuccess(data)
                            } else {
                                onResponseError("${data.ro?.desc}")
                            }
                        } else {
                            Timber.e("Error: ${response.errorBody()}")
                            // On a non-2xx response or a missing body, the response's HTTP status
                            // message is passed on.
                            onResponseError(response.message())
                        }
                    },
                    { throwable ->
                        Timber.e("error:${throwable.localizedMessage}/ ${throwable.message}")
                        // Exceptions are logged with both localized and plain message, then
                        // forwarded.
                        onCatchException(throwable)
                    }
                )
        )
    }
//直播
    fun getECVideoList(
        pageSize: Int?,
        pageNo: Int?,
        cid: String? = "",
        onDoSubscribe: () -> Unit = {},
        onDoComplete: () -> Unit = {},
        onSuccess: (ResponseECVideoListData) -> Unit = {},
        onResponseError: (String) -> Unit = {},
        onCatchException: (Throwable) -> Unit = {}

    ) {
        // Null paging arguments fall back to 10 items and page 1, and a null cid to an empty
        // string.
        disposable.add(
            ApiClient.instance.service.getECVideoList(
                url = InitialKey.EC_VideoList.getUrl(SenaoApplication.mContext),
                userProfile = Config.getUserProfile(SenaoApplication.mContext),
                pageSize = pageSize ?: 10,
                pageNo = pageNo ?: 1,
                cid = cid ?: ""
            )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // doOnSubscribe sits after subscribeOn, so onDoSubscribe runs on the thread
                    // that calls getECVideoList, before the request is made.
                    onDoSubscribe.invoke()
                }
                .doOnComplete {
                    // doOnComplete sits before observeOn, so onDoComplete runs on the io thread.
                    // It runs only when the upstream completes, not on error or after clear().
                    onDoComplete.invoke()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val data = response.body()
                        // Same two-level check as getECLive: HTTP success first, then RO.
                        if (data != null && response.isSuccessful) {
                            if (data.RO?.isSusccess() == true) {
                                onSuccess(data)
                            } else {
                                onResponseError("${data.ro?.desc}")
                            }
                        } else {
                            Timber.e("Error: ${response.errorBody()}")
                            // The HTTP status message is used when no usable body arrived.
                            onResponseError(response.message())
                        }
                    },
                    { throwable ->
                        Timber.e("error:${throwable.localizedMessage}/ ${throwable.message}")
                        onCatchException(throwable)
                    }
                )
        )
    }

    //直播內容
    fun getECVideoDetailInfo(
        vid: String,
        onSuccess: (LiveListData) -> Unit = {},
        onResponseError: (String) -> Unit = {},
        onCatchException: (Throwable) -> Unit = {}

    ) {
        // Fetches one video's details. displayName is the masked member name from getDisplayName,
        // read at the moment the request is built.
        disposable.add(
            ApiClient.instance.service.getECVideoDetailInfo(
                url = InitialKey.EC_VideoGet.getUrl(SenaoApplication.mContext),
                userProfile = Config.getUserProfile(SenaoApplication.mContext),
                vid = vid,
                displayName = getDisplayName()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val info = response.body()
                        // Success needs a parsed 2xx body whose RO reports isSusccess().
                        if (info != null && response.isSuccessful) {
                            if (info.RO?.isSusccess() == true) {
                                // If videoInfo is null, no callback runs at all.
                                info.videoInfo?.apply {
                                    // Maps videoInfo into LiveListData. Missing start or end times
                                    // become "0", and chatToken and capabilities come from the
                                    // outer body through templates, so null becomes "null".
                                    // martsList is copied into a new mutable list, and the
                                    // unqualified flags and URLs are read from videoInfo through
                                    // apply.
                                    val resultData = LiveListData(
                                        trackingId = this.vid,
                                        title = this.subject,
                                        videoImg = this.iconUrl,
                                        startTime = this.startTime ?: "0",
                                        endTime = this.endTime ?: "0",
                                        editors = this.editors,
                                        martsList = this.martsList?.toMutableList(),
                                        marts = this.marts,
                                        videoUrl = this.playbackUrl,
                                        chatroomEP = this.chatroomEP,
                                        chatroomARN = this.chatroomARN,
                                        defaultGoodCount = this.defaultGoodCount,
                                        chatToken = "${info.chatToken}",
                                        capabilities = "${info.capabilities}",
                                        chatEnabled = chatEnabled,
                                        channelEnabled = channelEnabled,
                                        orientation = orientation,
                                        otherPlaybackUrl = otherPlaybackUrl

                                    )
                                    onSuccess(resultData)
                                }

                            } else {
                                // A failing RO reports its desc as text.
                                onResponseError("${info.ro?.desc}")
                            }
                        } else {
                            Timber.e("Error: ${response.errorBody()}")
                            onResponseError(response.message())
                        }
                    },
                    { throwable ->
                        Timber.e("error:${throwable.localizedMessage}/ ${throwable.message}")
                        onCatchException(throwable)
                    }
                )
        )
    }

    /**
     * Masks the stored member name by replacing everything between its first and last character
     * with a single "O": "ABCD" becomes "AOD" and "ABC" becomes "AOC".
     */
    private fun getDisplayName(): String {
        val spu = SharedPreferencesUtil(SenaoApplication.mContext)
        val customerName: String = spu.getMemberProfile(spu.KEY_MEMBER_NAME)
        // The test length - 1 > 1 means at least three characters, so two-character, one-character
        // and blank names give an empty string.
        return if (customerName.isNotBlank() && customerName.isNotEmpty() && customerName.length - 1 > 1) {
            customerName.replaceRange(1, customerName.length - 1, "O")
        } else ""
    }

    /**
     * Sends a named event for the live video vid, with the masked display name. onDoSubscribe and
     * onDoComplete run on the same threads as in getECVideoList.
     */
    fun sendECChatRoomEvent(
        eventName: String,
        vid: String,
        onDoSubscribe: () -> Unit = {},
        onDoComplete: () -> Unit = {},
        onSuccess: () -> Unit = {},
        onResponseError: () -> Unit = {},
        onCatchException: (Throwable) -> Unit = {}

    ) {
        disposable.add(
            ApiClient.instance.service.sendECChatRoomEvent(
                url = InitialKey.EC_ChatRoomEvent.getUrl(SenaoApplication.mContext),
                userProfile = Config.getUserProfile(SenaoApplication.mContext),
                vid = vid,
                displayName = getDisplayName(),
                eventName = eventName
            )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // Runs on the caller's thread before the request, since it sits after
                    // subscribeOn.
                    onDoSubscribe.invoke()
                }
                .doOnComplete {
                    // Runs on the io thread when the upstream completes.
                    onDoComplete.invoke()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val body = response.body()
                        if (body != null && response.isSuccessful) {
                            // When RO does not report success, its desc is only logged, and
                            // neither onSuccess nor onResponseError is called.
                            if (body.RO?.isSusccess() == true) {
                                onSuccess()
                            } else {
                                Timber.e("Api Error: ${body.ro?.desc}")
                            }
                        } else {
                            Timber.e("Error: ${response.errorBody()}")
                            // onResponseError takes no arguments, so the caller learns only that
                            // the HTTP call failed.
                            onResponseError()
                        }
                    },
                    { throwable ->
                        Timber.e("error:${throwable.localizedMessage}/ ${throwable.message}")
                        onCatchException(throwable)
                    }
                )
        )
    }

    /**
     * Asks which marts changed for the live video vid, with the same checks and error strings as
     * getECLive.
     */
    fun getECVideoMartChanged(
        vid: String,
        onSuccess: (ResponseEcVideoMartChanged) -> Unit = {},
        onResponseError: (String) -> Unit = {},
        onCatchException: (Throwable) -> Unit = {}
    ) {
        disposable.add(
            ApiClient.instance.service.getECVideoMartChanged(
                url = InitialKey.EC_VideoMartChanged.getUrl(SenaoApplication.mContext),
                userProfile = Config.getUserProfile(SenaoApplication.mContext),
                vid = vid
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val changed = response.body()
                        // Requires a parsed 2xx body, then RO success.
                        if (changed != null && response.isSuccessful) {
                            if (changed.RO?.isSusccess() == true) {
                                onSuccess(changed)
                            } else {
                                onResponseError("${changed.ro?.desc}")
                            }
                        } else {
                            Timber.e("Error: ${response.errorBody()}")
                            onResponseError(response.message())
                        }
                    },
                    { throwable ->
                        Timber.e("error:${throwable.localizedMessage}/ ${throwable.message}")
                        onCatchException(throwable)
                    }
                )
        )
    }

    /**
     * Loads the chat history of video vid with an empty chatLogType, and hands the caller the log
     * with deleted messages removed.
     */
    fun getECChatLogs(
        vid: String,
        onSuccess: (List<ResponseEcChatLogs.ChatLogData>) -> Unit = {},
        onResponseError: (String) -> Unit = {},
        onCatchException: (Throwable) -> Unit = {}
    ) {
        disposable.add(
            ApiClient.instance.service.getECChatLogs(
                url = InitialKey.EC_ChatLogs.getUrl(SenaoApplication.mContext),
                userProfile = Config.getUserProfile(SenaoApplication.mContext),
                chatLogType = "",
                vid = vid
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val logs = response.body()
                        if (logs != null && response.isSuccessful) {
                            if (logs.RO?.isSusccess() == true) {
                                // Collects the entries whose payload eventName is
                                // "aws:DELETE_MESSAGE". The list holds those log entries
                                // themselves, not bare ids, and it is null when chatLogs is null.
                                val deletedMessageIdList = logs.chatLogs?.filter { it.payload?.eventName == "aws:DELETE_MESSAGE" }

                                Timber.tag("RDMsgFH").d("getECChatLogs_deleteHistoryList: $deletedMessageIdList")

                                // The full log is copied into a mutable list before filtering.
                                val originalHistoryList = logs.chatLogs?.toMutableList()

                                // Both the copied history and the delete events are handed to
                                // removeDeletedMessageFromHistory, and its result is what the
                                // caller receives.
                                val finalHistoryList = removeDeletedMessageFromHistory(
                                    originalHistoryList,
                                    deletedMessageIdList?.toMutableList()
                                )

                                Timber.tag("RDMsgFH").d("getECChatLogs_finalHistoryList: $finalHistoryList")

                                // If that result is null, onSuccess is not called and no error is
                                // reported.
                                finalHistoryList?.let { it1 -> onSuccess(it1) }
                            } else {
                                // When RO does not report success, its desc goes to
                                // onResponseError as text.
                                onResponseError("${logs.ro?.desc}")
                            }
                        } else {
                            Timber.e("Error: ${response.errorBody()}")
                            onResponseError(response.message())
                        }
                    },
                    { throwable ->
                        Timber.e("error:${throwable.localizedMessage}/ ${throwable.message}")
                        onCatchException(throwable)
                    }
                )
        )
    }

    //直播category
    fun getECVideoCategory(
        onSuccess: (List<ResponseVideoCategory.CategoryData>) -> Unit = {},
        onResponseError: (String) -> Unit = {},
        onCatchException: (Throwable) -> Unit = {}

    ) {
        // Loads the live video categories with only the URL from InitialKey and the profile.
        disposable.add(
            ApiClient.instance.service.getECVideoCategory(
                url = InitialKey.EC_VideoCategory.getUrl(SenaoApplication.mContext),
                userProfile = Config.getUserProfile(SenaoApplication.mContext),
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val category = response.body()
                        if (category != null && response.isSuccessful) {
                            if (category.RO?.isSusccess() == true) {
                                // Only categories whose count is above zero are passed on. A null
                                // categoryList means no callback runs.
                                category.categoryList?.filter { f -> f.count!! > 0 }?.let { it1 -> onSuccess(it1) }
                            } else {
                                // Same string error rule as getECLive.
                                onResponseError("${category.ro?.desc}")
                            }
                        } else {
                            Timber.e("Error: ${response.errorBody()}")
                            onResponseError(response.message())
                        }
                    },
                    { throwable ->
                        Timber.e("error:${throwable.localizedMessage}/ ${throwable.message}")
                        onCatchException(throwable)
                    }
                )
        )
    }

//詳情
    fun getOrderDetail(
        hostUrl: String,
        orderId: String,
        onSuccess: (MainOrderDetail) -> Unit = {},
        onResponseError: (ResponseBody?) -> Unit = {},
        onCatchException: (Throwable) -> Unit = {}
    ) {
        // Fetches one order's detail by orderId from hostUrl.
        disposable.add(
            ApiClient.instance.service
                .getOrderDetail(
                    hostUrl, Config.getUserProfile(
                        SenaoApplication.mContext
                    ), orderId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { response ->
                        val detail = response.body()
                        if (detail != null && response.isSuccessful) {
                            // Success passes the parsed MainOrderDetail.
                            onSuccess(detail)
                        } else {
                            Timber.e("Error: ${response.errorBody()}")
                            // The body is passed on only when it is a ResponseBody; otherwise
                            // onResponseError gets null. The same cast gates the
                            // ErrorResponseHelper call below.
                            onResponseError(response.body() as? ResponseBody)
                            Timber.e("Error_message: ${response.errorBody()}")
                            Timber.e("Error_RAW: ${response.raw()}")
                            (response.body() as? ResponseBody)?.let { ErrorResponseHelper.instances.handleResponseError(responseBody = it) }
                        }
                    },
                    onError = {
                        Timber.e(it.localizedMessage)
                        onCatchException(it)
                    }
                )
        )
    }
}
