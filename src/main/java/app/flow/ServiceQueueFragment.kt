/*
 * Service queue screen that builds its view model through FragmentLambda type 0 and shows a leave
 * confirmation dialog when that state arrives. It routes the dialog's result back through
 * ResultListener type 0, which leaves all queues on a positive answer. The dialog and the listener
 * are tied only by the shared request key constant, so both must keep using it.
 */
package app.flow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.showDialog
import app.dialog3.MessageDialog
import app.settings4.SettingsMapKt.getSettingsMap
import app.ui.rank2.RankServiceQueueRecyclerFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.cylatra.ui.rank.vm.CylatraServiceQueueViewModel
import com.telsaria.taxi.mobile.driver.ui.rank.vm.ServiceQueueViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.reflect.KClass

class ServiceQueueFragment : RankServiceQueueRecyclerFragment() {

    // A view model class registered as a replacement takes precedence over the default one
    @Suppress("UNCHECKED_CAST")
    override val viewModel: CylatraServiceQueueViewModel by run {
        // The owner is this fragment, so the view model lives in the fragment's own store and
        // shares its lifetime.
        val ownerProducer = { this }
        // A missing map entry yields null, and the default class is then used.
        val viewModelClass =
            getSettingsMap()[CylatraServiceQueueViewModel::class] as KClass<CylatraServiceQueueViewModel>?
        createViewModelLazy(
            viewModelClass ?: CylatraServiceQueueViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                object : ViewModelProvider.Factory {
                    /**
                     * modelClass is ignored: the instance always comes from FragmentLambda type 0,
                     * which reads ARG_RANK_ID from this fragment's arguments and asks the injector
                     * for the view model.
                     */
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        FragmentLambda(this@ServiceQueueFragment, 0).invoke() as T
                }
            }
        )
    }

    override fun handleUiEvents(event: ScreenState) {
        if (event is CylatraServiceQueueViewModel.State.RankLeaveConfirmationState) {
            // The leave label sits on the positive action, whose result leaves; cancel only
            // dismisses.
            showDialog(MessageDialog.newInstance(
                title = getString(R.string.rank_leave_confirmation_dialog_title),
                message = getString(R.string.rank_leave_confirmation_dialog_message),
                okText = getString(R.string.rank_leave_confirmation_dialog_positive_button),
                cancelText = getString(R.string.common_cancel),
                requestKey = RANK_LEAVE_CONFIRM_REQUEST_KEY
            ))
        } else {
            // Every other event keeps the base class handling.
            super.handleUiEvents(event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered on each view creation, and its result handling lives in
        // ResultListener type 0.
        setFragmentResultListener(RANK_LEAVE_CONFIRM_REQUEST_KEY, ResultListener(this, 0))
    }

    companion object {
        private const val RANK_LEAVE_CONFIRM_REQUEST_KEY = "RANK_LEAVE_CONFIRM_REQUEST_KEY"
    }
}
