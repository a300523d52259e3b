/*
 * Finish-job dialog whose view model is created per fragment by FinishJobViewModelFactory from the
 * booking-id argument. The debounced confirm listener launches ChangePaymentTypeJob on that view
 * model. Once the view exists, screen-state changes go to FinishJobStateObserver.
 */
package app.finishjob

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.dialog.FinishJobDialog
import app.jobdetails.FinishJobStateObserver
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.cylatra.ui.job.finish.vm.CylatraFinishJobDialogViewModel
import com.telsaria.taxi.mobile.driver.ui.job.finish.vm.ChangePaymentTypeJob

class CylatraFinishJobFragment : FinishJobDialog() {

    /**
     * viewModels scopes the instance to this fragment. The initializer runs only when the store
     * has none yet, so the arguments are read on first access.
     */
    override val viewModel: CylatraFinishJobDialogViewModel by viewModels {
        viewModelFactory {
            initializer { FinishJobViewModelFactory(this@CylatraFinishJobFragment).invoke() }
        }
    }

    inner class ConfirmClickListener : DebouncedClickListener() {
        override fun onDebouncedClick(view: View) {
            viewModel.launch { ChangePaymentTypeJob(viewModel).run() }
        }
    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Binding the observer to viewLifecycleOwner stops delivery when the view is destroyed.
        // Recreating the view adds a fresh observer instead of stacking old ones.
        viewModel.screenState.observe(viewLifecycleOwner, FinishJobStateObserver(this, 1))
    }
}
