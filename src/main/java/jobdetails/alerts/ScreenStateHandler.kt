/*
 * A callback that applies a new state to one of two screens. For the job details price section, it
 * switches the add-extra control between an active form and a compact form. For address search, it
 * maps each screen state to a list or loading view, clears the input, navigates, pops back or
 * shows an error dialog. The fragment and the state must match the chosen kind, since both are
 * cast without checks.
 */
package jobdetails.alerts

import android.view.ViewGroup
import app.common.navigateTo
import app.common.runWithProgress
import app.core.showDialog
import app.dialog3.MessageButtonDialog
import app.dialogs.SearchAddressFragment
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.SearchAddressViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.Logger
import app.jobdetails2.PriceExtrasState

public class ScreenStateHandler(public val fragment: BaseLayoutFragment, public val kindId: Int) : Function1<Any?, Unit> {
    public override fun invoke(state: Any?) {
        // 0: price section of the job details screen; otherwise: search address screen state
        when (kindId) {
            0 -> {
                val host = fragment as JobDetailsFragment
                val priceState = state as PriceExtrasState
                val binding = host.fullDetailsBinding.priceView.binding
                // When extras can be added, clicks go to ViewClickHandler and the title's top
                // margin is set to zero. Otherwise the divider switches to its compact layout and
                // no click listener is set here.
                if (priceState.isEnabled) {
                    binding.addExtraDividerView.setAddButtonOnClickListener { ViewClickHandler(host).invoke(it) }
                    val layoutParams = binding.extraTitleTextView.layoutParams
                    // Margin params, whichever layout holds the title.
                    layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = 0
                } else {
                    binding.addExtraDividerView.applyCompactLayout()
                }
            }
            else -> {
                val searchAddressFragment = fragment as SearchAddressFragment
                val screenState = state as ScreenState
                Logger.debug("State = $screenState")
                // States that match no branch are ignored. Empty, Error and Success all show the
                // list. Only Loading and clear-search show the loading view.
                when {
                    screenState is ScreenState.Loading -> searchAddressFragment.showLoadingState()
                    screenState is ScreenState.Empty -> searchAddressFragment.showListState()
                    screenState is ScreenState.Error -> searchAddressFragment.showListState()
                    screenState is ScreenState.Success<*> -> searchAddressFragment.showListState()
                    screenState is SearchAddressViewModel.State.ClearAddressSearch -> {
                        searchAddressFragment.binding.addressInput.setText(null as CharSequence?)
                        searchAddressFragment.showLoadingState()
                    }
                    screenState is SearchAddressViewModel.State.FullScreenLoading -> searchAddressFragment.navigateTo()
                    // The back stack is popped inside runWithProgress, which leaves address search
                    // once the stop is confirmed.
                    screenState is SearchAddressViewModel.State.ConfirmStopSuccess ->
                        searchAddressFragment.runWithProgress { searchAddressFragment.parentFragmentManager.popBackStack() }
                    screenState is SearchAddressViewModel.State.ConfirmStopError -> {
                        searchAddressFragment.runWithProgress(null)
                        // A network error shows the generic network message. Any other failure is
                        // reported as an address not found.
                        val message = searchAddressFragment.getString(
                            if (screenState.isNetworkError) R.string.networkError
                            else R.string.searchAddressFragment_addressNotFoundMsg
                        )
                        searchAddressFragment.showDialog(MessageButtonDialog.Factory.newInstance(message = message))
                    }
                }
            }
        }
    }
}
