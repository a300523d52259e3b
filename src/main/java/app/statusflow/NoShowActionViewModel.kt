package app.statusflow

import androidx.lifecycle.MutableLiveData
import app.util.ServiceLocator
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import livedata.MutableStateLiveData
import app.job.scheduled.NewListProvider

class NoShowActionViewModel : BaseViewModel() {
    /**
     * The state holder is created on the first read of state, and the same instance is returned
     * afterwards.
     */
    @JvmField
    val storeLazy: Lazy<MutableStateLiveData<ScreenState>> = ServiceLocator.lazyUnsynchronized(NewListProvider())
    // Its getter keeps the JVM name of the base property, and getState() answers the same live data.
    override fun getState(): MutableLiveData<ScreenState> = state
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("readState")
    override val state: MutableStateLiveData<ScreenState>
        get() = storeLazy.value
}
