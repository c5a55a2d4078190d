package com.lorsara.salse.member

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J26: the member centre (Member tab) and logout. */
class MemberCentreTest : MemberTests() {
    @Test
    fun memberTabShowsTheCentreAndLogoutAsksForLoginAgain() {
        val main = memberCentre()
        assertTrue(texts(main).containsAll(listOf("Lin Mei", "120", "Double points on phones this week", "My account", "Profile", "Rewards")))

        val centre = main.findViewById<RecyclerView>(R.id.recycler_view)
        centre.scrollToPosition(centre.adapter!!.itemCount - 1)
        assertTrue(app.runUntil { main.findViewById<View>(R.id.logout) != null })
        app.tap(main.findViewById(R.id.logout))
        assertTrue(app.runUntil { tabs(main).selectedTabPosition == 0 })
        assertFalse(SharedPreferencesUtil(main).isLogin())
        tabs(main).getTabAt(4)!!.select()
        assertTrue(app.runUntil { app.current is MemberLoginActivity })
    }
}
