/*
 * Sends call requests through the call API. requestPassengerVoice limits requests per booking,
 * using the last request time stored on the local booking and a timeout from settings. A request
 * is only sent once that window has passed. Its time is recorded only when the result is Success
 * or Empty.
 */
package app.repository

import app.core.AppPrefs
import app.core.TimeSync
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.pojo.voip.CallCustomerRequest
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.getComponent
import java.util.UUID

class VoiceRequestRepository : BaseRepository() {

    suspend fun checkVoiceRequest(): ScreenState {
        val response = RestManager.execute(
            { callController() },
            api.callApi.value
        )

        return response.toScreenState()
    }

    suspend fun requestPassengerVoice(bookingId: UUID, passengerId: UUID?): ScreenState {
        // An unknown booking returns Empty without contacting the server.
        val booking = database.bookingRepository().getBooking(bookingId)
            ?: return ScreenState.Empty

        // With no earlier request the start is 0, so the window has already passed.
        val lastCallTime = booking.lastCallPassengerVoiceRequestTime ?: 0L

        val secToWaitForCall = AppPrefs.SettingsStore.preferences.getInt("VOICE_REQUEST_TO_PASSENGER_TIMEOUT", 60) * 1000L
        // Example: last request at 100000, timeout 60000, now 130000 gives timeLeft 30000, so the
        // request is refused.
        val timeLeft = (lastCallTime + secToWaitForCall) - TimeSync.syncedTimeMillis

        // The previous request is still within the timeout window
        if (timeLeft >= 0) {
            // Integer division truncates, so 29999 ms is shown as 29 seconds.
            val timeLeftForView = timeLeft / 1000
            return ScreenState.Error(
                0,
                getComponent().getString(
                    R.string.telephony_voiceRequest_passenger_error,
                    timeLeftForView,
                    getComponent().resources.getQuantityString(R.plurals.count_second, timeLeftForView.toInt())
                )
            )
        }

        val response = RestManager.execute(
            { callCustomer(CallCustomerRequest(bookingId, passengerId)) },
            api.callApi.value
        )

        val screenState =  response.toScreenState()

        // Error results leave the stored time unchanged, so a failed request doesn't start a new
        // waiting window.
        if (screenState is ScreenState.Success<*> || screenState is ScreenState.Empty) {
            database.bookingRepository().updateBookingTime(booking.id, TimeSync.syncedTimeMillis)
        }

        return screenState
    }
}
