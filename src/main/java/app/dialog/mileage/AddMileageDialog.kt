/*
 * Shows a dialog that asks for a mileage value. Its title is the account's distance unit and the
 * field starts at 0. Done on the keyboard and the positive button both call sendMileage, which
 * launches SaveMileageAction on the activity-scoped view model. The dialog then closes when
 * StateObserver sees a Success state. The negative button, and cancelling by back or an outside
 * touch, are offered only when the arguments allow it.
 */
package app.dialog.mileage

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.common.setImeAction
import app.common.setWindowFocus
import app.common.showMessage
import app.core.AppPrefs
import app.cylatra.vm.AddMileageViewModel
import app.cylatra.vm.SaveMileageAction
import app.util.unsynchronizedLazy
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import ui.binding.DialogButtonsBinding

class AddMileageDialog : DialogFragment() {

    /**
     * Null arguments give false, while arguments without the key fall back to CANCELABLE, which is
     * true.
     */
    private val negativeButtonVisible by unsynchronizedLazy { arguments?.getBoolean(CANCELABLE_KEY, CANCELABLE) == true }

    /**
     * Inflated once and shared, since onCreateView and onCreateDialog both hand out its root.
     */
    private val binding by unsynchronizedLazy { DialogButtonsBinding.inflate(layoutInflater) }

    private val viewModel by activityViewModels<AddMileageViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Ties cancelling by back or an outside touch to the same argument that shows the negative
        // button.
        isCancelable = negativeButtonVisible
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape__dialog_main_bg)
        with(binding) {
            buttonsView.setNegativeButtonVisible(negativeButtonVisible)
            buttonsView.setOnPositiveClickListener(PositiveClickHandler(owner = this@AddMileageDialog))
            buttonsView.setOnNegativeClickListener(ButtonActionHandler(0, this@AddMileageDialog))
            titleView.text = AppPrefs.AccountSettings.distanceUnit.toString()
            inputView.setImeAction(EditorInfo.IME_ACTION_DONE, dealer = SendButtonHandler(this@AddMileageDialog))
            inputView.filters = arrayOf<InputFilter>(DecimalInputFilter())
            inputView.setText("0")
        }
        viewModel.state.observe(viewLifecycleOwner, StateObserver(0, this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireActivity())
        .setView(binding.root)
        .create()

    fun sendMileage() {
        binding.inputView.setWindowFocus(8)
        // Only whole numbers are saved: "12.5" or an empty field parses to null and skips the
        // save. The dialog then closes only if it is cancelable, and otherwise stays open.
        if (binding.inputView.text.toString().toIntOrNull() != null) {
            showMessage(getString(R.string.add_mileage_dialog_sending_toast))
            viewModel.launch { SaveMileageAction(viewModel, binding.inputView.text.toString().toIntOrNull()!!)() }
            return
        }
        if (negativeButtonVisible) dismiss()
    }

    companion object {
        const val CANCELABLE_KEY = "CAN_CLOSE_ARG"
        const val CANCELABLE = true
    }
}
