/*
 * Tests each button on an order row and what it opens: the invoice page, the proof-of-purchase
 * flow, store or supplier repair, product reviews and order questions. Every test enters through
 * fromItem, which opens the order list, taps the button in the product's row and returns the newly
 * started screen. Web pages are checked through the PostRecordingWebView shadow registered by
 * @Config. It keeps the address and body the web view POSTed, and fetch sends them again to read
 * the page. Outcomes are confirmed on screen, through toasts and dialogs, and in the backend's
 * reviews, complaints and item fields.
 */
package com.lorsara.salse.order

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.member.PostRecordingWebView
import com.lorsara.salse.views.common.activity.CommonWebPostViewActivity
import com.lorsara.salse.views.component.SafeWebView
import com.lorsara.salse.views.order.activity.CustomerServiceActivity
import com.lorsara.salse.views.order.activity.purchase.ApplyToProofActivity
import com.lorsara.salse.views.order.activity.purchase.FillInDataToProofActivity
import com.lorsara.salse.views.order.activity.purchase.ProofOfPurchaseActivity
import com.lorsara.salse.views.order.activity.repair.SenaoServiceActivity
import com.lorsara.salse.views.order.activity.repair.VendorActivity
import com.lorsara.salse.views.order.activity.repair.VendorWebViewActivity
import com.lorsara.salse.views.review.ProductReviewActivity
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The invoice, and an order item's own buttons: proof of purchase, repair, reviews, order questions. */
@Config(shadows = [PostRecordingWebView::class])
class OrderItemTest : OrderTests() {
    /**
     * Reads the backend's review array again on each call, so it sees any change made since the
     * last read.
     */
    private fun reviews() = backend.state().getAsJsonArray("reviews").map { it.asJsonObject }

    /** Opens [product]'s row button [id] from the order list. */
    private fun fromItem(product: String, id: Int): Activity {
        val list = orders()
        app.tap(inItemRow(list, product, id))
        // Waits for a different screen that is not finishing. Without the isFinishing check, a
        // screen that closes itself at once could be returned.
        assertTrue(app.runUntil { app.current !== list && !app.current.isFinishing })
        return app.current
    }

    @Test
    fun theInvoiceRowOpensTheOrdersInvoicePage() {
        fromItem("Tablet 11 inch", R.id.rl_invoice)
        assertTrue(app.current is CommonWebPostViewActivity)
        // Gets the shadow of the inner WebView. posted holds the (address, body) pair of its POST,
        // and !! fails the test if nothing was posted.
        val (address, body) = Shadow.extract<PostRecordingWebView>(app.current.findViewById<SafeWebView>(R.id.webView).webView!!).posted!!
        // The address is the EC_EinvoiceWebview base, then the order id, a slash and the invoice
        // number.
        assertEquals(InitialKey.EC_EinvoiceWebview.getUrl(app.current) + "O2004/AB12345678", address)
        // Sends the recorded POST again to read the page, which must list both items and the order
        // total.
        val page = fetch(address, body)
        assertTrue(page.contains("Tablet 11 inch") && page.contains("Wireless Earbuds") && page.contains("Total 15880"))
    }

    @Test
    fun aProofOfPurchaseIsAskedForAndMailedToThePayer() {
        val proof = fromItem("Tablet 11 inch", R.id.tvPurchase)
        assertTrue(proof is ProofOfPurchaseActivity)
        // Waits until the invoice number is shown and the apply button is visible; it may be
        // hidden before the data loads.
        assertTrue(app.runUntil { hasText(proof, "AB12345678") && proof.findViewById<View>(R.id.tv_apply).isShown })
        app.tap(proof.findViewById(R.id.tv_apply))
        assertTrue(app.runUntil { app.current is ApplyToProofActivity })
        app.tap(app.current.findViewById(R.id.tv_apply))
        // The fill-in form must open with the name field already filled in from the member's data.
        assertTrue(app.runUntil { app.current is FillInDataToProofActivity && app.current.findViewById<EditText>(R.id.et_name).text.toString() == "林美" })
        app.tap(app.current.findViewById(R.id.tv_submit))
        // The toast is compared exactly, including the way the address parts run together. The
        // backend must also keep the street on the item's proof record.
        assertTrue(app.runUntil { app.current is ProofOfPurchaseActivity && ShadowToast.showedToast("The proof of purchase is mailed to 林美, 106 Taipei CityDa'an1 Example Rd..") })
        assertEquals("1 Example Rd.", item("O2004", "D20041")["proof"].asJsonObject["address"].asString)
    }

