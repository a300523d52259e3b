/*
 * Watches the host's fragment, held in its activity field. It saves the current photo path on
 * state save and unregisters itself once that fragment is destroyed.
 */
package app.mainscreen

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class PhotoFragmentLifecycleCallbacks(
	private val host: PhotoCaptureHelper
) : FragmentManager.FragmentLifecycleCallbacks() {

	override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
		// Callbacks fire for every fragment in the manager, so each one is compared with the
		// host's fragment.
		if (f == host.activity) {
			host.activity.requireActivity().supportFragmentManager.unregisterFragmentLifecycleCallbacks(
				this
			)
		}
	}

	override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
		if (f == host.activity) {
			outState.putString("CURRENT_PHOTO_PATH_STATE", host.photoPath)
		}
	}
}
