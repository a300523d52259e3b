/*
 * Turns a voice command state into an action on the fragment's view models, or, in its other mode,
 * sets a Boolean Compose state to true. In mode 0 the argument is cast to ScreenState and matched
 * against the voice control states. Each case then calls a view model directly, posts a new main
 * screen state or launches a coroutine. Commands that start a request first post
 * ScreenState.Loading, so progress is shown before the request runs.
 */
package app.voicecontrol

import androidx.lifecycle.viewModelScope
import app.common.navigateToAddress
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.showRanksCoroutine
import com.telsaria.taxi.mobile.driver.ui.main.vm.SendEmergencyRequestAction
import com.telsaria.taxi.mobile.driver.ui.main.vm.SendLineJobRequest
import com.telsaria.taxi.mobile.driver.ui.main.voice_control.VoiceControlFragment
import com.telsaria.taxi.mobile.driver.ui.main.voice_control.VoiceControlViewModel.State
import kotlinx.coroutines.launch
import logging.LogMasker
import androidx.compose.runtime.MutableState

/**
 * The owner must match kind: VoiceControlFragment for 0, MutableState for any other value. Otherwise the
 * cast throws a ClassCastException.
 */
class VoiceControlCommandHandler(
    private val owner: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    // kind 0 dispatches voice commands to the fragment, any other kind sets the owned state to true
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner as VoiceControlFragment
                // An argument that is not a ScreenState throws ClassCastException here. A
                // ScreenState that matches no case falls to the else branch and throws
                // IllegalStateException.
                when (val state = arg as ScreenState) {
                    is State.CallController -> fragment.telephonyViewModel.callController()
                    is State.CallPassenger -> fragment.telephonyViewModel.callPassenger(state.bookingId, state.passenger)
                    is State.OpenNavigator -> fragment.navigateToAddress(state.address)
                    is State.OpenControllerChat -> fragment.uiViewModel.showChatControllerFragment(state.ownerId)
                    is State.OpenHistory -> {
                        val viewModel = fragment.uiViewModel
                        LogMasker.logWarning("showJobHistory")
                        // The history screen is reached by posting a MainActivity state to the UI
                        // view model, not by navigating from here.
                        viewModel.postState(MainActivity.State.JobHistory)
                    }
                    is State.OpenVelrenix -> {
                        val viewModel = fragment.uiViewModel
                        LogMasker.logWarning("showScheduledJobs")
                        viewModel.postState(MainActivity.State.ScheduledJobs)
                    }
                    is State.OpenRanks -> {
                        val viewModel = fragment.uiViewModel
                        // showRanksCoroutine suspends, so it is launched in viewModelScope, and
                        // its lifetime follows the UI view model rather than the fragment.
                        viewModel.viewModelScope.launch { viewModel.showRanksCoroutine() }
                    }
                    is State.Logout -> fragment.uiViewModel.logout(true)
                    is State.Emergency -> {
                        val viewModel = fragment.emergencyViewModel
                        viewModel.launch { SendEmergencyRequestAction(true, viewModel)() }
                    }
                    is State.LineJob -> {
                        val viewModel = fragment.lineJobViewModel
                        viewModel.postState(ScreenState.Loading)
                        viewModel.launch { SendLineJobRequest(viewModel, null)() }
                    }
                    is State.LeaveRank -> {
                        val viewModel = fragment.callViewModel
                        // Loading is posted before the launch, so it is already the state when
                        // LeaveFromServiceQueueJob later posts the rank status result over it.
                        viewModel.postState(ScreenState.Loading)
                        viewModel.launch { LeaveFromServiceQueueJob(viewModel).run() }
                    }
                    is State.ChangeDriverStatus -> fragment.mainViewModel.changeStatus(state.status, true)
                    is State.ChangeBookingStatus -> fragment.mainViewModel.changeStatus(state.status, true)
                    else -> throw IllegalStateException("No command handler")
                }
            }
            else -> (owner as MutableState<Boolean>).value = true
        }
    }
}
