/*
 * Builds an object on demand, picked by caseIndex: a QR payment view-model factory, a signature
 * view model from fragment arguments, or a listener call with a fresh ActionEvent. Each branch
 * casts receiver, so a wrong pairing throws ClassCastException.
 */
package app.dialog2

import app.common.ProviderViewModelFactory
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.ui.job.signature.vm.SignatureContainerViewModel
import java.util.UUID
import jt.ActionEvent
import qrpayment.QrCodePaymentViewModel
import signature.SignatureContainerFragment

// Shared producer; caseIndex selects what is built for the given receiver.
class ArgsFactory(val receiver: Any, val caseIndex: Int) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> ProviderViewModelFactory(BookingIdProvider(receiver, 0) as () -> QrCodePaymentViewModel)
            1 -> {
                // A missing booking, stop or passenger argument fails its non-null cast; only the
                // next status may be absent.
                val bundle = (receiver as SignatureContainerFragment).requireArguments()
                SignatureContainerViewModel(
                    bundle.getSerializable("ARG_BOOKING_ID") as UUID,
                    bundle.getSerializable("ARG_STOP_ID") as UUID,
                    bundle.getSerializable("ARG_PASSENGER") as Passenger,
                    bundle.getSerializable("ARG_NEXT_STATUS") as JobStatus?
                )
            }
            else -> {
                (receiver as (ActionEvent) -> Unit).invoke(ActionEvent())
                // Returns Unit so the producer still yields a non-null value.
                Unit
            }
        }
    }
}
