/*
 * Reacts to screen states for two different fragments, chosen by kind. For the scheduled-job
 * details screen it drives the progress indicator and the error dialog. For the finish-job screen
 * it copies the fields of the details-on-finish state into the title, payment and status views and
 * into the bottom button. The owner and the value are cast on every call, so a kind, owner or
 * value that does not match throws ClassCastException.
 */
package app.jobdetails

import androidx.core.view.isVisible
import app.common.getFragmentColor
import app.common.runWithProgress
import app.common.showProgress
import app.core.showErrorDialog
import app.finishjob.CylatraFinishJobFragment
import app.ui.list.BaseLayoutFragment
import app.ui2.ProgressSuccessAction
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.cylatra.ui.job.finish.vm.CylatraFinishJobDialogViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.Logger as AppLogger

/**
 * kind 0 expects a ScheduledJobDetailsFragment and any other kind expects a
 * CylatraFinishJobFragment. The value must be a ScreenState in both cases.
 */
class FinishJobStateObserver(val owner: BaseLayoutFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                with(owner as ScheduledJobDetailsFragment) {
                    val state = value as ScreenState
                    AppLogger.log("State = $state")
                    // Loading only shows progress. Any state other than Loading, Success or Error
                    // is logged and changes nothing.
                    when (state) {
                        is ScreenState.Loading -> showProgress()
                        is ScreenState.Success<*> -> runWithProgress(ProgressSuccessAction(1, state, this))
                        is ScreenState.Error -> {
                            // Progress is ended with no follow-up action before the error dialog
                            // opens, with serverError as its message resource.
                            runWithProgress(null)
                            showErrorDialog(state, R.string.serverError)
                        }
                        else -> {
                        }
                    }
                }
            }
            else -> {
                with(owner as CylatraFinishJobFragment) {
                    val state = value as ScreenState

                    // Only CylatraDetailsOnFinish updates the views. Other states leave them as
                    // they were.
                    when (state) {
                        is CylatraFinishJobDialogViewModel.State.CylatraDetailsOnFinish -> {
                            // The flag is read once because it decides both whether the button is
                            // visible and whether a click listener is attached.
                            val paymentButtonVisible: Boolean = state.changePaymentTypeAvailable
                            titleBinding.run {
                                titlePriceTextView.setTextColor(getFragmentColor(state.colorRes))
                                titlePriceTextView.text = state.header
                                titlePriceDescTextView.text = state.priceDescription
                            }

                            binding.run {
                                paymentButton.run {
                                    paymentButtonTextView.text = state.paymentDescription
                                    isVisible = paymentButtonVisible

                                    if (paymentButtonVisible) {
                                        // ConfirmClickListener is an inner class of the fragment,
                                        // so the listener holds a reference to that fragment
                                        // instance.
                                        setOnClickListener(this@with.ConfirmClickListener())
                                    }
                                }

                                finishStatusButton.run {
                                    // The status button shows only when statusText is neither null
                                    // nor empty. For example, "" hides the button, but the empty
                                    // text is still assigned.
                                    isVisible = state.statusText.isNullOrEmpty().not()
                                    finishStatusButtonTextView.text = state.statusText
                                }
                            }

                            bottomBinding.buttons.text = state.actionText
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

}
