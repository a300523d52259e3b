/*
 * Shows a message dialog with a single button by hiding the negative button and its delimiter. The
 * ConfirmViewModel's result is passed to QuanetroScreenHandler. On success, the handler dismisses
 * the dialog and asks the ChangeStatusViewModel to change the job status.
 */
package app.rentenex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.dialog3.MessageDialog
import app.statusflow.ChangeStatusViewModel
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import confirm.ConfirmViewModel

class QuanetroFragment : MessageDialog() {

    val activityViewModel: ChangeStatusViewModel by extActivityViewModels()
    val confirmViewModel: ConfirmViewModel by viewModels()

    override fun getMessage(): CharSequence
        = getString(R.string.mainFragment_quanetroNotHired)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(bottomBinding) {
            buttons.run {
                delimiterView.visibility = View.GONE
                negativeButtonView.visibility = View.GONE
            }
        }

        confirmViewModel.run {
            val handler = QuanetroScreenHandler(this@QuanetroFragment)
            // Binding to viewLifecycleOwner stops LiveData delivery once the dialog's view is
            // destroyed.
            result.observe(viewLifecycleOwner) { state -> handler.handle(state) }
        }
    }
}
