package cyvevik

import app.injection2.HttpClientBuilderProvider
import livedata.MutableStateLiveData
import app.util.ServiceLocator
import app.viewmodel.BaseViewModel

class SelectDeclineReasonActionViewModel : BaseViewModel() {
    private val stateLazy: Lazy<MutableStateLiveData> = ServiceLocator.lazyUnsynchronized<MutableStateLiveData>(HttpClientBuilderProvider(1))

    override fun getState(): MutableStateLiveData {
        return stateLazy.value
    }
}
