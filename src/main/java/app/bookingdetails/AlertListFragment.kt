/*
 * Shows a vertical list of alert buttons, one AlertButtonView per AlertData in the
 * "ARG_ALERT_LIST" argument. onCreateView returns only an empty vertical LinearLayout, and
 * onViewCreated fills it from the arguments after clearing any existing children.
 */
package app.bookingdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.alert.AlertData
import app.views.AlertButtonView

class AlertListFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments the layout stays empty.
        arguments?.let { arguments ->
            val alertList = arguments.getSerializable("ARG_ALERT_LIST") as ArrayList<AlertData>
            // this.view is the LinearLayout built in onCreateView, so the cast matches it.
            val parentLayout = this.view as LinearLayout
            // Clears old buttons first, so a recreated view shows only the current alerts and
            // never duplicates them.
            parentLayout.removeAllViews()
            alertList.forEach { data ->
                val alertButtonView = AlertButtonView(requireContext()).apply {
                    text = data.text
                    state = data.state
                }
                // Each button fills the width and wraps its height; the ConstraintLayout constants
                // are passed as plain size ints to LinearLayout.LayoutParams.
                parentLayout.addView(alertButtonView, LinearLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT))
            }
        }
    }
}
