/*
 * Opens the app settings screen for the fragment when the result bundle holds BUTTON_POSITIVE
 * (-1); any other value, including a missing key read as 0, is ignored.
 */
package app.statements

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.common.createAppSettingsIntent

class OpenSettingsResultListener(
    private val statementsFragment: StatementsFragment,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val requestResult = bundle.getInt("REQUEST_RESULT")
        if (requestResult == DialogInterface.BUTTON_POSITIVE) {
            val appSettingsIntent = createAppSettingsIntent()
            statementsFragment.startActivity(appSettingsIntent)
        }
    }
}
