/*
 * Wraps coroutine launching for activities, fragment views and view models so that an uncaught
 * failure is logged through Timber, and adds flow helpers. The fragment variant runs its block
 * inside repeatOnLifecycle, so the block is cancelled when the lifecycle drops below the chosen
 * state and restarted when it returns. updateList gives lock-free list edits on a
 * MutableStateFlow. The two conversion helpers turn cold flows into hot shared ones that stay
 * alive five seconds after the last collector leaves.
 */
package com.lorsara.salse.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

/**
 * 啟動協程建構子
 * block 協程作業
 * */
fun AppCompatActivity.launchUI(block: suspend CoroutineScope.() -> Unit) =
    lifecycleScope
        .launch(CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable, "Coroutine failed: ${throwable.localizedMessage}")
        }) { block() }

/**
 * 啟動協程建構子
 * lifecycleState Fragment等級的生命週期
 * block 協程作業
 * */
fun Fragment.launchUI(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // viewLifecycleOwner throws if read before onCreateView or after onDestroyView, so call this
    // only while the fragment's view exists.
    val lifecycleScope = viewLifecycleOwner.lifecycleScope
    return lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable, "Coroutine failed: ${throwable.localizedMessage}")
    }) {
        // repeatOnLifecycle is called on the Fragment itself, not on viewLifecycleOwner, so the
        // state checked is the fragment's lifecycle while the launching scope belongs to the view;
        // with the default STARTED, the block is cancelled at onStop and relaunched at onStart.
        this@launchUI.repeatOnLifecycle(lifecycleState, block)
    }
}

fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit) =
    viewModelScope
        .launch(CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable, "Coroutine failed: ${throwable.localizedMessage}")
        }) { block() }

/**
 * 以可變副本修改清單，並以 compareAndSet 寫回，衝突時重試
 * @param block 修改清單內容
 * */
fun <T> MutableStateFlow<List<T>>.updateList(block: (MutableList<T>) -> Unit) {
    // Each pass works on a fresh copy, so under contention the block can run more than once and
    // should only touch the list. For example, two concurrent appends both copy a 3-item list; one
    // writes 4 items, the other's compareAndSet fails, and it retries from the 4-item list to end
    // with 5.
    do {
        val current = value
        val list = current.toMutableList()
        block(list)
    } while (!compareAndSet(current, list))
}

fun <T> Flow<T>.asStateFlow(
    coroutineScope: CoroutineScope,
    initialValue: T,
    started: SharingStarted = SharingStarted.WhileSubscribed(5000L)
): StateFlow<T> {
    // WhileSubscribed(5000L) keeps upstream collection running for 5 s after the last subscriber
    // leaves, so a quick configuration change does not restart it; value returns initialValue
    // until the first emission.
    return this.stateIn(coroutineScope, started, initialValue)
}

fun <T> Flow<T>.asSharedFlow(
    coroutineScope: CoroutineScope,
    started: SharingStarted = SharingStarted.WhileSubscribed(5000L)
): SharedFlow<T> {
    // Replay stays at shareIn's default of 0, so a late subscriber receives only emissions made
    // after it subscribes.
    return this.shareIn(coroutineScope, started)
}
