/*
 * Shows one RecyclerView that switches between two adapters: a SearchAdapter with the hot-search
 * and history sections, and a SearchKeywordAdapter with autocomplete suggestions. Each query text
 * change is sent to the view model, and its searchKeywordLiveData result decides which adapter is
 * attached. The hot-search and history LiveData fill sections of searchAdapterCase, so that data
 * survives while suggestions are shown. Submitting a non-empty query stores it in history and
 * opens CategoryActivity. The first back press leaves suggestion mode, and a tap outside a focused
 * EditText hides the keyboard.
 */
package com.lorsara.salse.views.search.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.SearchView
import android.widget.Space
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityHotSearchBinding
import com.lorsara.salse.extension.addStatusBarPadding
import com.lorsara.salse.extension.initLayout
import com.lorsara.salse.utilities.DataResource
import com.lorsara.salse.views.category.CategoryActivity
import com.lorsara.salse.views.component.BottomTabActivity
import com.lorsara.salse.views.search.adapter.SearchAdapter
import com.lorsara.salse.views.search.adapter.SearchAdapterCase
import com.lorsara.salse.views.search.adapter.SearchKeywordAdapter
import com.lorsara.salse.views.search.adapter.SearchKeywordCase
import com.lorsara.salse.views.search.viewmodel.HotSearchViewModel
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * 熱門搜尋頁
 *
 */
class HotSearchActivity: BottomTabActivity() {

    private val binding by ViewBindingPropertyDelegate(this, ActivityHotSearchBinding::inflate)
    private val hotViewModel by inject<HotSearchViewModel>()
    /**
     * Both cases are data holders shared with their adapters: the observers change them in place
     * and then call notifyDataSetChanged on the attached adapter.
     */
    private val searchAdapterCase = SearchAdapterCase()
    private val searchKeywordCase = SearchKeywordCase()
    private val compositeDisposable = CompositeDisposable()
    private lateinit var searchAdapter: SearchAdapter
    private lateinit var searchKeywordAdapter: SearchKeywordAdapter

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    val list = it.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    // Passing false only fills the text without submitting, but it still fires
                    // onQueryTextChange, which asks for keyword suggestions.
                    binding.searchView.setQuery(list?.first(), false)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.addStatusBarPadding(this)

        searchAdapter = SearchAdapter(searchAdapterCase, hotViewModel)
        searchKeywordAdapter = SearchKeywordAdapter(searchKeywordCase, hotViewModel)

        hotViewModel.hotSearchLiveData.observe(this) { res ->
            when (res) {
                is DataResource.Success -> {
                    // Notifies whichever adapter is attached; while suggestions are shown, the new
                    // hot data waits in searchAdapterCase until searchAdapter is attached again.
                    searchAdapterCase.addHotSearch(baseContext.getString(R.string.hot), res.data)
                    binding.hotSearchRecyclerView.adapter?.notifyDataSetChanged()
                }
                is DataResource.Error -> {

                }
                else -> {}
            }
        }
        
        hotViewModel.searchKeywordLiveData.observe(this) { res ->
            when (res) {
                is DataResource.Success -> {
                    searchKeywordCase.addResponseAutoComplete(res.data)
                    // Success switches to suggestions, while Error and Empty put the hot/history
                    // list back, so a failed lookup never leaves an empty screen.
                    binding.hotSearchRecyclerView.adapter = searchKeywordAdapter
                }
                is DataResource.Error -> {
                    binding.hotSearchRecyclerView.adapter = searchAdapter
                }
                is DataResource.Empty -> {
                    binding.hotSearchRecyclerView.adapter = searchAdapter
                }
                else -> {}
            }

            // Runs after the switch in every branch, so the adapter now attached redraws from its
            // case.
            binding.hotSearchRecyclerView.adapter?.notifyDataSetChanged()
        }

        hotViewModel.searchHistoryLiveData.observe(this) { res ->
            when (res) {
                is DataResource.Success -> {
                    searchAdapterCase.addHistorySearch(baseContext.getString(R.string.record), res.data)
                    binding.hotSearchRecyclerView.adapter?.notifyDataSetChanged()
                }
                is DataResource.Error -> {

                }
                else -> {}
            }
        }

        // Called after the observers are registered, so their results reach the screen.
        hotViewModel.readHistory()
        hotViewModel.readHotSearch()

        binding.tvCancel.setOnClickListener { onBackPressed() }

        binding.hotSearchRecyclerView.initLayout(this, 1)
        binding.hotSearchRecyclerView.adapter = searchAdapter
        binding.searchView.setOnQueryTextListener(onQueryTextListener)

        // Subscriptions are collected so onDestroy can dispose them together.
        compositeDisposable.add(binding.ivVoice.clickThrottleFirst().subscribe {
            val sttIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                putExtra(RecognizerIntent.EXTRA_PROMPT, "Start Speech")
            }
            // launch throws when no speech recognizer can handle the intent; the error is only
            // logged and nothing else happens.
            try {
                resultLauncher.launch(sttIntent)
            }
            catch (e: Exception) {
                Timber.tag("HotSearchActivity").e("Your device is not support STT.")
            }
        })

        compositeDisposable.add(binding.ivBack.clickThrottleFirst().subscribe {
            onBackPressed()
        })
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override val tabLayout: TabLayout? = null

    override val spaceBottom: Space? = null

    /**
     * The first press in suggestion mode only collapses and clears the search view; the second
     * press closes the activity.
     */
    override fun onBackPressed() {
        if (binding.hotSearchRecyclerView.adapter is SearchKeywordAdapter) {
            binding.searchView.isIconified = true
            // The empty query fires onQueryTextChange(""), which sends an empty keyword to the
            // view model and shows the voice button again.
            binding.searchView.setQuery("", false)
            binding.searchView.clearFocus()
            // 如果正在顯示 SearchKeywordAdapter，則切換回 SearchAdapter
            binding.hotSearchRecyclerView.adapter = searchAdapter
            binding.hotSearchRecyclerView.adapter?.notifyDataSetChanged()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * On ACTION_DOWN, focus moves to mainLayout before the keyboard is hidden, so the EditText
     * loses its cursor as well.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                binding.mainLayout.requestFocus()
                imm.hideSoftInputFromWindow(v?.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        // For every other action, this repeats the Activity's own dispatch: the window first, then
        // onTouchEvent.
        return window.superDispatchTouchEvent(ev) || onTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds, e.g. a field at (100,200) sized 300x50 gives true for a touch at (50,220) and false
     * for one at (150,220); touches exactly on an edge count as outside.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Implements both the framework and the AppCompat listener interfaces, so one object fits
     * either SearchView type.
     */
    private val onQueryTextListener = object: SearchView.OnQueryTextListener,
        androidx.appcompat.widget.SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            if (query.isNotEmpty()) {
                hotViewModel.writeHistory(query)
                binding.searchView.clearFocus()
                CategoryActivity.startSearchKeyword(this@HotSearchActivity, query)
            }
            else {
                Toast.makeText(this@HotSearchActivity, "請輸入商品", Toast.LENGTH_LONG).show()
            }
            // Returning true tells the SearchView the submit was handled, so it takes no default
            // action.
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            // Every change, including clearing the text, triggers a lookup whose result switches
            // the adapter.
            hotViewModel.searchKeyword(query)
            // 如果 queryText 為空，則顯示語音按鈕，否則隱藏按鈕
            if (query.isEmpty()) {
                binding.ivVoice.visibility = View.VISIBLE
            } else {
                binding.ivVoice.visibility = View.INVISIBLE
            }
            // Returning false leaves the SearchView's default handling in place.
            return false
        }
    }
}
