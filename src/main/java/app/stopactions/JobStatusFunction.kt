package app.stopactions

import app.dialogs.PassengerMenuDialog
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus

/**
 * Reads the booking status the passenger menu was opened with; [kind] is the caller's case number.
 * Throws if ARG_BOOKING_STATUS is missing.
 */
class JobStatusFunction(val dialog: PassengerMenuDialog, val kind: Int) : () -> JobStatus {
    override fun invoke(): JobStatus = dialog.requireArguments().getSerializable("ARG_BOOKING_STATUS") as JobStatus
}
