/*
 * Wraps HotSearchRepository and HotSearchSharedPreferencesHelperCase for the search screen. Each
 * network call takes a key from getAppInit with an InitialKey, plus the user profile. It
 * subscribes on the io scheduler, delivers on the main thread, and maps the response body into a
 * DataResource. The history calls hand straight through to the preferences helper.
 */
package com.lorsara.salse.views.search.repository

import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.network.response.ResponseAutoComplete
import com.lorsara.salse.utilities.DataResource
import com.lorsara.salse.utilities.MainBodyException
import com.lorsara.salse.utilities.MainException
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HotSearchRepositoryUserCase(private val hotSearchRepository: HotSearchRepository, private val hotSharedPreferencesHelperCase: HotSearchSharedPreferencesHelperCase) {

    /**
     * The hot-search list is wrapped in Success as it is, even when empty. If data is null,
     * MainException is thrown inside map, so the Single ends with an error instead of a value.
     */
    fun getHotSearch(): Single<DataResource<List<String>>> {
        return hotSearchRepository.getHotSearch(
            hotSharedPreferencesHelperCase.getAppInit(InitialKey.EC_SearchHitKeywords),
            hotSharedPreferencesHelperCase.getUserProfile()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                MainBodyException(response).body().data?.let {
                    DataResource.Success(it)
                } ?: throw MainException("Response data is null")
            }
    }

    /**
     * Unlike getHotSearch, an empty result becomes DataResource.Empty(Unit), so callers can tell
     * "no matches" apart from a list of suggestions. Null data still ends the Single with
     * MainException.
     */
    fun searchKeyword(keyword: String): Single<DataResource<List<ResponseAutoComplete>>> {
        return hotSearchRepository.getSearchKeyword(
            hotSharedPreferencesHelperCase.getAppInit(InitialKey.EC_SearchAutoComplete),
            hotSharedPreferencesHelperCase.getUserProfile(),
            keyword
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                MainBodyException(response).body().data?.let {
                    if (it.isNotEmpty()) DataResource.Success(it) else DataResource.Empty(Unit)
                } ?: throw MainException("Response data is null")
            }
    }

    /**
     * This and the two history methods below return the helper's Single unchanged. No subscribeOn
     * or observeOn is added here, so threading is whatever the helper sets.
     */
    fun getSearchHistory(): Single<DataResource<List<String>>> {
        return hotSharedPreferencesHelperCase.getSearchHistory()
    }

    fun setSearchHistory(newSearch: String): Single<DataResource<List<String>>> {
        return hotSharedPreferencesHelperCase.setSearchHistory(newSearch)
    }

    /**
     * removePosition is passed through untouched, so it must be the index the helper uses for its
     * stored history.
     */
    fun removeSearchHistory(removePosition: Int): Single<DataResource<List<String>>> {
        return hotSharedPreferencesHelperCase.removeSearchHistory(removePosition)
    }


}
