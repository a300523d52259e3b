/*
 * Turns a successful readings response into display data, keeping distance and journey time and
 * formatting the total price using the booking looked up by id.
 */
package app.repository

import app.di.AppContainer
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.QuanetroData
import com.telsaria.taxi.mobile.driver.network.pojo.state.QuanetroResponse
import java.util.UUID

class QuanetroReadingsCoroutine(
    private val bookingId: UUID,
) {
    suspend operator fun invoke(state: ScreenState.Success<QuanetroResponse>): ScreenState.Success<QuanetroData> {
        val booking = bookingRepository().getBooking(bookingId)
        return ScreenState.Success(with(state.data) {
            QuanetroData(
                    distance,
                    journeyTime,
                    totalPrice?.let { price -> booking?.let { AppContainer.locationRepository().formatPrice(it.extBooking, price) } },
            )
        })
    }
}
