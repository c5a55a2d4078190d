/*
 * Holds home screen state for the UI. It loads home page data over the network into LiveData,
 * alongside loading and error values. It also keeps two boolean flags that a tab click raises and
 * observers lower again once they have scrolled or switched tabs. Requests are collected in one
 * CompositeDisposable, which is cleared when the ViewModel ends.
 */
package com.lorsara.salse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.network.ApiClient
import com.lorsara.salse.network.response.ADData
import com.lorsara.salse.network.response.ResponseECHomeData
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.utilities.InsiderParams
import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class HomeViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    // tab1是否要回到頂部
    val isHomeGoFirstTab = MutableLiveData<Boolean>()
    /**
     * Set to true by clickHomeTabButton and back to false by resetHomeScrollData.
     */
    val isHomeScrollToUp = MutableLiveData<Boolean>()


    init {
        isHomeGoFirstTab.value = false
        isHomeScrollToUp.value = false
    }

    /**
     * Created on first access; nothing in this class writes to it.
     */
    val liveMartInfo by lazy { MutableLiveData<ADData>() }

    private val _homeData = MutableLiveData<ResponseECHomeData?>()
    val homeData: LiveData<ResponseECHomeData?> = _homeData

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = _errorMessage


    /**
     * Runs the request on the io scheduler and delivers the result on the main thread, so the
     * LiveData value assignments happen there. With showLoading false the loading flag is never
     * raised, but both outcomes still set it to false.
     */
    fun fetchHomeData(context: Context, recommendString: String, showLoading: Boolean = true) {
        if (showLoading) {
            _isLoading.value = true
        }

        compositeDisposable.add(
            ApiClient.instance.service
                .getNewHomePage(
                    InitialKey.EC_Home2_2.getUrl(context),
                    Config.getUserProfile(context),
                    recommendString,
                    InsiderParams.VALUE_POSITION_ONE.toString()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        _isLoading.value = false
                        _errorMessage.value = it.message ?: "Unknown error"
                        Timber.e(it, "fetchHomeData failed")
                    },
                    onSuccess = { response ->
                        _isLoading.value = false
                        if (response.isSuccessful) {
                            _homeData.value = response.body()
                        } else {
                            // An unsuccessful response leaves homeData at its previous value and
                            // reports only the status code.
                            _errorMessage.value = "Response unsuccessful: ${response.code()}"
                        }
                    }
                )
        )
    }


    // 點擊tab可回頂部和第一頁
    fun clickHomeTabButton() {
        isHomeGoFirstTab.value = true
        isHomeScrollToUp.value = true
    }

    // 重置tab1是否要回到頂部
    fun resetHomeScrollData() {
        isHomeScrollToUp.value = false
    }

    // 重置tab1是否要回到第一頁
    fun resetHomeTabData() {
        isHomeGoFirstTab.value = false
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending requests so their callbacks no longer write to this ViewModel's
        // LiveData.
        compositeDisposable.clear()
    }

}
