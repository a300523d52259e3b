/*
 * Supplies a fragment's view binding as a read-only property and caches it for the life of the
 * fragment's view. The first read while the view lifecycle is alive stores the binding, remembers
 * the fragment and registers a DestroyObserver on the view lifecycle. When that lifecycle is
 * destroyed, the observer posts PendingClearTask to the main looper, unregisters itself and
 * forgets the fragment. Reads made when no view exists fail in viewLifecycleOwner.
 */
package app.binding

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LifecycleViewBindingDelegate<T : ViewBinding>(
    private val viewBindingFactory: (Fragment) -> T
) : ReadOnlyProperty<Fragment, T> {
    /** Callers pass a binder such as FragmentViewBinder::bind; it binds the fragment's view. */
    constructor(viewBinder: (Fragment, View) -> T) : this({ fragment: Fragment -> viewBinder(fragment, fragment.requireView()) })

    /**
     * Null until the first read made while the view lifecycle is not yet destroyed.
     */
    @JvmField
    var binding: T? = null
    /**
     * Kept so that onDestroy can find the lifecycle to unregister from; it is nulled afterwards.
     */
    var fragment: Fragment? = null

    private val observer = DestroyObserver()

    inner class DestroyObserver : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            val outerClass = this@LifecycleViewBindingDelegate
            // The task is posted rather than run inline, so it runs on the main thread after this
            // lifecycle callback returns.
            mainHandler.post(PendingClearTask(outerClass))
            // Stop observing the view lifecycle of the bound fragment
            val boundFragment = outerClass.fragment ?: return
            val lifecycle = boundFragment.viewLifecycleOwner.lifecycle
            lifecycle?.removeObserver(outerClass.observer)
            outerClass.fragment = null
        }
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return binding ?: run {
            val lifecycle = thisRef.viewLifecycleOwner.lifecycle
            // A destroyed lifecycle would never send onDestroy, so here the binding is built fresh
            // on each read and never cached.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                viewBindingFactory(thisRef)
            } else {
                fragment = thisRef
                // The observer is registered before the binding is cached, so every cached binding
                // is tied to a view lifecycle that will notify this delegate.
                thisRef.viewLifecycleOwner.lifecycle.addObserver(observer)
                viewBindingFactory(thisRef).also { binding = it }
            }
        }
    }
}
