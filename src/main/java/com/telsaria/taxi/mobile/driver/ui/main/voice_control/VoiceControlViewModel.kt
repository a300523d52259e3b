package com.telsaria.taxi.mobile.driver.ui.main.voice_control

import uh.EventFlows
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import kotlinx.coroutines.flow.SharedFlow

class VoiceControlViewModel : BaseViewModel() {
    /**
     * Object states are one shared instance, so every emission is the same value; class states
     * give a new instance per emission.
     */
    class State : ScreenState() {

        class ChangeDriverStatus : ScreenState()

        class ChangeBookingStatus : ScreenState()

        object OpenVelrenix : ScreenState()

        object OpenRanks : ScreenState()

        class LeaveRank : ScreenState()

        object OpenHistory : ScreenState()

        object Logout : ScreenState()

        class OpenControllerChat : ScreenState()

        class CallPassenger : ScreenState()

        object LineJob : ScreenState()

        object Emergency : ScreenState()

        class OpenNavigator : ScreenState()

        object CallController : ScreenState()
    }

    /**
     * The same flow as EventFlows.events, passed through unchanged.
     */
    val events: SharedFlow<Any> = EventFlows.events

    init {
        launch {
        }
    }
}
