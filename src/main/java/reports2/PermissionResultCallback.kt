/*
 * Handles the storage permission result for DownloadReportsFragment; a grant starts the download
 * in the fragment's view model.
 */
package reports2

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.setFragmentResult
import app.common.PermissionUtils
import app.compat.BundleFactory

class PermissionResultCallback(
    private val fragment: DownloadReportsFragment
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        with(fragment) {
            if (isGranted) {
                viewModel.startDownload()
            } else {
                // A denial is reported under the fragment result key only when PermissionUtils
                // says no rationale should be shown; otherwise a denial does nothing here.
                if (!PermissionUtils.shouldShowRationale(requireActivity(), storagePermission)) {
                    setFragmentResult("PERMISSION_RATIONALE_REQUEST_KEY", BundleFactory.emptyBundle())
                }
            }
        }
    }
}
