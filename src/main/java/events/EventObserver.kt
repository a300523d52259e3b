package events

import androidx.lifecycle.Observer
import app.acceptjob.AcceptJobSimplePickupDropoffFragment
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import logging.LogMasker

/**
 * Timer events of an offer screen. Kind 2 is the pickup/drop-off screen, whose layout has no
 * countdown bar, so its events are only logged.
 */
class EventObserver(
    private val fragment: AcceptJobSimplePickupDropoffFragment,
    private val kind: Int,
) : Observer<AcceptJobViewModel.TimerEvent> {

    override fun onChanged(value: AcceptJobViewModel.TimerEvent) {
        LogMasker.logWarning("accept timer event = $value (kind $kind)")
    }
}
