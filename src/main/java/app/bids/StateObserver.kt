/*
 * Dispatches values to one of four fragments, picked by kind, and casts both the fragment and the
 * value on each call. Kind 0 drives the list screen's loading, empty, list and error states, its
 * toolbar counter and the adapter items. Kind 1 puts a string into a text view, and kind 2 loads
 * account HTML into a web view or shows an error dialog. Any other kind handles the result of
 * placing a bid in the bid details sheet.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.bids

import androidx.fragment.app.Fragment
import app.common.popFullscreenBackStack
import app.common.showMessage
import app.common.showMessageRes
import app.core.showErrorDialog
import app.velrenix.torlatix.TorlaTixAdapter
import app.repository.ManageAccountRepository
import app.stripe.onboarding.ManageStripeFragment
import bids.BidDetailsBottomSheet
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix
import com.telsaria.taxi.mobile.driver.ui.job.bids.vm.PlaceBidViewModel
import com.telsaria.taxi.mobile.driver.ui.views.ProgressLayout
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker
import com.stripe.android.stripe3ds2.views.ChallengeZoneTextView
import com.stripe.android.stripe3ds2.views.c_2

/**
 * Handles updates for several fragments; [kind] selects which fragment [v] is.
 */
internal class StateObserver(
    private val kind: Int,
    val v: Fragment,
) : (Any?) -> Unit {
    /**
     * The value is untyped because kind 1 receives a String while every other kind receives a
     * ScreenState. A value of the wrong type for the kind fails the cast.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = v as VelrenixTorlaTixFragment
                val state = value as ScreenState
                LogMasker.logPlain("State = $state")
                val isLoading = state is ScreenState.Loading
                // Each state shows its own screen. Whenever the state is not Loading, the swipe
                // refresh spinner is stopped below, whichever state arrived.
                if (isLoading) {
                    fragment.showLoadingState()
                } else if (state is ScreenState.Empty) {
                    fragment.showEmptyState(message = null)
                } else if (state is ScreenState.Success<*>) {
                    // The list state is shown even when the data is not a list. In that case the
                    // counter and the items stay as they were.
                    fragment.showListState()
                    @Suppress("UNCHECKED_CAST")
                    val points = state.data as? MutableList<VelrenixTorlaTix>
                    if (points != null) {
                        val count = points.size
                        // A non-empty list sets the counter to its size; an empty list hides the
                        // counter instead of showing 0.
                        if (count > 0) {
                            fragment.binding.toolbarView.setCounter(count)
                        } else {
                            fragment.binding.toolbarView.hideCounter()
                        }
                        (fragment.adapter as TorlaTixAdapter?)?.setItems(points)
                    }
                } else if (state is ScreenState.Error) {
                    fragment.showErrorState()
                }
                if (!isLoading) {
                    fragment.binding.swipeRefreshLayout.isRefreshing = false
                }
            }

            1 -> {
                val fragment = v as c_2
                // The value must be a String here; it becomes the text of the view held in
                // fragment.F0.value.
                val text = value as String
                (fragment.F0.value as ChallengeZoneTextView).setText(text)
            }

            2 -> {
                val fragment = v as ManageStripeFragment
                val state = value as ScreenState
                if (state is ScreenState.Success<*>) {
                    // Data of any other type ends the call without loading anything. The HTML is
                    // loaded with the account URL as its base, so relative links in it resolve
                    // against that URL.
                    val accountData = state.data as? ManageAccountRepository.ManageAccountData ?: return
                    fragment.webView?.loadDataWithBaseURL(
                        accountData.url, // Base URL
                        accountData.html, // Data
                        "text/html", // MimeType
                        "utf-8", // Encoding
                        null
                    );
                } else if (state is ScreenState.Error) {
                    // An Error opens an error dialog for the state, with R.string.serverError
                    // passed along. Loading and Empty do nothing.
                    fragment.showErrorDialog(state, R.string.serverError)
                }
            }

            else -> {
                val fragment = v as BidDetailsBottomSheet
                val state = value as ScreenState
                LogMasker.logWarning("on bid place state: state = $state")
                when (state) {
                    is ScreenState.Loading -> {
                        ProgressLayout.showProgress(
                            fragment.baseSlidingBinding.progressLayout,
                            R.color.progress_container_opacity_bg,
                            1
                        )
                    }

                    is ScreenState.Empty, is ScreenState.Error -> {
                        // A failed or empty placement keeps the sheet open and only shows a
                        // failure message.
                        fragment.hideProgress()
                        showMessageRes(R.string.bidsRecyclerFragment_onPlaceBidFailure, fragment)
                    }

                    is ScreenState.Success<*> -> {
                        fragment.hideProgress()
                        (state.data as? Boolean)?.let {
                            fragment.sendBidDetailsResult()
                            if (it) {
                                showMessageRes(
                                    R.string.bidsRecyclerFragment_onPlaceBidSuccess,
                                    fragment,
                                )
                                fragment.popFullscreenBackStack()
                            } else {
                                showMessageRes(R.string.bidsRecyclerFragment_onPlaceBidTaken, fragment)
                                fragment.parentFragmentManager.popBackStack()
                            }
                        }
                    }

                    is PlaceBidViewModel.BidTakenError -> {
                        // Shows the error's own message, then sends the result and closes the
                        // sheet.
                        fragment.showMessage(state.msg)
                        fragment.sendBidDetailsResult()
                        fragment.parentFragmentManager.popBackStack()
                    }
                }
            }
        }
    }
}
