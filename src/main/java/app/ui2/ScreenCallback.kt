/*
 * Routes three callbacks through one function object, choosing the branch by tag and casting
 * payload and argument to suit. Tag 0 handles back presses in the payment authentication web view,
 * stepping back through page history first. Tag 1 renders a ScreenState into the scheduled job
 * details fragment. It fills the body binding with toolbar, passengers, account, vehicle, stops,
 * instructions, prices and buttons, and the header binding with date, luggage, alerts and price.
 * Any other tag handles the update button of the update alert fragment: it opens a link, posts an
 * Update state or logs out.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import app.bookingdetails.AlertListFragment
import app.common.BuildVersionUtils
import app.common.getColorCompat
import app.common.hideProgress
import app.common.openUrl
import app.common.showProgress
import app.jobdetails.AllocatePrebookClickListener
import app.jobdetails.ScheduledJobActionHandler
import app.jobdetails.ScheduledJobDetailsFragment
import app.jobdetails.ToolbarBackListener
import app.updatealert.UpdateAlertFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.job.details.views.bindPassengers
import com.telsaria.taxi.mobile.driver.ui.job.scheduled.vm.ScheduledJobDetailsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import com.stripe.android.view.PaymentAuthWebViewActivity
import kotlinx.coroutines.cancelChildren
import logging.LogMasker
import providers.ComponentHolder

/**
 * payload is cast by tag inside invoke, so a tag paired with the wrong payload type fails with
 * ClassCastException on the first call, not at construction.
 */
