/*
 * Keeps a lazily created MutableStateLiveData of ScreenState and returns it as this view model's
 * state, which SaveMileageAction posts mileage results into.
 */
package app.cylatra.vm

import androidx.lifecycle.MutableLiveData
import app.util.unsynchronizedLazy as lazyValue
import livedata.MutableStateLiveData
import app.viewmodel.BaseViewModel

class AddMileageViewModel : BaseViewModel() {
    private val store by lazyValue { MutableStateLiveData<com.telsaria.taxi.mobile.driver.core.ui.ScreenState>() }

    override fun getState(): MutableLiveData<com.telsaria.taxi.mobile.driver.core.ui.ScreenState> = store
}
