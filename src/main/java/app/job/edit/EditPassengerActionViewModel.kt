/*
 * Passenger-edit view model whose only job is to hold the ScreenState live data that the
 * savePassenger extension posts its result into.
 */
package app.job.edit

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import app.util.ServiceLocator
import app.viewmodel.BaseViewModel
import livedata.MutableStateLiveData

class EditPassengerActionViewModel : BaseViewModel() {
    private val lazyState = ServiceLocator.lazyUnsynchronized { MutableStateLiveData<ScreenState>() }

    override fun getState() = lazyState.value
}
