/*
 * Handles the answer to a camera permission request. On grant it opens the camera through the
 * host; on denial it may show a dialog that offers the app settings.
 */
package app.mainscreen

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import app.common.PermissionUtils
import app.core.showDialog
import app.dialog3.MessageDialog
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class CameraPermissionRequestCallback(
	private val host: PhotoCaptureHelper
) : ActivityResultCallback<Boolean> {
	override fun onActivityResult(isGranted: Boolean) {
		val fragment = host.activity
		if (isGranted) {
			host.launchCamera()
		} else {
			val shouldShowRationale = PermissionUtils.shouldShowRationale(
				fragment.requireActivity(),
				Manifest.permission.CAMERA
			)
			// The dialog appears only when no rationale is due. When a rationale is due, a denial
			// ends without any UI.
			if (!shouldShowRationale) {
				val title =
					fragment.requireContext().getString(R.string.photoActivityNoCameraPermission_title)
				val message =
					fragment.requireContext().getString(R.string.photoActivityNoCameraPermission_message)
				val btnTitle =
					fragment.requireContext().getString(R.string.photoActivityNoCameraPermission_settings)
				// The dialog answers under this request key, so any listener for its result must
				// use the same string.
				val dialog = MessageDialog.Factory.newInstance(
					title = title,
					message = message,
					okText = btnTitle,
					requestKey = "TAKE_PHOTO_OPEN_SETTINGS_REQUEST_KEY"
				)
				fragment.showDialog(dialog)
			}
		}
	}
}
