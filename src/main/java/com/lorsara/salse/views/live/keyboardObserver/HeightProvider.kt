package com.lorsara.salse.views.live.keyboardObserver

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.takeWhile
import timber.log.Timber

/**
 * Watches the soft keyboard of an activity. Heights are in pixels above the navigation bar.
 * The open/close animation is reported frame by frame to the ImeAnimationListener; the settled
 * height reaches the ImeHeightListener through keyboardHeightObserverJob, which must be run in a
 * coroutine. Add it as a lifecycle observer so the callbacks are removed with the activity.
 */
class HeightProvider(private val activity: Activity) : DefaultLifecycleObserver {

    private var heightListener: ImeHeightListener? = null
    private var animationListener: ImeAnimationListener? = null

    /** The settled keyboard height; null once the activity is destroyed, which ends the job. */
    private val imeHeight = MutableStateFlow<Int?>(0)

    /** The keyboard's height when it was last fully open. */
    private var standardHeight = 0
    private var isAnimating = false
    private var imeShow = false

    private val rootView: View
        get() = activity.window.decorView

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (isAnimating) return@OnGlobalLayoutListener
        val height = currentImeHeight() ?: return@OnGlobalLayoutListener
        val last = imeHeight.value ?: return@OnGlobalLayoutListener
        // An open keyboard whose height changes without an open/close animation.
        if (height > 0 && last > 0 && height != last) {
            Timber.tag(TAG).d("ime height changed without animation: $last -> $height")
            standardHeight = height
            animationListener?.imeButtonChangeHeight(height, standardHeight)
        }
        imeHeight.value = height
    }

    private val animationCallback =
        object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
            override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) isAnimating = true
            }

            override fun onStart(
                animation: WindowInsetsAnimationCompat,
                bounds: WindowInsetsAnimationCompat.BoundsCompat
            ): WindowInsetsAnimationCompat.BoundsCompat {
                if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
                    // At onStart the insets already hold the end state of the animation.
                    imeShow = ViewCompat.getRootWindowInsets(rootView)
                        ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
                    animationListener?.imeChangeStart(imeShow)
                }
                return bounds
            }

            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: MutableList<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat {
                if (runningAnimations.any { it.typeMask and WindowInsetsCompat.Type.ime() != 0 }) {
                    animationListener?.imeHeightProgress(imeShow, imeHeightOf(insets))
                }
                return insets
            }

            override fun onEnd(animation: WindowInsetsAnimationCompat) {
                if (animation.typeMask and WindowInsetsCompat.Type.ime() == 0) return
                isAnimating = false
                if (imeHeight.value == null) return
                val height = currentImeHeight() ?: 0
                if (imeShow && height > 0) standardHeight = height
                animationListener?.imeChangeEnd(imeShow, standardHeight)
                imeHeight.value = if (imeShow) height else 0
            }
        }

    fun setHeightListener(heightListener: ImeHeightListener, animationListener: ImeAnimationListener) {
        this.heightListener = heightListener
        this.animationListener = animationListener
        ViewCompat.setWindowInsetsAnimationCallback(rootView, animationCallback)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Hands every new settled height to the ImeHeightListener; returns once the activity is
     * destroyed.
     */
    suspend fun keyboardHeightObserverJob() {
        imeHeight.takeWhile { it != null }.collect { height ->
            heightListener?.imeHeightChanged(height ?: 0)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        ViewCompat.setWindowInsetsAnimationCallback(rootView, null)
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        heightListener = null
        animationListener = null
        imeHeight.value = null
        owner.lifecycle.removeObserver(this)
    }

    private fun currentImeHeight(): Int? = ViewCompat.getRootWindowInsets(rootView)?.let { imeHeightOf(it) }

    private fun imeHeightOf(insets: WindowInsetsCompat): Int {
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val navigationBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        return (ime - navigationBar).coerceAtLeast(0)
    }

    companion object {
        private const val TAG = "HeightProvider"
    }
}
