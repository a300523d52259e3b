package app.cylatra.vm

import androidx.lifecycle.MutableLiveData
import app.delegate.lazyValue
import livedata.MutableStateLiveData
import app.viewmodel.BaseViewModel

class AddMileageViewModel : BaseViewModel() {
    private val store by lazyValue { MutableStateLiveData() }

    override fun getState(): MutableLiveData<com.telsaria.taxi.mobile.driver.core.ui.ScreenState> = store
}
