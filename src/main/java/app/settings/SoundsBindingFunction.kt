/*
 * Adapts a view binder into a function that binds the sounds-settings layout to a fragment's
 * existing view.
 */
package app.settings

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsSoundsBinding

/**
 * Binder function for sounds fragment views.
 */
class SoundsBindingFunction(
    private val viewBinder: FragmentViewBinder<FragmentSettingsSoundsBinding>
) : (Fragment) -> FragmentSettingsSoundsBinding {

    /**
     * Uses requireView(), so it throws until onCreateView has returned a view.
     */
    override fun invoke(fragment: Fragment) = viewBinder.bind(fragment, fragment.requireView())
}
