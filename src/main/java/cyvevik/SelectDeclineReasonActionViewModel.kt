/*
 * The state holder comes from a Lazy that, on first getState, invokes HttpClientBuilderProvider(1)
 * and casts the result to MutableStateLiveData; every later call returns that instance.
 */
package cyvevik

import app.injection2.HttpClientBuilderProvider
import livedata.MutableStateLiveData
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import app.util.ServiceLocator
import app.viewmodel.BaseViewModel

class SelectDeclineReasonActionViewModel : BaseViewModel() {
    private val stateLazy: Lazy<MutableStateLiveData<ScreenState>> = ServiceLocator.lazyUnsynchronized { HttpClientBuilderProvider(1)() as MutableStateLiveData<ScreenState> }

    override fun getState(): MutableStateLiveData<ScreenState> {
        return stateLazy.value
    }
}
