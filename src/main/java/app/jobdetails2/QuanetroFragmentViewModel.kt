/*
 * Shows the quanetro of the active booking when it is usable and posts Empty otherwise. Each
 * active-booking emission is checked in turn, and the hardware case also consults the driver's
 * settings and the connection state.
 */
package app.jobdetails2

import app.lazy2.LazyHolder
import app.repository.BookingRepositoryHolder
import app.repository.PaymentsRepositoryHolder2
import app.util.orFalse
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState

open class QuanetroFragmentViewModel : BaseViewModel() {

    init {


        launch {
            BookingRepositoryHolder.getBookingRepository().observeActiveBookings()
                .collect { booking ->

                    if (booking == null) {
                        // A null emission means there is no active booking, so the screen empties.
                        postState(ScreenState.Empty)
                        return@collect
                    }


                    // A virtual quanetro wins. A hardware one is shown only when the driver uses
                    // a quanetro and one is connected.
                    if (booking.isVirtualQuanetroEnable()) {
                        postState(ScreenState.Success(booking.quanetro))
                    } else if (booking.isHardwareQuanetroEnable()) {
                        if (isQuanetroAvailable()) {
                            postState(ScreenState.Success(booking.quanetro))
                        } else {
                            postState(ScreenState.Empty)
                        }
                    } else {
                        postState(ScreenState.Empty)
                    }


                }

        }


    }


    /**
     * The awaitDriver call suspends the collector, so later booking emissions wait until this
     * check finishes.
     */
    private suspend fun isQuanetroAvailable(): Boolean {
        val driver = PaymentsRepositoryHolder2.paymentsRepository.awaitDriver()

        // Missing settings count as not using a quanetro, so the connection is not checked in that
        // case.
        return driver.settings?.isQuanetroUsed().orFalse() && LazyHolder.getInstance().isConnected()
    }

}
