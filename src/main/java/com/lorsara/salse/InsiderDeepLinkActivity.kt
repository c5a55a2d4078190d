/*
 * Handles a launch carrying a "us" string extra. When that URL points into the mobile web home or
 * cart pages, it is stored in SenaoApplication.productUtm and passed to SchemaHelper.pushMessage.
 * The extra is then removed, and the activity finishes on every path, including when there are no
 * extras.
 */
package com.lorsara.salse

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.utilities.SchemaHelper
import com.lorsara.salse.utilities.Utility
import timber.log.Timber

class InsiderDeepLinkActivity : FragmentActivity() {
    companion object {
        const val TAG = "InsiderDeepLinkActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insider_deeplink)
        Timber.tag(TAG).d("onCreate")
        if (intent != null && intent.extras != null) {
            Timber.tag(TAG).d("intent != null && intent.extras != null")
            val urlSchema = intent.extras?.getString("us")

            if (urlSchema != null) {
                Timber.tag(TAG).d("urlSchema != null")
                Utility.toLog(TAG, "urlSchema =$urlSchema", true)
                Utility.toLog(TAG, "urlSchema MobileWebHomeUrl =${
                    InitialKey.MobileWebHomeUrl.getUrl(this)
                }", true)
                Timber.tag(TAG).d(
                    "A: ${
                        InitialKey.MobileWebHomeUrl.getUrl(this)
                    }, B: ${
                        InitialKey.MobileWebHomeUrl.getUrl(this)
                    }, C: ${
                        InitialKey.MobileWebCartUrl.getUrl(this)
                    }"
                )
                // Because && binds tighter than ||, the URL passes if it differs from the home URL
                // yet contains it, ignoring case, or if it contains the cart URL. The exact home
                // URL alone therefore fails unless it also contains the cart URL.
                if (urlSchema != InitialKey.MobileWebHomeUrl.getUrl(this) && urlSchema.contains(
                        InitialKey.MobileWebHomeUrl.getUrl(this),
                        true
                    ) || urlSchema.contains(
                        InitialKey.MobileWebCartUrl.getUrl(this),
                        true
                    )
                ) {
                    Timber.tag(TAG).d(" SenaoApplication.ProductUtm = urlSchema")
                    SenaoApplication.productUtm = urlSchema
                    SchemaHelper(this@InsiderDeepLinkActivity).pushMessage(urlSchema, "")
                }
            }
            // Removed whether or not the URL was handled.
            intent.removeExtra("us")
        }
        finish()
    }
}
