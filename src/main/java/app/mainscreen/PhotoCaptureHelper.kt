/*
 * Takes a photo for a fragment. takePhoto checks the camera permission and requests it when it is
 * missing; otherwise launchCamera creates a timestamped temporary JPEG and starts the system
 * camera with a FileProvider URI to it. The file's path is kept in photoPath and restored from the
 * saved Bundle, so it outlives recreation while the camera is open. Launchers and fragment
 * listeners are registered in the constructor, so the helper has to be built before the fragment
 * starts.
 */
package app.mainscreen

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import app.common.PermissionUtils
import logging.LogMasker
import app.ui.list.BaseLayoutFragment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PhotoCaptureHelper(
    val activity: BaseLayoutFragment,
    bundle: Bundle?,
    val callback: (photoPath: String) -> Unit
) {
    val permissionLauncher =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission(), CameraPermissionRequestCallback(this))

    val cameraLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CameraPermissionResultCallback(this))

    val settingsLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PhotoActivityResultCallback(this))

    /**
     * Holds the path saved under CURRENT_PHOTO_PATH_STATE; it is null on a fresh start.
     */
    var photoPath: String? = bundle?.getString("CURRENT_PHOTO_PATH_STATE")

    init {
        activity.requireActivity().supportFragmentManager.registerFragmentLifecycleCallbacks(
            PhotoFragmentLifecycleCallbacks(this), false
        )
        activity.requireActivity().supportFragmentManager.setFragmentResultListener(
            "TAKE_PHOTO_OPEN_SETTINGS_REQUEST_KEY", activity, PhotoResultListener(this)
        )
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // TempPhotos lies in app-private file storage and is created on first use; createTempFile
        // adds a unique part after the JPEG_ timestamp prefix.
        val storageDir = activity.requireContext().getFileStreamPath("TempPhotos")
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        return File.createTempFile(
            "JPEG_${SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                Locale.getDefault()
            ).format(Date())
            }_",
            ".jpg",
            storageDir
        )
    }

    fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val context = activity.requireContext()
        // If no app handles ACTION_IMAGE_CAPTURE, nothing is launched and photoPath stays as it
        // was.
        takePictureIntent.resolveActivity(context.packageManager)?.let {
            // An IOException is only logged, and the camera is then not started.
            val photoFile: File? = try {
                createImageFile()
            } catch (ex: IOException) {
                LogMasker.d(ex)
                null
            }
            photoFile?.apply {
                // The path is stored before launch because, with EXTRA_OUTPUT, the camera writes
                // the image into this file.
                photoPath = absolutePath
                val photoURI: Uri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.file_provider",
                    this
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                settingsLauncher.launch(takePictureIntent)
            }
        }
    }

    fun takePhoto() {
        val arePermissionsGranted = PermissionUtils.isPermissionGranted(activity.requireContext(), Manifest.permission.CAMERA)
        if (arePermissionsGranted) {
            launchCamera()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
