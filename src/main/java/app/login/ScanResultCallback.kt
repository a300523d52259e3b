/*
 * Reacts to a Boolean activity result for the QR scan screen by starting the scanner preview or
 * leaving the screen.
 */
package app.login

import android.app.Activity
import androidx.activity.result.ActivityResultCallback
import com.telsaria.taxi.mobile.driver.ui.login.ScanQrActivity

internal class ScanResultCallback(private val activity: ScanQrActivity) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        if (result) {
            activity.codeScanner.startPreview()
        } else {
            // A false result closes the scan screen and reports it as cancelled.
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }

}
