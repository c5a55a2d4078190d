package com.lorsara.salse.views.component

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Keeps one fragment stack per bottom tab in one container. Only the top fragment of the current
 * tab is attached; the others stay in the FragmentManager, detached, so each tab comes back as it
 * was left. A tab's root comes from RootFragmentListener the first time the tab is shown.
 */
class FragNavController private constructor(
    savedInstanceState: Bundle?,
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val transactionListener: TransactionListener?,
    private val rootFragmentListener: RootFragmentListener,
    tabCount: Int
) {

    private val stacks = List(tabCount) { ArrayList<String>() }
    private var currentTab = 0
    private var tagCount = 0

    val isRootFragment: Boolean
        get() = stacks[currentTab].size <= 1

    init {
        val saved = savedInstanceState?.getBundle(KEY_STATE)
        if (saved != null) {
            currentTab = saved.getInt(KEY_CURRENT_TAB)
            tagCount = saved.getInt(KEY_TAG_COUNT)
            stacks.forEachIndexed { i, stack -> stack.addAll(saved.getStringArrayList(KEY_STACK + i).orEmpty()) }
        } else {
            switchTab(0, null)
        }
    }

    /** Shows the top of tab [index]'s stack, creating the tab's root the first time. */
    fun switchTab(index: Int, transactionOptions: Any?) {
        val transaction = fragmentManager.beginTransaction()
        currentFragment()?.let { transaction.detach(it) }
        currentTab = index
        val stack = stacks[index]
        var fragment = stack.lastOrNull()?.let { fragmentManager.findFragmentByTag(it) }
        if (fragment != null) {
            transaction.attach(fragment)
        } else {
            fragment = rootFragmentListener.getRootFragment(index)
            stack.clear()
            stack.add(newTag())
            transaction.add(containerId, fragment, stack.last())
        }
        transaction.commitNow()
        transactionListener?.onTabTransaction(fragment, index)
    }

    fun pushFragment(fragment: Fragment) {
        val transaction = fragmentManager.beginTransaction()
        currentFragment()?.let { transaction.detach(it) }
        val tag = newTag()
        stacks[currentTab].add(tag)
        transaction.add(containerId, fragment, tag).commitNow()
        transactionListener?.onFragmentTransaction(fragment, TransactionType.PUSH)
    }

    /** Removes the current tab's top fragment and shows the one below it; a root is never popped. */
    fun popFragment() {
        val stack = stacks[currentTab]
        if (stack.size <= 1) return
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.findFragmentByTag(stack.removeAt(stack.size - 1))?.let { transaction.remove(it) }
        val previous = fragmentManager.findFragmentByTag(stack.last())
        previous?.let { transaction.attach(it) }
        transaction.commitNow()
        previous?.let { transactionListener?.onFragmentTransaction(it, TransactionType.POP) }
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle(KEY_STATE, Bundle().apply {
            putInt(KEY_CURRENT_TAB, currentTab)
            putInt(KEY_TAG_COUNT, tagCount)
            stacks.forEachIndexed { i, stack -> putStringArrayList(KEY_STACK + i, ArrayList(stack)) }
        })
    }

    private fun currentFragment(): Fragment? =
        stacks[currentTab].lastOrNull()?.let { fragmentManager.findFragmentByTag(it) }

    private fun newTag() = "fragnav_" + tagCount++

    interface TransactionListener {
        fun onTabTransaction(fragment: Fragment?, index: Int)
        fun onFragmentTransaction(fragment: Fragment, transactionType: TransactionType)
    }

    interface RootFragmentListener {
        fun getRootFragment(index: Int): Fragment
    }

    enum class TransactionType { PUSH, POP }

    class Builder(
        private val savedInstanceState: Bundle?,
        private val fragmentManager: FragmentManager,
        private val containerId: Int
    ) {
        private var transactionListener: TransactionListener? = null
        private lateinit var rootFragmentListener: RootFragmentListener
        private var tabCount = 0

        fun transactionListener(listener: TransactionListener) = apply { transactionListener = listener }

        fun rootFragmentListener(listener: RootFragmentListener, count: Int) = apply {
            rootFragmentListener = listener
            tabCount = count
        }

        fun build() = FragNavController(
            savedInstanceState, fragmentManager, containerId, transactionListener, rootFragmentListener, tabCount
        )
    }

    companion object {
        private const val KEY_STATE = "fragnav_state"
        private const val KEY_CURRENT_TAB = "current_tab"
        private const val KEY_TAG_COUNT = "tag_count"
        private const val KEY_STACK = "stack_"

        fun newBuilder(savedInstanceState: Bundle?, fragmentManager: FragmentManager, containerId: Int) =
            Builder(savedInstanceState, fragmentManager, containerId)
    }
}
