/*
 * Handles the result of the record-audio permission request from the address search screen. If the
 * permission is granted, voice recognition starts with the fragment's recognizer intent. If it is
 * denied while a rationale can still be shown, nothing happens, so the user can be asked again.
 * Any other denial shows a message dialog whose OK button offers to open settings, tagged with a
 * request key for its result listener.
 */
package app.dialogs

import androidx.activity.result.ActivityResultCallback
import app.common.PermissionUtils
import app.common.startVoiceRecognition
import app.core.showDialog
import app.dialog3.MessageDialog
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class RecordAudioPermissionCallback(private val fragment: SearchAddressFragment) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        when {
            result -> fragment.startVoiceRecognition(fragment.speechRecognizerIntent)
            // This branch is checked only after a denial, because the grant case is tested first.
            PermissionUtils.shouldShowRationale(fragment.requireActivity(), fragment.recordAudioPermission) -> {}
            else -> fragment.showDialog(
                dialog = MessageDialog.Factory.newInstance(
                    title = fragment.getString(R.string.permissionFragment_voicePermission_title),
                    message = fragment.getString(R.string.permissionFragment_voicePermissionDialog_msg),
                    okText = fragment.getString(R.string.permissionsFragment_rationaleDialog_openSettingsButton),
                    requestKey = "RECORD_AUDIO_SETTINGS_REQUEST_KEY"
                )
            )
        }
    }

}
