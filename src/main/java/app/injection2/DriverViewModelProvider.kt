/*
 * Lazy factory with two modes: the container constructor (k = 0) returns the StatementApi service,
 * and the no-argument constructor returns a new empty MutableLiveData.
 */
package app.injection2

import androidx.lifecycle.MutableLiveData
import app.network.StatementApi

class DriverViewModelProvider private constructor(private val k: Int) : () ->Any  {

    constructor() : this(1)

    constructor(container: ServiceContainer) : this(0)

    override fun invoke(): Any {
        when (k) {
            0 -> return ServiceContainer.getService(StatementApi::class)

        }

        return MutableLiveData<Any>()
    }
}
