/*
 * Shows the driver's job status button and turns its taps into status changes. The fragment-scoped
 * status view model's state sets the button's current status, and the activity-scoped
 * change-status interactor's screen state drives progress and dialogs through StateHandler. A tap
 * on TAKEN goes to the telephony view model instead of a status change. Listeners for two parent
 * fragment results are registered in onCreate. A shared-preferences listener is registered in
 * onViewCreated and onResume and removed in onPause.
 */
package com.telsaria.taxi.mobile.driver.ui.main

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.vibrate as vibrate2
import app.dialog3.StateHandler
import app.core.AppPrefs2
import app.main.callbacks.ChangeStatusResultCallback
import app.main.callbacks.PaymentResultCallback
import app.main.callbacks.RequestResultListener2
import app.main.callbacks.SquareInstallLambda
import app.main.callbacks.StatusButtonModeListener
import app.statusflow.ChangeStatusViewModel
import app.statusflow.MainStatusButtonViewModel
import app.ui.list.BaseLayoutFragment
import logging.LogMasker
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.core.injector.extViewModels
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentMainStatusButtonBinding
import com.telsaria.taxi.mobile.driver.db.data.StatusContext
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel as AppViewModel
import com.telsaria.taxi.mobile.driver.ui.main.vm.TelephonyViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.launch

class MainStatusButtonFragment: BaseLayoutFragment() {

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the fragment reaches CREATED; each result goes to a callback that holds this
     * fragment.
     */
    val callLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChangeStatusResultCallback(this))
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PaymentResultCallback(this))

    override fun getLayoutResId() = R.layout.fragment__main_status_button

    /**
     * Activity-scoped view models are shared with other fragments of the same activity, while
     * statusViewModel is scoped to this fragment.
     */
    val appViewModel by extActivityViewModels<AppViewModel>()
    private val statusViewModel by extViewModels<MainStatusButtonViewModel>()
    val jobViewModel by extActivityViewModels<ChangeStatusViewModel>()
    private val telephonyViewModel by extActivityViewModels<TelephonyViewModel>()

    /**
     * The binding follows the view lifecycle, so it is usable only while the fragment's view
     * exists.
     */
    val binding by LifecycleViewBindingDelegate(FragmentViewBinder(FragmentMainStatusButtonBinding::class.java)::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listeners are set on the parent fragment, so nothing is registered when this fragment
        // has no parent.
        parentFragment?.let { parent ->
            parent.setFragmentResultListener("FINISH_JOB_DIALOG_KEY", RequestResultListener2(parent, this))
        }

        parentFragment?.let { parent ->
            parent.setFragmentResultListener("MAIN_STATUS_BUTTON_FRAGMENT_SQUARE_APP_NOT_INSTALL_DIALOG_KEY", SquareInstallLambda(parent))
        }

    }


    override fun onPause() {
        AppPrefs2.preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        AppPrefs2.preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.statusButton.setOnChangeStatusListener(::onChangeStatusClick)
        viewLifecycleOwner.lifecycleScope.launch {
            // With CREATED, collection keeps running while the view exists, even when the fragment
            // is stopped, and is cancelled when the view is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                statusViewModel.state.collect { state ->
                    LogMasker.logWarning("State = $state")
                    if (state is ScreenState.Success<*>) {
                        // Only a non-empty list result updates the button; its first entry is the current status
                        val statusContexts = state.data as? List<StatusContext>
                        if (!statusContexts.isNullOrEmpty()) {
                            binding.statusButton.setStatus(statusContexts.first())
                        }
                    }
                }
            }
        }
        // Progress, dialogs and payment screens of a status change.
        jobViewModel.changeStatusInteractor.screenState.observe(viewLifecycleOwner) { StateHandler(this, 2).invoke(it) }
        AppPrefs2.preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    fun onChangeStatusClick(nextStatus: IdEnum<String>) {
        LogMasker.logPlain("Change status button click: next $nextStatus")
        // A tap on TAKEN calls the telephony controller instead of changing the status, and does
        // not vibrate.
        if (nextStatus == JobStatus.TAKEN) {
            telephonyViewModel.callController()
        } else {
            jobViewModel.changeStatus(nextStatus, false)
            vibrate2()
        }
    }




    /**
     * Initialized at construction, so it exists before onViewCreated or onResume registers it.
     */
    private val preferenceListener = StatusButtonModeListener(this)


    companion object

}
