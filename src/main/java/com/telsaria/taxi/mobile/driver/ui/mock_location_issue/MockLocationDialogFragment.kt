/*
 * Shows a dialog the user cannot cancel, with a seconds countdown from MockLocationViewModel and a
 * logout through the activity's MainActivityViewModel. Each TimerState updates the timer text, and
 * the final LogoutState calls logout(false). The exit button calls logout(true) at any time. One
 * binding supplies the root view to both the dialog builder and onCreateView.
 */
package com.telsaria.taxi.mobile.driver.ui.mock_location_issue

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.common.setClickAction
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.LayoutMockLocationAlertDialogBinding
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class MockLocationDialogFragment : DialogFragment() {

    private val viewModel: MockLocationViewModel by viewModels()
    private val activityViewModel: MainActivityViewModel by extActivityViewModels()
    /**
     * Inflated once on first access, so onCreateDialog and onCreateView get the same root view.
     */
    private val binding: LayoutMockLocationAlertDialogBinding by lazy {
        LayoutMockLocationAlertDialogBinding.inflate(layoutInflater)
    }

    /** The binding and the activity's view model as lazies, for the dialog's state handler (MockLocationLambda). */
    val bindingLazy: Lazy<LayoutMockLocationAlertDialogBinding> get() = lazyOf(binding)
    val navigatorLazy: Lazy<MainActivityViewModel> get() = lazyOf(activityViewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Stops back presses and outside taps from dismissing the dialog.
        isCancelable = false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape__dialog_main_bg)

        // Lets the user log out without waiting for the countdown, passing true where the
        // automatic path passes false.
        binding.exitButton.setClickAction {
            activityViewModel.logout(true)
        }
        // Tied to the view lifecycle, so updates stop once the view is destroyed. With the 59-to-1
        // countdown the text first reads 59, and about 59 seconds later LogoutState triggers
        // logout(false).
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is MockLocationViewModel.State.TimerState -> binding.timerText.text = state.seconds.toString()
                is MockLocationViewModel.State.LogoutState -> activityViewModel.logout(false)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }

    companion object {
        const val TAG = "MockLocationDialogFragment"
    }
}
