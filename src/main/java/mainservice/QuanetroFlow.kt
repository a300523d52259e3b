package mainservice

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.QuanetroData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class QuanetroFlow(
    private val bookingFlow: Flow<Booking?>,
    private val viewModel: OverlayWidgetViewModel,
) : Flow<QuanetroData?> {
    override suspend fun collect(collector: FlowCollector<QuanetroData?>) {

        // Order matters: a virtual quanetro is shown regardless of driver settings. A hardware
        // one also needs the driver setting and a live connection.
        val flow: Flow<QuanetroData?> = bookingFlow.map { booking ->
            when {
                booking == null -> null
                booking.isVirtualQuanetroEnable() -> booking.quanetro
                !booking.isHardwareQuanetroEnable() -> null
                viewModel.isQuanetroEnabled() -> booking.quanetro
                else -> null
            }
        }

        flow.collect(collector)
    }
}
