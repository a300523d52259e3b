/*
 * Shows an update prompt as a dialog whose text comes from the ARG_MESSAGE argument. A positive
 * tap asks the activity-scoped view model to go to notifications, and a negative tap dismisses the
 * dialog. The lazily read ARG_IS_FORCE flag makes the dialog non-cancelable and hides the negative
 * button and its delimiter. A single lazily inflated binding backs both onCreateDialog and
 * onCreateView, so both use the same view tree.
 */
package app.updatealert

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import app.settings4.SettingsMapKt.getSettingsMap as viewModelOverrides
import app.util.unsynchronizedLazy as unsyncLazy
import com.telsaria.taxi.mobile.driver.databinding.LayoutUpdateAlertDialogBinding
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.reflect.KClass

/**
 * Dialog whose cancelability and buttons depend on the boolean ARG_IS_FORCE argument, which
 * defaults to false when absent.
 */
internal class UpdateAlertFragment : DialogFragment() {

    /**
     * Created once on first access, so onCreateDialog, onCreateView and setButtonsLoading all work
     * on the same root view.
     */
    private val binding: LayoutUpdateAlertDialogBinding by unsyncLazy {
        LayoutUpdateAlertDialogBinding.inflate(layoutInflater)
    }

    // Activity-scoped view model; a registered class override replaces the default class.
    val viewModel: MainActivityViewModel by createViewModelLazy(
        (viewModelOverrides()[MainActivityViewModel::class] ?: MainActivityViewModel::class)
            as KClass<MainActivityViewModel>,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    val isMandatory: Boolean by unsyncLazy {
        requireArguments().getBoolean("ARG_IS_FORCE", false)
    }
    private val isRemovable: Boolean by unsyncLazy {
        isMandatory and isMandatory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate, so a forced update is already non-cancelable when the
        // dialog is built, and back presses and outside touches cannot close it.
        val connection = !isMandatory
        this.isCancelable = connection
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.drawable.shape__dialog_main_bg)
        }

        // Without ARG_MESSAGE, the text the layout already holds stays in place.
        arguments?.getString("ARG_MESSAGE")?.let {
            binding.descriptionTextView.text = it
        }

        binding.buttonsConfirm.setOnPositiveClickListener {
            viewModel.gotoNotifications()
        }
        binding.buttonsConfirm.setOnNegativeClickListener {
            dismiss()
        }

        // A forced update leaves only the positive action, which goes to notifications.
        if (isMandatory) {
            with(binding.buttonsConfirm) {
                delimiterView.isVisible = false
                negativeButtonView.isVisible = false
            }
        }

    }

    /** A button that is loading takes no clicks; false gives it back. */
    fun setButtonsLoading(positiveLoading: Boolean, negativeLoading: Boolean) {
        binding.buttonsConfirm.positiveButtonView.isEnabled = !positiveLoading
        binding.buttonsConfirm.negativeButtonView.isEnabled = !negativeLoading
    }

    /**
     * Reuses the binding root, so the dialog shows the same views that onCreateView returns.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(
        requireContext(),
    ).setView(binding.root).create()
}
