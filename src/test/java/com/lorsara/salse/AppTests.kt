package com.lorsara.salse

import com.lorsara.salse.stubs.backend.BackendStandIn
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** What the test classes that start the app share: a fresh backend stand-in for each test, and the app started from the launcher on it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTests {
    lateinit var backend: BackendStandIn
    val app = AppStart()

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
        LandingActivity.appInitUrl = backend.appInitUrl()
    }

    /** Each test is a fresh process on a phone; here Koin's global context outlives the test, so stop it. */
    @After
    fun stopBackendAndApp() {
        app.finish()
        backend.close()
        stopKoin()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun beforeClass() = AppStart.installPlatformExceptionHandler()
    }
}
