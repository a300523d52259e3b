package com.telsaria.taxi.mobile.driver.ui.mock_location_issue

import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import kotlinx.coroutines.delay

class MockLocationViewModel : BaseViewModel() {
    sealed class State : ScreenState() {
        class TimerState(val seconds: Int) : State()
        object LogoutState : State()
    }

    init {
        // Counts down one second at a time, then asks for a logout
        launch {
            (59 downTo 1).forEach {
                postState(State.TimerState(it))
                delay(1000)
            }
            // The timer shows 59 down to 1, so logout is posted about 59 seconds after this view
            // model is created.
            postState(State.LogoutState)
        }
    }
}
