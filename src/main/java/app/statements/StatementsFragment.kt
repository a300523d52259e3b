/*
 * Hosts the statements screen. Creation wires the dialog result chain: the rationale result shows
 * a dialog, and that dialog's result may open the app settings. The view step then nests the
 * period selector and the statements list as child fragments and hands view model states to
 * StatementsStateHandler.
 */
package app.statements

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.addFragmentIfMissing
import app.main.callbacks.BaseScreenFragment
import com.telsaria.taxi.mobile.driver.databinding.FragmentStatementsBinding
import com.telsaria.taxi.mobile.driver.ui.settings.vm.StatementsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class StatementsFragment : BaseScreenFragment() {

    private val viewModel: StatementsViewModel by viewModels()

    private val binding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentStatementsBinding::class.java)::bind
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager = requireActivity().supportFragmentManager
        // Registering on the activity's fragment manager with this fragment as lifecycle owner
        // means the dialogs must report there. It also means the listeners live only as long as
        // this fragment.
        fragmentManager.setFragmentResultListener(
            "PERMISSION_RATIONALE_REQUEST_KEY",
            this,
            PermissionRationaleListener(this)
        )
        fragmentManager.setFragmentResultListener(
            "STATEMENTS_OPEN_SETTINGS_REQUEST_KEY",
            this,
            OpenSettingsResultListener(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fm = childFragmentManager
        fm.addFragmentIfMissing(binding.selectPeriodContainer.id, SelectPeriodFragment())
        fm.addFragmentIfMissing(binding.statementsRecyclerContainer.id, StatementsListFragment())

        binding.toolbar.setBackButtonClickListener(ToolbarClickHandler(this, 0))
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; type 0
        // selects the state-handling branch.
        viewModel.state.observe(viewLifecycleOwner, StatementsStateHandler(this, 0))
    }

    override fun getLayoutResId(): Int = R.layout.fragment__statements

    companion object
}
