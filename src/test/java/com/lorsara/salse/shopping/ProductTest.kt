package com.lorsara.salse.shopping

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.lorsara.salse.AppStart
import com.lorsara.salse.R
import com.lorsara.salse.views.product.activity.ProductDetail2Activity
import com.lorsara.salse.views.product.activity.ProductImageGalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The product page from the home page, its tabs, spec, description and share link; its reviews. */
class ProductTest : ShoppingTests() {

    @Test
    fun aProductOnTheHomePageOpensItsPageWithSpecDescriptionSuggestionsAndShare() {
        startApp()
        val page = openProduct("Phone X 128GB")
        assertTrue(texts().containsAll(listOf("Phone X 128GB", "Item 1001 / No. P1001 and more", "12 reviews", "Launch price")))
        // The tabs: the spec comes as JSON (hasSpec), and the same category's best sellers fill the suggestions.
        assertTrue(texts().containsAll(listOf("Specs", "Suggestions")))
        assertTrue(listOf("EC_MartDetail", "EC_Home2_2Top100", "SearchReview", "EC_MartSpec").all { it in backend.calls })
        val rows = page.findViewById<RecyclerView>(R.id.productDetailContentRecyclerView)
        rows.scrollToPosition(2)
        assertTrue(app.runUntil { texts().containsAll(listOf("Display", "6.1 inch", "Storage")) })

        // The description page is the stand-in's, for this mart.
        val desc = shadowOf(webView(page, R.id.wvHeight)).lastLoadedUrl
        assertTrue(desc.startsWith(backend.baseUrl() + "/web/EC_MartDesc?userProfile=") && desc.endsWith("&martId=1001"))
        assertTrue("two-day battery" in fetch(desc))

        // Share: the link of the product on the mobile site.
        page.findViewById<View>(R.id.ivToolBtn3).performClick()
        var shared: Intent? = null
        assertTrue(idleUntil { shadowOf(page).nextStartedActivity?.also { shared = it } != null })
        val text = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.endsWith("Phone X 128GB Black\n" + backend.baseUrl() + "/m/mart/1001/P1001"))
    }

    @Test
    fun theReviewListPagesOnAndAReviewPictureOpensTheGallery() {
        startApp()
        val page = openProduct("Phone X 128GB")
        AppStart.tap(page, "12 reviews")
        // The page's own list (the rows' review preview holds a list of the same id).
        val rows = page.findViewById<RecyclerView>(R.id.productDetailContentRecyclerView)
        val list = (rows.parent as ViewGroup).children.first { it.id == R.id.rvReview } as RecyclerView
        // The first page came with the product; the list's end is on screen, so the next page follows.
        assertTrue(app.runUntil { list.isShown && list.adapter?.itemCount == 12 })
        assertEquals(2, backend.calls.count { it == "SearchReview" })
        // Newest first: the latest review, with the shop's reply; the oldest last.
        assertTrue(app.runUntil { texts().containsAll(listOf("All reviews", "Would buy again.", "Thank you!", "Fast and bright screen.")) })

        list.scrollToPosition(0)
        app.runUntil { list.findViewHolderForAdapterPosition(0) != null }
        val pictures = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rvReview)
        assertTrue(app.runUntil { pictures.childCount == 2 })
        pictures.getChildAt(1).performClick()
        assertTrue(app.runUntil { app.current is ProductImageGalleryActivity })
    }

    @Test
    fun anUnknownProductShowsTheBackendsMessageAndCloses() {
        val main = startApp()
        main.startActivity(Intent(main, ProductDetail2Activity::class.java).putExtra("martId", "9999"))
        assertTrue(app.runUntil {
            ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && shadowOf(it).message == "This product is not on sale any more." } == true
        })
        val page = app.current
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(app.runUntil { page.isFinishing })
    }

    @Test
    fun aProductWithoutItemsShowsItsPageAndSharesNothing() {
        backend.state().getAsJsonObject("martPages").getAsJsonObject("1001").add("products", JsonArray())
        startApp()
        val page = openProduct("Phone X 128GB")
        page.findViewById<View>(R.id.ivToolBtn3).performClick()
        assertTrue(idleUntil { "EC_MartShareUrl" in backend.calls })
        assertFalse(app.runUntil(2) { app.elsewhere.isNotEmpty() || app.current !== page })
    }
}
