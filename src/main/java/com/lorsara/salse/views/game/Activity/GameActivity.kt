/*
 * Shows a vertical list of games fetched from the game-list endpoint, along with a count label.
 * onCreate sets up the toolbar, builds the list, wires pull-to-refresh and then sends the first
 * request. The response is parsed into GetGameIndexLayout. On a success code the adapter's items
 * are replaced and the count is shown. Any other code, or a failure, only clears the loading
 * indicator and logs.
 */
package com.lorsara.salse.views.game.Activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityGameBinding
import com.lorsara.salse.model.game.GameList
import com.lorsara.salse.model.game.GetGameIndexLayout
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.game.Adapter.GameAdapter
import java.io.IOException

class GameActivity : BaseActivity() {

    /**
     * The adapter and its initial backing list live in the companion, so every GameActivity
     * instance shares them and they outlive each instance; setViews replaces the adapter each time
     * onCreate runs.
     */
    companion object {
        const val TAG = "GameActivity"
        private var gameAdapter: GameAdapter? = null
        private var GameLists = ArrayList<GameList>()

    }

    private val binding by ViewBindingPropertyDelegate(this, ActivityGameBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(R.string.game, this.intent.extras?.getString("title"), toolbar = binding.toolbar)

        // setViews must run before getGameLayout so that gameAdapter is non-null when the response
        // arrives, because the success branch dereferences it with !!.
        setViews()
        setListeners()
        getGameLayout()
    }

    private fun setViews() {

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.gameRecyclerView.layoutManager = linearLayoutManager
        gameAdapter = GameAdapter(GameLists)
        binding.gameRecyclerView.adapter = gameAdapter
    }

    private fun setListeners() {
        binding.refreshLayout.setOnRefreshListener {
            getGameLayout()
            // The refresh spinner is cleared right away instead of when the response arrives;
            // during the request, startLoading and stopLoading give the visible feedback.
            binding.refreshLayout.isRefreshing = false
        }
    }


    private fun getGameLayout() {

        startLoading()

        ApiHandler.callApi(TAG, this, InitialKey.EC_GameList, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {

                // stopLoading runs before parsing, so the indicator is cleared even when the body
                // has no responseObject or carries a non-success code.
                stopLoading()
                Utility.toLog(
                    TAG,
                    getString(
                        R.string.on_response,
                        InitialKey.EC_GameList,
                        response
                    ),
                    true
                )

                val gameIndexLayout: GetGameIndexLayout? =
                    OkHttpUtils.covertObj(response, GetGameIndexLayout::class.java)

                // The ?. check covers both a null parse result and a missing responseObject; in
                // either case the method returns and the list stays unchanged.
                if (gameIndexLayout?.responseObject == null) {
                    return
                }

                // Only ApiCode.SUCCESS is handled; any other code leaves the list and the count as
                // they were.
                when (gameIndexLayout.responseObject.code) {
                    ApiCode.SUCCESS -> {
                        //成功
                        gameAdapter!!.setItemList(gameIndexLayout.gameList!!)
                        // The label shows the size of the returned list, for example 12 games
                        // gives "12", and it becomes visible only after a successful response.
                        binding.gameCount.text = gameIndexLayout.gameList!!.size.toString()
                        binding.gameCount.visibility = View.VISIBLE
                    }
                }
            }

            override fun onFailure(e: IOException) {
                // There is no retry on failure, and the list keeps its previous contents.
                stopLoading()
                Utility.toLog(
                    TAG,
                    getString(
                        R.string.on_failure,
                        InitialKey.EC_GameList,
                        e
                    ),
                    false
                )

            }

        })
    }
}
