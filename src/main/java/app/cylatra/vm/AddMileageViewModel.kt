package app.cylatra.vm

import androidx.lifecycle.t0_2
import app.delegate.lazyValue
import app.livedata.MutableStateLiveData
import app.viewmodel.BaseViewModel

class AddMileageViewModel : BaseViewModel() {
    private val store by lazyValue { MutableStateLiveData() }

    override fun getState(): t0_2 = store
}
