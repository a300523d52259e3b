/*
 * Collects a name and a phone number for a stop contact and submits them through
 * AddReceiverActionViewModel.addReceiver, from either the positive button or the Go action on the
 * phone field. The view model's state then drives the dialog. Success dismisses it and asks
 * ChangeStatusViewModel to move the job to the status passed as ARG_NEXT_STATUS. An invalid phone
 * keeps the dialog open and shakes the phone field. The title is chosen from the stop type
 * argument.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogAddParcelReceiverBinding
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.StopType
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.AddReceiverActionViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.dialog3.BottomButtonsDialogFragment
import app.dialog3.BaseDialogFragment
import app.binding.FragmentViewBinder
import app.common.runWithProgress
import app.common.setupEditText
import app.common.shake
import app.statusflow.ChangeStatusViewModel
import logging.LogMasker
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class AddReceiverDialog : BottomButtonsDialogFragment() {

    override fun getScrollableContentLayoutId(): Int =
        R.layout.layout__dialog_add_parcel_receiver

    private val addReceiverViewModel: AddReceiverActionViewModel by activityViewModels()

    private val jobViewModel: ChangeStatusViewModel by extActivityViewModels()

    /**
     * True when the name field holds non-blank text, so null, empty and whitespace-only text all
     * count as missing; it is the check run when Next is pressed on the name field.
     */
    fun hasPhoneText(): Boolean {
        return !binding.nameEditText.text.isNullOrBlank()
    }

    /**
     * Binds the inflated scrollable content to LayoutDialogAddParcelReceiverBinding and stores it
     * in binding, which every later step of this dialog reads.
     */
    override fun onScrollableContentInflated(view: View) {
        var cachedBinding: ViewBinding? = null
        // The cached binding is dropped together with the view lifecycle
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                cachedBinding = null
            }
        })
        val viewBinding = cachedBinding
            ?: FragmentViewBinder(LayoutDialogAddParcelReceiverBinding::class.java).bind(this, view)
                .also { cachedBinding = it }
        binding = viewBinding as LayoutDialogAddParcelReceiverBinding
    }

    /**
     * Set only in onScrollableContentInflated; any read before that assignment, including in
     * onViewCreated, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutDialogAddParcelReceiverBinding

    /**
     * Submits the current text of both fields unchanged; the outcome arrives through the state
     * observed in onViewCreated, not from this call.
     */
    override fun getPositiveAction(): BaseDialogFragment.() -> Unit =
        { addReceiverViewModel.addReceiver(binding.nameEditText.text.toString(), binding.phoneEditText.text.toString()) }

    override fun getTitleText(): String =
        requireArguments().getSerializable("ARG_STOP_TYPE")
            .let { it as StopType }
            .let {
                when (it) {
                    StopType.PICK_UP -> getString(R.string.addParcelContactDialog_sender_title)
                    else -> getString(R.string.addParcelContactDialog_receiver_title)
                }
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model receives the dialog arguments before any field action or state observer
        // below is set up.
        addReceiverViewModel.arguments = requireArguments()
        // Next on the name field shakes the field and returns false when the name is blank, and
        // returns true otherwise.
        binding.nameEditText.setupEditText(EditorInfo.IME_ACTION_NEXT, {
            val isValid = hasPhoneText()
            if (!isValid) {
                binding.nameEditText.shake(binding.nameEditText)
            }
            isValid
        })
        binding.phoneEditText.setupEditText(EditorInfo.IME_ACTION_GO) {
            addReceiverViewModel.addReceiver(binding.nameEditText.text.toString(), binding.phoneEditText.text.toString())
        }
        addReceiverViewModel.state.observe(viewLifecycleOwner) { state ->
            LogMasker.logPlain("State = $state")
            if (state is ScreenState.Success<*>) {
                dismissDialog()
                // The dialog is dismissed first, then the job moves to ARG_NEXT_STATUS, which must
                // be present and a JobStatus or this line throws.
                jobViewModel.changeStatus(requireArguments().getSerializable("ARG_NEXT_STATUS")!! as JobStatus, ongOnBoard = false)
            } else if (state is AddReceiverActionViewModel.State.InvalidPhone) {
                runWithProgress(null)
                binding.phoneEditText.shake(binding.phoneEditText)
            }
        }
    }
}
