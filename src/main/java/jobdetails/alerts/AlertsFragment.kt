/*
 * Keeps a vertical stack of alert views in step with the parent fragment's view model. Each box
 * carries its AlertType as its view tag. showAlert uses the tag to find and update an existing box
 * instead of adding a second one, and removal looks up the same tag. The observer classes get the
 * container and this fragment. The edit-button listener reaches the view model's booking id
 * through the fragment.
 */
package jobdetails.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.core.showDialog
import app.dialogs.EditWaitingTimeDialog
import app.ui.click.AlertDialogConfig
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.databinding.ViewJobDetailsAlertAsDirectedBinding
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.AlertsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * The job sheet's alert boxes (R.id.alertLayout of the header): one box an [AlertType], each shown
 * or removed by its observer as the job details' AlertsViewModel (shared with the parent) changes.
 */
class AlertsFragment : Fragment() {

    enum class AlertType {
        TOO_EARLY_TO_PICKUP, TOO_LATE_TO_PICKUP, DESTINATION_UNKNOWN, AS_DIRECTED, WAIT_AND_RETURN,
        PAYMENT_WARN_TO_TAKE, PAYMENT_ALREADY_PAID, VEHICLE_ARE_DIFFERENT
    }

    /**
     * The owner is the parent fragment, so this reads the parent's instance rather than creating
     * its own. requireParentFragment throws if there is no parent when the lazy value is first
     * read in onViewCreated.
     */
    private val viewModel: AlertsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /** The as-directed box's binding while it is shown; AsDirectedAlertObserver sets it. */
    @JvmField
    var asDirectedBinding: ViewJobDetailsAlertAsDirectedBinding? = null

    /**
     * There is no layout file. Boxes stack top to bottom in the order they were first added,
     * because addView appends and updates keep a box's position.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast holds because onCreateView always returns a LinearLayout.
        val container = view as ViewGroup
        // A new observer object is built for every emitted value. Passing viewLifecycleOwner ends
        // each observation when the view is destroyed.
        viewModel.alertVisible.observe(viewLifecycleOwner) { TooEarlyAlertObserver(container, this).invoke(it) }
        viewModel.paymentVisible.observe(viewLifecycleOwner) { TooLateAlertObserver(container, this).invoke(it) }
        // True adds or updates the destination-unknown box, with no icon and INFO severity. False
        // removes the box if it is present and does nothing otherwise.
        viewModel.extraVisible.observe(viewLifecycleOwner) { unknown ->
            if (unknown) {
                showAlert(container, AlertType.DESTINATION_UNKNOWN, null, R.string.jobDetails_alertBox_destinationUnknown, AlertDialogConfig.AlertSeverity.INFO)
            } else {
                container.findViewWithTag<View>(AlertType.DESTINATION_UNKNOWN)?.let(container::removeView)
            }
        }
        viewModel.alertState.observe(viewLifecycleOwner) { AsDirectedAlertObserver(container, this).invoke(it) }
        viewModel.loading.observe(viewLifecycleOwner) { WaitAndReturnAlertObserver(container, this).invoke(it) }
        viewModel.extraState.observe(viewLifecycleOwner) { PaymentAlertObserver(container, this).invoke(it) }
        viewModel.vehicleState.observe(viewLifecycleOwner) { VehicleDifferentAlertObserver(container, this).invoke(it) }
    }

    /**
     * Shows the box of [type] with its icon (none when null) and text, on the severity's colour.
     * A box of that type already shown is updated in place.
     */
    fun showAlert(container: ViewGroup, type: AlertType, icon: Int?, text: Int, severity: AlertDialogConfig.AlertSeverity) {
        // Inflating with attachToRoot false, then calling addView, gives the box the container's
        // layout params and attaches it once. A second call with the same type finds it by tag.
        val alert = container.findViewWithTag(type)
            ?: LayoutInflater.from(requireContext()).inflate(R.layout.view__job_details_base_alert, container, false).also {
                it.tag = type
                container.addView(it)
            }
        alert.findViewById<AppCompatImageView>(R.id.iconImageView).apply {
            // With a null icon, the image is only hidden. A box updated from an icon to null keeps
            // its old drawable behind GONE.
            visibility = if (icon == null) View.GONE else View.VISIBLE
            icon?.let(::setImageResource)
        }
        alert.findViewById<AppCompatTextView>(R.id.messageTextView).setText(text)
        // WARNING and NOTIFICATION each have their own colour. Every other severity, INFO
        // included, falls to primary_color, so the destination-unknown box uses primary_color.
        alert.setBackgroundColor(
            requireContext().getColor(
                when (severity) {
                    AlertDialogConfig.AlertSeverity.WARNING -> R.color.map_system_alert_button_off_color
                    AlertDialogConfig.AlertSeverity.NOTIFICATION -> R.color.login_warning_message_color
                    else -> R.color.primary_color
                }
            )
        )
    }

    /** The as-directed box's edit button: opens the time editor for the alerts' booking. */
    class BookingClickListener(private val fragment: AlertsFragment) : DebouncedClickListener() {
        override fun onDebouncedClick(view: View) {
            // Without a booking id the click does nothing.
            val bookingId = fragment.viewModel.bookingId ?: return
            val dialog = EditWaitingTimeDialog()
            // The id goes into the dialog's arguments under the key ARG_BOOKING_ID.
            dialog.arguments = bundleOf("ARG_BOOKING_ID" to bookingId)
            fragment.showDialog(dialog)
        }
    }
}
