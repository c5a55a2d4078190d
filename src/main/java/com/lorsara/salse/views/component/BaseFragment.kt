/*
 * Provides a base for fragments that use a ViewBinding. The binding is stored in onCreateView and
 * cleared in onDestroyView, so binding throws outside that window while bindingOrNull, safeBinding
 * and safeBinding { } yield null or skip. onAttach keeps the host as Activity and Context, adopts
 * it as FragmentNavigation when it implements that interface, and builds the loading dialog.
 * onCreate creates the child-fragment visibility manager and a lifecycle observer. The visibility
 * listener is attached from onViewCreated to onDestroyView and forwards changes to
 * onVisibleFragmentChanged.
 */
package com.lorsara.salse.views.component

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.lorsara.salse.R
import com.lorsara.salse.observable.FragLifecycleObserver
import com.lorsara.salse.observable.FragmentVisibilityManager
import com.lorsara.salse.utilities.FavoriteHelper
import com.lorsara.salse.utilities.GaData
import com.lorsara.salse.utilities.MartHelper
import com.lorsara.salse.utilities.logEventPageViewBase
import io.reactivex.Observable
import kotlin.Unit
import timber.log.Timber
import java.util.concurrent.TimeUnit

abstract class BaseFragment<T : ViewBinding> : androidx.fragment.app.Fragment() {

    private var _binding: T? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException through the !! operator.
     */
    protected val binding: T get() = _binding!!
    protected val bindingOrNull: T?
        get() = _binding

    /**
     * Runs the block only while a view exists, so callbacks arriving after onDestroyView do
     * nothing.
     */
    protected fun safeBinding(block: T.() -> Unit) {
        _binding?.block()
    }

    protected val safeBinding: T?
        get() = _binding

    private lateinit var loadingDialog: ProgressDialog
    protected lateinit var visibilityManager: FragmentVisibilityManager
    private lateinit var lifecycleObserver: FragLifecycleObserver
    /**
     * Held as a single instance so removeVisibilityListener gets the same reference that
     * addVisibilityListener received.
     */
    private val visibilityListener: (androidx.fragment.app.Fragment?) -> Unit = { fragment ->
        onVisibleFragmentChanged(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built on childFragmentManager, so it tracks this fragment's children, not its siblings.
        visibilityManager = FragmentVisibilityManager(childFragmentManager)
        lifecycleObserver = FragLifecycleObserver()
        lifecycle.addObserver(lifecycleObserver)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initViewBinding receives neither the inflater nor the container, so implementations must
        // obtain their own.
        _binding = initViewBinding()
        return binding.root
    }

    abstract fun initViewBinding(): T


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        visibilityManager.addVisibilityListener(visibilityListener)
        logEventPageViewBase(this@BaseFragment.javaClass.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        visibilityManager.removeVisibilityListener(visibilityListener)
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(lifecycleObserver)
    }


    /**
     * Assigned only when the host implements FragmentNavigation; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mFragmentNavigation: FragmentNavigation
    lateinit var mContext:Context

    interface FragmentNavigation {
        fun pushFragment(fragment: androidx.fragment.app.Fragment)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentNavigation) {

            this.mFragmentNavigation = context

        }
        // The cast throws ClassCastException when the fragment is attached to a non-Activity
        // context.
        this.hostActivity = context as Activity

        this.mContext = context
        initLoadingDialog(context)
    }

    private fun initLoadingDialog(context: Context) {
        loadingDialog = ProgressDialog(context)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setCancelable(true)
        loadingDialog.setMessage(getString(R.string.please_wait))
    }

    protected lateinit var hostActivity: Activity

    /**
     * Skips showing while the host is finishing and avoids a second show() when the dialog is
     * already visible.
     */
    fun startLoading() {
        if (!hostActivity.isFinishing)
            if (!loadingDialog.isShowing)
                loadingDialog.show()
    }

    fun startLoading(view: View?) {
        view?.visibility = View.VISIBLE
    }

    /**
     * Leaves the dialog alone once the host is finishing; otherwise any exception from dismiss is
     * logged rather than propagated.
     */
    fun stopLoading() {
        if (!hostActivity.isFinishing)
            if (loadingDialog.isShowing)
                try {
                    loadingDialog.dismiss()
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e,"stopLoading dismiss failed")

                }
    }

    fun stopLoading(view: View?) {
        view?.visibility = View.GONE
    }

    fun View.clickThrottleFirst(): Observable<Unit> {
        return RxView.clicks(this).map(VoidToUnit)
            .throttleFirst(1, TimeUnit.SECONDS)
    }

    /**
     * Chains two async calls: FavoriteHelper.editFavorite runs only after fetchMartDetail
     * succeeds, using the fetched detail, and a fetch failure reports false. It reads mContext, so
     * it must run after onAttach.
     */
    fun editFavorite(
        martId: String,
        productNo: String,
        gaData: GaData,
        onEditResponse: (Boolean) -> Unit = {},
    ) {
        MartHelper.instance.fetchMartDetail(
            mContext,
            martId,
            onSuccess = { martDetail ->
                FavoriteHelper().editFavorite(mContext,martId, productNo, gaData,{ isFavorite ->
                    onEditResponse(isFavorite)
                },martDetail)
            },
            onFailure = { e ->
                Timber.tag(TAG).e("fetchMartDetail failure: $e")
                onEditResponse(false)
            },
        )
    }


    companion object {
        const val TAG = "BaseFragment"
    }

    /**
     * By default this only logs the class name; subclasses override it to react when the visible
     * child fragment changes, including to null.
     */
    protected open fun onVisibleFragmentChanged(fragment: androidx.fragment.app.Fragment?) {
        Timber.tag(TAG).d("Visible child fragment: ${fragment?.javaClass?.simpleName}")
    }

}
