package cyvevik

import app.injection2.ProfileViewModelProvider
import livedata.MutableStateLiveData
import app.util.ServiceLocator
import app.viewmodel.BaseViewModel

class SelectCancelReasonActionViewModel : BaseViewModel() {
    private val stateLazy: Lazy<MutableStateLiveData> = ServiceLocator.lazyUnsynchronized<MutableStateLiveData>(ProfileViewModelProvider())

    override fun getState(): MutableStateLiveData {
        return stateLazy.value
    }
}
