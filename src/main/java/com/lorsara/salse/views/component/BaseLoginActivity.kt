/*
 * Acts as a base activity for a login flow that reads its launch extras in onCreate and either
 * forwards the user to a follow-up activity or closes itself. The "urlScheme", "activity" and
 * "employeeMode" extras are stored in fields. goNext resolves the stored class name through
 * ActivityProcessUtil and starts that class through resultLauncher, passing the name along;
 * otherwise it finishes with an ACTION_FINISH result. When a launched activity returns RESULT_OK
 * with that action, the launcher finishes this one too, so a chain of these activities unwinds
 * together.
 */
package com.lorsara.salse.views.component

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.lorsara.salse.views.member.utility.ActivityProcessUtil
import timber.log.Timber

open class BaseLoginActivity : BaseActivity() {
    /**
     * Becomes true only when a non-null "urlScheme" extra is present.
     */
    var isFromPush : Boolean = false
    var urlScheme : String? = null
    var clsName : String? = null
    var isFromEmployeeMode : Boolean = false

    companion object {
        const val TAG = "BaseLoginActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getBaseIntentData()
    }

    private fun getBaseIntentData() {
        val extras = intent.extras
        Timber.e("getIntentData:$extras")
        extras?.let {
            if (it.getString("urlScheme") != null) {
                this.urlScheme = it.getString("urlScheme")
                isFromPush = true
            }
            if (it.getString("activity") != null) {
                clsName = it.getString("activity")

            }

            // Stays false when the extra is absent or the intent has no extras at all.
            isFromEmployeeMode = it.getBoolean("employeeMode" , false)

        }
        Timber.e("getBaseIntentData-> isFromPush: $isFromPush, urlScheme: $urlScheme, clsName: $clsName, isFromEmployeeMode: $isFromEmployeeMode")
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as registerForActivityResult requires. The requestCode extra is only
     * logged; only the ACTION_FINISH action triggers a result.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.tag("SA-318").d("resultLauncher_baseLogin")
            if (result.resultCode == Activity.RESULT_OK) {
                val data : Intent? = result.data
                val requestCode  = data?.getIntExtra("requestCode" ,-1)
                Timber.tag(TAG).d("requestCode: $requestCode")
                if(result.data?.action == "ACTION_FINISH")
                    finishActivity()
            }
        }


    fun goNext(){
        Timber.e("goNext->clsName:${clsName}")
        // A null clsName, or a name getActivity cannot resolve, falls through to finishActivity.
        if(clsName != null){
            ActivityProcessUtil.getActivity(clsName!!)?.let {
                startNextActivity(it)
                return
            }
        }

        finishActivity()

    }

    fun startNextActivity(
        cls: Class<*>,
        isContinue: Boolean = false,
        requestCode : Int = -1
    ) {
        Timber.tag(TAG).d("startNextActivity");
        val intent = Intent(this@BaseLoginActivity, cls)
        // Assigning flags replaces any earlier ones, so CLEAR_TOP is always set and SINGLE_TOP is
        // added only when isContinue is false.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        if (!isContinue) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        val bundle = Bundle()
        // Forwards clsName under the same "activity" key that getBaseIntentData reads.
        clsName?.let{ bundle.putString("activity", it) }

        intent.putExtras(bundle)
        intent.putExtra("requestCode",requestCode)

        // A failed launch is only logged, and the finish check below still runs.
        try {
            resultLauncher.launch(intent)
        }catch ( e : Exception){
            Timber.tag(TAG).e(e.localizedMessage);
        }

        // With requestCode 1222 this activity stays open; any other value, including the default
        // -1, finishes it right after the launch.
        if(requestCode != 1222) {
            finish()
        }
    }

    // Finish this activity and return to the previous activity
    fun finishActivity() {
        // ACTION_FINISH is the action that resultLauncher checks in the calling activity.
        val intent = Intent()
        intent.setAction("ACTION_FINISH")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