class ScreenCallback(val payload: Any, val tag: Int): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (tag) {
            0 -> {
                val activity = payload as PaymentAuthWebViewActivity
                // The callback argument is only cast and never used; the choice depends on the web
                // view's history alone.
                p1 as OnBackPressedCallback
                val webView = activity.viewBinding.webView
                // Back leaves the page only when there is no earlier page in history; in that case
                // cancelIntentSource is called instead of goBack.
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    activity.cancelIntentSource()
                }
            }
            1 -> {
                val fragment = payload as ScheduledJobDetailsFragment
                p1 as ScreenState
                val state = p1
                // Loading shows progress and Success hides it and binds. Any other state falls to
                // the empty branch, so whatever progress and content are on screen stay unchanged.
                when (state) {
                    is ScreenState.Loading -> fragment.showProgress()
                    is ScreenState.Success<*> -> {
                        fragment.hideProgress(null)
                        // If a Success carries data of another type, progress is still hidden but
                        // nothing is bound.
                        val data = state.data as? ScheduledJobDetailsViewModel.ScheduledJobDetailsUiState
                        if (data != null) {
                            val driverPrice = data.driverPrice
                            // The back listener is set again on each Success; setOnClickListener
                            // replaces the previous listener rather than adding one.
                            fragment.baseSlidingBinding.toolbarLeftActionButton.setOnClickListener(
                                ToolbarBackListener(fragment)
                            )
                            fragment.baseSlidingBinding.let { binding ->
                                val toolbarTitle = binding.toolbarTitle
                                val passengerListView = binding.passengerListView
                                val priceView = binding.priceView
                                val buttonsConfirmView = binding.buttonsConfirmView
                                val specialInstructionsView = binding.specialInstructionsView
                                val vehicleInfoView = binding.vehicleView
                                val accountView = binding.accountView

                                val allocateButtonVisible = data.allocateButtonVisible
                                val actionButtonVisible = data.actionButtonVisible

                                toolbarTitle.text = data.toolbarTitle
                                // Each optional section follows one pattern: the ui state flag
                                // sets visibility, and content is bound only while visible. A
                                // section hidden by one Success keeps the content it showed
                                // before.
                                passengerListView.isVisible = data.passengerListVisible
                                if (passengerListView.isVisible) {
                                    passengerListView.bindPassengers(
                                        data.passengersList,
                                        false
                                    )
                                }
                                accountView.isVisible = data.accountViewVisible
                                if (accountView.isVisible) {
                                    accountView.setAccountName(data.accountName)
                                }
                                vehicleInfoView.isVisible = data.vehicleViewVisible
                                if (vehicleInfoView.isVisible) {
                                    val vehicleModel = data.vehicleModel
                                    val vehicleRegNumber = data.vehicleRegNumber
                                    val vehicleBinding = vehicleInfoView.binding
                                    vehicleBinding.vehicleInfoModel.text = vehicleModel
                                    vehicleBinding.vehicleInfoRegNumber.text = vehicleRegNumber
                                }
                                // Unlike the flag-gated sections, stops are populated on every
                                // Success, with eta as the badge and pickupDistance as
                                // requestSource.
                                binding.stopListView.populateStops(
                                    data.stopsList,
                                    badgeValue = data.eta,
                                    requestSource = data.pickupDistance
                                )
                                specialInstructionsView.isVisible =
                                    data.specialInstructionsViewVisible
                                if (specialInstructionsView.isVisible) {
                                    specialInstructionsView.setInstructions(data.specialInstructionsList)
                                }
                                priceView.isVisible = data.priceViewVisible
                                if (priceView.isVisible) {
                                    priceView.bindPrices(
                                        driverPrice,
                                        data.clientPrice,
                                        data.paymentTypeList,
                                        priceView.resources
                                    )
                                    // hideExtras runs on every bind of the price view, right after
                                    // the prices are set.
                                    priceView.hideExtras()
                                }
                                // The row shows when either button is wanted. For example,
                                // actionButtonVisible false and allocateButtonVisible true shows
                                // the row with the positive button hidden and only allocate on the
                                // negative side.
                                buttonsConfirmView.isVisible =
                                    actionButtonVisible || allocateButtonVisible
                                if (buttonsConfirmView.isVisible) {
                                    if (actionButtonVisible) {
                                        buttonsConfirmView.setOnPositiveClickListener(
                                            ScheduledJobActionHandler(fragment, data)
                                        )

                                        // Text, icon and tint are each applied only when the ui
                                        // state supplies them; a null leaves that part of the
                                        // button as it was.
                                        data.actionButtonText?.let { text ->
                                            buttonsConfirmView.setPositiveText(
                                                text
                                            )
                                        }
                                        data.actionButtonImageResId?.let { imageId ->
                                            buttonsConfirmView.setPositiveIcon(
                                                imageId
                                            )
                                        }
                                        data.actionButtonImageColorResId?.let { colorId ->
                                            buttonsConfirmView.setPositiveIconColorFilter(
                                                buttonsConfirmView.getColorCompat(
                                                    colorId
                                                )
                                            )
                                        }
                                    } else {
                                        buttonsConfirmView.setPositiveButtonVisible(false)
                                    }
                                    if (!allocateButtonVisible) {
                                        buttonsConfirmView.setNegativeButtonVisible(false)
                                    } else {
                                        buttonsConfirmView.setOnNegativeClickListener(
                                            AllocatePrebookClickListener(fragment, data)
                                        )
                                        val negativeButton = buttonsConfirmView.negativeButton
                                        // Passing an empty vararg array makes this the same as
                                        // getString with only the resource id.
                                        negativeButton.text =
                                            negativeButton.resources.getString(
                                                R.string.scheduledJobsItem_allocate,
                                                *emptyArray<Any>()
                                            )
                                        buttonsConfirmView.setNegativeIcon(R.drawable.ic_scheduled_job_allocate)
                                        buttonsConfirmView.setNegativeIconColorFilter(
                                            buttonsConfirmView.getColorCompat(R.color.dialog_base_buttons_positive_icon)
                                        )
                                    }
                                }

                                // The header price depends only on driverPrice: a null driverPrice
                                // or a null price hides priceLayout further down.
                                val driverPricePrintable = driverPrice?.price
                                // fragment.binding is the header binding, separate from
                                // baseSlidingBinding used above.
                                val bottomSheetHeaderBinding = fragment.binding

                                with(bottomSheetHeaderBinding) {
                                    val priceLayoutView = priceLayout
                                    val headerRootLayout = rootLayout

                                    // Outline shadow colours exist only from API 28, so older
                                    // devices keep the default shadow colour.
                                    if (BuildVersionUtils.isApi28OrAbove()) {
                                        headerRootLayout.outlineAmbientShadowColor =
                                            headerRootLayout.getColorCompat(
                                                R.color.primary_color
                                            )

                                        headerRootLayout.outlineSpotShadowColor =
                                            headerRootLayout.getColorCompat(
                                                R.color.primary_color
                                            )
                                    }

                                    // Date and luggage info are set on every Success, without a
                                    // visibility flag.
                                    dateTextView.text = data.dateText

                                    serviceLuggageInfoView.setLuggageInfo(
                                        data.serviceName,
                                        data.numberOfPassengers,
                                        data.numberOfLargeBags,
                                        data.numberOfRegularBags
                                    )

                                    // This uses replace, so each Success swaps in a fresh
                                    // AlertListFragment for the one already in the container.
                                    with(fragment.childFragmentManager.beginTransaction()) {
                                        replace(
                                            R.id.alertListFragmentContainer,
                                            AlertListFragment().apply {
                                                arguments = Bundle().apply {
                                                    // Copying into an ArrayList gives putSerializable a
                                                    // Serializable list that does not share storage with
                                                    // the ui state's list.
                                                    putSerializable(
                                                        "ARG_ALERT_LIST",
                                                        ArrayList(data.headerAlertList)
                                                    )
                                                }
                                            },
                                            null
                                        )
                                        // commitAllowingStateLoss lets the replace run even after
                                        // the fragment's state has been saved; such a change may
                                        // be missing after a restore.
                                        commitAllowingStateLoss()
                                    }

                                    // The text is written only when a price is present, so hiding
                                    // the layout leaves the previous text in place.
                                    priceLayoutView.isVisible = driverPricePrintable != null
                                    if (priceLayoutView.isVisible) {
                                        priceTextView.text = driverPricePrintable
                                    }
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                // Every tag other than 0 and 1 ends up here, so this branch also serves as the
                // default.
                val fragment = payload as UpdateAlertFragment
                val viewModel = fragment.viewModel
                // The clicked view is cast but not used.
                p1 as View?
                LogMasker.logWarning("Update button click")
                // A non-blank ARG_LINK argument is treated as the URL to open. A null or blank
                // value falls through to the mandatory check.
                val url = fragment.arguments?.getString("ARG_LINK")
                if (url != null && !url.isBlank()) {
                    openUrl(
                        url,
                        fragment.getString(R.string.updateFragment_unable_to_update),
                        null
                    )
                } else if (!fragment.isMandatory) {
                    // A non-mandatory update without a link only posts Update to the view model.
                    viewModel.postState(MainActivity.State.Update)
                } else {
                    val mainViewModel = viewModel
                    LogMasker.log("logoutWithUpdate()", null)
                    // For a mandatory update without a link, cancellation of parentJob's children
                    // is requested first. Voice control is then closed and Logout(false) is
                    // posted, in that order.
                    mainViewModel.parentJob.cancelChildren()
                    ComponentHolder.getComponent().closeVoiceControl()
                    mainViewModel.postState(MainActivity.State.Logout(false))
                }
                // Button loading is cleared on every path, including after openUrl and after
                // logout.
                fragment.setButtonsLoading(false, false)
            }
        }
    }
}
