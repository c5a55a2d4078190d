/*
 * Shows the member center as a RecyclerView list and refreshes it through a chain of API calls:
 * setViews fills in placeholder rows and calls getMarquee, whose response calls getMemberInfo,
 * whose success calls getMemberCenterList. The list, its adapter and spUtils live in the companion
 * object, so every callback and every instance shares them. A single activity-result launcher
 * sends control back into this chain: the login code 1000 rebuilds everything, and the
 * binding-page code 123 re-fetches only the member info. The fragment also registers itself as the
 * app-wide notification listener and updates the toolbar badge count.
 */
package com.lorsara.salse.views.member.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.FragmentMemberBinding
import com.lorsara.salse.extension.addStatusBarPadding
import com.lorsara.salse.extension.setToolBtn
import com.lorsara.salse.model.member.GetMarquee
import com.lorsara.salse.model.member.Marquee
import com.lorsara.salse.model.member.MemberCenterFunction
import com.lorsara.salse.model.member.MemberCenterInfo
import com.lorsara.salse.utilities.NotificationHelper
import com.lorsara.salse.utilities.SchemaHelper
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.ShoppingCartHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.db.MemberCenterListController
import com.lorsara.salse.views.base.BaseMainFragment
import com.lorsara.salse.views.common.event.NumberItemInterface
import com.lorsara.salse.views.index.IndexActivity
import com.lorsara.salse.views.member.activity.MemberChtWebActivity
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import com.lorsara.salse.views.member.adapter.MemberCenterFunctionAdapter
import java.io.IOException
import timber.log.Timber

class MemberFragment : BaseMainFragment<FragmentMemberBinding>(), NumberItemInterface {

    lateinit var linearLayoutManager: LinearLayoutManager

    // 會員資料
    private val memberCenterInfoFunction = MemberCenterFunction()
    /**
     * Holds the marquee items between getMarquee and getMemberInfo. It is cleared and refilled
     * only on a successful marquee response, so any other outcome keeps the earlier items.
     */
    private val listMarquee: MutableList<Marquee> = ArrayList()

    override fun initViewBinding(): FragmentMemberBinding {
        return FragmentMemberBinding.inflate(layoutInflater)

    }
    override fun isShowingBottomTab(): Boolean = true

    /**
     * The launcher is registered as a property initializer, so it exists before the fragment
     * starts, which the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The code is read from an extra on the returned Intent, not from the launch. A
            // missing extra gives -1, which matches no branch, so that result is ignored.
            val requestCode = result.data?.getIntExtra("requestCode", -1);
            Timber.tag(TAG).d("requestCode: $requestCode")
            when (requestCode) {
                // 1000 is the code passed to MemberLoginActivity.startForResult. After a login the
                // list is rebuilt, the fetch chain restarts through setViews, and the badge is
                // refreshed.
                1000 -> {
                    setViews()
                    updateNumberItem()
                }

                // 123 is the extra put on the binding-page intent. Only member info is reloaded,
                // and on success that reload also fetches the function list again.
                123 -> {
                    Timber.e("onActivityResult -> requestCode: REQ_CHT");
                    getMemberInfo()
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mContext is assigned only when a context exists, and every later step depends on it.
        context?.let { mContext = it }

        // spUtils is a companion field, so each new view of any instance overwrites it.
        spUtils = SharedPreferencesUtil(mContext)

        // setViews starts the network chain, so the toolbar is set up before it, and the badge and
        // listener are set up after it.
        setToolbar()
        setViews()
        updateNumberItem()
        setListeners()
    }

    private fun setToolbar() {
        binding.toolbar.rlToolbar.addStatusBarPadding(mContext)

        // The bell opens the member mailbox page under the configured mobile web home URL.
        binding.toolbar.ivToolBtn2.setToolBtn(R.drawable.icon_bell) {
            val url = "${InitialKey.MobileWebHomeUrl.getUrl(mContext)}/member/mailinbox"
            SchemaHelper(mContext).pushMessage(url, "")
        }

        binding.toolbar.tvToolTitle.text = getString(R.string.member_center)
        binding.toolbar.ivToolBack.setToolBtn(R.drawable.icon_menu) {
            IndexActivity.start(requireContext())
        }
    }

    /**
     * The shared list is reset to two entries before any data arrives, so the adapter has rows to
     * show; getMarquee at the end then starts the fetch chain.
     */
    private fun setViews() {
        memberCenterFunctions = arrayListOf<MemberCenterFunction>()
        val memberCenterFunction = MemberCenterFunction()
        memberCenterFunctions!!.add(memberCenterFunction)
        memberCenterFunctions!!.add(memberCenterFunction)

        memberCenterFunctionAdapter = MemberCenterFunctionAdapter(requireActivity(), requireContext(), memberCenterFunctions)
        // The binding page is started through resultLauncher with requestCode 123. Any exception
        // thrown by the launch is only logged.
        memberCenterFunctionAdapter?.onChtBindingClick = {
            Timber.e("onChtBindingClick -> " + it);
            val intent = Intent(requireContext(), MemberChtWebActivity::class.java)
            intent.putExtra("requestCode", 123);
            try {
                resultLauncher.launch(intent)
            } catch (e: Exception) {
                Timber.tag(TAG).e(e.localizedMessage);
            }
        }

        // Logging out clears the stored member state, refreshes the cart count and switches to the
        // home tab.
        memberCenterFunctionAdapter?.onLogoutClick = {
            SharedPreferencesUtil(mContext).memberLogout()
            ShoppingCartHelper(mContext).getShoppingCartNumber()
            switchToHome()
        }

        linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.setItemViewCacheSize(20)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = memberCenterFunctionAdapter
        // Scroll callbacks from the list hide or show the bottom tab.
        binding.recyclerView.setOnBottomTabHide { hideBottomTab() }
        binding.recyclerView.setOnBottomTabShow { showBottomTab() }

        getMarquee()
    }

