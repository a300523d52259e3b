/*
 * Shows a scheduled job's details as a sliding bottom sheet over a route map. createSlidingView
 * inflates and binds the header layout. onCreate registers one result handler for the cancel key
 * and one for the allocate key. createMapFragment builds a MapFragment with route and camera
 * arguments. Once the view exists, the details view model's state goes to two handlers and the
 * booking view model's state goes to a finish-job observer.
 */
package app.jobdetails

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.common.FragmentDestroyObserver
import app.binding.FragmentViewBinder
import app.bottomsheet.BaseSlidingFragment
import providers.AppContext
import app.job.scheduled.ScheduledJobActionViewModel
import app.map.StaticRouteFragment
import app.ui2.ScreenCallback
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.databinding.LayoutScheduledJobDetailsBottomSheetHeaderBinding
import com.telsaria.taxi.mobile.driver.ui.job.scheduled.vm.ScheduledJobDetailsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref

class ScheduledJobDetailsFragment : BaseSlidingFragment() {

    /**
     * Set in createSlidingView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutScheduledJobDetailsBottomSheetHeaderBinding

    private val jobDetailsViewModel: ScheduledJobDetailsViewModel by viewModels(
        factoryProducer = { ScheduledJobDetailsViewModel.Factory(this) })
    /**
     * Scoped to this fragment with the default factory, unlike the details view model above.
     */
    val bookingViewModel: ScheduledJobActionViewModel by viewModels()

    override fun createSlidingView(): View {
        val view = View.inflate(requireContext(), R.layout.layout__scheduled_job_details_bottom_sheet_header, null)
        // The cached binding is cleared once the view lifecycle is destroyed
        val bindingRef = Ref.ObjectRef<ViewBinding>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        // If the ref holds no binding yet, one is bound to the inflated view and stored in the
        // ref, where the destroy observer can reach it.
        val viewBinding = bindingRef.element
            ?: FragmentViewBinder(LayoutScheduledJobDetailsBottomSheetHeaderBinding::class.java)
                .bind(this, view)
                .also { bindingRef.element = it }
        binding = viewBinding as LayoutScheduledJobDetailsBottomSheetHeaderBinding
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each request key gets its own handler, and both handlers receive this fragment.
        setFragmentResultListener("DETAILS_FRAGMENT_CANCEL_REQUEST_KEY", ScheduledJobRequestResultHandler(this))
        setFragmentResultListener("DETAILS_FRAGMENT_ALLOCATE_REQUEST_KEY", ScheduledJobRequestResultHandlerB(this))
    }

    override fun createMapFragment(): StaticRouteFragment {
        val fragment = MapFragment()
        fragment.arguments?.putAll(bundleOf("ARG_SHOW_ENTIRE_ROUTE" to true,
            "ARG_ADDITIONAL_ROUTE_PADDING" to DEFAULT_VALUE,
            "ARG_ANIMATE_ROUTE" to true,
            "ARG_USE_STATIC_MAP" to false,
            "MapOptions" to GoogleMapOptions().apply {
                // The camera starts at the default location held in string resources, parsed to
                // doubles, at zoom 12; a non-numeric resource throws NumberFormatException here.
                camera(CameraPosition.fromLatLngZoom(LatLng(AppContext.get().getString(R.string.default_map_location_latitude).toDouble(),
                    AppContext.get().getString(R.string.default_map_location_longitude).toDouble()), 12f))
        }))
        return fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not stacked when the view is recreated.
        jobDetailsViewModel.state.observe(viewLifecycleOwner) {
            ScreenCallback(this, 1).invoke(it)
        }
        // A second observer on the same state, so each state value reaches both ScreenCallback in
        // mode 1 and ScreenStateDispatcher in mode 0.
        jobDetailsViewModel.state.observe(viewLifecycleOwner) {
            ScreenStateDispatcher(0, this).invoke(it)
        }
        bookingViewModel.state.observe(viewLifecycleOwner) {
            FinishJobStateObserver(this, 0).invoke(it)
        }
    }

    private companion object {
        /**
         * Passed as ARG_ADDITIONAL_ROUTE_PADDING, so the map adds no extra padding around the
         * route.
         */
        private const val DEFAULT_VALUE = 0
    }
}
