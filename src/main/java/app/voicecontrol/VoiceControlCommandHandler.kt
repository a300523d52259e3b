package app.voicecontrol

import androidx.lifecycle.viewModelScope
import app.common.navigateToAddress
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.ShowRanksCoroutine
import com.telsaria.taxi.mobile.driver.ui.main.vm.EmergencyRequestCoroutine
import com.telsaria.taxi.mobile.driver.ui.main.vm.LineJobRequestCoroutine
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
                // A null or non-ScreenState arg throws here.
                when (arg as ScreenState) {
                    is State.CallController -> fragment.telephonyViewModel.callController()
                    is State.CallPassenger -> fragment.telephonyViewModel.callPassenger(null, null)
                    is State.OpenNavigator -> fragment.navigateToAddress(null)
                    is State.OpenControllerChat -> fragment.uiViewModel.showChatControllerFragment(null)
                    is State.OpenHistory -> {
                        val viewModel = fragment.uiViewModel
                        LogMasker.logWarning("showJobHistory")
                        viewModel.postState(MainActivity.State.JobHistory)
                    }
                    is State.OpenVelrenix -> {
                        val viewModel = fragment.uiViewModel
                        LogMasker.logWarning("showScheduledJobs")
                        viewModel.postState(MainActivity.State.ScheduledJobs)
                    }
                    is State.OpenRanks -> {
                        val viewModel = fragment.uiViewModel
                        viewModel.viewModelScope.launch(block = ShowRanksCoroutine(viewModel, null))
                    }
                    is State.Logout -> fragment.uiViewModel.logout(true)
                    is State.Emergency -> {
                        val viewModel = fragment.emergencyViewModel
                        viewModel.launchRequest(EmergencyRequestCoroutine(true, viewModel, null))
                    }
                    is State.LineJob -> {
                        val viewModel = fragment.lineJobViewModel
                        // Loading is posted before the request starts, so progress shows at once.
                        viewModel.postState(ScreenState.Loading)
                        viewModel.launchRequest(LineJobRequestCoroutine(viewModel, null, null))
                    }
                    is State.LeaveRank -> {
                        val viewModel = fragment.callViewModel
                        // Loading is shown until LeaveFromServiceQueueJob posts the fetched rank
                        // status.
                        viewModel.postState(ScreenState.Loading)
                        viewModel.launchRequest { LeaveFromServiceQueueJob(viewModel).run() }
                    }
                    is State.ChangeDriverStatus -> fragment.mainViewModel.changeStatus(null, true)
                    is State.ChangeBookingStatus -> fragment.mainViewModel.changeStatus(null, true)
                    else -> throw IllegalStateException("No command handler")
                }
            }
            else -> (owner as MutableState<Boolean>).value = true
        }
    }
}
