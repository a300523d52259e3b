/*
 * Handles the fragment result that carries driver callsigns: the list goes into the fragment's
 * view model and is shown in the callsigns field, joined with commas.
 */
package app.login

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentResultListener

class ActivationResultListener(
    private val fragment: QuickActivationFragment
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // If the bundle has no such entry, nothing changes; a list of "A" and "B" is shown as "A,
        // B".
        result.getSerializable("ADD_DIALOG_RESULT_KEY")
            ?.let { callsignList ->
                fragment.run {
                    requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                    viewModel.callsignList = callsignList as List<String>
                    binding.driversCallsigns.setText(callsignList.joinToString(", "))
                }
            }
    }
}
