package com.lorsara.salse.api

import android.os.Looper
import android.provider.Settings
import com.lorsara.salse.AppStart
import com.lorsara.salse.model.RO
import com.lorsara.salse.network.response.MetaData
import com.lorsara.salse.stubs.backend.BackendStandIn
import com.lorsara.salse.utilities.SharedPreferencesUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException

/** The app's form-post path (ApiHandler → OkHttpUtils), which most screens' calls take. */
@RunWith(RobolectricTestRunner::class)
class ApiHandlerTest {
    private val backend = BackendStandIn.start()

    @After
    fun stop() {
        backend.close()
        stopKoin()
    }

    @Test
    fun postCarriesUserProfileToTheStoredAddressAndAnswersOnTheMainThread() {
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        // ApiHandler takes the call's address from this stored app-init list by the key's name.
        SharedPreferencesUtil(context).setAppInit(listOf(MetaData("MemberQuery", backend.baseUrl() + "/api/MemberQuery")))
        var answer: String? = null
        var thread: Thread? = null

        ApiHandler.callApi("test", context, InitialKey.MemberQuery, object : OkHttpUtils.CallBack {
            // A failure is rethrown so it surfaces instead of leaving answer null.
            override fun onFailure(e: IOException) = throw e
            override fun onResponse(response: String) {
                thread = Thread.currentThread()
                answer = response
            }
        })

        val deadline = System.currentTimeMillis() + 10_000
        // The callback is only delivered when the main looper runs, so the loop alternates a short
        // sleep with idling the looper until the answer or the 10-second deadline.
        while (answer == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // On timeout thread is still null, so this assertion fails first.
        assertSame(Looper.getMainLooper().thread, thread)
        assertTrue("MemberQuery" in backend.calls)
        // A guest's userProfile carries no token, so the backend answers that the member is unknown.
        assertEquals(ApiCode.INVALID_USER, OkHttpUtils.covertObj(answer, RO::class.java).responseObject?.code)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun beforeClass() = AppStart.installPlatformExceptionHandler()
    }
}
