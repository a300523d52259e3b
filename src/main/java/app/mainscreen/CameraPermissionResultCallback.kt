/*
 * Rechecks the camera permission when a launched activity returns and opens the camera only if it
 * is now granted. The activity's own result code is never read.
 */
package app.mainscreen

import android.Manifest
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.common.PermissionUtils

class CameraPermissionResultCallback(
	private val host: PhotoCaptureHelper
) : ActivityResultCallback<ActivityResult> {
	override fun onActivityResult(result: ActivityResult) {
		val permissionGranted = PermissionUtils.isPermissionGranted(
			host.activity.requireContext(),
			Manifest.permission.CAMERA
		)
		if (permissionGranted) {
			host.launchCamera()
		}
	}
}
