/*
 * Holds phone-call state for a screen and posts each outcome into a state live data that is
 * created on first use. Dial builds a dialer intent for a number, or an unavailable message if no
 * app can handle it. Calls to the controller and to a passenger read driver data inside
 * viewModelScope. Each then either falls back to dial or asks for a server voice request through
 * requestState, which posts Loading before the result.
 */
package com.telsaria.taxi.mobile.driver.ui.main.vm

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.canResolveActivity
import app.util.lazyUnsynchronized
import app.util.isTrue
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import livedata.MutableStateLiveData
import logging.LogMasker
import app.core.AppPrefs.SettingsStore
import app.repository.DependencyFactory2Holder
import app.repository.PaymentsRepositoryHolder2.getPaymentsRepository as paymentsRepository
import providers.appContext
import app.viewmodel.BaseViewModel

class TelephonyViewModel : BaseViewModel() {
    /**
     * Built only when first read, which happens through getState.
     */
    val lazyState: Lazy<MutableStateLiveData<ScreenState>> = lazyUnsynchronized {
        MutableStateLiveData<ScreenState>()
    }

    override fun getState(): MutableLiveData<ScreenState> = lazyState.value

    sealed class State : ScreenState() {
        /**
         * Carries a ready dialer intent for the screen to start.
         */
        class CallIntentState(val intent: Intent) : State()
        /**
         * Carries text explaining why no call can be made.
         */
        class CallUnavailableState(val message: String) : State()
    }

    // Shows the loading state while the block runs, then posts its result.
    private suspend fun requestState(block: suspend () -> ScreenState): Unit {
        postState(ScreenState.Loading)
        val newState = block()
        postState(newState)
    }

    fun dial(phone : String?) {
        // A null phone posts nothing, so the screen keeps its previous state.
        if (phone != null) {
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse("tel://$phone")
            // If no installed activity can handle the intent, the number is shown in an
            // unavailable message instead.
            val callIntentState = if (callIntent.canResolveActivity()) {
                State.CallIntentState(callIntent)
            } else {
                val message = appContext().getString(R.string.telephony_noDialer_msg, phone)
                State.CallUnavailableState(message)
            }
            postState(callIntentState)
        }
    }

    fun callController() {
        viewModelScope.launch {
            val driver = paymentsRepository().awaitDriver()
            val settings = driver.settings
            // An offline driver, or settings that are missing or do not enable controller calls,
            // gives the unavailable message.
            val newState: State = if (driver.getStatus() == DriverStatus.OFFLINE || settings?.isCallControllerAvailable.isTrue.not()) {
                State.CallUnavailableState(
                    appContext().getString(R.string.telephony_callControllerDisabled_msg)
                )
            } else if (settings?.voiceRequestEnabled.isTrue.not()) {
                // With voice requests off, the stored controller number is dialled directly. Dial
                // posts its own state, so the shared post below is skipped.
                dial(SettingsStore.AccountSettings.controllerNumber)
                return@launch
            } else {
                // With voice requests on, the server request runs with Loading shown first, and
                // its result is posted by requestState.
                requestState { DependencyFactory2Holder.lazyValue.value.checkVoiceRequest() }
                return@launch
            }

            postState(newState)
        }
    }

    fun callPassenger(bookingId: UUID, passenger: Passenger) {
        LogMasker.logWarning("Call to passenger = ${passenger.id}, bookingId=$bookingId")
        viewModelScope.launch {
            // Only the first emitted settings value is used, so later changes do not affect this
            // call.
            val settings = paymentsRepository().driverSettingsFlow().first()
            if (settings.voiceRequestCustomerEnabled.isTrue) {
                requestState {
                    DependencyFactory2Holder.lazyValue.value.requestPassengerVoice(bookingId, passenger.id)
                }
            } else {
                // With customer voice requests off, the passenger's own number is dialled. A null
                // number posts nothing.
                dial(passenger.phoneNumber)
            }
        }
    }
}
