package app.settings

import android.view.View
import logging.LogMasker

/**
 * Toolbar back click of a settings screen; kind 0 is BluetoothDevicesFragment. The target must
 * match the kind, or the cast throws.
 */
class BookingPhotoMapper(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            else -> {
                val fragment = target as BluetoothDevicesFragment
                LogMasker.logWarning("Toolbar back button clicked")
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
