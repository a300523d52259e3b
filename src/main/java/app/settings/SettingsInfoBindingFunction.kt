/*
 * Adapts a view binder into a function that binds the info-settings layout to a fragment's
 * existing view.
 */
package app.settings

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsInfoBinding

/**
 * Binder function for info settings fragment views.
 */
class SettingsInfoBindingFunction(
    private val viewBinder: FragmentViewBinder<FragmentSettingsInfoBinding>
) : (Fragment) -> FragmentSettingsInfoBinding {

    /**
     * Uses requireView(), so it throws until onCreateView has returned a view.
     */
    override fun invoke(fragment: Fragment) = viewBinder.bind(fragment, fragment.requireView())
}
