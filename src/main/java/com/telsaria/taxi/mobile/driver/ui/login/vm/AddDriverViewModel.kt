/*
 * Holds a mutable list of callsigns and posts it as a Success state when created and again after
 * each accepted addition.
 */
package com.telsaria.taxi.mobile.driver.ui.login.vm

import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState

class AddDriverViewModel(val callsigns: ArrayList<String>) : BaseViewModel() {

    sealed class State : ScreenState() {

        class SaveCallsignsState(val callsigns: List<String>) : State()
    }

    init {
        postState(ScreenState.Success(callsigns))
    }

    fun addCallsign(value: String) {
        // The input is trimmed, and empty values or values already in the list are rejected. For
        // example, " A1 " adds "A1", and a second "A1" posts nothing.
        val callsign = value.trim().takeIf { it.isNotEmpty() && !it.isBlank() && !callsigns.contains(it) }
        if (callsign != null) {
            callsigns.add(callsign)
            postState(ScreenState.Success(callsigns))
        }
    }
}
