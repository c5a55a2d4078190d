/*
 * Checks the store finder opened from the home toolbar. With a stored last location, the list
 * shows two stores ordered by distance, and unchecking a type filter drops one of them. A store's
 * location icon opens the map, where picking a type through the selector shows a store's details,
 * and the phone number starts a dial intent. A pin found by its content description shows another
 * store. The second test removes the daily store flag, so the finder must fetch the stores itself.
 */
package com.lorsara.salse.service

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.lorsara.salse.R
import com.lorsara.salse.member.MemberTests
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.views.store.activity.StoreActivity
import com.lorsara.salse.views.store.activity.StoreListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The store finder from the home toolbar: the stores by distance, the type filter, a store's map and details, its phone. */
class StoreTest : MemberTests() {
    /**
     * This reads only the rows the RecyclerView has laid out, which is why callers first wait for
     * childCount to reach the expected number.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }

    @Test
    fun storeButtonListsTheStoresNearestFirstAndAStoreShowsItsDetailsAndDials() {
        // The phone was last located in Magong.
        SharedPreferencesUtil(RuntimeEnvironment.getApplication()).apply { setUserLatitude("23.57"); setUserLongitude("119.57") }
        val main = startApp()
        app.tap(main.findViewById(R.id.ivStore))
        assertTrue(app.runUntil { app.current is StoreListActivity })
        val stores = app.current
        val list = stores.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(app.runUntil { list.childCount == 2 })
        assertEquals(listOf("Magong Store", "Zhongzheng Store"), titles(list))
        // The expected text is the distance followed by the app's own kilometer string, so it
        // follows whatever R.string.kilometer holds.
        assertEquals("0.8" + stores.getString(R.string.kilometer), list.getChildAt(0).findViewById<TextView>(R.id.tv_store_distance).text.toString())

        // Setting isChecked fires the CheckBox's change listener just as a tap would; the list
        // then has to drop to the one remaining store.
        stores.findViewById<CheckBox>(R.id.tv_store_type_2).isChecked = false
        assertTrue(app.runUntil { list.childCount == 1 })
        assertEquals(listOf("Zhongzheng Store"), titles(list))

        app.tap(list.getChildAt(0).findViewById(R.id.iv_store_location))
        assertTrue(app.runUntil { app.current is StoreActivity })
        val store = app.current
        // The map opens on the shop's own stores (type 99); the store's type shows it with its details.
        fun pickType(id: Int) {
            // Both clicks are synchronous performClick calls, so the type is chosen before the
            // caller's next wait begins.
            store.findViewById<View>(R.id.rl_store_type_select).performClick()
            store.findViewById<View>(id).performClick()
        }
        pickType(R.id.tv_store_type_1)
        assertTrue(app.runUntil { store.findViewById<View>(R.id.storeDetailInfoContainer).isShown })
        assertTrue(texts(store).containsAll(listOf("Zhongzheng Store", "Direct store", "02-2311-0000", "Taipei CityZhongzheng10 Example St.")))
        store.findViewById<View>(R.id.tv_service_tel).performClick()
        val dial = shadowOf(store).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02-2311-0000", dial.dataString)

        // Another type's pin on the map shows its store's details.
        pickType(R.id.tv_store_type_2)
        val pins = ArrayList<View>()
        // Pins are matched by a content description equal to LatLng.toString of the store's
        // coordinates; single() fails if no view matches or if several do.
        store.window.decorView.findViewsWithText(pins, LatLng(23.566, 119.564).toString(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        pins.single().performClick()
        assertTrue(app.runUntil { hasText(store, "Magong Store") && hasText(store, "Partner store") })
    }

    @Test
    fun theFinderListsTheStoresItFetchesWhenTheDaysStoresAreNotYetStored() {
        val main = startApp()
        // As when the start's store download failed: the finder fetches the day's stores itself.
        main.getSharedPreferences("dailyFlag", Context.MODE_PRIVATE).edit().remove(SharedPreferencesUtil(main).KEY_DAILY_FLAG_STORE).commit()
        app.tap(main.findViewById(R.id.ivStore))
        assertTrue(app.runUntil { app.current is StoreListActivity })
        val list = app.current.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(app.runUntil { list.childCount == 2 })
    }
}
