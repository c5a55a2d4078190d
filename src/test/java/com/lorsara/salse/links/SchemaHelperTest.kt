package com.lorsara.salse.links

import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.lorsara.salse.MainActivity
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.member.MemberTests
import com.lorsara.salse.model.member.SimpleProductList
import com.lorsara.salse.utilities.SchemaHelper
import com.lorsara.salse.views.category.CategoryActivity
import com.lorsara.salse.views.common.activity.CommonWebPostViewActivity
import com.lorsara.salse.views.common.activity.CommonWebViewActivity
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import com.lorsara.salse.views.member.activity.MemberProductListActivity
import com.lorsara.salse.views.product.activity.ProductDetail2Activity
import com.lorsara.salse.views.store.activity.StoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** SchemaHelper's rules: which screen each form of link opens, the login gate, and the links a web page keeps. */
class SchemaHelperTest : MemberTests() {
    private lateinit var main: MainActivity
    private lateinit var home: String

    private fun start() {
        main = startApp()
        home = InitialKey.MobileWebHomeUrl.getUrl(main)
    }

    /** What SchemaHelper starts for the link [path] under the mobile site's home (null: nothing). */
    private fun opened(path: String): Intent? {
        while (shadowOf(main).nextStartedActivity != null) continue
        SchemaHelper(main).pushMessage(home + path)
        return shadowOf(main).nextStartedActivity
    }

    private fun Intent?.screen() = this?.component?.className

    @Test
    fun eachFormOfLinkOpensItsScreen() {
        start()
        opened("/product/P1002").let {
            assertEquals(ProductDetail2Activity::class.java.name, it.screen())
            assertEquals("P1002", it!!.getStringExtra("productNo"))
        }
        // A mart link keeps a complete UTM query as the recommend code, and drops an incomplete one.
        val utm = "utm_source=line/a1&utm_medium=chat/b2&utm_type=share&utm_content=c3"
        opened("/mart/1002?$utm").let {
            assertEquals("1002", it!!.getStringExtra("martId"))
            assertEquals(utm, it.getStringExtra("recommendCode"))
        }
        assertNull(opened("/mart/1002?utm_source=line").let { it!!.getStringExtra("recommendCode") })
        opened("/mart/1002/P1002").let { assertEquals(listOf("1002", "P1002"), listOf(it!!.getStringExtra("martId"), it.getStringExtra("productNo"))) }
        opened("/search?keyword=Vacuum").let { assertEquals(CategoryActivity::class.java.name, it.screen()) }
        opened("/category/2/A1").let { assertEquals(CategoryActivity::class.java.name, it.screen()) }
        opened("/location/S01").let {
            assertEquals(StoreActivity::class.java.name, it.screen())
            assertEquals("S01", it!!.getStringExtra("storeId"))
        }
        opened("/history").let {
            assertEquals(MemberProductListActivity::class.java.name, it.screen())
            assertEquals(SimpleProductList.HISTORY_MODE, it!!.getIntExtra("mode", -1))
        }
        opened("/View/" + Uri.encode("https://example.org/a")).let {
            assertEquals(CommonWebViewActivity::class.java.name, it.screen())
            assertEquals("https://example.org/a", it!!.getStringExtra("url"))
        }
        // An event link carries its page in sno, which may be the link's last parameter.
        val event = "https://example.org/event?id=7"
        opened("/event/E1?sno=" + Base64.encodeToString(Uri.encode(event).toByteArray(), Base64.NO_WRAP)).let {
            assertEquals(CommonWebPostViewActivity::class.java.name, it.screen())
            assertEquals(event, it!!.getStringExtra("url"))
        }
        // Other apps' links are handed on as VIEW intents; a form no rule knows opens nothing.
        opened("/external/" + Uri.encode("https://example.org/sale")).let { assertEquals("https://example.org/sale", it!!.dataString) }
        opened("/external/" + Uri.encode("https://lin.ee/shop")).let { assertEquals("https://lin.ee/shop", it!!.dataString) }
        assertNull(opened("/nothing"))
    }

    @Test
    fun formsNeedingLoginOpenTheLoginKeepingTheLink() {
        start()
        for (path in listOf("/coupon", "/member/profile", "/order/detail/O1", "/order/prove/D1", "/vcash/listpage")) {
            opened(path).let {
                assertEquals(path, MemberLoginActivity::class.java.name, it.screen())
                assertEquals(home + path, it!!.getStringExtra("urlScheme"))
            }
            // One login screen, not one per check.
            assertNull(path, shadowOf(main).nextStartedActivity)
        }
        // Forms open to everyone don't ask.
        assertEquals(StoreActivity::class.java.name, opened("/location/S01").screen())
    }

    @Test
    fun aWebPagesLinkIsTakenByTheAppOnlyWhenARuleKnowsIt() {
        start()
        val schema = SchemaHelper(main)
        assertTrue(schema.isSchemaUrl("tel:0800000123"))
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).nextStartedActivity.action)
        assertTrue(schema.isSchemaUrl("$home/search?keyword=Vacuum"))
        assertEquals(CategoryActivity::class.java.name, shadowOf(main).nextStartedActivity.screen())
        assertTrue(schema.isSchemaUrl(home))
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.screen())
        // Another site's page and a page of the site that no rule names stay in the web view.
        assertFalse(schema.isSchemaUrl("https://example.org/page"))
        assertFalse(schema.isSchemaUrl("$home/about"))
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
