package app.network

import app.main.callbacks.SystemAlertFragment
import com.telsaria.taxi.mobile.driver.db.data.enums.NetworkState
import com.telsaria.taxi.mobile.driver.db.data.enums.mapToSensorState

/**
 * Network states for a SystemAlertFragment: they refresh its server-connection alert button
 * (button 1). The target must be a SystemAlertFragment, or the cast throws.
 */
class NetworkStateCallback(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (kind) {
            else -> {
                val fragment = target as SystemAlertFragment
                fragment.contentView?.updateButton(1, (state as NetworkState).mapToSensorState())
            }
        }
    }
}
