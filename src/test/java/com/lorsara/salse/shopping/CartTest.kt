/*
 * Exercises the cart flows against the test backend. cartDialog waits for the add-to-cart dialog
 * and searches nested fragment managers, because a home card's dialog sits inside the home tab.
 * The first test adds two white items and watches the toolbar badge. It then uses buy now and
 * reads the body that the cart web view posted, as recorded by the PostRecordingWebView shadow,
 * and fetches that same request to check the lines and totals. Further tests cover a pre-order
 * cart, a home card's cart icon, a guest being sent to log in, and the button state MartHelper
 * sets for each mart.
 */
package com.lorsara.salse.shopping

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.lorsara.salse.AppStart
import com.lorsara.salse.R
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.dialog.AddCartDialog
import com.lorsara.salse.member.PostRecordingWebView
import com.lorsara.salse.model.mart.EC_MartDetail
import com.lorsara.salse.utilities.MartHelper
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import com.lorsara.salse.views.product.activity.ProductDetail2Activity
import com.lorsara.salse.views.shoppingcart.ShoppingCartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** Add to cart and buy now from the product page, the cart badge, the cart page; MartHelper's gates. */
class CartTest : ShoppingTests() {

    /** The add-to-cart dialog over the current screen. */
    private fun cartDialog(): View {
        // The dialog is captured inside the runUntil condition, so the fragment found on the
        // successful check is the one returned.
        var dialog: AddCartDialog? = null
        assertTrue(app.runUntil {
            // A home card's dialog is shown by a fragment inside the home tab.
            fun all(m: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
                m.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
            // lastOrNull picks the most recently added AddCartDialog; requiring a shown view skips
            // one that is still attached but hidden.
            all((app.current as FragmentActivity).supportFragmentManager).filterIsInstance<AddCartDialog>().lastOrNull()
                ?.takeIf { it.view?.isShown == true }?.also { dialog = it } != null
        })
        // requireView would throw without a view, but the wait above has already found a shown
        // one.
        return dialog!!.requireView()
    }

    @Test
    @Config(shadows = [PostRecordingWebView::class])
    fun addedProductsRaiseTheBadgeAndBuyNowOpensTheCartPageWithTheLinesAndTotal() {
        startApp()
        val page = openProduct("Phone X 128GB")
        val badge = page.findViewById<TextView>(R.id.tvToolNumber)
        assertFalse(badge.isShown)

        // Add to cart: two of the white one.
        page.findViewById<View>(R.id.btnAddCart).performClick()
        var dialog = cartDialog()
        AppStart.tap(dialog, "White")
        dialog.findViewById<View>(R.id.btnAdd).performClick()
        // One tap on btnAdd gives "2", so the dialog's quantity starts at 1.
        assertEquals("2", dialog.findViewById<TextView>(R.id.tvNumber).text.toString())
        dialog.findViewById<View>(R.id.btnAddCart).performClick()
        assertTrue(app.runUntil { ShadowToast.showedToast("Added to your cart.") && badge.isShown && badge.text == "2" })

        // Buy now: one black one, then the cart page.
        page.findViewById<View>(R.id.btnConfirm).performClick()
        dialog = cartDialog()
        AppStart.tap(dialog, "Black")
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(app.runUntil { app.current is ShoppingCartActivity })
        // Buy now finishes the product page while it opens the cart page.
        assertTrue(page.isFinishing)
        val web = webView(app.current, R.id.webView)
        // posted holds the address and body of the POST the cart web view made; !! fails if the
        // shadow recorded none.
        val (address, body) = Shadow.extract<PostRecordingWebView>(web).posted!!
        assertEquals(backend.baseUrl() + "/web/EC_CartWebview", address)
        assertTrue(body, body.endsWith("&cartType=general"))
        // Fetching the same address and body renders the cart page the web view received: the
        // white line is 2 × 17900 = 35800, the black one 17900, so the total is 53700.
        val cart = fetch(address, body)
        assertTrue(cart, cart.contains("P1001W × 2 \$35800") && cart.contains("P1001 × 1 \$17900") && cart.contains("Total \$53700"))

        // A line's link opens the product in the app.
        val link = Regex("href=\"([^\"]*/m/mart/[^\"]*)\"").find(cart)!!.groupValues[1]
        assertTrue(follow(web, link))
        assertTrue(app.runUntil { app.current is ProductDetail2Activity })

        // Buy now of a pre-order product, confirmed, opens the pre-order cart alone.
        app.current.finish()
        app.current.finish()
        openProduct("Phone Y 256GB").findViewById<View>(R.id.btnConfirm).performClick()
        cartDialog().findViewById<View>(R.id.btnConfirm).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(app.runUntil { app.current is ShoppingCartActivity })
        val (_, preOrder) = Shadow.extract<PostRecordingWebView>(webView(app.current, R.id.webView)).posted!!
        assertTrue(preOrder, preOrder.endsWith("&cartType=preorder"))
        val preOrderCart = fetch(address, preOrder)
        // The pre-order cart holds only P1005 at 22900, with no general item from earlier.
        assertTrue(preOrderCart, preOrderCart.contains("P1005 × 1 \$22900") && !preOrderCart.contains("P1001") && preOrderCart.contains("Total \$22900"))
    }

    @Test
    @Config(shadows = [PostRecordingWebView::class])
    fun aHomeCardsCartIconAddsTheProductAndTheCartTabShowsIt() {
        val main = startApp()
        assertTrue(app.runUntil { "USB-C Cable 2m" in texts() })
        // The card of the product: the nearest parent of its name that holds a cart icon.
        var card: View = main.window.decorView
        fun find(v: View): View? = if (v is TextView && v.text == "USB-C Cable 2m" && v.isShown) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        card = find(card)!!
        // This climbs the parents of the name text until one holds ivCart; findViewById searches a
        // view and its descendants, so the first match is the nearest card.
        while (card.findViewById<View>(R.id.ivCart) == null) card = card.parent as View
        card.findViewById<View>(R.id.ivCart).performClick()
        cartDialog().findViewById<View>(R.id.btnAddCart).performClick()
        assertTrue(app.runUntil { ShadowToast.showedToast("Added to your cart.") })

        // Selecting tab 3 shows the cart fragment, whose web view then posts its request.
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.bottom_tab_layout).getTabAt(3)!!.select()
        var posted: Pair<String, String>? = null
        // The wait keeps polling until the ShoppingCartWebViewFragment exists and its inner web
        // view has recorded a POST; the pair is captured as it is found.
        assertTrue(app.runUntil {
            main.supportFragmentManager.fragments.filterIsInstance<com.lorsara.salse.views.shoppingcart.fragment.ShoppingCartWebViewFragment>()
                .firstOrNull()?.view?.findViewById<com.lorsara.salse.views.component.SafeWebView>(R.id.webView)?.webView
                ?.let { Shadow.extract<PostRecordingWebView>(it).posted }?.also { posted = it } != null
        })
        val cart = fetch(posted!!.first, posted!!.second)
        assertTrue(cart, cart.contains("USB-C Cable 2m</a> P1012 × 1 \$390") && cart.contains("Total \$390"))
    }

