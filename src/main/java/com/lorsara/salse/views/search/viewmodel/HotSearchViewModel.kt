/*
 * Loads hot searches, keyword suggestions and search history from the repository and publishes
 * each result to its own MediatorLiveData as a DataResource. Every public method starts a
 * repository subscription and adds it to one CompositeDisposable, which is cleared in onCleared.
 * Hot-search and keyword failures are turned into DataResource.Error carrying the throwable's
 * message or a fixed fallback text, while the history calls set no error handler.
 */
package com.lorsara.salse.views.search.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.lorsara.salse.network.response.ResponseAutoComplete
import com.lorsara.salse.utilities.DataResource
import com.lorsara.salse.views.search.repository.HotSearchRepositoryUserCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class HotSearchViewModel(private val hotSearchRepositoryUserCase: HotSearchRepositoryUserCase) :
    ViewModel() {
    val hotSearchLiveData = MediatorLiveData<DataResource<List<String>>>()
    val searchKeywordLiveData = MediatorLiveData<DataResource<List<ResponseAutoComplete>>>()
    val searchHistoryLiveData = MediatorLiveData<DataResource<List<String>>>()
    /**
     * Holds every subscription started below so that onCleared can cancel all of them together.
     */
    private val compositeDisposable = CompositeDisposable()

    fun readHotSearch() {
        compositeDisposable.add(
            hotSearchRepositoryUserCase.getHotSearch()
                .subscribeBy(
                    onError = {
                        hotSearchLiveData.value =
                            DataResource.Error(it.message ?: "readHotSearch on error")
                    },
                    onSuccess = {
                        hotSearchLiveData.value = it
                    }
                )
        )
    }

    fun searchKeyword(keyword: String) {
        // Blank input such as "" or "   " never reaches the repository; observers receive an Error
        // instead.
        if (keyword.isNotBlank()) {
            compositeDisposable.add(
                hotSearchRepositoryUserCase.searchKeyword(keyword)
                    .subscribeBy(
                        onError = {
                            searchKeywordLiveData.value =
                                DataResource.Error(it.message ?: "searchKeyword on error")
                        },
                        onSuccess = {
                            searchKeywordLiveData.value = it
                        }
                    )
            )
        } else {
            searchKeywordLiveData.value = DataResource.Error("keyword is blank")
        }
    }

    fun readHistory() {
        compositeDisposable.add(
            hotSearchRepositoryUserCase.getSearchHistory()
                .subscribeBy {
                    // Reading, writing and removing history all publish to the same LiveData, so
                    // the result delivered last is the one observers keep.
                    searchHistoryLiveData.value = it
                }
        )
    }

    fun writeHistory(newSearch: String) {
        compositeDisposable.add(
            hotSearchRepositoryUserCase.setSearchHistory(newSearch)
                .subscribeBy {
                    searchHistoryLiveData.value = it
                }
        )
    }

    fun removeHistory(remove: Int) {
        compositeDisposable.add(
            hotSearchRepositoryUserCase.removeSearchHistory(remove)
                .subscribeBy {
                    searchHistoryLiveData.value = it
                }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops pending callbacks from setting LiveData values after the ViewModel
        // is cleared.
        compositeDisposable.clear()
    }

}
