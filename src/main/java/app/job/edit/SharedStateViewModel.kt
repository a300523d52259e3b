/*
 * Provides a screen state LiveData that is created on the first getState call.
 * RemovePassengerCoroutine posts its result through an instance of this view model.
 */
package app.job.edit

import androidx.lifecycle.MutableLiveData
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import app.util.lazyUnsynchronized
import livedata.MutableStateLiveData
import app.viewmodel.BaseViewModel

class SharedStateViewModel : BaseViewModel() {

    private val stateLazy: Lazy<MutableStateLiveData<ScreenState>> = lazyUnsynchronized { MutableStateLiveData<ScreenState>() }

    override fun getState(): MutableLiveData<ScreenState> {
        return stateLazy.value
    }
}
