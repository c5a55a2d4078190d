package com.lorsara.salse.views.search.repository

import com.lorsara.salse.utilities.DataResource
import com.lorsara.salse.utilities.SharedPreferencesHelperCase
import com.lorsara.salse.utilities.SharedPreferencesImp
import com.lorsara.salse.utilities.StringTransformCase
import io.reactivex.Single

/**
 * 搜尋紀錄
 * The search history is kept newest first as one comma-separated string, at most 10 keywords,
 * each once. Every call works on the subscribing thread and emits the whole list, empty included,
 * as Success.
 */
class HotSearchSharedPreferencesHelperCase(sharedPreferencesImp: SharedPreferencesImp) :
    SharedPreferencesHelperCase(sharedPreferencesImp) {

    private val stringTransformCase = StringTransformCase()

    fun getSearchHistory(): Single<DataResource<List<String>>> = Single.fromCallable {
        DataResource.Success(readHistory())
    }

    /**
     * A keyword searched before moves to the front instead of appearing twice.
     */
    fun setSearchHistory(newSearch: String): Single<DataResource<List<String>>> =
        Single.fromCallable {
            var oldData = sharedPreferencesImp.getSearchHistory()
            if (stringTransformCase.isFindSameValue(oldData, newSearch)) {
                oldData = stringTransformCase.removeString(oldData, newSearch)
            }
            sharedPreferencesImp.setSearchHistory(stringTransformCase.limitInsertSize(oldData, newSearch))
            DataResource.Success(readHistory())
        }

    fun removeSearchHistory(removePosition: Int): Single<DataResource<List<String>>> =
        Single.fromCallable {
            val data = stringTransformCase.removePosition(sharedPreferencesImp.getSearchHistory(), removePosition)
            if (data.isEmpty()) {
                sharedPreferencesImp.removeSearchHistory()
            } else {
                sharedPreferencesImp.setSearchHistory(data)
            }
            DataResource.Success(readHistory())
        }

    private fun readHistory(): List<String> =
        stringTransformCase.searchStringToArray(sharedPreferencesImp.getSearchHistory())
}
