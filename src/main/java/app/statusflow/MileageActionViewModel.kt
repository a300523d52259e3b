package app.statusflow

import androidx.lifecycle.MutableLiveData
import livedata.MutableStateLiveData
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState

/**
 * View model for mileage actions.
 */
internal class MileageActionViewModel : BaseViewModel() {

    /**
     * The live data is created on the first access of state.
     */
    // Its getter keeps the JVM name of the base property, and getState() answers the same live data.
    override fun getState(): MutableLiveData<ScreenState> = state
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("readState")
    override val state: MutableStateLiveData<ScreenState> by lazy {
        MutableStateLiveData<ScreenState>()
    }

}
