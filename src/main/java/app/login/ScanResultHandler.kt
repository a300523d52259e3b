/*
 * Single-argument callback whose tag chooses the owner. Tag 0 takes a scanned QR string for a
 * SelectVehicleFragment, parses it into the view model's selectedUuid and starts login. If parsing
 * fails, it shows a credentials error instead. Any other tag passes the text of an
 * AddDriverDialog's callsign field to its view model and then empties the field.
 */
package app.login

import android.text.Editable
import app.common.getFormattedString
import app.login.dialogs.AddDriverDialog
import com.telsaria.taxi.mobile.driver.ui.login.vm.AddDriverViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.ui.list.BaseLayoutFragment
import logging.LogMasker
import timber.log.Timber
import java.util.UUID

class ScanResultHandler : Function1<Any?, Any?> {
    private val tag: Int
    private val owner: BaseLayoutFragment
    constructor(owner: BaseLayoutFragment, tag: Int) : super() {
        this.tag = tag
        this.owner = owner
    }
    override fun invoke(token: Any?): Any? {
        when (this.tag) {
            0 -> {
                val fragment = this.owner as SelectVehicleFragment
                val scannedString: String = token as String
                LogMasker.logWarning("Qr code scanned $scannedString", *arrayOf<Any>())
                val viewModel = fragment.viewModel
                // A QR code that is not a UUID is reported as a login error
                try {
                    viewModel.selectedUuid = UUID.fromString(scannedString)
                } catch (e:Exception) {
                    Timber.d(e)
                    // The error uses the login credentials icon and a scan-specific message, and
                    // returning here keeps onLoginClicked from running.
                    viewModel.showError(R.drawable.ic_login_error_credentials,
                            getFormattedString(arrayOf(), R.string.`selectVehicleLoginFragment_scanQrCode_errorMessage`))
                    return Unit
                }
                // Login starts only once selectedUuid holds a UUID parsed from the scan.
                fragment.onLoginClicked()
                return Unit
            }
            else -> {
                val dialog:AddDriverDialog = this.owner as AddDriverDialog
                // The field is read before it is cleared, so addCallsign receives exactly what was
                // typed.
                dialog.viewModel.addCallsign(dialog.binding.callsignEditText.text.toString())
                val text:Editable? = dialog.binding.callsignEditText.text
                if (text != null) {
                    text.clear()
                }
                return Unit
            }
        }
    }
}
