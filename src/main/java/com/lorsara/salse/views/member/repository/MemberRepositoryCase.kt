/*
 * Most methods here call MemberRepository with an endpoint from getAppInit and the stored
 * userProfile, run the request on the IO scheduler, and map the response on the main thread into
 * DataResource or DBAndHttpResource states. Favorites share SenaoApplication.favoriteMap:
 * getFavoriteProductList rebuilds it from the server list, and removeFavorite drops one entry from
 * it. Browsing history is kept in HistorySharedPreferencesHelperCase, and removeHistory deletes
 * one entry locally before reloading through getHadHistoryMartsList. A null list in a response is
 * thrown as MainException inside map, so subscribers receive it as a Single error.
 */
package com.lorsara.salse.views.member.repository

import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.network.response.MartDetailData
import com.lorsara.salse.network.response.ResponseMartFavoriteList
import com.lorsara.salse.network.response.ResponseRecommandList
import com.lorsara.salse.network.response.ResponseSimpleProductList
import com.lorsara.salse.utilities.DBAndHttpResource
import com.lorsara.salse.utilities.DataResource
import com.lorsara.salse.utilities.MainBodyException
import com.lorsara.salse.utilities.MainException
import com.lorsara.salse.utilities.StringTransformCase
import com.lorsara.salse.utilities.db.HistorySharedPreferencesHelperCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MemberRepositoryCase(
    private val memberRepository: MemberRepository,
    private val historySharedPreferencesHelperCase: HistorySharedPreferencesHelperCase
) {
    private val stringTransformCase = StringTransformCase()

    // 移除賣場最愛
    // 一次只會處理一個資料
    fun removeFavorite(
        responseSimpleProductList: java.util.ArrayList<ResponseSimpleProductList>,
        removePosition: Int
    ): Single<DataResource<List<ResponseSimpleProductList>>> {

        // Comma-separated favoriteId text sent to the delete request; with the single item queued
        // below, it is just that one id, e.g. "1021".
        val resultString = StringBuilder()
        val favoriteIdArray = java.util.ArrayList<ResponseSimpleProductList>()

        // Only the item at removePosition is queued; a position outside the list throws
        // IndexOutOfBoundsException at call time, before any Single is built.
        favoriteIdArray.add(responseSimpleProductList[removePosition])

        //resultString格式舉例:1021,968,678 類似獲取最愛格式
        for (i in favoriteIdArray.indices) {
            // The comma goes before every id except the first, so ids 1021 and 968 would give
            // "1021,968".
            if (i != 0) {
                resultString.append(",")
            }
            resultString.append(favoriteIdArray[i].favoriteId)

            var mKey = favoriteIdArray[i].martId
            // The local favorite entry is dropped when removeFavorite is called, not when the
            // server answers.
            SenaoApplication.favoriteMap.remove(mKey)
        }

        return memberRepository.removeFavorite(
            historySharedPreferencesHelperCase.getAppInit(InitialKey.EC_MartFavoriteDelete),
            historySharedPreferencesHelperCase.userProfile,
            resultString.toString()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<DataResource<List<ResponseSimpleProductList>>> {
                MainBodyException(it)
                // This runs on the main thread after the response and removes the item from the
                // caller's own list in place, so the list passed in and the list inside Success
                // are the same object.
                responseSimpleProductList.removeAll(favoriteIdArray)
                // Removing the last favorite yields Empty rather than a Success holding an empty
                // list.
                if (responseSimpleProductList.isNotEmpty()) {
                    DataResource.Success(responseSimpleProductList)
                } else {
                    DataResource.Empty(Unit)
                }
            }
    }

    fun getResponseRecommendList(): Single<DataResource<List<MartDetailData>>> {
        return memberRepository.getResponseRecommendList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<DataResource<List<MartDetailData>>> {
                // A body of any other type throws ClassCastException inside map, which reaches the
                // subscriber as an error.
                val body = MainBodyException(it).body() as ResponseRecommandList
                val recomendationList = body.RecomendList ?: throw MainException(
                    "Response RecomendList data is null"
                )
                // An empty recommendation list still counts as Success; only a null list is an
                // error.
                DataResource.Success(recomendationList)
            }
    }

    fun removeHistory(markId: String): Single<DBAndHttpResource<List<ResponseSimpleProductList>>> {
        // The entry is removed from preferences before the reload, so removing the last one
        // returns DBEmpty without any request.
        historySharedPreferencesHelperCase.removeProductInformation(markId)
        return getHadHistoryMartsList()
    }

    fun getFavoriteProductList(): Single<DataResource<List<ResponseSimpleProductList>>> {
        return memberRepository.getFavoriteProductList(
            historySharedPreferencesHelperCase.getAppInit(InitialKey.EC_MartFavoriteList),
            historySharedPreferencesHelperCase.userProfile
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<DataResource<List<ResponseSimpleProductList>>> {
                val body = MainBodyException(it).body() as ResponseMartFavoriteList
                val simpleProductList = body.simpleProductList ?: throw MainException(
                    "Response simpleProductList data is null"
                )
                // The map is cleared before refilling so it mirrors exactly this response; keys
                // are martId as text, and a repeated martId keeps the favoriteId of its last
                // occurrence.
                SenaoApplication.favoriteMap.clear()
                for (item in simpleProductList) {
                    SenaoApplication.favoriteMap[item.martId.toString()] = item.favoriteId
                }
                if (simpleProductList.isEmpty()) {
                    DataResource.Empty(Unit)
                } else {
                    DataResource.Success(simpleProductList)
                }
            }
    }

    fun getHadHistoryMartsList(): Single<DBAndHttpResource<List<ResponseSimpleProductList>>> {
        val productInfoList = historySharedPreferencesHelperCase.readProductInformation()
        // With no stored history, no request is made and DBEmpty is emitted at once.
        return if (productInfoList.isNotEmpty()) {
            val arIntM = stringTransformCase.listToIntArray(productInfoList)
            memberRepository
                .getHadHistoryMartsList(
                    historySharedPreferencesHelperCase.getAppInit(InitialKey.EC_MartsList),
                    historySharedPreferencesHelperCase.userProfile,
                    arIntM
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map<DBAndHttpResource<List<ResponseSimpleProductList>>> {
                    val body = MainBodyException(it).builder().body() as ResponseMartFavoriteList
                    val simpleProductList = body.simpleProductList ?: throw MainException(
                        "Response simpleProductList data is null"
                    )
                    // Any non-null list, even an empty one, is HttpSuccess; DBEmpty only ever
                    // means the local history was empty.
                    DBAndHttpResource.HttpSuccess(simpleProductList)
                }
        } else {
            Single.just<DBAndHttpResource<List<ResponseSimpleProductList>>>(DBAndHttpResource.DBEmpty(Unit))
        }
    }
}
