/*
 * A zero-argument callable that holds one of two jobs, chosen by the constructor used. The first
 * is a lookup in the local job history DAO for a history request; the second opens the passenger
 * edit dialog from a passenger menu dialog. invoke branches on kind and casts arg back to the type
 * that constructor stored, so the two fields must stay paired.
 */
package app.repository

import androidx.core.os.bundleOf
import app.core.showDialog
import app.dialogs.EditPassengerDialog
import app.dialogs.PassengerMenuDialog
import com.telsaria.taxi.mobile.driver.db.data.enums.HistoryFilterType
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.network.pojo.booking.history.HistoryListRequest
import logging.LogMasker
import app.repository.DriverStatusRepository as HistoryRepository

class HistoryOrEditAction : () -> Any {
    // 0 - выборка истории по запросу, 1 - открытие диалога редактирования пассажира
    @JvmField
    val kind: Int

    @JvmField
    val arg: Any

    constructor(request: HistoryListRequest, repository: HistoryRepository) {
        kind = 0
        arg = request
    }

    constructor(dialog: PassengerMenuDialog) {
        kind = 1
        arg = dialog
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val it = arg as HistoryListRequest
                // DONE pages finished jobs and ALL asks for a count. Any other filter pages jobs
                // cancelled on arrival. Each query spans periodStart to periodEnd as epoch
                // milliseconds.
                return when (it.filter) {
                    HistoryFilterType.DONE -> BaseRepository.database.jobHistoryDao().findJobHistoryPage(
                        it.driverId, JobStatus.FINISHED,
                        it.periodStart.time, it.periodEnd.time,
                    )
                    HistoryFilterType.ALL -> BaseRepository.database.jobHistoryDao().findJobHistoryCount(
                        it.driverId, it.periodStart.time, it.periodEnd.time
                    )
                    else -> BaseRepository.database.jobHistoryDao().findJobHistoryPage(
                        it.driverId, JobStatus.CANCELLED_ON_ARRIVAL,
                        it.periodStart.time, it.periodEnd.time,
                    )
                }
            }
            else -> {
                val it = arg as PassengerMenuDialog
                LogMasker.instance.logMasked("Edit passenger item selected", null)
                val bookingId = it.bookingId
                val passenger = it.passenger
                val editDialog = EditPassengerDialog()
                // The booking id and passenger reach the new dialog only through these argument
                // keys.
                editDialog.arguments = bundleOf(
                    "ARG_BOOKING_ID" to bookingId,
                    "ARG_PASSENGER" to passenger
                )
                it.showDialog(editDialog)
                // Unit is returned so that both branches satisfy the Any result type.
                return Unit
            }
        }
    }
}
