/*
 * Forwards the permission request outcome to the fragment; the per-permission map is ignored,
 * because updateButtonState rereads the grant state itself.
 */
package app.ui.start

import androidx.activity.result.ActivityResultCallback

class PermissionsResultCallback(
    private val fragment: BluetoothPermissionFragment,
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        fragment.updateButtonState()
    }
}
