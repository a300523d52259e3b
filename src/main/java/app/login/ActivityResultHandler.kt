/*
 * Passes a barcode string from a finished activity to a scan listener's onResult, but only when
 * the activity reports RESULT_OK and returns an Intent.
 */
package app.login

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultHandler : ActivityResultCallback<ActivityResult> {
    private val listener:SelectVehicleFragment.ScanQrLauncherObserver
    constructor(listener:SelectVehicleFragment.ScanQrLauncherObserver) : super() {
        this.listener = listener
    }
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                val barcodeString: String? = data.getStringExtra("BARCODE_DATA")
                // A cancelled scan, a missing Intent or a missing BARCODE_DATA extra is dropped
                // silently, so onResult never receives null.
                if (barcodeString != null) {
                    this.listener.onResult.invoke(barcodeString)
                }
            }
        }
    }
}
