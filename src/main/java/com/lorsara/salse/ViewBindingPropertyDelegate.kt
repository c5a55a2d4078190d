/*
 * Provides a read-only property delegate that creates an activity's ViewBinding and installs its
 * root as the content view. It registers itself as a lifecycle observer when constructed. On
 * ON_CREATE it inflates the binding if needed, sets the content view and unregisters itself.
 * getValue creates the binding lazily on the main thread if it is read before that, and the same
 * instance is reused afterward.
 */
package com.lorsara.salse

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingPropertyDelegate<T : ViewBinding>(
    private val activity: AppCompatActivity, initializer: (LayoutInflater) -> T
) : ReadOnlyProperty<AppCompatActivity, T>, LifecycleObserver {
    private var _value: T? = null
    private val initializer: (LayoutInflater) -> T

    init {
        this.initializer = initializer
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // A binding already created by an earlier getValue is reused, so the content view and the
        // property refer to the same views.
        if (_value == null) {
            _value = initializer.invoke(activity.layoutInflater)
        }
        activity.setContentView(_value!!.root)
        // Removed after the first ON_CREATE, so the content view is set only once.
        activity.lifecycle.removeObserver(this)
    }

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        if (_value == null) {
            // The main-thread check applies only while the binding is uncreated; once it exists,
            // the cached value is returned without it.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw IllegalThreadStateException("This cannot be called from other threads. It should be on the main thread only.")
            }
            _value = initializer(thisRef.layoutInflater);
        }
        return _value!!
    }

}
