/*
 * Plays a mini game from start to finish: the game list, the game's posted page fetched from the
 * backend, the points it grants and the paged history. The round is played by fetching the posted
 * page. After that, the member's points are read from the backend, and both game screens are
 * closed to return to the member centre, where the history is opened.
 */
package com.lorsara.salse.service

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.member.MemberTests
import com.lorsara.salse.member.PostRecordingWebView
import com.lorsara.salse.views.common.activity.CommonWebPostViewActivity
import com.lorsara.salse.views.component.SafeWebView
import com.lorsara.salse.views.game.Activity.GameActivity
import com.lorsara.salse.views.game.Activity.GameHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow

/** The mini games and the game history, from the member centre. */
class GameTest : MemberTests() {
    @Test
    @Config(shadows = [PostRecordingWebView::class])
    fun aGameOpensItsPageWhereARoundIsWonAndTheHistoryListsIt() {
        val main = memberCentre()
        tapText(main, "Mini games")
        // The list must show 2 games before the first game's row is tapped.
        assertTrue(app.runUntil { app.current is GameActivity && app.current.findViewById<TextView>(R.id.game_count).text == "2" })
        val games = app.current.findViewById<RecyclerView>(R.id.game_RecyclerView)
        app.tap(games.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ll_game_infor))

        assertTrue(app.runUntil { app.current is CommonWebPostViewActivity })
        val web = app.current.findViewById<SafeWebView>(R.id.webView).webView!!
        // The game page is posted after its screen opens, so posted is polled before it is read.
        assertTrue(app.runUntil { Shadow.extract<PostRecordingWebView>(web).posted != null })
        val (address, body) = Shadow.extract<PostRecordingWebView>(web).posted!!
        assertEquals(backend.baseUrl() + "/m/game/play/G1", address)
        // Fetching the play page plays the round, so the member's points rise by the 10 won, from
        // 120 to 130.
        assertTrue(fetch(address, body).contains("You won 10 points!"))
        assertEquals(130, member("M0001")!!["Point"].asInt)

        // Closes the game page and then the game list, so the member centre is back on top.
        app.current.finish()
        app.runUntil { app.current is GameActivity }
        app.current.finish()
        assertTrue(app.runUntil { app.current === main })
        tapText(main, "Game history")
        assertTrue(app.runUntil { app.current is GameHistoryActivity })
        val history = app.current.findViewById<RecyclerView>(R.id.game_RecyclerView)
        // Twelve rounds are stored, but only the first page of ten is loaded, with the new round
        // first.
        assertTrue(app.runUntil { history.adapter?.itemCount == 10 })
        val newest = history.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Spring wheel", newest.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("10 points", newest.findViewById<TextView>(R.id.tv_record).text.toString())
        // The twelve rounds come ten a page: the list's end asks for the second page.
        history.scrollToPosition(9)
        // Reaching the tenth row loads the next page, bringing in the last two rounds.
        assertTrue(app.runUntil { history.adapter?.itemCount == 12 })
    }
}
