/*
 * Inflates the member-login layout through its generated view binding under the app theme, with
 * Robolectric's plain Application instead of the app's own, and checks that the binding's field
 * and a lookup by id reach the same account field.
 */
package com.lorsara.salse

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.EditText
import com.lorsara.salse.databinding.ActivityMemberLoginBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutInflationTest {

    @Test
    fun loginScreenInflatesThroughItsBindingUnderTheAppTheme() {
        // The layout is inflated under R.style.AppTheme, not under the plain Application's default
        // theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = ActivityMemberLoginBinding.inflate(LayoutInflater.from(context))

        val account = binding.root.findViewById<EditText>(R.id.etAccount)
        assertNotNull(account)
        // assertSame requires the very view in the inflated tree, not an equal one from another
        // inflation.
        assertSame(binding.etAccount, account)
    }
}
