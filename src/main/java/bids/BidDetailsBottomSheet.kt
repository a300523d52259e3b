/*
 * Shows a bid's header in a sliding bottom sheet, watches two view models and places the bid on
 * request. createSlidingView inflates and binds the header layout and keeps the binding in a ref
 * it shares with an observer on the view lifecycle. onViewCreated then attaches state observers
 * for the job view model and the place-bid view model. onBidClicked reads the bid UUID from the
 * arguments, posts Loading and launches the placing coroutine. sendBidDetailsResult returns a
 * fixed result under a fixed request key.
 */
package bids

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.bids.BidDetailsStateObserver
import app.bids.StateObserver
import app.binding.FragmentViewBinder
import app.bottomsheet.BaseSlidingFragment
import app.common.FragmentDestroyObserver
import bid.viewmodel.BidDetailsViewModel
import bid.viewmodel.PlaceBidCoroutine
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.LayoutBidDetailsBottomSheetHeaderBinding
import com.telsaria.taxi.mobile.driver.ui.job.bids.vm.PlaceBidViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.UUID
import kotlin.jvm.internal.Ref

class BidDetailsBottomSheet : BaseSlidingFragment() {
    /**
     * Built through a factory that receives this fragment, while bidDetailsViewModel below uses
     * the default factory.
     */
    private val jobViewModel by viewModels<BidDetailsViewModel>(factoryProducer = { BidDetailsViewModel.Factory(this) })
    private val bidDetailsViewModel by viewModels<PlaceBidViewModel>()

    /**
     * Set in createSlidingView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutBidDetailsBottomSheetHeaderBinding

    override fun createSlidingView(): View {
        val view = View.inflate(requireContext(), R.layout.layout__bid_details_bottom_sheet_header, null)
        // The binding is cached in a ref shared with the view lifecycle observer
        val bindingRef = Ref.ObjectRef<ViewBinding>()
        // The observer gets the same ref object, so it sees whatever binding is stored in it
        // below.
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var viewBinding = bindingRef.element
        // Binds only when the shared ref holds nothing yet, then stores the result so both holders
        // refer to one binding.
        if (viewBinding == null) {
            viewBinding = FragmentViewBinder(LayoutBidDetailsBottomSheetHeaderBinding::class.java).bind(this, view)
            bindingRef.element = viewBinding
        }
        binding = viewBinding as LayoutBidDetailsBottomSheetHeaderBinding
        return view
    }

    fun sendBidDetailsResult() {
        // A listener registered for the BID_DETAILS_REQUEST key receives -1 under
        // BID_DETAILS_REQUEST_RESULT.
        setFragmentResult("BID_DETAILS_REQUEST", bundleOf("BID_DETAILS_REQUEST_RESULT" to -1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observations are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed and are attached again for each new view.
        jobViewModel.state.observe(viewLifecycleOwner, BidDetailsStateObserver(this, 1)::invoke)
        bidDetailsViewModel.state.observe(viewLifecycleOwner, StateObserver(3, this)::invoke)
    }

    /** The sheet's bid button places this bid, as the list's bid button does. */
    fun onBidClicked() {
        // Throws if the fragment has no arguments, and the cast fails if ARG_BID_ID is missing or
        // is not a UUID.
        val bidId = requireArguments().getSerializable("ARG_BID_ID") as UUID
        bidDetailsViewModel.bidId = bidId
        // The id is set and Loading is posted before the coroutine is launched, in that order.
        bidDetailsViewModel.postState(ScreenState.Loading)
        bidDetailsViewModel.launch { PlaceBidCoroutine(bidId, bidDetailsViewModel).run() }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
