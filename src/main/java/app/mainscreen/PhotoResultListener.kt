/*
 * Opens the app settings screen through the host's camera launcher when the dialog answers
 * RESULT_OK.
 */
package app.mainscreen

import android.app.Activity.RESULT_OK
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.common.createAppSettingsIntent

class PhotoResultListener(
	private val host: PhotoCaptureHelper
) : FragmentResultListener {
	override fun onFragmentResult(requestKey: String, bundle: Bundle) {
		// A missing key reads as 0, which differs from RESULT_OK, so the request is ignored.
		val result = bundle.getInt("REQUEST_RESULT")
		if (result == RESULT_OK) {
			host.cameraLauncher.launch(createAppSettingsIntent(), null)
		}
	}
}
