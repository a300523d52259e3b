package app.dialogs

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.dialog3.BaseDialogFragment
import app.dialog3.RemoveConfirmDialog
import app.job.edit.JobPassengerTask
import app.job.edit.JobPassengerViewModelFactory
import app.job.edit.RemovePassengerCoroutine
import app.job.edit.SharedStateViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.UUID

class RemoveConfirmationDialog : RemoveConfirmDialog() {
    /**
     * requireArguments throws when the dialog has no arguments, and the casts fail when either key
     * is missing or holds another type.
     */
    private val passengerViewModel: JobPassengerTask by viewModels(
        factoryProducer = {
            JobPassengerViewModelFactory(
                requireArguments().getSerializable("ARG_BOOKING_ID") as UUID,
                requireArguments().getSerializable("ARG_PASSENGER") as Passenger
            )
        }
    )
    /**
     * This model is scoped to the activity, so its state outlives this dialog and is shared with
     * the activity's other fragments.
     */
    private val dialogViewModel: SharedStateViewModel by activityViewModels()

    /**
     * Removal is bound to the positive button.
     */
    override fun getPositiveAction(): (BaseDialogFragment) -> Unit = {
        dialogViewModel.launch { RemovePassengerCoroutine(passengerViewModel.jobId, passengerViewModel.passenger, dialogViewModel).run() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message is set only when a message binding exists.
        messageBinding?.textView?.let { label ->
            val passengerName = passengerViewModel.passenger.name
            if (passengerName.isNullOrEmpty()) {
                label.setText(R.string.passengerActions_removeConfirmationDialog_withoutNameMsg)
            } else {
                // Here the name is non-empty, because of the check above.
                val boldName = passengerViewModel.passenger.name!!
                val message = getString(R.string.passengerActions_removeConfirmationDialog_msg, passengerViewModel.passenger.name)
                val spannableString = SpannableStringBuilder(message)
                // The bold span runs from the first place the name appears in the message to the
                // end of the name. For the message "Remove Sam?" with the name "Sam", that is the
                // range 7 to 10.
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    message.indexOf(boldName),
                    message.indexOf(boldName) + boldName.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                label.text = spannableString
            }
        }
        // A Success state from the shared model closes the dialog.
        dialogViewModel.getState().observe(viewLifecycleOwner) { state -> onStateUpdated(state) }
    }

    private fun onStateUpdated(state: ScreenState) {
        if (state is ScreenState.Success<*>) {
            dismiss()
        }
    }
}
