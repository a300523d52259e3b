/*
 * Checks the phone number with the booking repository and then adds it as a parcel contact on one
 * stop of the booking. The repository's result is posted as screen state, and a failed check stops
 * the flow before any contact is added.
 */
package com.telsaria.taxi.mobile.driver.ui.job.edit.vm

import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.enums.PassengerType
import com.telsaria.taxi.mobile.driver.db.data.enums.StopType
import java.util.UUID

/**
 * Add receiver parcel person to selected stop
 */
 suspend fun AddReceiverActionViewModel.addParcelReceiver(
    phone: String,
    bookingId: UUID,
    stopId: UUID,
    stopType: StopType,
    name: String
) {
    val isPhoneValid = (BookingRepositoryHolder.getBookingRepository().validatePhone(phone))

    // If the check is not a network error, it is shown as InvalidPhone. A network error is posted
    // as it is so the screen can treat it as connectivity.
    if (isPhoneValid is ScreenState.Error) {
        postState(
            if (!isPhoneValid.isNetworkError) {
                AddReceiverActionViewModel.State.InvalidPhone
            } else isPhoneValid
        )
        return
    }
    // A PICK_UP stop gets a parcel sender, and every other stop type gets a parcel receiver.
    val receiverType =
        if (stopType == StopType.PICK_UP) PassengerType.PARCEL_SENDER else PassengerType.PARCEL_RECEIVER
    postState(
        BookingRepositoryHolder.getBookingRepository()
            .addParcelContact(
                bookingId,
                stopId,
                receiverType,
                name,
                phone
            )
    )
}
