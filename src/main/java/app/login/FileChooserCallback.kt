/*
 * Passes the result of a file-picker activity to the fragment's pending WebView file callback,
 * using parseResult to turn the result code and intent into URIs.
 */
package app.login

import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

public class FileChooserCallback(public val owner: RegistrationWebViewFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        owner.filePathCallback?.onReceiveValue(
            WebChromeClient.FileChooserParams.parseResult(
                result.resultCode,
                result.data,
            )
        )
        // Cleared after delivery so each chooser request is answered only once.
        owner.filePathCallback = null
    }
}
