package app.statusflow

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
    override val state: MutableStateLiveData<ScreenState>
        get() = storeLazy.value
}
