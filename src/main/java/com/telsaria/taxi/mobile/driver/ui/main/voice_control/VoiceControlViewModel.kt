/*
 * Bridges a global event stream to screen state: creation starts the voice engine, then each
 * ScreenState event is posted as this model's state for the fragment to act on.
 */
package com.telsaria.taxi.mobile.driver.ui.main.voice_control

import uh.EventFlows
import app.voicecontrol.VoiceControlEngine
import providers.AppContext
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import kotlinx.coroutines.flow.SharedFlow
import com.telsaria.taxi.mobile.driver.db.data.Address
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import java.util.UUID

class VoiceControlViewModel : BaseViewModel() {
    /**
     * Members extend ScreenState directly; objects are commands without data, classes carry the
     * value the command needs.
     */
    class State : ScreenState() {

        class ChangeDriverStatus(val status: IdEnum<String>) : ScreenState()

        class ChangeBookingStatus(val status: IdEnum<String>) : ScreenState()

        object OpenVelrenix : ScreenState()

        object OpenRanks : ScreenState()

        class LeaveRank : ScreenState()

        object OpenHistory : ScreenState()

        object Logout : ScreenState()

        class OpenControllerChat(val ownerId: UUID) : ScreenState()

        class CallPassenger(val bookingId: UUID, val passenger: Passenger) : ScreenState()

        object LineJob : ScreenState()

        object Emergency : ScreenState()

        class OpenNavigator(val address: Address) : ScreenState()

        object CallController : ScreenState()
    }

    val events: SharedFlow<Any> = EventFlows.events

    init {
        launch {
            VoiceControlEngine.start(AppContext.getContext())
            // Collecting begins only after start returns, and a SharedFlow delivers only later
            // emissions plus its replay cache; other event types are dropped.
            events.collect { event -> if (event is ScreenState) postState(event) }
        }
    }
}
