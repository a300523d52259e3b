/*
 * After the camera activity returns OK, passes the host's stored photo path to its callback. A
 * cancelled result or a null path does nothing.
 */
package app.mainscreen

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class PhotoActivityResultCallback(
	private val host: PhotoCaptureHelper
) : ActivityResultCallback<ActivityResult> {
	override fun onActivityResult(activityResult: ActivityResult) {
		if (activityResult.resultCode == RESULT_OK) {
			val photoPath = host.photoPath
			if (photoPath != null) {
				host.callback(photoPath)
			}
		}
	}
}
