package com.lorsara.salse

import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.stubs.backend.BackendStandIn
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): brings up the backend stand-in, starts the app through the launcher intent and runs it
 * until MainActivity's home tab has loaded, printing each activity reached with the texts on its screen, and
 * writes target/start.png of the last screen. Run with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        BackendStandIn.start().use { backend ->
            LandingActivity.appInitUrl = backend.appInitUrl()
            val app = AppStart().launch()
            var shown = 0
            app.runUntil(60) {
                while (shown < app.activities.size) {
                    println("== reached " + app.activities[shown].get().javaClass.simpleName)
                    shown++
                }
                homeLoaded(app)
            }
            println("== " + app.current.javaClass.simpleName + " shows:")
            AppStart.texts(app.current).forEach { println("   $it") }
            println("== backend calls: " + backend.calls)
            AppStart.screenshot(app.current, File("target/start.png"))
            println("== screenshot: target/start.png")
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun beforeClass() = AppStart.installPlatformExceptionHandler()

        fun homeLoaded(app: AppStart): Boolean {
            val home = (app.current as? MainActivity)?.findViewById<RecyclerView>(R.id.rvHome) ?: return false
            // The rows are laid out: the home page shows them.
            return home.childCount > 0
        }
    }
}
