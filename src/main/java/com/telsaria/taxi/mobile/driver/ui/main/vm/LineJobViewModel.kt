/*
 * Supplies the line-job screen's state LiveData, built through a lazy delegate and returned by
 * getState. Its states cover loaded services, an empty result, confirming the line job and a
 * location error.
 */
package com.telsaria.taxi.mobile.driver.ui.main.vm

import androidx.lifecycle.MutableLiveData
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.LineJobService
import livedata.MutableStateLiveData
import app.util.lazyUnsynchronized as serviceLocatorLazy
import app.viewmodel.BaseViewModel

class LineJobViewModel :  BaseViewModel() {
    private val lazyState by serviceLocatorLazy { MutableStateLiveData<ScreenState>() }
    override fun getState(): MutableLiveData<ScreenState> = lazyState

    sealed class State : ScreenState() {
        /**
         * This is the only state that carries data, namely the services to show. The other states
         * are plain signals.
         */
        class LoadAvailableServicesSuccess(val services: List<LineJobService>) : State()
        object LoadAvailableServicesEmpty : State()
        object LineJobConfirmation : State()
        object LineJobRequestLocationError : State()
    }
}
