/*
 * Supplies the emergency-request screen's state LiveData, built through a lazy delegate and
 * returned by getState, with a single state asking the UI to confirm the request.
 */
package com.telsaria.taxi.mobile.driver.ui.main.vm

import androidx.lifecycle.MutableLiveData
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import livedata.MutableStateLiveData
import app.util.lazyUnsynchronized as serviceLocatorLazy
import app.viewmodel.BaseViewModel

class EmergencyRequestViewModel : BaseViewModel() {
    private val lazyState by serviceLocatorLazy { MutableStateLiveData<ScreenState>() }
    override fun getState(): MutableLiveData<ScreenState> = lazyState

    sealed class State : ScreenState() {
        object ConfirmEmergencyRequest: State()
    }
}
