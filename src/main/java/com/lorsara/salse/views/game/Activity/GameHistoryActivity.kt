/*
 * Shows a paged history of game records, loading 10 per page from the history endpoint as the user
 * scrolls to the bottom, and offers two buttons that open web pages. The fields currentPages,
 * totalPages and finish_load coordinate paging. The scroll listener asks for the next page only
 * when the list cannot scroll further down, more pages remain, and no page request is pending.
 * Page 1 replaces the record list and later pages append to it. A failed later page rolls the page
 * counter back so that the same page is requested again.
 */
package com.lorsara.salse.views.game.Activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.support.v7.widget.scrollEvents
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityGameHistoryBinding
import com.lorsara.salse.model.game.GameRecords
import com.lorsara.salse.model.game.GetGameHistory
import com.lorsara.salse.utilities.SchemaHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.game.Adapter.GameHistoryAdapter
import java.io.IOException

class GameHistoryActivity : BaseActivity() {

    /**
     * The adapter and record list are held in the companion, so they are shared by every instance
     * of this activity and persist beyond any one of them.
     */
    companion object {
        const val TAG = "GameHistoryActivity"
        private var gameAdapter: GameHistoryAdapter? = null
        private var GameRecords = ArrayList<GameRecords>()

    }

    private val binding by ViewBindingPropertyDelegate(
        this,
        ActivityGameHistoryBinding::inflate
    )
    private var title = ""

    /**
     * totalPages stays 0 until the first successful response, so the scroll listener cannot
     * request more pages before then.
     */
    private var totalPages = 0
    private var currentPages = 1
    private val perPages = 10
    /**
     * finish_load acts as a gate: it is false while a next-page request is pending and is set back
     * to true in both callbacks.
     */
    private var finish_load = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(R.string.game_history, this.intent.extras?.getString("title"), toolbar = binding.toolbar)

        setViews()
        setListeners()
        getGameLayout(currentPages)
    }

    private fun setViews() {

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.gameRecyclerView.layoutManager = linearLayoutManager
        gameAdapter = GameHistoryAdapter(GameRecords)
        binding.gameRecyclerView.adapter = gameAdapter
    }

    private fun setListeners() {
        // The handler runs on each scroll event; canScrollVertically(1) is false once the list is
        // at its bottom. For example, with totalPages 3 and currentPages 1, reaching the bottom
        // sets currentPages to 2 and requests page 2, and later events are ignored until
        // finish_load is true again.
        binding.gameRecyclerView.scrollEvents().subscribe {
            if (!binding.gameRecyclerView.canScrollVertically(1) && currentPages < totalPages && finish_load) {
                finish_load = false;
                currentPages++;
                getGameLayout(currentPages)
            }
        }

        // Both buttons build a URL from InitialKey.MobileWebHomeUrl for this context and pass it
        // to SchemaHelper.pushMessage with an empty second argument. This one appends "/point",
        // and the coupon button appends "/coupon".
        binding.checkBonus.clickThrottleFirst().subscribe {
            val schemaHelper = SchemaHelper(this)
            Utility.toLog(TAG, "schemaHelper=$schemaHelper", true)
            schemaHelper.pushMessage(
                InitialKey.MobileWebHomeUrl.getUrl(this) + "/point",
                ""
            )
        }

        binding.checkCoupon.clickThrottleFirst().subscribe {
            val schemaHelper = SchemaHelper(this)
            Utility.toLog(TAG, "schemaHelper=$schemaHelper", true)
            schemaHelper.pushMessage(
                InitialKey.MobileWebHomeUrl.getUrl(this) + "/coupon",
                ""
            )
        }
    }


    private fun getGameLayout(page: Int) {
        startLoading()
        // Both values are sent as strings; for example, page 2 gives page="2" and showNumber="10".
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["showNumber"] = perPages.toString()

        ApiHandler.callApi(
            TAG,
            this,
            InitialKey.EC_GameHistory,
            params,
            object : OkHttpUtils.CallBack {
                override fun onResponse(response: String) {
                    // finish_load is reset first so that paging reopens even when the response
                    // below returns early.
                    finish_load = true
                    stopLoading()
                    Utility.toLog(
                        TAG,
                        getString(
                            R.string.on_response,
                            InitialKey.EC_GameHistory,
                            response
                        ),
                        true
                    )

                    val gameHistory =
                        OkHttpUtils.covertObj(response, GetGameHistory::class.java)

                    // A missing responseObject returns with the records and page counters
                    // unchanged.
                    if (gameHistory.responseObject == null) {
                        return
                    }

                    when (gameHistory.responseObject.code) {
                        ApiCode.SUCCESS -> {
                            //成功
                            totalPages = gameHistory.gameHistory!!.totalPages
                            // Page 1 swaps in the server's list as the new backing list, so later
                            // pages append into that list; for example, 10 existing records plus a
                            // page of 10 gives 20.
                            if (page == 1) {
                                GameRecords = gameHistory.gameHistory.records!!
                            } else {
                                GameRecords.addAll(gameHistory.gameHistory.records!!)
                            }
                            // The adapter receives the whole accumulated list each time, not just
                            // the new page.
                            gameAdapter!!.setItemList(GameRecords)
                        }
                    }
                }

                override fun onFailure(e: IOException) {
                    finish_load = true
                    // Rolling back means the next bottom scroll requests the same page again; for
                    // example, if page 3 fails, currentPages becomes 2 and the next request is
                    // page 3. A failure on page 1 leaves currentPages at 1.
                    if (page > 1) currentPages = page - 1
                    stopLoading()
                    Utility.toLog(
                        TAG,
                        getString(
                            R.string.on_failure,
                            InitialKey.EC_GameHistory,
                            e
                        ),
                        false
                    )

                }

            })
    }
}
