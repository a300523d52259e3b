package app.actions

import android.os.Build
import android.view.View
import app.common.PermissionUtils
import app.ui.list.DebouncedClickListener
import reports2.DownloadReportsFragment

/**
 * Positive button of the download reports dialog ([kind] is the caller's case number, 2): starts the
 * download of the checked reports, asking first for the storage permission where writing to shared
 * storage needs it (before Android 10).
 */
class PositiveClickListener(
    private val fragment: DownloadReportsFragment,
    private val kind: Int
) : DebouncedClickListener() {

    override fun onDebouncedClick(view: View?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            PermissionUtils.isPermissionGranted(fragment.requireContext(), fragment.storagePermission)
        ) {
            fragment.viewModel.startDownload()
        } else {
            fragment.permissionLauncher.launch(fragment.storagePermission)
        }
    }
}
