/*
 * Receives a deep link, forwards its data URI unchanged to LandingActivity, and then finishes
 * itself.
 */
package com.lorsara.salse

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import timber.log.Timber

class DeepLinkActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing)
        val uri = Uri.parse(intent.data.toString())
        Timber.e("onCreate -> data: " + intent.data + ", uri: " + uri + ", host: " + uri.host)
        //資料直接轉給LandingActivity
        val intent = Intent(this@DeepLinkActivity, LandingActivity::class.java)
        // Together these two flags reuse a LandingActivity already on top and clear any activities
        // stacked above an existing one.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.data = this.intent.data
        startActivity(intent)
        //關閉deep link頁面
        this.finish()
    }
}
