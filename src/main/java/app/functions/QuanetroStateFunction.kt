package app.functions

import android.view.View
import androidx.lifecycle.Observer
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.QuanetroData
import com.telsaria.taxi.mobile.driver.ui.views.QuanetroView
import jobdetails.alerts.QuanetroFragment

/**
 * Shows the booking's meter in the quanetro fragment's view: its data while the view model has a
 * meter to show, nothing otherwise. kind 1 is the fragment's state observer, the only one the app
 * registers.
 */
class QuanetroStateFunction(private val fragment: QuanetroFragment, private val kind: Int) : Observer<ScreenState> {
    override fun onChanged(value: ScreenState) {
        val view = fragment.view as? QuanetroView ?: return
        val data = (value as? ScreenState.Success<*>)?.data as? QuanetroData
        view.visibility = if (data == null) View.GONE else View.VISIBLE
        data?.let(view::render)
    }
}
