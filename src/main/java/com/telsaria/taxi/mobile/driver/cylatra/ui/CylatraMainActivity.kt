/*
 * Wires the driver's main screen to several state sources when it is created. LiveData observers
 * connect the follow-job check and mileage state to dialogs and handlers. Three collectors on the
 * shared belvinoRepository run only while the activity is started: one shows a confirmation
 * dialog, one toggles a progress indicator and one shows error dialogs. A booking-active flow,
 * collected only while the activity is resumed, starts the follow-job check and end-of-booking
 * handling. onCreate is final, so subclasses cannot change this wiring.
 */
package com.telsaria.taxi.mobile.driver.cylatra.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.finishjob.FollowJobDialogFragment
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
import app.driver.jobs.BelvinoRepositoryHolder
import app.common.hideProgress
import app.common.showProgress
import app.belvino.BelvinoConfirmationFragment

open class CylatraMainActivity : MainActivity() {

    /**
     * AddMileage is the only subtype declared here, and it carries a single enabled flag.
     */
    sealed class State : ScreenState() {
        class AddMileage(val enabled: Boolean) : State()
    }

    /**
     * The viewModels delegate creates both view models lazily on first access and scopes them to
     * this activity, so they survive configuration changes.
     */
    private val followJobChecking by viewModels<FollowJobCheckingLiveData>()
    private val addMileageViewModel by viewModels<AddMileageViewModel>()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An active job left after a booking ends is offered to follow.
        followJobChecking.state.observe(this) { if (it is ScreenState.Success<*>) showDialogInManager(FollowJobDialogFragment()) }
        addMileageViewModel.state.observe(this, DispatchLambda(this, 1))
        mainViewModel.state.observe(this, AddMileageStateHandler(this))

        // Shows the street-hail confirmation dialog unless one is already displayed
        this.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the activity stops and restarts it on
            // start, so no dialog is shown while the activity is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                BelvinoRepositoryHolder.belvinoRepository.notifications.collectLatest {
                    // A null notification is skipped.
                    it ?: return@collectLatest
                    // collectLatest cancels a block still running when a newer notification
                    // arrives, and this check avoids stacking a second confirmation dialog.
                    if (supportFragmentManager.findFragmentById(R.id.mainActivity_dialogLayout) is BelvinoConfirmationFragment) {
                        return@collectLatest
                    }
                    showDialogInManager(
                        BelvinoConfirmationFragment().apply {
                            // The booking id reaches the fragment through its arguments, and the
                            // notification's type goes to showDialogInManager as its second
                            // argument.
                            arguments = bundleOf("ARG_BOOKING_ID" to it.bookingId)
                        },
                        it.type,
                    )
                }
            }
        }

        this.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                BelvinoRepositoryHolder.belvinoRepository.loadingState.collectLatest {
                    // A true value shows the progress indicator and false hides it.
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
                BelvinoRepositoryHolder.belvinoRepository.errorState.collectLatest { errorMessage ->
                    errorMessage ?: return@collectLatest
                    // Setting the value to null before showing the dialog consumes the message, so
                    // a restarted collection does not show it again, and the null this produces is
                    // skipped by the check above.
                    BelvinoRepositoryHolder.belvinoRepository.errorState.value = null
                    showErrorDialogInManager(
                        errorMessage, R.string.serverError
                    )
                }
            }
        }

        // Requires mainViewModel to be a CylatraMainActivityViewModel; any other type throws
        // ClassCastException.
        this.lifecycleScope.launch {
            (mainViewModel as CylatraMainActivityViewModel).bookingActiveFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).collect {
                    // Only true values act, and false is ignored. Each true value launches both
                    // coroutines through the view models rather than lifecycleScope.
                    if (it) {
                        followJobChecking.launch { CheckFollowJobExistCoroutine(followJobChecking).run() }
                        (mainViewModel as CylatraMainActivityViewModel).launch {
                            HandleEndOfBookingCoroutine(
                                mainViewModel as CylatraMainActivityViewModel
                            ).run()
                        }
                    }
                }
        }
    }
}
