/*
 * A dialog for editing the driver's notes. It binds its scrollable content once that content is
 * inflated, and then fills the notes field from the view model's notes flow. The positive button
 * hands the field's text to the view model. The dialog closes itself once the view model's state
 * turns to Success.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder as ViewBindingFactory
import app.common.FragmentDestroyObserver as BindingLifecycleObserver
import app.dialog3.BottomButtonsDialogFragment
import app.dialog3.BaseDialogFragment
import app.job.edit.EditDriverNotesViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogEditDriverNotesBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EditDriverNotesDialog : BottomButtonsDialogFragment() {
    lateinit var binding: LayoutDialogEditDriverNotesBinding
    val viewModel: EditDriverNotesViewModel by viewModels(
        factoryProducer = { EditDriverNotesViewModel.Factory(this) }
    )

    override fun getTitleText(): String =
        getString(R.string.jobDetails_notes_edit_dialog_title)

    override fun getScrollableContentLayoutId() =
        R.layout.layout__dialog_edit_driver_notes

    override fun onScrollableContentInflated(view: View) {
        // The binding is tied to the view lifecycle and released with it
        val cachedBinding = Ref.ObjectRef<ViewBinding?>()
        // The observer gets the same holder that is filled below, so the binding it releases is
        // the one this dialog uses.
        viewLifecycleOwner.lifecycle.addObserver(BindingLifecycleObserver(cachedBinding, this))
        var viewBinding = cachedBinding.element
        // A new binding is made only when the holder is still empty; a binding already in the
        // holder is reused.
        if (viewBinding == null) {
            viewBinding = ViewBindingFactory(LayoutDialogEditDriverNotesBinding::class.java).bind(this, view)
            cachedBinding.element = viewBinding
        }
        // The holder is typed as a plain ViewBinding, so the cast narrows it to this layout's
        // binding for the rest of the dialog.
        binding = viewBinding as LayoutDialogEditDriverNotesBinding
    }

    /**
     * The current text of the field is passed as it stands; a null text reaches setNotes as null.
     */
    override fun getPositiveAction(): (BaseDialogFragment) -> Unit = {
        viewModel.setNotes(binding.notesEditText.text?.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs for as long as the view exists, so a pause and resume of the dialog
            // does not set the field again.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // collectLatest drops any unfinished handling of an older value, and each new
                // notes value overwrites what is in the field, including unsaved typing.
                viewModel.notesFlow.collectLatest {
                    binding.notesEditText.setText(it)
                }
            }
        }
        // The observer is tied to the view lifecycle, so it is removed together with the view.
        viewModel.getState().observe(viewLifecycleOwner) {
            onStateUpdated(it)
        }
    }

    private fun onStateUpdated(newState: ScreenState) {
        // Only Success has an effect, which closes the dialog; Default leaves it open.
        when (newState) {
            is ScreenState.Default -> {
            }

            is ScreenState.Success<*> -> {
                dismiss()
            }
        }
    }
}
