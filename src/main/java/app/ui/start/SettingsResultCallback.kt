/*
 * Rechecks permissions when the user comes back from the app settings screen; the activity result
 * code and data are ignored.
 */
package app.ui.start

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class SettingsResultCallback(
    private val fragment: BluetoothPermissionFragment,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.updateButtonState()
    }
}
