/*
 * Shows or removes the timer child fragment in MainFragment as the observed timer state changes.
 * Container visibility and the fragment change follow the same test. A Gone state hides the
 * container and passes any attached TimerFragment to replaceFragment. Every other state shows the
 * container and adds a fragment from the module only when the container is empty.
 */
package app.main.callbacks

import android.view.View
import app.common.addFragmentIfMissing
import app.common.replaceFragment
import app.di.ModuleHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.main.MainFragment
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.TimersViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import jobdetails.alerts.TimerFragment
import logging.LogMasker

internal class TimerVisibilityHandler(val fragment: MainFragment) : (Any?) -> Unit {
    override fun invoke(screenState: Any?) {
        // Any other type throws ClassCastException here. The branches below then test for the Gone
        // subtype.
        val screenState = screenState as ScreenState
        with(fragment) {
            binding.timerContainer.visibility =
                if (screenState is TimersViewModel.TimerState.Gone) View.GONE else View.VISIBLE
            when (screenState) {
                is TimersViewModel.TimerState.Gone -> {
                    // The lookup is by type across all child fragments, not by container id. If no
                    // TimerFragment is attached, Gone only hides the container.
                    val timerFragment = childFragmentManager.fragments.firstOrNull {
                        it is TimerFragment
                    } as TimerFragment?

                    if (timerFragment != null) {
                        LogMasker.logWarning("On timer visibility update: gone")
                        childFragmentManager.replaceFragment(timerFragment)
                    }
                }
                else -> {
                    // This check means a new fragment is created through the module only when the
                    // container holds nothing.
                    if (childFragmentManager.findFragmentById(R.id.timerContainer) == null) {
                        LogMasker.logWarning("On timer visibility update: visible")
                        childFragmentManager.addFragmentIfMissing(
                            R.id.timerContainer,
                            ModuleHolder.getModule().createTimerFragment()
                        )
                    }
                }
            }
        }
    }
}
