package jobdetails.alerts

import androidx.constraintlayout.widget.ConstraintLayout
import app.actions.FragmentAction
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
import price.PriceUiState

/**
 * fragment and state must match the kindId branch, or the casts below throw.
 */
public class ScreenStateHandler(public val fragment: BaseLayoutFragment, public val kindId: Int) : Function1<Any?, Unit> {
    public override fun invoke(state: Any?) {
        // 0: price section of the job details screen; otherwise: search address screen state
        when (kindId) {
            0 -> {
                val host = fragment as JobDetailsFragment
                val priceState = state as PriceUiState
                val binding = host.getFullDetailsBinding().content.price
                // The title's top margin is zeroed only when adding is available. The hide branch
                // leaves the margin as it was.
                if (priceState.isAddAvailable) {
                    binding.extrasView.setAddButtonOnClickListener(ViewClickHandler(host))
                    val layoutParams = binding.extraTitleTextView.layoutParams
                    // This assumes the title's parent is a ConstraintLayout, and any other parent
                    // throws here.
                    layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = 0
                } else {
                    binding.extrasView.hideAddButton()
                }
            }
            else -> {
                val searchAddressFragment = fragment as SearchAddressFragment
                val screenState = state as ScreenState
                Logger.debug("State = $screenState")
                // Empty, Error and Success all just hide loading. A state not listed here has no
                // effect.
                when {
                    screenState is ScreenState.Loading -> searchAddressFragment.showLoading()
                    screenState is ScreenState.Empty -> searchAddressFragment.hideLoading()
                    screenState is ScreenState.Error -> searchAddressFragment.hideLoading()
                    screenState is ScreenState.Success<*> -> searchAddressFragment.hideLoading()
                    screenState is SearchAddressViewModel.State.ClearAddressSearch -> {
                        // Clearing the search empties the input and then shows loading rather than
                        // hiding it.
                        searchAddressFragment.getBinding().searchInput.setText(null as CharSequence?)
                        searchAddressFragment.showLoading()
                    }
                    screenState is SearchAddressViewModel.State.FullScreenLoading -> navigateTo(7, searchAddressFragment, null)
                    screenState is SearchAddressViewModel.State.ConfirmStopSuccess ->
                        runWithProgress(searchAddressFragment, FragmentAction(searchAddressFragment, 1))
                    screenState is SearchAddressViewModel.State.ConfirmStopError -> {
                        // Unlike the success branch, the error path passes no follow-up action to
                        // runWithProgress.
                        runWithProgress(searchAddressFragment, null)
                        val message = searchAddressFragment.getString(
                            if (screenState.isNetworkError) R.string.networkError
                            else R.string.searchAddressFragment_addressNotFoundMsg
                        )
                        showDialog(searchAddressFragment, MessageButtonDialog.Factory.newInstance(null, 61, message))
                    }
                }
            }
        }
    }
}
