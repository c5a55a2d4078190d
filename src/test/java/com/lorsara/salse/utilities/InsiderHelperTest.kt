package com.lorsara.salse.utilities

import android.app.Activity
import android.app.Application
import android.os.Looper.getMainLooper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.lorsara.salse.stubs.insider.InsiderServerStandIn
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InsiderHelperTest {
    private val server = InsiderServerStandIn()
    private val context get() = RuntimeEnvironment.getApplication()
    private val endpoint = System.getProperty("insider_custom_endpoint")

    @Before
    fun startSdkAgainstTheStandIn() {
        System.setProperty("insider_custom_endpoint", server.url())
        // The SDK's session start and consent requests are AsyncTasks: run them at once, so their
        // replies are handled at the next idle of the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Executor { it.run() })
        InsiderHelper.instances.initSDK(context)
        shadowOf(getMainLooper()).idle()
    }

    @After
    fun stopStandIn() {
        System.setProperty("insider_custom_endpoint", endpoint)
        server.close()
    }

    @Test
    fun eventTaggedInAStartedSessionReachesTheServerWithTheStopPayload() {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        shadowOf(getMainLooper()).idle()

        InsiderHelper.instances.visitPageView("category_L1_A1")
        activity.pause()
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

        waitFor {
            server.requests("session_stop").any { stop ->
                val events = stop.getJSONArray("custom_events")
                (0 until events.length()).map { events.getJSONObject(it) }
                    .any { it.getString("event_name") == "page_view" && it.getJSONObject("event_params").getString("page_name") == "category_L1_A1" }
            }
        }
        assertTrue(server.requests("session_start").isNotEmpty())
    }

    @Test
    fun recommendationComesBackToTheSuccessHandler() {
        var recommendation: String? = null
        InsiderHelper.instances.getInsiderRecommendation(
            context = context,
            dataProcessSusHandler = { recommendation = it },
            dataProcessFailHandler = { fail("the fail handler ran") }
        )

        waitFor { recommendation != null }
        assertEquals(InsiderParams.VALUE_POSITION_ONE, server.requests("recommendation").single().getInt("recommendation_id"))
        assertEquals("1-1", JSONArray(recommendation).getJSONObject(0).getString("item_id"))
    }

    @Test
    fun failHandlerRunsWhenTheServerRefuses() {
        server.refuse(true)
        var failed = false
        InsiderHelper.instances.getInsiderRecommendation(
            context = context,
            dataProcessSusHandler = { fail("the success handler ran") },
            dataProcessFailHandler = { failed = true }
        )

        waitFor { failed }
    }

    /** Idles the main looper, where the SDK answers, until the condition holds (10 s at most). */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            shadowOf(getMainLooper()).idle()
        }
    }
}
