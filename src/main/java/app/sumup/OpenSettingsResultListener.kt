package app.sumup

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.common.createAppSettingsIntent
import com.telsaria.taxi.mobile.driver.ui.sumup.SumupFragment

/**
 * The SumUp screen's permission dialog: its positive button opens the app's settings, where the
 * Bluetooth permissions can be granted.
 */
class OpenSettingsResultListener(
    private val fragment: SumupFragment,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (bundle.getInt("REQUEST_RESULT") == DialogInterface.BUTTON_POSITIVE) {
            fragment.startActivity(createAppSettingsIntent())
        }
    }
}