    @Test
    fun aGuestBuyingADirectBuyProductIsSentToLogInAndNothingIsAdded() {
        startApp()
        val page = openProduct("Cordless Stick Vacuum")
        page.findViewById<View>(R.id.btnConfirm).performClick()
        cartDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(app.runUntil { app.current is MemberLoginActivity })
        // backend.calls holds the API names that were hit; the absence of the add call shows the
        // guest's buy now added nothing.
        assertFalse("EC_ShopCartAddMartAndGetTotal" in backend.calls)
    }

    /** The product page's button for mart [martId] as MartHelper sets it from the stand-in's answer: its text, and whether it acts. */
    private fun button(martId: Int): Pair<String, Boolean> {
        // The martId form body is posted directly to EC_MartDetail, and the answer is parsed with
        // the app's own converter into EC_MartDetail.
        val connection = URL(backend.baseUrl() + "/api/EC_MartDetail").openConnection()
        connection.doOutput = true
        connection.getOutputStream().use { it.write("martId=$martId".toByteArray()) }
        val detail = OkHttpUtils.covertObj(connection.getInputStream().reader().readText(), EC_MartDetail::class.java)
        val context = RuntimeEnvironment.getApplication()
        // confirm starts clickable, so the returned flag shows whether setupCartButtonView turned
        // it off.
        val confirm = TextView(context).apply { isClickable = true }
        MartHelper.instance.setupCartButtonView(detail, TextView(context), confirm)
        return confirm.text.toString() to confirm.isClickable
    }

    @Test
    fun martHelperClosesTheButtonOutsideTheSaleWindowAndWithoutStock() {
        // Each mart id chooses one branch: before the sale window, after it, without stock, or on
        // sale.
        assertEquals("Coming soon" to false, button(1009))
        assertEquals("Sale ended" to false, button(1010))
        assertEquals("Out of stock" to false, button(1004))
        assertEquals("Buy now" to true, button(1001))
    }
}
