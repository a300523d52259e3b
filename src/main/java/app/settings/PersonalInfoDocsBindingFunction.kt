/*
 * Adapts a view binder into a function that binds the personal-info documents page layout to a
 * fragment's existing view.
 */
package app.settings

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import com.telsaria.taxi.mobile.driver.databinding.FragmentPersonalInfoDocsPageBinding

/**
 * Binder function for personal info docs page views.
 */
class PersonalInfoDocsBindingFunction(
    private val viewBinder: FragmentViewBinder<FragmentPersonalInfoDocsPageBinding>
) : (Fragment) -> FragmentPersonalInfoDocsPageBinding {

    /**
     * Uses requireView(), so it throws until onCreateView has returned a view.
     */
    override fun invoke(fragment: Fragment) = viewBinder.bind(fragment, fragment.requireView())
}
