/*
 * Lazy factory: the container constructor returns the ElectricVehicleApi service, and the
 * no-argument constructor returns a new empty MutableStateLiveData.
 */
package app.injection2

import app.network.ElectricVehicleApi
import livedata.MutableStateLiveData

class ProfileViewModelProvider private constructor(private val k: Int) : ()->Any {

    constructor() : this(1)

    constructor(container: ServiceContainer) : this(0)

    override fun invoke(): Any {
        when (k) {
            0 -> return ServiceContainer.getService(ElectricVehicleApi::class)

        }

        return MutableStateLiveData<Any>()
    }
}
