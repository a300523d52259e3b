/*
 * Binder holding a MainForegroundService in a public field. Two binders are equal when their
 * services are equal, and the hash and string form also follow the service.
 */
package app.service.jobs

import android.os.Binder
import com.telsaria.taxi.mobile.driver.service.MainForegroundService

class MainServiceBinder(val service: MainForegroundService) : Binder() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Subclass instances also pass this check.
        if (other !is MainServiceBinder) return false

        if (service != other.service) return false

        return true
    }

    override fun hashCode(): Int {
        return service.hashCode()
    }

    override fun toString(): String {
        return "MainServiceBinder(service=$service)"
    }
}
