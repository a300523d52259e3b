/*
 * Turns screen states into UI updates for one of two fragments, picked by kind. Kind 0 casts the
 * fragment to VelrenixTorlaTixFragment and keeps the toolbar's bids button and its counter in step
 * with a count. Any other kind casts it to BidDetailsBottomSheet and fills the sheet from a
 * BidDetailsViewModel.UiState. The fragment cast happens on each call, so a wrong kind for the
 * given fragment fails with a ClassCastException there. On an empty or failed load the sheet
 * reports a result and leaves the back stack.
 */
package app.bids

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.bookingdetails.AlertListFragment
import app.common.BuildVersionUtils
import app.common.getColorCompat
import app.common.getFragmentColor
import app.common.isLandscape
import app.common.showMessage
import app.common.showMessageRes
import app.ui.list.BaseLayoutFragment
import bid.viewmodel.BidDetailsViewModel
import bids.BidDetailsBottomSheet
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.views.ProgressLayout
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker

/**
 * Handles bids count updates of [VelrenixTorlaTixFragment] (kind 0) and bid details
 * updates of [BidDetailsBottomSheet] (any other kind).
 */
internal class BidDetailsStateObserver(
    val v: BaseLayoutFragment,
    private val kind: Int,
) : (ScreenState) -> Unit {
    /**
     * Called with each new state; the fragment is cast again on every call and no state is kept
     * between calls.
     */
    override fun invoke(screenState: ScreenState) {
        when (kind) {
            // Only Success and Empty are handled here; Loading, Error and any other state leave
            // the toolbar as it is.
            0 -> {
                val fragment = v as VelrenixTorlaTixFragment
                val state = screenState
                when (state) {
                    is ScreenState.Success<*> -> {
                        // The right button is set up again on every Success, so it reappears after
                        // an Empty hid it, and tapping it opens the bids navigation graph.
                        fragment.binding.toolbarView.setRightButton(
                            R.drawable.ic_ab_bids,
                            {
                                fragment.openBidsNavGraph()
                            },
                        )
                        // Data that is not an Int, null included, counts as 0. For example, data
                        // of 5 gives a counter of 5, and data of "5" gives 0.
                        val count = state.data as? Int ?: 0
                        LogMasker.logWarning("on bids count update: count = $count")
                        fragment.binding.toolbarView.updateButtonCounter(count)
                    }

                    is ScreenState.Empty -> {
                        // With no bids, the button and its counter are hidden, not shown with
                        // zero.
                        fragment.binding.toolbarView.hideRightButton()
                    }
                }
            }

            else -> {
                // Bid details sheet: Loading shows an overlay, Success fills every section, and
                // Empty or Error shows a message and closes the sheet.
                val fragment = v as BidDetailsBottomSheet
                val state = screenState
                LogMasker.logWarning("On bid details update state = $state")
                when (state) {
                    is ScreenState.Loading -> {
                        // Shows the progress overlay over the sheet with a semi-opaque background
                        // colour; Success, Empty and Error remove it again.
                        ProgressLayout.showProgress(
                            fragment.baseSlidingBinding.progressLayout,
                            R.color.progress_container_opacity_bg,
                            1
                        )
                    }

                    is ScreenState.Success<*> -> {
                        // The progress is hidden before the data type is checked, so a Success
                        // whose data is not a UiState only removes the overlay and changes nothing
                        // else.
                        fragment.hideProgress()
                        val model = state.data as? BidDetailsViewModel.UiState
                        if (model != null) {
                            val stops = model.stopsList
                            val slidingBinding = fragment.baseSlidingBinding
                            val toolbarTitleTextView = slidingBinding.toolbarTitle
                            val buttonsConfirmView = slidingBinding.buttonsConfirmView
                            val specialInstructionsView = slidingBinding.specialInstructionsView
                            val accountView = slidingBinding.accountView
                            toolbarTitleTextView.text = model.toolbarTitle
                            // The passenger list is always hidden on this sheet, whatever the
                            // model says.
                            slidingBinding.passengerListView.isVisible = false
                            // Account and special instructions follow their visibility flags from
                            // the model, and their content is only filled in when they are shown.
                            accountView.isVisible = model.accountViewVisible
                            if (accountView.isVisible) {
                                accountView.setAccountName(model.accountName)
                            }
                            slidingBinding.stopListView.populateStops(stops = stops)
                            specialInstructionsView.isVisible = model.specialInstructionsViewVisible
                            if (specialInstructionsView.isVisible) {
                                specialInstructionsView.setInstructions(model.specialInstructionsList)
                            }
                            // Prices are bound with the view's own resources, and the extras row
                            // is then hidden on every update.
                            val priceView = slidingBinding.priceView
                            priceView.bindPrices(
                                driverPrice = model.driverPrice,
                                clientPrice = model.clientPrice,
                                payments = model.paymentTypeList,
                                res = priceView.resources
                            )
                            priceView.hideExtras()
                            // The confirm bar is always shown with only its positive button, and a
                            // tap on that button goes to fragment.onBidClicked().
                            buttonsConfirmView.isVisible = true
                            if (buttonsConfirmView.isVisible) {
                                buttonsConfirmView.setNegativeButtonVisible(visible = false)
                                buttonsConfirmView.setOnPositiveClickListener(listener = View.OnClickListener {
                                    fragment.onBidClicked()
                                })
                                buttonsConfirmView.setPositiveText(text = model.actionButtonText)
                                buttonsConfirmView.setPositiveIcon(model.actionButtonImageResId)
                                buttonsConfirmView.setPositiveIconColorFilter(
                                    buttonsConfirmView.getColorCompat(
                                        model.actionButtonImageColorResId
                                    )
                                )
                            }
                            val binding = fragment.binding
                            val priceLayout = binding.priceLayout
                            val rootLayout = binding.root
                            val journeyDistanceGroup = binding.journeyDistanceGroup
                            val pickupDistanceGroup = binding.pickupDistanceGroup
                            // The pull handle is shown only in portrait.
                            if (isLandscape()) {
                                binding.pullImageView.visibility = View.GONE
                            } else {
                                binding.pullImageView.visibility = View.VISIBLE
                            }
                            // The outline shadow colour properties exist only from API 28, so
                            // older devices keep their default shadow.
                            if (BuildVersionUtils.isApi28OrAbove()) {
                                rootLayout.outlineAmbientShadowColor =
                                    fragment.getFragmentColor(R.color.primary_color)
                                rootLayout.outlineSpotShadowColor =
                                    fragment.getFragmentColor(R.color.primary_color)
                            }
                            val dateView = binding.dateTextView
                            val dateText = model.dateText
                            val journeyDistanceText = model.journeyDistanceText
                            val pickupDistanceText = model.pickupDistanceText
                            dateView.text = dateText
                            binding.serviceLuggageInfoView.setLuggageInfo(
                                model.serviceName,
                                model.numberOfPassengers,
                                model.numberOfLargeBags,
                                model.numberOfRegularBags
                            )

                            // A distance group is shown only when its text is neither null nor
                            // empty. The details layout is shown when at least one group is
                            // visible; for example, a pickup text of "2 km" with a null journey
                            // text shows the layout with only the pickup row.
                            pickupDistanceGroup.isVisible = !pickupDistanceText.isNullOrEmpty()
                            if (pickupDistanceGroup.isVisible) {
                                binding.pickupDistanceTextView.text = pickupDistanceText
                            }
                            journeyDistanceGroup.isVisible = !journeyDistanceText.isNullOrEmpty()
                            if (journeyDistanceGroup.isVisible) {
                                binding.journeyDistanceTextView.text =
                                    journeyDistanceText
                            }
                            binding.detailsLayout.isVisible =
                                pickupDistanceGroup.isVisible || journeyDistanceGroup.isVisible
                            val manager = fragment.childFragmentManager
                            val transaction = manager.beginTransaction()
                            // The alerts are copied into an ArrayList so they can go into the
                            // Bundle as a Serializable. A new AlertListFragment replaces the one
                            // in the container on every Success.
                            val alertList = ArrayList(model.headerAlertList)
                            val fr: Fragment = AlertListFragment()
                            fr.arguments = Bundle().apply {
                                putSerializable("ARG_ALERT_LIST", alertList)
                            }
                            transaction.replace(
                                R.id.alertListFragmentContainer,
                                fr,
                                null
                            )
                            // commitAllowingStateLoss does not throw when the fragment's state has
                            // already been saved; in that case this alert update can be lost.
                            transaction.commitAllowingStateLoss()
                            priceLayout.isVisible = model.priceLayoutVisible
                            if (priceLayout.isVisible) {
                                binding.priceTextView.text = model.priceLayoutText
                            }
                            // The stops are passed as a copied list, the same stops that were
                            // given to the stop list view above.
                            fragment.showStops(stops.toList(), true)
                        }
                    }

                    is ScreenState.Empty, is ScreenState.Error -> {
                        // Only an Error with a non-empty message shows that text. Empty, or an
                        // Error without a message, shows the generic load-failure string.
                        val msg = (state as? ScreenState.Error)?.message
                        if (msg.isNullOrEmpty()) {
                            showMessageRes(R.string.bidsDetailsFragment_loadFailure, fragment)
                        } else {
                            fragment.showMessage(msg)
                        }
                        // The result is sent before popping, so the caller hears about the failure
                        // even though the sheet closes.
                        fragment.sendBidDetailsResult()
                        fragment.parentFragmentManager.popBackStack()
                    }
                }
            }
        }
    }
}
