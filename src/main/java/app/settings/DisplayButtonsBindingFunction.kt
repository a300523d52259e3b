/*
 * Adapts a view binder into a function that binds the display-buttons layout to a fragment's
 * existing view.
 */
package app.settings

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsDisplayButtonsBinding

/**
 * Binder function for display buttons fragment views.
 */
class DisplayButtonsBindingFunction(
    private val viewBinder: FragmentViewBinder<FragmentSettingsDisplayButtonsBinding>
) : (Fragment) -> FragmentSettingsDisplayButtonsBinding {

    /**
     * Uses requireView(), so it throws until onCreateView has returned a view.
     */
    override fun invoke(fragment: Fragment) = viewBinder.bind(fragment, fragment.requireView())
}
