package app.injection2

import androidx.lifecycle.MutableLiveData
import app.api.MapApiPlaceholder

/**
 * The container constructor selects MapApiPlaceholder; the no-argument one yields a new
 * MutableLiveData.
 */
class ViewModelProvider private constructor(private val k: Int) : () -> Any {

    constructor() : this(1)

    constructor(container: ServiceContainer) : this(0)

    override fun invoke(): Any {


        when (k) {
            0 -> return ServiceContainer.getService(MapApiPlaceholder::class)

        }

        return MutableLiveData<Any>()
    }
}
