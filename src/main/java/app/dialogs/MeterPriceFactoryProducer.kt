package app.dialogs

import androidx.lifecycle.ViewModelProvider
import app.common.ProviderViewModelFactory
import app.job.edit.AtDropOffMeterPriceViewModel
import app.job.edit.ZeroMeterPriceViewModel
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import java.util.UUID

/**
 * Builds the meter price dialog's data view model from its arguments: the at-pickup dialog's for
 * ARG_NEXT_STATUS, the drop-off one's otherwise. Throws if ARG_BOOKING_ID is missing.
 */
class MeterPriceFactoryProducer(private val dialog: MeterPriceDialog) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ProviderViewModelFactory {
        val args = dialog.requireArguments()
        val bookingId = args.getSerializable("ARG_BOOKING_ID") as UUID
        if (dialog is AtPickupPriceDialog) {
            ZeroMeterPriceViewModel(bookingId, args.getSerializable("ARG_NEXT_STATUS") as JobStatus)
        } else {
            AtDropOffMeterPriceViewModel(bookingId)
        }
    }
}
