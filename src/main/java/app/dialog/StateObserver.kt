/*
 * Renders view-model states and handles a click for three different fragments, chosen by the tag
 * and checked by casting the owner. With tag 0 it turns each FinishJobDialogViewModel state into
 * view updates, a child dialog, a call on an activity-scoped view model, or a fragment result
 * followed by dismissal. With tag 1 it drives the update screen through download start, progress
 * and end, and on end hands the downloaded file to another activity and finishes the host
 * activity. The remaining tag ignores its argument, reports success to the disconnect dialog's
 * listener and dismisses it.
 */
package app.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import app.common.fadeIn
import app.core.showDialog
import app.dialogs.PaymentTypeDialog
import app.di.ModuleHolder
import logging.LogMasker
import logcompat.LogCompat
import app.login.UpdateFragment
import app.login.dialogs.DisconnectConfirmationDialog
import app.network.RequestException
import app.statusflow.confirmFinishJob
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.repository.UpdateRepository
import com.telsaria.taxi.mobile.driver.ui.job.finish.vm.ChangePaymentTypeJob
import com.telsaria.taxi.mobile.driver.ui.job.finish.vm.FinishJobDialogViewModel
import kotlinx.coroutines.launch

/**
 * Shared callback: type 0 renders the finish-job dialog state, type 1 the update screen state,
 * any other type handles the positive click of the disconnect confirmation dialog.
 */
