package com.telsaria.taxi.mobile.driver.ui.map.vm

import androidx.lifecycle.MutableLiveData
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import app.viewmodel.BaseViewModel

class MapPaddingViewModel : BaseViewModel() {
    sealed class State : ScreenState() {
        class PaddingState(val paddingStart: Int, val paddingEnd: Int, val paddingBottom: Int) : State()
    }

    /**
     * Starts with zero padding on every side, so the map has a value to read before any real
     * padding is posted.
     */
    // Its getter keeps the JVM name of the base property, and getState() answers the same live data.
    override fun getState(): MutableLiveData<ScreenState> = state
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("readState")
    override val state: MutableLiveData<ScreenState> = MutableLiveData(State.PaddingState(0, 0, 0))

    /** Sets the padding at once; the route map applies it while resumed. */
    fun updateState(state: State) {
        this.state.value = state
    }
}
