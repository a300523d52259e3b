/*
 * Runtime exception that carries the Fragment it concerns; subclasses may override the fragment
 * property.
 */
package app.error2

import androidx.fragment.app.Fragment

abstract class FragmentException(
    open val fragment: Fragment,
    message: String?
) : RuntimeException(message)
