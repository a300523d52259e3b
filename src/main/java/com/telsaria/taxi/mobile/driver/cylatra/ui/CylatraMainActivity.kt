package com.telsaria.taxi.mobile.driver.cylatra.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.statements.CallbackDispatcher
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.core.showDialogInManager
import app.core.showErrorDialogInManager
import app.cylatra.coroutines.AddMileageStateHandler
import app.cylatra.coroutines.CheckFollowJobExistCoroutine
import app.cylatra.coroutines.FollowJobCheckingLiveData
import app.cylatra.coroutines.HandleEndOfBookingCoroutine
import app.functions.DispatchLambda
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.cylatra.vm.AddMileageViewModel
import preferences.AppPreferences
import app.common.hideProgress
import app.common.showProgress
import app.belvino.BelvinoConfirmationFragment

open class CylatraMainActivity : MainActivity() {

    sealed class State : ScreenState() {
        class AddMileage(val enabled: Boolean) : State()
    }

    private val followJobChecking by viewModels<FollowJobCheckingLiveData>()
    private val addMileageViewModel by viewModels<AddMileageViewModel>()

    /**
     * Final, so subclasses cannot replace this observer and collector setup.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        followJobChecking.state.observe(this, CallbackDispatcher(this, 1))
        addMileageViewModel.state.observe(this, DispatchLambda(this, 1))
        mainViewModel.state.observe(this, AddMileageStateHandler(this))

        // Shows the street-hail confirmation dialog unless one is already displayed
        this.lifecycleScope.launch {
            // Collection stops when the activity leaves STARTED and restarts on return, so dialogs
            // are never shown to a stopped activity.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                AppPreferences.getInstance().confirmationNotification.collectLatest {
                    // A null notification means there is nothing to confirm.
                    it ?: return@collectLatest
                    // Only one street-hail confirmation may occupy the dialog layout, so a new
                    // notification is dropped while one is displayed.
                    if (supportFragmentManager.findFragmentById(R.id.mainActivity_dialogLayout) is BelvinoConfirmationFragment) {
                        return@collectLatest
                    }
                    showDialogInManager(
                        this@CylatraMainActivity,
                        BelvinoConfirmationFragment().apply {
                            arguments = bundleOf("ARG_BOOKING_ID" to it.bookingId)
                        },
                        it.type,
                        2,
                    )
                }
            }
        }

        this.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // With collectLatest only the newest loading flag counts: true shows progress,
                // false hides it.
                AppPreferences.getInstance().loadingState.collectLatest {
                    if (it) {
                        showProgress()
                    } else {
                        hideProgress()
                    }
                }
            }
        }


        this.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                AppPreferences.getInstance().errorState.collectLatest { errorMessage ->
                    errorMessage ?: return@collectLatest
                    // Resets errorMessage to null before the dialog is shown.
                    AppPreferences.getInstance().errorMessage.value = null
                    showErrorDialogInManager(
                        this@CylatraMainActivity, errorMessage, R.string.serverError
                    )
                }
            }
        }

        // Requires mainViewModel to be a CylatraMainActivityViewModel; any other type throws
        // ClassCastException.
        this.lifecycleScope.launch {
            (mainViewModel as CylatraMainActivityViewModel).bookingActiveFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).collect {
                    if (it) {
                        followJobChecking.launch(CheckFollowJobExistCoroutine(followJobChecking))
                        (mainViewModel as CylatraMainActivityViewModel).launch(
                            HandleEndOfBookingCoroutine(
                                mainViewModel as CylatraMainActivityViewModel
                            )
                        )
                    }
                }
        }
    }
}
