package com.telsaria.taxi.mobile.driver.ui.job.edit.vm

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import app.util.lazyUnsynchronized as unsync
import livedata.MutableStateLiveData

class AddReceiverActionViewModel : BaseViewModel() {
    /**
     * State is held in a MutableStateLiveData created on first access.
     */
    override val state: MutableLiveData<ScreenState> by unsync { MutableStateLiveData() }
    sealed class State : ScreenState() {
        object InvalidPhone : State()
    }
}
