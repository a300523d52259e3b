/*
 * Resolves the ViewModel owner as the parent fragment, throwing when none exists.
 */
package app.statements

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ArgsProvider(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment.requireParentFragment()
}
