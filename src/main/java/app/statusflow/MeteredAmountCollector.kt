/*
 * Writes each emitted amount into the active booking's extras as its metered extra. A missing
 * piece (no active booking, no metered template or null extras) ends the call without a write.
 * Nothing is written when a metered extra already holds that amount.
 */
package app.statusflow

import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.db.data.PriceExtra
import com.telsaria.taxi.mobile.driver.db.data.PriceExtraTemplate
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

object MeteredAmountCollector : FlowCollector<BigDecimal> {
    override suspend fun emit(value: BigDecimal) {
        addMeteredExtra(value)
    }

    suspend fun addMeteredExtra(amount: BigDecimal) {
        val booking = BookingRepositoryHolder.getBookingRepository().awaitFirstActiveBooking() ?: return
        // Only statuses from passenger on board to at drop-off, both ends included, get the extra.
        // The range follows the order of the JobStatus values.
        if (booking.status >= JobStatus.PASSENGER_ON_BOARD && booking.status <= JobStatus.AT_DROP_OFF) {
            val template = booking.getExtraTemplates()?.firstOrNull(PriceExtraTemplate::isMetered) ?: return
            val extras = booking.getExtras()?.toMutableList() ?: return

            // An amount that is already stored skips the repository write.
            val isMeteredExtraExist = extras.filter(PriceExtra::isMetered).any { e -> e.amount == amount }

            if (!isMeteredExtraExist) {
                // Replace any extra of the metered template with one holding the new amount.
                extras
                        .removeAll { e -> e.templateId == template.id }

                // The new extra is built from the metered template and then given the amount.
                PriceExtra(template) .apply {
                    this.amount = amount
                }.also(extras::add)

                // The changed copy of the booking's extras is written back whole.
                BookingRepositoryHolder.getBookingRepository().updateJobPriceExtras(extras, booking.id)
            }
        }
    }
}
