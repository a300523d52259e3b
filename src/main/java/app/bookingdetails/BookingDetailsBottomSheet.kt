/*
 * Presents a booking's details as a sliding sheet over a route map: the base class asks for a map
 * fragment and a sliding header view, and this class supplies both. The map fragment gets the
 * booking id from this sheet's own arguments, so "ARG_BOOKING_ID" must hold a UUID before either
 * is created. The header starts with its detail sections hidden. Once the view exists, the close
 * button is wired up, savedVisibility is set, and only then does the view model's state observer
 * start.
 */
package app.bookingdetails

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import app.bottomsheet.BaseSlidingFragment
import app.jobhistory.JobHistoryDetailsViewModel
import app.map.StaticRouteFragment
import app.ui.list.DebouncedClickListener
import app.common.ProviderViewModelFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.databinding.LayoutHistoryDetailsBottomSheetHeaderBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.AppContext as AppContextProvider
import java.util.UUID

class BookingDetailsBottomSheet : BaseSlidingFragment() {

    lateinit var bottomSheetHeaderBinding: LayoutHistoryDetailsBottomSheetHeaderBinding

    var savedVisibility: Int? = null

    /**
     * Created on first access and scoped to this fragment, through a provider factory that wraps
     * an argument supplier built from this fragment.
     */
    private val viewModel: JobHistoryDetailsViewModel by viewModels {
        ProviderViewModelFactory(ArgumentSupplier(this, 0))
    }

    override fun createMapFragment(): StaticRouteFragment {
        // A missing argument, or one of another type, makes this cast throw.
        val bookingId = requireArguments().getSerializable("ARG_BOOKING_ID") as UUID
        return BookingRouteFragment().apply {
            // These keys go into the new fragment's argument bundle: the whole route is shown with
            // animation, on a live map rather than a static one, with no extra padding.
            arguments?.putAll(
                    bundleOf(
                            "ARG_BOOKING_ID" to bookingId,
                            "ARG_SHOW_ENTIRE_ROUTE" to true,
                            "ARG_ADDITIONAL_ROUTE_PADDING" to 0,
                            "ARG_ANIMATE_ROUTE" to true,
                            "ARG_USE_STATIC_MAP" to false,
                            "MapOptions" to GoogleMapOptions().apply {
                                // The first camera position is a default location read from string
                                // resources, at zoom 12; a value that does not parse as a number
                                // throws NumberFormatException.
                                val latitude = AppContextProvider.getContext()
                                        .getString(R.string.default_map_location_latitude)
                                        .toDouble()
                                val longitude = AppContextProvider.getContext()
                                        .getString(R.string.default_map_location_longitude)
                                        .toDouble()
                                camera(CameraPosition.fromLatLngZoom(LatLng(latitude, longitude), 12f))
                            }
                    )
            )
        }
    }

    override fun createSlidingView(): View {
        val headerView = View.inflate(requireContext(), R.layout.layout__history_details_bottom_sheet_header, null)
        // The cached binding is released together with the view lifecycle
        var cachedBinding: ViewBinding? = null
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                cachedBinding = null
            }
        })
        val headerBinding = (cachedBinding
                ?: FragmentViewBinder(LayoutHistoryDetailsBottomSheetHeaderBinding::class.java)
                        .bind(this, headerView)
                        .also { cachedBinding = it }) as LayoutHistoryDetailsBottomSheetHeaderBinding
        bottomSheetHeaderBinding = headerBinding
        // INVISIBLE hides these sections but keeps their layout space, so the header's height
        // stays the same if they are made visible later.
        headerBinding.serviceLuggageInfoView.visibility = View.INVISIBLE
        headerBinding.dateLayout.visibility = View.INVISIBLE
        headerBinding.alertListContainer.visibility = View.INVISIBLE
        headerBinding.priceLayout.visibility = View.INVISIBLE

        return headerView
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Header
        with(baseSlidingBinding.toolbarLeftActionButton) {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_ab_close)
            // Closing goes through the activity's back dispatcher, so this button acts like the
            // system back action.
            setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            })
        }
        savedVisibility = View.INVISIBLE
        viewModel.getState().observe(viewLifecycleOwner, Observer(JobDetailsCallback(this, 0)))
    }
}
