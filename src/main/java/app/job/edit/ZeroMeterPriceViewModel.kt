/*
 * Reuses the drop-off meter price loading but always reports zero, ignoring any hardware meter
 * reading.
 */
package app.job.edit

import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import java.math.BigDecimal
import java.util.UUID

class ZeroMeterPriceViewModel(bookingId: UUID, val status: JobStatus) : AtDropOffMeterPriceViewModel(bookingId) {

    override fun resolveMeterPrice(): BigDecimal {
        return BigDecimal.ZERO
    }
}
