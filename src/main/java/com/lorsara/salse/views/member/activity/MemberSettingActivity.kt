/*
 * Lets the user turn a stored notification preference on or off, and shows the app version. The
 * switch has no state of its own. Its background is set from SharedPreferencesUtil when the screen
 * is created, and again after each tap. The tap handler reads the saved flag, writes the opposite
 * value, then redraws the background, so the stored preference is the source of truth.
 */
package com.lorsara.salse.views.member.activity

import android.os.Bundle
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityMemberSettingBinding
import com.lorsara.salse.extension.setVersion
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.views.component.BaseActivity

class MemberSettingActivity : BaseActivity() {
  private val binding by ViewBindingPropertyDelegate(this, ActivityMemberSettingBinding::inflate)
  private lateinit var spUtils: SharedPreferencesUtil

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    spUtils = SharedPreferencesUtil(this)
    setViews()
    setListeners()
  }

  private fun setViews() {
    // The optional "title" extra is passed along with the default string resource. It may be null
    // when the intent has no such extra.
    setupToolbar(R.string.notification_setting, intent.extras?.getString("title"), toolbar = binding.toolbar)

    if (spUtils.getNotification()) {
      binding.mSwitch.setBackgroundResource(R.drawable.bg_switch_on)
    } else {
      binding.mSwitch.setBackgroundResource(R.drawable.bg_switch_off)
    }

    binding.tvVersion.setVersion(this)
  }

  private fun setListeners() {
    binding.mSwitch.setOnClickListener {
      // The current value is read from storage, not from the view. For example, a stored true
      // becomes false and the background switches to off.
      if (spUtils.getNotification()) {
        spUtils.setNotification(false)
        binding.mSwitch.setBackgroundResource(R.drawable.bg_switch_off)
      } else {
        spUtils.setNotification(true)
        binding.mSwitch.setBackgroundResource(R.drawable.bg_switch_on)
      }
    }
  }
}
