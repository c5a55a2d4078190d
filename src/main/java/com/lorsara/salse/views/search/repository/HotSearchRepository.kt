package com.lorsara.salse.views.search.repository

import com.lorsara.salse.network.ApiClient
import com.lorsara.salse.network.response.ResponseHitKeyData
import com.lorsara.salse.network.response.ResponseSearchAutoComplete
import io.reactivex.Single
import retrofit2.Response

/**
 * 熱門搜尋 / 關鍵字自動完成
 */
class HotSearchRepository {

    /**
     * EC_SearchHitKeywords: the hot keywords.
     */
    fun getHotSearch(url: String, userProfile: String): Single<Response<ResponseHitKeyData>> =
        ApiClient.instance.service.getHitKeyData(url, userProfile)

    /**
     * EC_SearchAutoComplete: the keywords that complete what has been typed.
     */
    fun getSearchKeyword(
        url: String,
        userProfile: String,
        keyword: String
    ): Single<Response<ResponseSearchAutoComplete>> =
        ApiClient.instance.service.getSearchKeyword(url, userProfile, keyword)
}
