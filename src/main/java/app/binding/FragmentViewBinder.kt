/*
 * Turns an already inflated view into a binding of the given class by calling a reflected static
 * method, since invoke passes null as the receiver.
 */
package app.binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.util.ServiceLocator
import java.lang.reflect.Method

class FragmentViewBinder<T : ViewBinding>(val viewBindingClass: Class<T>) {
    /**
     * The method is looked up on the first bind and then reused; NONE mode takes no lock, so that
     * first lookup should happen on one thread.
     */
    private val bindingMethod: Lazy<Method> = ServiceLocator.lazyWithMode<Method>(LazyThreadSafetyMode.NONE) { BindMethodSupplier(this, 0).invoke() as Method }

    fun bind(fragment: Fragment, view: View): T {
        @Suppress("UNCHECKED_CAST")

        return bindingMethod.value.invoke(null, view) as T
    }
}
