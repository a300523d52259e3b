/*
 * Takes the first active booking, finds the chosen account among its account settings, resolves
 * that account's service ids to service objects, and posts a SwitchContinuation for the booking.
 */
package app.jobdetails2

import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.JobDetailsViewModel
import java.util.UUID

internal class ChangeLineJobServiceJob(private val viewModel: JobDetailsViewModel, private val availableAccountId: UUID) {
    suspend operator fun invoke() {
        val booking = BookingRepositoryHolder.getBookingRepository().awaitFirstActiveBooking() ?: return
        val settings = booking.account?.settings ?: return
        val account = settings.availableAccounts.firstOrNull { it.id == availableAccountId } ?: return
        val services = account.availableServices.mapNotNull { serviceId ->
            settings.availableServices.firstOrNull { it.id == serviceId }
        }
        // Ids with no matching service are dropped; if none resolve, nothing is posted, just as
        // with each early return above.
        if (services.isNotEmpty()) {
            viewModel.postState(SwitchContinuation(booking.id, availableAccountId, services))
        }
    }
}
