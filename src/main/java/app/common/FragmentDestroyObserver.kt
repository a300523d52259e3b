/*
 * Lifecycle observer that nulls the shared binding reference when its observed lifecycle is
 * destroyed, so the binding can be released, then unregisters itself from the fragment's view
 * lifecycle.
 */
package app.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.jvm.internal.Ref

internal class FragmentDestroyObserver<T : ViewBinding?> constructor(
    private val ref: Ref.ObjectRef<T>,
    private val fragment: Fragment
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        @Suppress("UNCHECKED_CAST")
        (ref as Ref.ObjectRef<ViewBinding?>).element = null
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
    }
}