    @Test
    fun anItemIsRepairedByTheStoresOrByItsSupplierWhosePageGetsTheMember() {
        val stores = fromItem("Tablet 11 inch", R.id.ivRepair)
        // Tablet repairs go to the store service screen, which shows only text. Back then returns
        // to the list.
        assertTrue(stores is SenaoServiceActivity && hasText(stores, "Bring the product and the order number to any store for a repair."))
        stores.onBackPressed()
        app.runUntil { app.current !== stores }

        // Earbud repairs go to the supplier screen instead. Its contact details come from the
        // backend.
        app.tap(inItemRow(app.current as com.lorsara.salse.views.order.activity.OrderMainActivity, "Wireless Earbuds", R.id.ivRepair))
        assertTrue(app.runUntil { app.current is VendorActivity })
        val vendor = app.current
        assertTrue(texts(vendor).containsAll(listOf("Sound Works", "02-2345-6789", "The maker repairs these earbuds: send them with the order number.")))
        app.tap(vendor.findViewById(R.id.tv_submit))
        assertTrue(app.runUntil { app.current is VendorWebViewActivity })
        // The supplier page is POSTed like the invoice page. Sending it again shows the page is
        // addressed to the logged-in member.
        val (address, body) = Shadow.extract<PostRecordingWebView>(app.current.findViewById<SafeWebView>(R.id.webView).webView!!).posted!!
        assertTrue(fetch(address, body).contains("Repair request for Lin Mei"))
    }

