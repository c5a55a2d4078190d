/*
 * Drives the coupon screens as a logged-in member would and checks them against the test backend's
 * stored data. The test first claims a coupon directly through the EC_CouponRegister request, so
 * the list already holds it when the member opens it from the centre. It then switches to the
 * store tab, opens a store coupon's detail and reads the QR code back from the drawn bitmap with
 * ZXing. Last, it opens the rules page and fetches that page's address itself.
 */
package com.lorsara.salse.rewards

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lorsara.salse.R
import com.lorsara.salse.views.common.activity.CommonWebViewActivity
import com.lorsara.salse.views.component.SafeWebView
import com.lorsara.salse.views.coupon.activity.CouponActivity
import com.lorsara.salse.views.coupon.activity.CouponDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/** The member's coupons, online and in store, and a store coupon's code. */
class CouponTest : RewardsTests() {
    /** The QR code [detail] shows, read as the till's scanner reads it. */
    private fun shownCode(detail: CouponDetailActivity): String? {
        // Returns null while the image view has no bitmap yet, so a caller can poll until the code
        // is drawn instead of failing on an early frame.
        val bitmap = (detail.findViewById<ImageView>(R.id.qrcode_image).drawable as? BitmapDrawable)?.bitmap ?: return null
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // The pixels are copied row by row with a stride equal to the width, then binarised for
        // the reader; decode throws rather than returning null when the image holds no readable
        // code.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Test
    fun couponsListEachChannelAndAStoreCouponShowsItsCode() {
        val main = memberCentre()
        // A coupon the member claimed earlier on a product page.
        val token = member("M0001")!!["Token"].asString
        // The userProfile JSON with the member's token is URL-encoded because it travels in a form
        // body; the test takes a Code of "1" in RO as an accepted claim.
        val claim = post("EC_CouponRegister", "userProfile=" + URLEncoder.encode("{\"token\":\"$token\"}", "UTF-8") + "&ActivityId=CPN-ALL-100")
        assertEquals("1", claim["RO"].asJsonObject["Code"].asString)
        tapFunction(main, "My coupons")
        val coupons = screen<CouponActivity>()
        assertTrue(shows(coupons, "NT$100 off phones", "$100 off", "For orders of $1,000 or more", "Free shipping", "Expiry date 2024/01/01 00:00 - 2024/06/30 23:59"))
        // The expired one comes after those still usable.
        assertTrue(texts(coupons).indexOf("Free shipping") > texts(coupons).indexOf("$100 off"))

        // Tab index 1 holds the store coupons; the default tab checked above is the online list.
        coupons.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        assertTrue(shows(coupons, "Store 10% off accessories", "Store NT$50 voucher"))
        // Brightness is set before the detail opens, so the code screen finds full manual
        // brightness and has nothing to ask.
        fullBrightness(coupons)
        // A used store coupon is listed, but has no code to show.
        tapText(coupons, "Store NT$50 voucher")
        // Passes only if the list stays on top for the whole bounded wait, showing that tapping
        // the used voucher opens nothing.
        assertTrue(!app.runUntil(2) { app.current !== coupons })
        tapText(coupons, "Store 10% off accessories")
        val detail = screen<CouponDetailActivity>()
        // The QR bitmap appears only after the detail loads, so the decoded code is polled before
        // its value is compared.
        assertTrue(app.runUntil { shownCode(detail) != null })
        // The expected code carries the member number M0001 and the coupon id S2001 that the
        // detail also shows.
        assertEquals("STORE-M0001-S2001", shownCode(detail))
        assertTrue(shows(detail, "S2001", "ACC-10", "Show the code at the till."))

        // Finishing the detail brings back the list, whose toolbar button opens the coupon rules
        // in a web screen.
        detail.finish()
        app.runUntil { app.current === coupons }
        coupons.findViewById<View>(R.id.ivToolBtn1).performClick()
        val rules = screen<CommonWebViewActivity>()
        // The rules page is opened with loadUrl, so the shadow records its address; fetch then
        // reads the same page to check its text.
        val address = shadowOf(rules.findViewById<SafeWebView>(R.id.webView).webView!!).lastLoadedUrl
        assertEquals(backend.baseUrl() + "/web/MobileWebCouponNoticeUrl", address)
        assertTrue(fetch(address).contains("One coupon per order."))
    }

    @Test
    fun couponsComeWithoutABanner() {
        // With the banner entry removed from the backend's state, the list must still show its
        // coupons.
        backend.state().remove("couponBanner")
        openFunction("My coupons")
        assertTrue(shows(screen<CouponActivity>(), "NT$100 off phones", "Free shipping"))
    }
}
