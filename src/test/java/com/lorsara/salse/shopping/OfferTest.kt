/*
 * Tests a product page's offers. shownDialog waits for the newest dialog fragment of a given type
 * to show its view, and rows reads the coupon rows' titles and button texts. The first test claims
 * a coupon and checks the toast, the row's button and the backend's claims. It then posts a repeat
 * claim directly to show that it is refused. The second test opens the instalment and
 * card-discount dialogs, checks their amounts, checks that the instalment info was fetched once,
 * and checks the page behind the description link.
 */
package com.lorsara.salse.shopping

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.lorsara.salse.AppStart
import com.lorsara.salse.R
import com.lorsara.salse.dialog.CouponDialog
import com.lorsara.salse.dialog.CreditCardDiscountDialog
import com.lorsara.salse.dialog.CreditCardInstallmentDialog
import com.lorsara.salse.views.common.activity.CommonWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** A product's coupons claimed from its page, and its instalment plans and bank offers. */
class OfferTest : ShoppingTests() {

    /**
     * reified lets filterIsInstance test T at runtime; the cast to Fragment is needed because T
     * has no bound.
     */
    private inline fun <reified T> shownDialog(): View {
        var view: View? = null
        assertTrue(app.runUntil {
            (app.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()
                ?.let { (it as androidx.fragment.app.Fragment).view }?.takeIf { it.isShown }?.also { view = it } != null
        })
        return view!!
    }

    /** The coupon rows' titles and buttons, in order. */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map {
        val row = list.getChildAt(it)
        row.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString() to row.findViewById<android.widget.TextView>(R.id.tvBtn).text.toString()
    }

    @Test
    fun aMemberClaimsACouponOnceFromTheProductPage() {
        startApp(logIn = true)
        val page = openProduct("Phone X 128GB")
        AppStart.tap(page, "Coupons available")
        val dialog = shownDialog<CouponDialog>()
        val list = dialog.findViewById<RecyclerView>(R.id.rvCoupon)
        assertTrue(app.runUntil {
            // The coupon that has run out shows "All claimed" instead of "Claim".
            rows(list) == listOf("\$500 off phones" to "Claim", "\$100 off" to "Claim", "\$50 off (all claimed)" to "All claimed")
        })
        list.getChildAt(0).findViewById<View>(R.id.vBtn).performClick()
        assertTrue(app.runUntil { ShadowToast.showedToast("Coupon claimed: \$500 off phones") && rows(list)[0].second == "Claimed" })
        // Claims are the coupon records in the backend that carry an ecpHashId.
        fun claims() = backend.state().getAsJsonArray("coupons").map { it.asJsonObject }.filter { it.has("ecpHashId") }
        assertEquals(listOf("M0001" to "CPN-PHONE-500"), claims().map { it["memberNo"].asString to it["ecpHashId"].asString })

        // Claimed again (an earlier screen still showing its button), it is refused and the member keeps one.
        val connection = URL(backend.baseUrl() + "/api/EC_CouponRegister").openConnection()
        connection.doOutput = true
        val token = backend.state().getAsJsonArray("members")[0].asJsonObject["Token"].asString
        // The body sends userProfile as JSON holding the first member's token, together with the
        // ActivityId of the coupon already claimed.
        connection.getOutputStream().use { it.write("userProfile={\"token\":\"$token\"}&ActivityId=CPN-PHONE-500".toByteArray()) }
        // The refusal is read from the Desc field of the answer's RO object.
        val again = JsonParser.parseString(connection.getInputStream().reader().readText()).asJsonObject["RO"].asJsonObject
        assertEquals("You have claimed this coupon already.", again["Desc"].asString)
        assertEquals(1, claims().size)
    }

    @Test
    fun thePaymentRowsShowTheInstalmentPlansForThePriceAndTheBanksOfTheCardOffer() {
        startApp()
        val page = openProduct("Phone X 128GB")
        AppStart.tap(page, "Credit card instalments")
        val plans = shownDialog<CreditCardInstallmentDialog>()
        // 17,900 in 3, 6 or 12 payments; the 12 with its 3 % interest.
        assertTrue(app.runUntil {
            texts(plans.rootView).containsAll(listOf("3 installments", "\$5,967", "6 installments", "\$2,984", "12 installments", "\$1,537", "3%"))
        })
        AppStart.tap(page, "Credit card")
        val banks = shownDialog<CreditCardDiscountDialog>()
        assertTrue(app.runUntil { texts(banks.rootView).containsAll(listOf("Harbour Bank", "Lotus Bank")) })
        // Both dialogs are served by a single EC_MartCreditInstallmentInfo call.
        assertEquals(1, backend.calls.count { it == "EC_MartCreditInstallmentInfo" })

        // The plans' description opens the stand-in's page of the plans for this price.
        plans.findViewById<View>(R.id.installmentDescTitle).performClick()
        assertTrue(app.runUntil { app.current is CommonWebViewActivity })
        val address = app.current.intent.getStringExtra("url")!!
        // price=17900 is the product's price, passed to the plans page.
        assertEquals(backend.baseUrl() + "/m/instalments?price=17900", address)
        val described = URL(address).readText()
        assertTrue(described, described.contains("<li>12 instalments, interest 3%, from \$10000: Lotus Bank (\$1537 a month)</li>"))
    }
}
