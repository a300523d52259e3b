/*
 * Routes an observed value to one of three fragments, chosen by kind. Kind 0 applies map states on
 * the scheduled-job details screen. Kind 1 starts a follow-job check on the finish screen's view
 * model and then closes the screen. Any other kind just closes the update alert. The owner and the
 * value are cast on every call, so a mismatch throws.
 */
package app.jobdetails

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.finishjob.FinishJobBaseFragment
import app.cylatra.coroutines.CheckFollowJobExistCoroutine
import app.updatealert.UpdateAlertFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.job.scheduled.vm.ScheduledJobDetailsViewModel

class ScreenStateDispatcher(val kind: Int, val owner: Fragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                with(owner as ScheduledJobDetailsFragment) {
                    val state = value as ScreenState
                    // Route redraws the stops with fit = false. Region pushes its points into the
                    // map's route view model. Any other state is ignored.
                    when (state) {
                        is ScheduledJobDetailsViewModel.MapState.Route -> showStops(state.stops, fit = false)
                        is ScheduledJobDetailsViewModel.MapState.Region -> {
                            mapFragment.routeViewModel.regionPoints.value = state.points
                        }
                        else -> {
                        }
                    }
                }
            }
            1 -> {
                with(owner as FinishJobBaseFragment) {
                    value as DialogFragment
                    val liveData = viewModel
                    // The check is launched on the view model before dismiss is called.
                    liveData.launch { CheckFollowJobExistCoroutine(liveData).run() }
                    dismiss()
                }
            }
            else -> {
                with(owner as UpdateAlertFragment) {
                    value as View
                    dismiss()
                }
            }
        }
    }
}