    @Test
    fun aReviewWithAPhotoIsPostedForAnItemWithoutOne() {
        val review = fromItem("Tablet 11 inch", R.id.tvReview) as ProductReviewActivity
        // Sending with no star rating is refused, and CreateReview must not have been called.
        app.tap(review.findViewById(R.id.tvSend))
        assertTrue(app.runUntil { ShadowToast.showedToast("Please give a star rating") })
        assertFalse("CreateReview" in backend.calls)

        // The first photo slot opens the picker; the gallery hands back a photo.
        val slots = review.findViewById<RecyclerView>(R.id.rvReview)
        // The slots are drawn below the screen's fold; laid out as after a scroll.
        slots.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        // Measures and lays out the list at 900x600 so that RecyclerView creates its child views;
        // without this, getChildAt(0) would be null.
        slots.layout(0, 0, 900, 600)
        app.tap(slots.getChildAt(0))
        // The photo chooser is a list AlertDialog, and the entry at index 1 is the one that starts
        // the gallery request here.
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        chooser.listView.performItemClick(chooser.listView, 1, 1)
        val photo = File(review.cacheDir, "gallery.png")
        // Writes a real 40x30 PNG into the cache, so the returned file Uri points at readable
        // data.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Takes the intent the screen started for a result, then delivers RESULT_OK with the file
        // Uri, as a gallery would.
        val asked = shadowOf(review).nextStartedActivityForResult.intent
        shadowOf(review).receiveResult(asked, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Runs 100 ms of main-looper time so the picked photo is processed. The upload happens at
        // pick time, before the review is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(app.runUntil { "UploadReviewImage" in backend.calls && !review.isFinishing })

        // Sets the rating directly, which passes the star check that refused the earlier send.
        review.findViewById<ScaleRatingBar>(R.id.scaleRatingBar).rating = 5f
        review.findViewById<EditText>(R.id.etContent).setText("Sharp screen.")
        app.tap(review.findViewById(R.id.tvSend))
        assertTrue(app.runUntil { ShadowToast.showedToast("Review posted") && review.isFinishing })
        val posted = reviews().first { it["orderDetailId"].asString == "D20041" }
        assertEquals(5, posted["starRating"].asInt)
        assertEquals("Sharp screen.", posted["feedback"].asString)
        // One stored image means the uploaded photo was attached to the posted review.
        assertEquals(1, posted["images"].asJsonArray.size())
        // The product page's reviews (SearchReview) list it.
        assertTrue(post("SearchReview", "martId=1003").toString().contains("Sharp screen."))
    }

    @Test
    fun anItemsReviewIsShownChangedAndDeleted() {
        val review = fromItem("Wireless Earbuds", R.id.tvReview)
        // The earbuds already have a review. The form opens with its stored text, and another of
        // its texts is shown as well.
        assertTrue(review is ProductReviewActivity && review.findViewById<EditText>(R.id.etContent).text.toString() == "Good sound for the price.")
        assertTrue(hasText(review, "Thank you!"))
        review.findViewById<EditText>(R.id.etContent).setText("Still good after a month.")
        app.tap(review.findViewById(R.id.tvSend))
        assertTrue(app.runUntil { ShadowToast.showedToast("Review updated") })
        assertEquals("Still good after a month.", reviews().first { it["orderDetailId"].asString == "D20042" }["feedback"].asString)

        // After the update the review screen closes. The list is waited for, and a fresh review
        // screen is opened from it to delete the review.
        app.runUntil { app.current !== review }
        val again = app.current as com.lorsara.salse.views.order.activity.OrderMainActivity
        app.tap(inItemRow(again, "Wireless Earbuds", R.id.tvReview))
        assertTrue(app.runUntil { app.current is ProductReviewActivity && app.current !== review })
        // Deleting asks for confirmation, and the positive button of the latest dialog confirms
        // it.
        app.tap(app.current.findViewById(R.id.tvDel))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(app.runUntil { ShadowToast.showedToast("Review deleted") })
        // Checks that the backend no longer holds any review for the earbuds' item.
        assertTrue(reviews().none { it["orderDetailId"].asString == "D20042" })
    }

    @Test
    fun anOrderQuestionIsRecordedAsACase() {
        val question = fromItem("Tablet 11 inch", R.id.ivCustomerService)
        assertTrue(question is CustomerServiceActivity)
        app.tap(question.findViewById(R.id.tv_submit))
        // Submitting with no question type is refused, and EC_MemberComplainNew must not have been
        // called.
        assertTrue(app.runUntil { ShadowToast.showedToast("問題類型未選擇，請選擇") })
        assertFalse("EC_MemberComplainNew" in backend.calls)

        // Waits with a condition that never holds before opening the picker, then confirms its
        // first entry.
        app.runUntil(2) { false }
        app.tap(question.findViewById(R.id.layout_below_question))
        tapInDialog(R.id.tv_confirm)
        question.findViewById<EditText>(R.id.et_order_question).setText("The screen has a dead pixel.")
        app.tap(question.findViewById(R.id.tv_submit))
        // The contact's name must be in Chinese characters: the member's Latin name is refused.
        assertTrue(app.runUntil { ShadowToast.showedToast("聯絡人姓名為全中文，請重新輸入") })
        // Replacing the contact name with Chinese characters lets the next submit pass that check.
        question.findViewById<EditText>(R.id.et_order_name).setText("林美")
        app.tap(question.findViewById(R.id.tv_submit))
        // Only the start of the title is matched, because it goes on to the case number.
        assertTrue(app.runUntil { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title?.startsWith("Your question is recorded as case") == true })
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(app.runUntil { question.isFinishing })
        // The newest complaint is the last entry in the array. It must carry the question, the
        // row's product and the member number of the default login.
        val case = backend.state().getAsJsonArray("complaints").map { it.asJsonObject }.last()
        assertEquals("The screen has a dead pixel.", case["complainComplain"].asString)
        assertEquals("Tablet 11 inch", case["itemName"].asString)
        assertEquals("M0001", case["memberNo"].asString)
    }
}
