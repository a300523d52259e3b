/*
 * Shows an area event as a message dialog. Its title, message and button labels come from the
 * event in a per-dialog data view model, and its actions go to an activity-scoped action view
 * model. Once the view exists, the dialog watches the countdown to relabel or close itself. While
 * resumed, it posts a runnable each time loading turns true.
 */
package ui.pritelor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.common.ProviderViewModelFactory
import app.dialog3.BaseDialogFragment
import app.dialog3.MessageDialog
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.launch
import pritelor.vm.PriteLorActionViewModel
import pritelor.vm.PriteLorDataViewModel

class PriteLorEventDialog : MessageDialog() {
    /**
     * The factory reads ARG_RELATE_TO_AREA_EVENT on first access, so the dialog must be created
     * with that argument.
     */
    internal val eventViewModel: PriteLorDataViewModel by viewModels(factoryProducer = { ProviderViewModelFactory(ArgumentProvider(this, 0)) })

    internal val dialogViewModel: PriteLorActionViewModel by activityViewModels()

    override fun getTitleText() = eventViewModel.event.title

    override fun getMessage() = eventViewModel.event.message

    override fun getPositiveAction(): (BaseDialogFragment) -> Unit = DialogResultHandler(this, 0)

    /**
     * The first label leaves out the seconds, and countdown updates replace it later.
     */
    override fun getPositiveButtonText() = formatPositiveButtonText(0, false)

    override fun getNegativeAction(): (BaseDialogFragment) -> Unit = DialogActionHandler(this, 0)

    override fun getNegativeButtonText() = getString(eventViewModel.event.getNegativeButtonTextResId())

    internal fun formatPositiveButtonText(
        seconds: Int,
        trackExpiration: Boolean,
    ): String {
        val buttonText = getString(eventViewModel.event.getPositiveButtonTextResId())
        return if (trackExpiration) {
            getString(R.string.priteLorEventDialog_positiveButtonTitle_format, buttonText, seconds.toString())
        } else {
            buttonText
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        eventViewModel.countdownSeconds.observe(viewLifecycleOwner, DialogStateHandler(this, 0))
        viewLifecycleOwner.lifecycleScope.launch {
            eventViewModel.loading.flowWithLifecycle(
                lifecycle = lifecycle,
                minActiveState = Lifecycle.State.RESUMED,
            ).collect {
                // Posting queues the runnable on the view's message queue instead of running it
                // inside the collector.
                if (it) view.post(VisibilityRunnable(this@PriteLorEventDialog, 0))
            }
        }
    }
}
