/*
 * Runs three kinds of listing requests through ApiHelper: a category page, top tabs and a keyword
 * search. Each request sets isLoading to true before the call and back to false in every callback.
 * A success builds a brand-new CategoryUIState and publishes it on uiState, so any field a request
 * does not fill returns to its default. A failure always fires loadErrorEvent, and the
 * response-error path also posts a fixed message to errorEvent.
 */
package com.lorsara.salse.views.category

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.model.FilterData
import com.lorsara.salse.network.helper.ApiHelper
import com.lorsara.salse.network.response.MartDetailData
import com.lorsara.salse.network.response.ResponseCategory2Data
import com.lorsara.salse.network.response.ResponseECCateData
import com.lorsara.salse.network.response.ResponseECHomeData
import io.reactivex.disposables.CompositeDisposable

class CategoryViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * One full snapshot of a listing screen. The request fills currentPage with the page it asked
     * for, and each fetch method sets isFirstRequest by its own rule.
     */
    data class CategoryUIState(
        val totalRows: Int = 0,
        val totalPage: Int = 0,
        val searchType: Int? = null,
        val martList: List<MartDetailData> = listOf(),
        val categoryMenu: List<ResponseCategory2Data.CategoryMenuData>? = null,
        val brandMenu: List<String>? = null,
        val paymentMenu: List<ResponseCategory2Data.MenuData>? = null,
        val shipmentMenu: List<ResponseCategory2Data.MenuData>? = null,
        val categoryName: String? = null,
        val categoryDescription: String? = null,
        val floors: List<ResponseECHomeData.FloorsData>? = null,
        val categoryChannels: List<ResponseECCateData.ChannelData>? = null,
        val categoryL1Name: String? = null,
        val isFirstRequest: Boolean = true,
        val currentPage: Int = 1
    )

    /**
     * Each success replaces this value in full and never merges it with the old one.
     * LiveData.setValue must run on the main thread, so the ApiHelper callbacks are expected to
     * arrive there.
     */
    private val _uiState = MutableLiveData<CategoryUIState>()
    val uiState: LiveData<CategoryUIState> = _uiState

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _errorEvent = MutableLiveData<String>()
    val errorEvent: LiveData<String> = _errorEvent

    /**
     * Carries no data and acts only as a signal. Both failure callbacks of every fetch post it,
     * while errorEvent is posted only when the server sends an error response.
     */
    private val _loadErrorEvent = MutableLiveData<Unit>()
    val loadErrorEvent: LiveData<Unit> = _loadErrorEvent

    /**
     * withAds does two jobs: it goes to the request and it also becomes isFirstRequest in the new
     * state.
     */
    fun fetchCategory2Data(context: Context, categoryId: String, level: Int, page: Int, withAds: Boolean, filterData: FilterData) {
        _isLoading.value = true
        ApiHelper.instances.getCategory2(
            InitialKey.EC_Category2.getUrl(context),
            categoryId,
            level,
            withAds,
            page,
            filterData,
            { ResponseCategory2Data ->
                _isLoading.value = false
                // The first two arguments are positional, totalRows then totalPage. A null data
                // list becomes an empty martList, and categoryL1Name is null when categoryL1 is
                // absent.
                _uiState.value = CategoryUIState(
                    ResponseCategory2Data.totalRows,
                    ResponseCategory2Data.totalPage,
                    martList = ResponseCategory2Data.data ?: listOf(),
                    categoryMenu = ResponseCategory2Data.categoryMenu,
                    brandMenu = ResponseCategory2Data.brandMenu,
                    paymentMenu = ResponseCategory2Data.paymentMenu,
                    shipmentMenu = ResponseCategory2Data.shipmentMenu,
                    categoryName = ResponseCategory2Data.categoryName,
                    categoryDescription = ResponseCategory2Data.categoryDescription,
                    floors = ResponseCategory2Data.floors,
                    categoryChannels = ResponseCategory2Data.categoryChannels,
                    categoryL1Name = ResponseCategory2Data.categoryL1?.categoryName,
                    isFirstRequest = withAds,
                    currentPage = page
                )
            },
            { ResponseBody ->
                _isLoading.value = false
                // The message is always this fixed text, and the response body is not read.
                _errorEvent.value = "Response Error"
                _loadErrorEvent.value = Unit
            },
            { //error
                // This failure callback does not post errorEvent, so observers see only the
                // load-error signal.
                _isLoading.value = false
                _loadErrorEvent.value = Unit
            }
        )
    }

    /**
     * categoryId and level may be null and are passed through unchanged. The caller supplies
     * isFirstRequest instead of it being derived here.
     */
    fun fetchTopTabsData(context: Context, categoryId: String?, level: Int?, page: Int, filterData: FilterData, isFirstRequest: Boolean) {
        _isLoading.value = true
        ApiHelper.instances.getTopTabs(
            InitialKey.EC_TopTabs.getUrl(context),
            page,
            categoryId,
            level,
            filterData,
            { ResponseTopTabsData ->
                _isLoading.value = false
                // A null totalRows becomes 0. Category name, description, floors, channels and L1
                // name are not set here, so they go back to null after this call.
                _uiState.value = CategoryUIState(
                    ResponseTopTabsData.totalRows ?: 0,
                    ResponseTopTabsData.totalPage,
                    martList = ResponseTopTabsData.data ?: listOf(),
                    categoryMenu = ResponseTopTabsData.categoryMenu,
                    brandMenu = ResponseTopTabsData.brandMenu,
                    paymentMenu = ResponseTopTabsData.paymentMenu,
                    shipmentMenu = ResponseTopTabsData.shipmentMenu,
                    isFirstRequest = isFirstRequest,
                    currentPage = page
                )
            },
            { ResponseBody ->
                _isLoading.value = false
                _errorEvent.value = "Response Error"
                _loadErrorEvent.value = Unit
            },
            { //error
                _isLoading.value = false
                _loadErrorEvent.value = Unit
            }
        )

    }

    /**
     * isFirstRequest comes from the page number alone. Page 1 gives true, and page 3 gives false.
     */
    fun fetchSearchData(context: Context, keyword: String, page: Int, filterData: FilterData) {
        _isLoading.value = true
        ApiHelper.instances.getECSearchResult(
            InitialKey.EC_Search.getUrl(context),
            page,
            keyword,
            filterData,
            { ResponseECSearch ->
                _isLoading.value = false
                // The totals come from the top level of the response, but everything else is read
                // from data. When data is null, searchType and every menu are null and martList is
                // empty.
                val totalRows = ResponseECSearch.totalRows
                val totalPage = ResponseECSearch.totalPage
                val searchType = ResponseECSearch.data?.searchType
                val martList = ResponseECSearch.data?.marts ?: listOf()
                val categoryMenu = ResponseECSearch.data?.categoryMenu
                val brandMenu = ResponseECSearch.data?.brandMenu
                val paymentMenu = ResponseECSearch.data?.paymentMenu
                val shipmentMenu = ResponseECSearch.data?.shipmentMenu
                _uiState.value = CategoryUIState(
                    totalRows = totalRows,
                    totalPage = totalPage,
                    searchType = searchType,
                    martList = martList,
                    categoryMenu = categoryMenu,
                    brandMenu = brandMenu,
                    paymentMenu = paymentMenu,
                    shipmentMenu = shipmentMenu,
                    isFirstRequest = page == 1,
                    currentPage = page
                )
            },
            { ResponseBody ->
                _isLoading.value = false
                _errorEvent.value = "Response Error"
                _loadErrorEvent.value = Unit
            },
            { //error
                _isLoading.value = false
                _loadErrorEvent.value = Unit
            }
        )
    }

    /**
     * Clears the subscriptions held in compositeDisposable when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
