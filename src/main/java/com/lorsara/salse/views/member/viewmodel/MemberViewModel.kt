/*
 * Drives the favourites and history screens. Each public call sets a loading state on the LiveData
 * for its mode and subscribes to a MemberRepositoryCase Single. A post helper then sets the
 * result, or an Error, and after it LoadEnd. Every subscription goes into one CompositeDisposable,
 * which onCleared clears so that pending calls stop delivering. All states are set through .value,
 * which LiveData only allows on the main thread, so the repository Singles must deliver there.
 */
package com.lorsara.salse.views.member.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorsara.salse.R
import com.lorsara.salse.model.member.SimpleProductList
import com.lorsara.salse.network.response.MartDetailData
import com.lorsara.salse.network.response.ResponseSimpleProductList
import com.lorsara.salse.utilities.DBAndHttpResource
import com.lorsara.salse.utilities.DataResource
import com.lorsara.salse.views.member.repository.MemberRepositoryCase
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * 收藏商品 / 瀏覽紀錄
 * HISTORY_MODE works on the browsing history, any other mode on the favourites. Each request
 * posts Loading, then its result (an error as Error), then LoadEnd.
 */
class MemberViewModel(private val memberRepositoryCase: MemberRepositoryCase) : ViewModel() {
    /**
     * Holds a string resource id, not text: R.string.product_history or
     * R.string.product_collection, chosen by mode.
     */
    val titleTextLiveData = MutableLiveData<Int>()
    val favoriteProductListLiveData = MutableLiveData<DataResource<List<ResponseSimpleProductList>>>()
    /**
     * History uses DBAndHttpResource while favourites use DataResource, so observers of the two
     * lists handle different state classes.
     */
    val historyProductList = MutableLiveData<DBAndHttpResource<List<ResponseSimpleProductList>>>()
    val martDetailDataList = MutableLiveData<DataResource<List<MartDetailData>>>()
    private val compositeDisposable = CompositeDisposable()

    fun readViewData(mode: Int) {
        // Any mode other than HISTORY_MODE, unknown values included, is handled as favourites.
        if (mode == SimpleProductList.HISTORY_MODE) {
            titleTextLiveData.value = R.string.product_history
            historyProductList.value = DBAndHttpResource.Loading()
            compositeDisposable.add(
                memberRepositoryCase.getHadHistoryMartsList()
                    .subscribeBy(
                        onError = { postHistoryError(it, "readViewData on error") },
                        onSuccess = { postHistory(it) }
                    )
            )
        } else {
            titleTextLiveData.value = R.string.product_collection
            favoriteProductListLiveData.value = DataResource.Loading()
            compositeDisposable.add(
                memberRepositoryCase.getFavoriteProductList()
                    .subscribeBy(
                        onError = { postFavoriteError(it, "readViewData on error") },
                        onSuccess = { postFavorite(it) }
                    )
            )
        }
    }

    /**
     * Removes the row at [position] of [productList] when its delete item, the only item of the
     * right swipe menu, was tapped. A history row is removed on the device and the rest of the
     * history read again; a favourite is removed on the server.
     */
    fun removeData(productList: List<ResponseSimpleProductList>, mode: Int, position: Int, direction: Int) {
        // Swipes from any other direction return at once and post no state.
        if (direction != SwipeRecyclerView.RIGHT_DIRECTION) {
            return
        }
        if (mode == SimpleProductList.HISTORY_MODE) {
            historyProductList.value = DBAndHttpResource.Loading()
            compositeDisposable.add(
                memberRepositoryCase.removeHistory(productList[position].martId ?: "")
                    .subscribeBy(
                        onError = { postHistoryError(it, "removeData on error") },
                        onSuccess = { postHistory(it) }
                    )
            )
        } else {
            favoriteProductListLiveData.value = DataResource.Loading()
            compositeDisposable.add(
                memberRepositoryCase.removeFavorite(ArrayList(productList), position)
                    .subscribeBy(
                        onError = { postFavoriteError(it, "removeData on error") },
                        onSuccess = { postFavorite(it) }
                    )
            )
        }
    }

    /**
     * The recommendations shown while the list is empty.
     */
    fun getResponseRecommendList() {
        // No shared post helper here, but the order is the same: Loading, then the result or
        // Error, then LoadEnd.
        martDetailDataList.value = DataResource.Loading()
        compositeDisposable.add(
            memberRepositoryCase.getResponseRecommendList()
                .subscribeBy(
                    onError = {
                        martDetailDataList.value =
                            DataResource.Error(it.message ?: "getResponseRecommendList on error")
                        martDetailDataList.value = DataResource.LoadEnd()
                    },
                    onSuccess = {
                        martDetailDataList.value = it
                        martDetailDataList.value = DataResource.LoadEnd()
                    }
                )
        )
    }

    private fun postFavorite(result: DataResource<List<ResponseSimpleProductList>>) {
        favoriteProductListLiveData.value = result
        // Both sets reach active observers at once, one after the other; an observer that becomes
        // active later sees only LoadEnd, not the data.
        favoriteProductListLiveData.value = DataResource.LoadEnd()
    }

    private fun postFavoriteError(throwable: Throwable, defaultMessage: String) {
        // A throwable without a message falls back to defaultMessage, which names the calling
        // method.
        favoriteProductListLiveData.value = DataResource.Error(throwable.message ?: defaultMessage)
        favoriteProductListLiveData.value = DataResource.LoadEnd()
    }

    private fun postHistory(result: DBAndHttpResource<List<ResponseSimpleProductList>>) {
        historyProductList.value = result
        historyProductList.value = DBAndHttpResource.LoadEnd()
    }

    private fun postHistoryError(throwable: Throwable, defaultMessage: String) {
        historyProductList.value = DBAndHttpResource.Error(throwable.message ?: defaultMessage)
        historyProductList.value = DBAndHttpResource.LoadEnd()
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the current subscriptions, so no result is posted after the ViewModel is
        // cleared.
        compositeDisposable.clear()
    }
}
