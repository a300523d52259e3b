/*
 * Handles two kinds of callback with one class, chosen by kind. Kind 0 ignores its value and
 * dismisses a FinalPriceDialogFragment. Any other kind treats the value as a ScreenState from the
 * add driver flow and updates an AddDriverDialog.
 */
package app.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.compat.BundleFactory
import app.login.dialogs.AddDriverDialog
import app.ui.list3.CallsignAdapter
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.login.vm.AddDriverViewModel

class AddDriverDialogStateHandler(
    private val kind: Int,
    private val target: Fragment
) : (Any?) -> Unit {
    // Kind 0 dismisses the final price dialog; any other kind handles add driver screen states
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as FinalPriceDialogFragment
                fragment.dismiss()
            }
            else -> {
                val dialog = target as AddDriverDialog
                val state = value as ScreenState
                when (state) {
                    is ScreenState.Success<*> -> {
                        // Data that is not a list is ignored and leaves the list unchanged.
                        val callsigns = state.data as? List<String>
                        if (callsigns != null) {
                            val adapter = dialog.binding.recycler.adapter as CallsignAdapter
                            // Replaces the adapter's callsigns in place, then redraws the whole
                            // list, since no finer change is known.
                            with(adapter.callsigns) {
                                clear()
                                addAll(callsigns)
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                    is AddDriverViewModel.State.SaveCallsignsState -> {
                        // The result is posted before dismissing, so the listener registered for
                        // ADD_DIALOG_REQUEST_KEY receives the saved callsigns under
                        // ADD_DIALOG_RESULT_KEY.
                        dialog.setFragmentResult(
                            "ADD_DIALOG_REQUEST_KEY",
                            BundleFactory.bundleOf(
                                Pair("ADD_DIALOG_RESULT_KEY",
                                    state.callsigns
                                )
                            )
                        )
                        dialog.dismissDialog()
                    }
                    else -> {}
                }
            }
        }
    }
}