    private fun setListeners() {
        // onDestroyView clears this global registration only if it still points at this fragment.
        SenaoApplication.notification_listener = NotificationHelper(mContext).setListener(TAG, this@MemberFragment)
    }

    // 取得會員中心列表
    private fun getMemberCenterList() {
        // This is the third step of the chain. Its spinner was already started in getMarquee, and
        // each response stops it here.
        startLoading()
        ApiHandler.callApi(TAG, mContext, InitialKey.MemberCenterFunction, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                stopLoading()
                val log = mContext.getString(R.string.on_response, InitialKey.MemberCenterFunction, response)
                Utility.toLog("MemberProductListActivity", log, true)
                // If the response cannot be parsed, the method returns quietly after stopping the
                // spinner.
                val result = OkHttpUtils.covertObj(response, MemberCenterFunction::class.java) ?: return
                if (result.responseObject?.code == ApiCode.SUCCESS) {
                    setMemberCenterList(result)
                    // The database insert runs on a new plain thread. Because setMemberCenterList
                    // runs first, the screen update does not wait for the write.
                    val thread = Thread {
                        MemberCenterListController.insertMemberCenterList(result.functionsList!!) }
                    thread.start()
                }
            }

            override fun onFailure(e: IOException) {
                stopLoading()
                if (isAdded) {
                    val message = getString(R.string.on_failure, InitialKey.MemberCenterFunction, e)
                    Utility.toLog(TAG, message, false)
                }
            }
        })
    }

    // 取得跑馬燈資料
    private fun getMarquee(){
        // This is the first step of the chain. On success the spinner keeps running, because
        // getMemberInfo continues the chain.
        startLoading()
        val parameter = HashMap<String, String>()
        parameter["position"] = "2"
        ApiHandler.callApi(TAG, mContext, InitialKey.EC_Marquee, parameter, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                if (isAdded){
                    val logString = getString(R.string.on_response, InitialKey.EC_Marquee, response)
                    Utility.toLog("MemberProductListActivity", logString, true)
                }
                val result = OkHttpUtils.covertObj(response, GetMarquee::class.java)
                if (result?.responseObject?.code == ApiCode.SUCCESS) {
                    if (mContext != null) {
                        val log = mContext.getString(R.string.on_response, InitialKey.EC_Marquee, response)
                        Utility.toLog(TAG, log, true)
                    }
                    listMarquee.clear()
                    result?.data?.let { listMarquee!!.addAll(it) }
                }
                // getMemberInfo is called whatever the parse result or code, so only an
                // IOException ends the chain here.
                getMemberInfo()
            }

            override fun onFailure(e: IOException) {
                stopLoading()
                if (isAdded){
                    val message = getString(R.string.on_failure, InitialKey.MemberCenterFunction, e)
                    Utility.toLog(TAG, message, false)
                }
            }
        })
    }

    // 取得會員中心資訊
    private fun getMemberInfo() {
        Timber.tag(TAG).d("getMemberInfo!")
        // This is the second step, reached from getMarquee or from result code 123.
        startLoading()
        ApiHandler.callApi(
            TAG, mContext, InitialKey.MemberCenterInfo, object : OkHttpUtils.CallBack {
                override fun onResponse(response: String) {
                    if (isAdded) {
                        val log = getString(R.string.on_response, InitialKey.MemberCenterInfo, response)
                        Utility.toLog(TAG, log, true)
                    }

                    val result = OkHttpUtils.covertObj(response, MemberCenterInfo::class.java)
                    val responseObject = result?.responseObject
                    // An unparseable body stops the spinner and returns before the list is made
                    // visible.
                    if (result == null || responseObject == null) {
                        stopLoading()
                        return
                    }
                    // On success the list is rebuilt from scratch: the info row, then the marquee
                    // row, and then getMemberCenterList appends its rows. The spinner stays on
                    // until that call finishes.
                    if (responseObject.code == ApiCode.SUCCESS) {
                        SharedPreferencesUtil(mContext).setPartnerUniform(result.partnerUniform)
                        memberCenterFunctions = arrayListOf()
                        memberCenterInfoFunction.setMemberCenterInfo(result)
                        memberCenterFunctions?.add(memberCenterInfoFunction)
                        // listMarquee is a non-null val, so this branch runs every time and a
                        // marquee row is added even when the list is empty.
                        if (listMarquee != null) {
                            val function = MemberCenterFunction()
                            function.setMarquee(listMarquee)
                            memberCenterFunctions!!.add(function)
                        }
                        getMemberCenterList()

                    } else if (responseObject.code == ApiCode.INVALID_USER) {
                        stopLoading()
                        spUtils.memberLogout()
                        MemberLoginActivity.startForResult(this@MemberFragment, 1000)
                    } else {
                        stopLoading()
                        Timber.e("MemberCenterInfo error: ${responseObject.desc}, message: ${responseObject.message}");
                        if (isAdded) {
                            activity?.let {
                                Utility.showDialogOneButton(it, responseObject.desc ?: getString(R.string.system_abnormal));
                            }
                        }
                    }

                    // The callback can arrive after the view is gone, so the fragment's state is
                    // checked and safeBinding is used before the list is shown.
                    if (isAdded && view != null) {
                        safeBinding?.recyclerView?.visibility = View.VISIBLE
                    }
                }

                override fun onFailure(e: IOException) {
                    stopLoading()
                    if (isAdded){
                        val message = getString(R.string.on_failure, InitialKey.MemberCenterInfo, e)
                        Utility.toLog(TAG, message, false)
                    }
                }
            })
    }

    // 設定會員中心列表
    private fun setMemberCenterList(result: MemberCenterFunction) {
        // The response and the info object are appended after the rows that getMemberInfo added.
        // Then the whole list is pushed to the adapter, if the adapter still exists.
        memberCenterFunctions?.add(result);
        memberCenterFunctions?.add(memberCenterInfoFunction)

        if (memberCenterFunctionAdapter != null) {
            memberCenterFunctionAdapter!!.setMemberCenterFunction(memberCenterFunctions!!);
        }
    }

    override fun updateNumberItem() {
        // fragment 切換回來可能因為生命週期關係導致執行這裡發生例外
        if (!isAdded || view == null) {
            Timber.w("updateNumberItem called when fragment view is destroyed, skip")
            return
        }
        NotificationHelper(mContext).setToolbar(TAG, safeBinding?.toolbar?.tvToolNumber)
        Timber.tag(TAG).d("updateNumberItem!")
    }

    override fun onDestroyView() {
        // The identity check keeps a newer instance's registration from being cleared.
        if (SenaoApplication.notification_listener === this) {
            SenaoApplication.notification_listener = null
        }
        // The adapter is a static field, so clearing it here keeps it from outliving the view;
        // late callbacks then skip the adapter update.
        memberCenterFunctionAdapter = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "MemberFragment"

        /**
         * These fields are shared by all instances and last as long as the process does.
         */
        private var memberCenterFunctionAdapter: MemberCenterFunctionAdapter? = null
        var memberCenterFunctions: ArrayList<MemberCenterFunction>? = null

        private lateinit var spUtils: SharedPreferencesUtil
    }

}
