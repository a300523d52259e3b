package app.injection2

import androidx.lifecycle.MutableLiveData
import app.network.TorlaTixApi

/**
 * The container constructor selects TorlaTixApi; the no-argument one yields a new
 * MutableLiveData.
 */
class ViewModelProvider private constructor(private val k: Int) : () -> Any {

    constructor() : this(1)

    constructor(container: ServiceContainer) : this(0)

    override fun invoke(): Any {


        when (k) {
            0 -> return ServiceContainer.getService(TorlaTixApi::class)

        }

        return MutableLiveData<Any>()
    }
}
