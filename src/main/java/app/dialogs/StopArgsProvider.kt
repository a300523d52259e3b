/*
 * Builds the stop task from the dialog's arguments, reading the booking id and the stop under the
 * dialog's keys; a missing or wrongly typed value makes the cast throw.
 */
package app.dialogs

import app.job.edit.JobStopTask
import com.telsaria.taxi.mobile.driver.db.data.Stop
import java.util.UUID

class StopArgsProvider(private val owner: RemoveStopDialog) : () -> JobStopTask {

    override fun invoke(): JobStopTask = owner.requireArguments().run {
        JobStopTask(getSerializable(RemoveStopDialog.ARG_BOOKING_ID) as UUID, getSerializable(RemoveStopDialog.ARG_STOP) as Stop)
    }
}
