/*
 * Lazy factory: the container constructor returns the UpdateApi service, and the no-argument
 * constructor returns a new empty MutableLiveData.
 */
package app.injection2

import androidx.lifecycle.MutableLiveData
import app.network.UpdateApi

class ProfileServiceProvider private constructor(private val k: Int) : () -> Any {

    constructor() : this(1)

    constructor(container: ServiceContainer) : this(0)

    override fun invoke(): Any {
        when (k) {
            0 -> return ServiceContainer.getService(UpdateApi::class)

        }

        return MutableLiveData<Any>()
    }
}
