package com.lorsara.salse.browse

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.AppStart
import com.lorsara.salse.AppTests
import com.lorsara.salse.R
import com.lorsara.salse.StartApp
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.views.category.CategoryActivity
import com.lorsara.salse.views.search.activity.HotSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Search from the home toolbar: hot words, completion, voice, history, and the results with their filters. */
@Config(qualifiers = "h1024dp")
class SearchTest : AppTests() {
    private fun openSearch() {
        app.launch()
        assertTrue(app.runUntil { StartApp.homeLoaded(app) })
        app.current.findViewById<View>(R.id.viewSearch).performClick()
        assertTrue(app.runUntil { app.current is HotSearchActivity && "Vacuum" in AppStart.texts(app.current) })
    }

    private val searchView get() = app.current.findViewById<SearchView>(R.id.searchView)

    /** The recent searches the search page [search] lists, in order. */
    private fun history(search: Activity) = AppStart.texts(search).dropWhile { it != "Recent searches" }.drop(1).takeWhile { it != "Home" }

    private fun shown() = AppStart.texts(app.current).filter { it in CategoryTest.MARTS }

    @Test
    fun hotWordsCompletionAndVoiceLeadToTheResultsAndTheKeywordIsRemembered() {
        openSearch()
        assertTrue(AppStart.texts(app.current).containsAll(listOf("Popular searches", "Phone", "Vacuum", "Earbuds", "Tablet")))

        // The voice button asks another app to listen; what it hears fills the box, and completion follows.
        app.current.findViewById<View>(R.id.ivVoice).performClick()
        val listen = shadowOf(app.current).nextStartedActivity
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.action)
        shadowOf(app.current).receiveResult(
            listen, Activity.RESULT_OK, Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("vac"))
        )
        assertEquals("vac", searchView.query.toString())
        assertTrue(app.runUntil { AppStart.texts(app.current).containsAll(listOf("Vacuum", "Stick Vacuum")) })

        searchView.setQuery("Vacuum", true)
        assertTrue(app.runUntil { app.current is CategoryActivity && shown() == listOf("Robot Vacuum", "Cordless Stick Vacuum") })
        // Back on the search page, back leaves the completion for the list, where the keyword is a recent search.
        val search = app.activities[2].get()
        search.onBackPressed()
        assertTrue(app.runUntil { history(search) == listOf("Vacuum") })
    }

    @Test
    fun theResultsAreSortedAndNarrowedByTheFilterBarAndItsCategoryMenu() {
        openSearch()
        searchView.setQuery("phone", true)
        // Names that start with the keyword come first, then names that hold it.
        assertTrue(app.runUntil { app.current is CategoryActivity && shown() == listOf("Phone X 128GB", "Phone Y 256GB", "Phone Lite 64GB", "Noise-cancelling Headphones") })
        app.current.findViewById<View>(R.id.btnFilterSortPrice).performClick()
        assertTrue(app.runUntil { shown() == listOf("Noise-cancelling Headphones", "Phone Lite 64GB", "Phone X 128GB", "Phone Y 256GB") })
        AppStart.tap(app.current, "Coupon")
        assertTrue(app.runUntil { shown() == listOf("Noise-cancelling Headphones", "Phone Lite 64GB", "Phone X 128GB") })

        // The category menu counts the matches by category; one opens a search kept to it.
        AppStart.tap(app.current, "Category")
        val options = app.current.findViewById<View>(R.id.rvFilter)
        assertTrue(app.runUntil { AppStart.texts(app.current).containsAll(listOf("Phones", "Audio")) })
        AppStart.tap(options, "Audio")
        assertTrue(app.runUntil { app.activities.size == 5 && shown() == listOf("Noise-cancelling Headphones") })
    }

    @Test
    fun anEmptyKeywordIsRefusedAndTheHistoryKeepsTheLastTenNewestFirst() {
        val history = (1..10).joinToString(",") { "word$it" }
        SharedPreferencesUtil(RuntimeEnvironment.getApplication()).setSearchHistory(history)
        openSearch()
        assertTrue(AppStart.texts(app.current).containsAll(listOf("Recent searches", "word1", "word10")))

        // An empty keyword is not submitted: the search page stays and nothing is asked.
        searchView.setQuery("", true)
        assertFalse(app.runUntil(1) { app.current !is HotSearchActivity })
        assertFalse("EC_Search" in backend.calls)

        searchView.setQuery("Tablet", true)
        assertTrue(app.runUntil { app.current is CategoryActivity })
        val search = app.activities[2].get()
        search.onBackPressed()
        assertTrue(app.runUntil { history(search) == listOf("Tablet") + (1..9).map { "word$it" } })

        // A keyword's cross takes it off the list, here and next time.
        val list = search.findViewById<RecyclerView>(R.id.hotSearchRecyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.searchImageTextView)?.text?.toString() == "word5" }
            .findViewById<View>(R.id.searchImageCancel).performClick()
        assertTrue(app.runUntil { history(search) == listOf("Tablet") + (1..9).map { "word$it" } - "word5" })
        assertEquals("Tablet,word1,word2,word3,word4,word6,word7,word8,word9", SharedPreferencesUtil(search).getSearchHistory())
    }
}
