/*
 * Sends a booking's meter price to the server, mapping the booking id to jobId, the fixed-price
 * flag to manual and the optional limit to amountAuto.
 */
package app.repository

import app.network.DriverStateApi
import com.telsaria.taxi.mobile.driver.network.pojo.state.SetMeterPriceRequest
import java.math.BigDecimal
import java.util.UUID

suspend fun DriverStateApi.setMeterPriceServer(
    bookingId: UUID, price: BigDecimal, fixedPrice: Boolean, limitPrice: BigDecimal?
) = setMeterPrice(
    SetMeterPriceRequest(
        jobId = bookingId,
        amount = price,
        manual = fixedPrice,
        amountAuto = limitPrice
    )
)
