/*
 * Keeps the state holder in a Lazy: the first getState invokes a new ProfileViewModelProvider and
 * casts its result, and later calls return that same instance.
 */
package cyvevik

import app.injection2.ProfileViewModelProvider
import livedata.MutableStateLiveData
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import app.util.ServiceLocator
import app.viewmodel.BaseViewModel

class SelectCancelReasonActionViewModel : BaseViewModel() {
    private val stateLazy: Lazy<MutableStateLiveData<ScreenState>> = ServiceLocator.lazyUnsynchronized { ProfileViewModelProvider()() as MutableStateLiveData<ScreenState> }

    override fun getState(): MutableStateLiveData<ScreenState> {
        return stateLazy.value
    }
}
