package com.lorsara.salse.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's sliding dialogs: a DialogFragment whose view is a ViewBinding made by
 * initViewBinding. Subclasses place the window themselves in onStart (full width, anchored to the
 * bottom, transparent background) and read their data in onActivityCreated, so their show()
 * overloads store it right after calling show(manager).
 */
abstract class BottomDialog<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null

    /**
     * Throws outside onCreateView..onDestroyView. Network callbacks use safeBinding instead.
     */
    protected val binding: VB get() = _binding!!

    protected fun safeBinding(block: VB.() -> Unit) {
        _binding?.block()
    }

    /**
     * Called by subclasses when the user closes the dialog with its cancel button.
     */
    var onCancel: () -> Unit = {}

    abstract fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = initViewBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Does nothing while this instance is already added, so a repeated tap does not add it twice.
     */
    open fun show(manager: FragmentManager) {
        if (isAdded) return
        show(manager, javaClass.simpleName)
    }
}
