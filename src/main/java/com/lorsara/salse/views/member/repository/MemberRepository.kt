package com.lorsara.salse.views.member.repository

import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.network.ApiService
import com.lorsara.salse.network.response.ResponseBody
import com.lorsara.salse.network.response.ResponseMartFavoriteList
import com.lorsara.salse.network.response.ResponseRecommandList
import com.lorsara.salse.utilities.Config
import io.reactivex.Single
import retrofit2.Response

/**
 * 收藏商品 / 瀏覽紀錄 / 無資料時的推薦商品
 */
class MemberRepository(private val apiService: ApiService) {

    /**
     * EC_MartFavoriteDelete: [favoriteId] may hold several ids joined by commas.
     */
    fun removeFavorite(url: String, userProfile: String, favoriteId: String): Single<Response<ResponseBody>> =
        apiService.removeMartFavorite(url, userProfile, favoriteId)

    /**
     * EC_NoListRecomend: the marts shown when the favourite or history list is empty.
     */
    fun getResponseRecommendList(): Single<Response<ResponseRecommandList>> =
        apiService.getResponseRecommandList(
            InitialKey.EC_NoListRecomend.getUrl(SenaoApplication.mContext),
            Config.getUserProfile(SenaoApplication.mContext)
        )

    /**
     * EC_MartFavoriteList
     */
    fun getFavoriteProductList(url: String, userProfile: String): Single<Response<ResponseMartFavoriteList>> =
        apiService.getMartFavoriteList(url, userProfile)

    /**
     * EC_MartsList: [martIds] is the JSON int array of the viewed marts, e.g. "[123,456]".
     */
    fun getHadHistoryMartsList(
        url: String,
        userProfile: String,
        martIds: String
    ): Single<Response<ResponseMartFavoriteList>> =
        apiService.getMartsList(url, userProfile, martIds)
}
