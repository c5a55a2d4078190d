/*
 * Asks the server to send a verification email, given an email address and a partner uniform
 * number. The uniform field can be prefilled from the "partnerUniform" extra. The send button
 * hides the keyboard and calls verifyEmp, which returns without doing anything if either field is
 * blank. A result code of "1" swaps the send views for the sent views and hides the toolbar back
 * arrow. "454" closes the screen, and any other code shows its description in a toast.
 */
package com.lorsara.salse.views.member.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.databinding.ActivityMemberVerifyEmployeeBinding
import com.lorsara.salse.extension.hideKeyboard
import com.lorsara.salse.network.helper.ApiHelper
import com.lorsara.salse.views.component.BaseActivity
import timber.log.Timber

class MemberVerifyEmployeeActivity : BaseActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityMemberVerifyEmployeeBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setToolbar()
        setListener()
        setNoteText()

        intent.extras?.let {
            // The field is prefilled only when the extra is present; otherwise it starts empty.
            it.getString("partnerUniform")?.let { code ->
                binding.etUniform.setText(code)
            }
        }
    }

    private fun setNoteText() {
        val spannable = SpannableString(getString(R.string.verify_employee_note))
        // The red span uses fixed character offsets 17 to 43 into the resource text. That text,
        // including any translation, must be at least 43 characters long, or setSpan throws an
        // IndexOutOfBoundsException.
        spannable.setSpan(
            ForegroundColorSpan(Color.RED),
            17,
            43,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvNote.text = spannable
    }

    private fun setToolbar() {
        binding.toolBar.ivToolBack.visibility = View.VISIBLE
        binding.toolBar.ivToolBack.setOnClickListener {
            onBackPressed()
        }

        binding.toolBar.tvToolTitle.setText(R.string.verify_employee_title)
    }

    private fun setListener() {
        binding.btnSend.setOnClickListener {
            hideKeyboard(this, it)
            verifyEmp()
        }

        binding.btnSent.setOnClickListener {
            onBackPressed()
        }
    }

    private fun verifyEmp() {
        val mail = binding.etMail.text.toString()
        val uniform = binding.etUniform.text.toString()
        // If either field is blank, no request is sent and no message is shown.
        if (mail.isNotBlank() && uniform.isNotBlank()) {
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.btnSend.windowToken, 0)

            // The loading state started here is stopped inside onSuccess before the code is
            // checked.
            startLoading()
            ApiHelper.instances
                .empVerification(
                    hostUrl = InitialKey.MemberEmpEmailSendVerification.getUrl(this),
                    verificationEmail = mail,
                    partnerUniform = uniform,
                    onSuccess = {
                        Timber.e("ro:$it")
                        stopLoading()

                        when (it.code) {
                            "1" -> {
                                // With the back arrow gone, the user leaves through btnSent, which
                                // calls onBackPressed.
                                binding.toolBar.ivToolBack.visibility = View.GONE
                                binding.groupSend.visibility = View.GONE
                                binding.groupSent.visibility = View.VISIBLE
                                binding.toolBar.tvToolTitle.setText(R.string.verify_employee_title_sent)
                            }
                            "454" -> {
                                // For code "454" the screen closes without showing a message.
                                onBackPressed()
                            }
                            else -> {
                                // Any other code, including unexpected ones, only shows the
                                // server's description. The user stays on the send form.
                                Toast.makeText(this, it.desc, Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
        }
    }
}
