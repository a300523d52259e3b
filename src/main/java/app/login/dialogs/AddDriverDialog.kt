/*
 * Shows a message dialog for entering driver callsigns, with a view model seeded from the callsign
 * list passed in the arguments. When the scrollable content is inflated, its view binding is
 * created and stored. onViewCreated then wires the buttons, the callsign field's keyboard action
 * and a vertical callsign list. View model states are observed for the view's lifetime and handed
 * to AddDriverDialogStateHandler. The positive button runs ScanResultHandler before posting the
 * collected callsigns as a save state.
 */
package app.login.dialogs

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import app.common.FragmentDestroyObserver
import app.dialog3.MessageDialog
import app.dialog.AddDriverDialogStateHandler
import app.login.DriverStateHandler
import app.login.ScanResultHandler
import app.ui.inset.ViewUtils
import app.ui.list3.CallsignAdapter
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogAddDriverBinding
import com.telsaria.taxi.mobile.driver.ui.login.vm.AddDriverViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref

class AddDriverDialog : MessageDialog() {
    override fun getTitleText(): String =
        getString(R.string.addDriverDialog_title)

    override fun getScrollableContentLayoutId() =
        R.layout.layout__dialog_add_driver

    override fun getPositiveButtonText(): String =
        getString(R.string.addDriverDialog_positiveButton)

    override fun getNegativeButtonText(): String =
        getString(R.string.addDriverDialog_negativeButton)

    /**
     * Created lazily on first access. The factory copies the "ARG_CALLSIGNS" list into a new
     * ArrayList, so the view model holds its own list. Missing arguments make requireArguments
     * throw, and a missing key fails the cast.
     */
    val viewModel: AddDriverViewModel by viewModels {
        @Suppress("UNCHECKED_CAST")
        viewModelFactory { initializer { AddDriverViewModel(ArrayList(requireArguments().getSerializable("ARG_CALLSIGNS") as List<String>)) } }
    }

    /**
     * Assigned in onScrollableContentInflated, and reading it before then throws. onViewCreated
     * reads it, so that callback must have run first.
     */
    lateinit var binding: LayoutDialogAddDriverBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollableBinding?.let { ViewUtils.applyInsets(it.root) }
        bottomBtns.buttons.setOnNegativeClickListener { dismissDialog() }
        // OK adds a callsign still in the field, then hands the list back to the screen.
        bottomBtns.buttons.setOnPositiveClickListener {
            ScanResultHandler(this, 1).invoke(null)
            // Posted only after the handler call above, so it carries viewModel.callsigns as they
            // stand at that point.
            viewModel.postState(AddDriverViewModel.State.SaveCallsignsState(viewModel.callsigns))
        }
        val callsignEditText: AppCompatEditText = binding.callsignEditText
        callsignEditText.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(
                    v: TextView,
                    keyCode: Int,
                    event: KeyEvent?
                ): Boolean {
                    // Reacts to the Search or Done IME action, or to a hardware Enter key-down.
                    // The matching key-up falls through to false.
                    if (keyCode == EditorInfo.IME_ACTION_SEARCH || keyCode == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER
                    ) {
                        // For IME actions the event may be null, which counts as no Shift.
                        // Shift+Enter is not consumed. Otherwise the keyboard is hidden, the field
                        // loses focus, and true stops further handling.
                        if (event?.isShiftPressed != true) {
                            val inputMethodManager = requireContext().getSystemService(InputMethodManager::class.java)
                            inputMethodManager?.hideSoftInputFromWindow(callsignEditText.windowToken, 0)
                            callsignEditText.clearFocus()
                            return true
                        }
                    }
                    return false
                }
            })
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Each row's handler is a DriverStateHandler bound to this dialog.
            adapter = CallsignAdapter(DriverStateHandler(this@AddDriverDialog, 1))
        }
        // Uses viewLifecycleOwner so updates stop once the view is destroyed. Each state is passed
        // to a fresh AddDriverDialogStateHandler together with this dialog.
        viewModel.getState().observe(viewLifecycleOwner) { AddDriverDialogStateHandler(1, this).invoke(it) }
    }

    override fun onScrollableContentInflated(view: View) {
        // The cached binding is cleared by the observer once the view lifecycle is destroyed
        val bindingRef = Ref.ObjectRef<ViewBinding?>()
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        // When the ref is empty, the inflated view is bound through FragmentViewBinder and stored
        // in the ref that the observer shares.
        var viewBinding: ViewBinding? = bindingRef.element
        if (viewBinding == null) {
            viewBinding = FragmentViewBinder(LayoutDialogAddDriverBinding::class.java).bind(this, view)
            bindingRef.element = viewBinding
        }
        // The cast throws if the binder produced a different binding type.
        binding = viewBinding as LayoutDialogAddDriverBinding
    }
}
