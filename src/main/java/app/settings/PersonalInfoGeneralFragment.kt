package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.config2.DriverInfoPageViewModel
import android.view.ContextThemeWrapper as ThemedContextWrapper
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.databinding.FragmentPersonalInfoGeneralPageBinding
import com.telsaria.taxi.mobile.driver.ui.menu.MenuContainerFragment
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class PersonalInfoGeneralFragment : BaseLayoutFragment() {

    private val viewModel: DriverInfoPageViewModel by viewModels()
    val binding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentPersonalInfoGeneralPageBinding::class.java)::bind
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without an outer fragment, or inside the menu container, the main settings theme is used
        val outer = requireParentFragment().parentFragment
        // The login theme applies only when there is an outer fragment that is not a
        // MenuContainerFragment.
        val theme =
            if (outer == null || outer is MenuContainerFragment) R.style.MainSettingsTheme else R.style.LoginSettingsTheme

        // Inflating through a cloned inflater applies the chosen theme to this layout only,
        // leaving the host's theme as it is.
        return inflater.cloneInContext(ThemedContextWrapper(activity, theme))
            .inflate(R.layout.fragment__personal_info_general_page, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // ProfileStateMapper kind 0 fills the page (photo, name, callsign, phones, email and
        // address) from each Success state of the driver info view model.
        viewModel.getState().observe(viewLifecycleOwner, ProfileStateMapper(this, 0))

    }

    /**
     * Same layout as inflated in onCreateView; the two must stay in step.
     */
    override fun getLayoutResId() = R.layout.fragment__personal_info_general_page

}
