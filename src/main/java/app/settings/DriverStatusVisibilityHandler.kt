package app.settings

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

/**
 * Shows the rows under the offline and on-break start status choices while the driver view model
 * reports the driver ready (no job running, heat zones available) and hides them otherwise.
 */
internal class DriverStatusVisibilityHandler(
    private val fragment: SettingsDisplayStartMenuFragment
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        fragment.binding.offlineRadioButtonLayout.isVisible = value
        fragment.binding.onBreakRadioButtonLayout.isVisible = value
    }
}
