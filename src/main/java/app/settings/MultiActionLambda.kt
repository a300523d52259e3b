package app.settings

import app.main.callbacks.MainMenuFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Driver

/**
 * kind 2: driver states for the side panel; the hamburger button takes the emergency hold only
 * while the driver may send emergencies.
 */
class MultiActionLambda(val target: Any, val kind: Int) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (kind) {
            else -> {
                val fragment = target as MainMenuFragment
                val driver = (state as? ScreenState.Success<*>)?.data as? Driver ?: return
                fragment.hamburgerMenu?.driverState?.setEmergencyAvailable(driver.isEmergencyAvailable())
            }
        }
    }
}