class StateObserver(private val owner: BaseLayoutFragment, private val type: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val dialog = owner as FinishJobDialog
                // A state not listed here matches no branch and is ignored.
                when (val state = p1 as ScreenState) {
                    is FinishJobDialogViewModel.State.DetailsOnFinish -> {
                        with(dialog.titleBinding) {
                            titlePriceTextView.text = state.priceTitle
                            titlePriceDescTextView.text = state.priceDescription
                        }
                        val changePaymentVisible = state.changePaymentTypeAvailable
                        with(dialog.binding) {
                            paymentButton.isVisible = changePaymentVisible
                            paymentButtonTextView.text = state.paymentTitle
                            // The listener is set only while the button is visible; a hidden
                            // button keeps whatever listener it had but cannot be tapped.
                            if (changePaymentVisible) {
                                paymentButton.setOnClickListener(object : DebouncedClickListener() {
                                    override fun onDebouncedClick(view: View) {
                                        val model = dialog.viewModel
                                        model.launch { ChangePaymentTypeJob(model).run() }
                                    }
                                })
                            }
                            // Hidden when the next status title is null or empty.
                            finishStatusButton.isVisible = !state.nextStatusTitle.isNullOrEmpty()
                            finishStatusButtonTextView.text = state.nextStatusTitle
                        }
                        with(dialog.bottomBinding) {
                            buttons.text = state.finishButtonTitle
                        }
                        return
                    }
                    is FinishJobDialogViewModel.State.ChangePaymentTypeDialog -> {
                        ModuleHolder.getModule()
                        val paymentDialog = PaymentTypeDialog()
                        paymentDialog.arguments = bundleOf(
                            "ARG_BOOKING_ID" to state.bookingId,
                            "PAYMENT_TYPES" to state.paymentTypes.toMutableList(),
                            "ARG_CURRENT_PAYMENT" to state.currentPaymentType
                        )
                        dialog.showDialog(paymentDialog)
                        return
                    }
                    is FinishJobDialogViewModel.State.ChangeNextStatus -> {
                        val statusDialog = SelectStatusDialog()
                        val arguments = Bundle()
                        arguments.putSerializable("ARG_AVAILABLE_STATUTES", state.availableStatuses)
                        arguments.putSerializable("ARG_CURRENT_STATUS", state.currentNextStatus)
                        // This is the key FinishJobDialog listens on in onCreate, so the selection
                        // comes back to that dialog's FinishJobResultListener.
                        arguments.putString("REQUEST_KEY", "SELECT_FINISH_STATUS_KEY")
                        statusDialog.arguments = arguments
                        dialog.showDialog(statusDialog)
                        return
                    }
                    is FinishJobDialogViewModel.State.ChangePaymentType -> {
                        // Handed to the activity-scoped view model so the change does not depend
                        // on this dialog staying open.
                        dialog.paymentViewModel.changePaymentType(state.bookingId, state.selectedPaymentType, state.currentPaymentType)
                        return
                    }
                    is FinishJobDialogViewModel.State.Finish -> {
                        // Launched in the activity view model's scope because the dialog is
                        // dismissed right after; a coroutine tied to the dialog could be cancelled
                        // before confirmFinishJob completes.
                        dialog.activityViewModel.viewModelScope.launch {
                            confirmFinishJob(state.bookingId, state.nextStatus)
                        }
                        dialog.dismissDialog()
                        return
                    }
                    is FinishJobDialogViewModel.State.PayByPosTerminal -> {
                        // The same required REQUEST_KEY as the job details button; the result also
                        // carries the booking id so the caller knows which booking needs POS
                        // payment.
                        val requestKey = dialog.requireArguments().getString("REQUEST_KEY")!!
                        dialog.setFragmentResult(
                            requestKey,
                            bundleOf("REQUEST_RESULT" to "NEED_POS_PAYMENT_RESULT", "ARG_BOOKING_ID" to state.bookingId)
                        )
                        dialog.dismissDialog()
                        return
                    }
                }
            }
            1 -> {
                val owner = owner as UpdateFragment
                val state = p1 as ScreenState

                // Progress states are not logged, so there is no log line per progress update.
                val isProgress = (state is UpdateRepository.State.DownloadProgress)
                if (!isProgress) LogMasker.logWarning("UpdateFragment state: $state")
                when (state) {
                    is ScreenState.Error -> owner.showError(state)
                    is UpdateRepository.State.DownloadStart -> {
                        with(owner.binding) {
                            progressContainer.isGone = true
                            owner.showCallButton(false)
                            // Each view is faded in only if it is not yet visible, so a repeated
                            // DownloadStart does not restart the animation; alpha is zeroed before
                            // showing it so it starts transparent.
                            if (progressAnimation.visibility != View.VISIBLE) {
                                progressAnimation.alpha = 0f
                                progressAnimation.visibility = View.VISIBLE
                                progressAnimation.fadeIn()
                            }
                            if (titleView.visibility != View.VISIBLE) {
                                titleView.alpha = 0f
                                titleView.visibility = View.VISIBLE
                                titleView.fadeIn()
                            }
                            if (subtitleView.visibility != View.VISIBLE) {
                                subtitleView.alpha = 0f
                                subtitleView.visibility = View.VISIBLE
                                subtitleView.fadeIn()
                            }
                            // Progress is reset to zero so a restarted download does not show the
                            // previous value.
                            progressAnimation.setAnimatedValue(0f)
                        }
                        owner.showProgress(0f, 0, 0)
                    }
                    is UpdateRepository.State.DownloadEnd -> {
                        val uri = state.uri
                        // The intent opens the downloaded uri in a new task that replaces the
                        // current one, grants the receiver read access to the uri, and sets the
                        // standard extra telling the package installer the source is not unknown.
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = uri
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
                        }
                        try {
                            owner.startActivity(intent)
                        } catch (e: Exception) {
                            LogCompat.log(e)
                            val msg = e.localizedMessage ?: e.message
                            val code = if (e is RequestException) e.code else 0
                            owner.showError(ScreenState.Error(code, msg))
                            return
                        }
                        // Reached only after startActivity succeeded.
                        owner.activity?.finish()
                    }
                    is UpdateRepository.State.DownloadProgress -> owner.showProgress(state.progress, state.done, state.total)
                }
                return
            }
            else -> {
                val owner = owner as DisconnectConfirmationDialog
                LogMasker.logDebug("Click positive button", null)
                // Sends an empty bundle, so the key alone signals that the positive button was
                // clicked.
                owner.setFragmentResult("DriverDisconnectConfirmationDialog_SUCCESS_REQUEST_KEY", bundleOf())
                owner.dismissDialog()
                return
            }
        }
    }
}
