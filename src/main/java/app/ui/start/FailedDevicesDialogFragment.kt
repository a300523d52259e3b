/*
 * Shows a message-and-button dialog whose text is left-aligned after the base dialog has set up
 * its view.
 */
package app.ui.start

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.dialog3.MessageButtonDialog
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.ArrayList

class FailedDevicesDialogFragment : MessageButtonDialog() {
    override fun getMessage(): String {
        val failedDevicesMap =
            requireArguments().getSerializable("FAILED_DEVICES_PARAMS") as ArrayList<*>

        // The second string resource fills the format argument of the first one, so the message is
        // built from resources alone.
        return getString(
            R.string.loginBluetoothDevicesFragment_connectionFailedMsg,
            getString(R.string.loginBluetoothDevicesFragment_connectionFailedMsg_quanetro)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the base dialog's binding and text view already exist.
        binding.textView.gravity = Gravity.START
    }
}
