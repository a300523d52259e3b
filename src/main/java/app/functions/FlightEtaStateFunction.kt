package app.functions

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.jobdetails2.FlightETAViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import jobdetails.alerts.FlightEtaFragment
import java.text.SimpleDateFormat

/**
 * Shows the flight ETA widget's state: flight number, ETA in the fragment's time format, the
 * update button's state, the progress while loading and any message. kind 1 is the widget's
 * state observer, the only one the app registers.
 */
class FlightEtaStateFunction(private val fragment: FlightEtaFragment, private val kind: Int) : Observer<ScreenState> {
    override fun onChanged(value: ScreenState) {
        val state = (value as? ScreenState.Success<*>)?.data as? FlightETAViewModel.UiState ?: return
        with(fragment.binding) {
            flightNumberTextView.text = state.flightNumber
            etaDateTextView.text = state.eta?.let { (fragment.providedValue as SimpleDateFormat).format(it) }
            updateButton.isEnabled = state.updateButtonEnabled
            progressBar.visibility = if (state.loading) View.VISIBLE else View.GONE
        }
        state.message?.let { Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show() }
    }
}
