/*
 * Publishes Progress to CyveVikViewModel before the deadline and hands over to
 * CyveVikIgnoredCoroutine after it; the loop stops only when its scope is cancelled.
 */
package cyvevik

import app.core.TimeSync
import com.telsaria.taxi.mobile.driver.db.data.Booking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import logging.LogMasker
import kotlin.math.roundToLong
import java.util.Date

class CyveVikTimerJob(
    private val date: Date,
    private val viewModel: CyveVikViewModel,
    private val seen: Booking.Settings.Seen
) : CoroutineLambda<Unit>() {

    override suspend fun CoroutineScope.execute(): Unit {
        // Refreshes the countdown every 500 ms; once the deadline has passed the job is reported as ignored
        while (isActive) {
            val now = TimeSync.now()
            if (now.after(date)) {
                val cyveVikResultSending = viewModel.confirming
                LogMasker.logWarning("cyveVikIgnored(), cyveVikResultSending = $cyveVikResultSending")
                // Only a compareAndSet that flips confirming from false to true goes on to cancel
                // the seen timer and launch the ignored coroutine; if it is already true, nothing
                // is launched.
                if (cyveVikResultSending.compareAndSet(false, true)) {
                    viewModel.cancelSeenTimer()
                    viewModel.launch { CyveVikIgnoredCoroutine(viewModel)() }
                }
            } else {
                // Remaining time is rounded to whole seconds: 12 400 ms gives 12, 12 600 ms gives
                // 13.
                val remainingSec = (date.time - TimeSync.getSyncedTimeMillis()) / 1000.0
                viewModel.stateLiveData.value =
                    CyveVikViewModel.SeenState.Progress(seen.timeoutSeconds, remainingSec.roundToLong().toInt())
            }
            delay(500)
        }
    }
}
