package com.telsaria.taxi.mobile.driver.ui.main.vm

import androidx.lifecycle.LiveData
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import livedata.MutableStateLiveData
import util.serviceLocatorLazy
import app.viewmodel.BaseViewModel

class EmergencyRequestViewModel : BaseViewModel() {
    /**
     * The state holder is created lazily on first use.
     */
    private val lazyState by serviceLocatorLazy { MutableStateLiveData<State>() }
    override fun getState(): LiveData<State> = lazyState

    sealed class State : ScreenState() {
        object ConfirmEmergencyRequest: State()
    }
}
