/*
 * Hosts the map used to pick an address by moving the camera under a fixed pin. onCreateView
 * stacks a full-size MapPinOverlay over the base map view. onMapReady then applies insets, mirrors
 * uiDataFlow captions into the overlay label and installs the camera listeners. CameraIdleListener
 * reads mapView and viewModel back from this fragment to animate the pin and launch searches.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.common.DimenUtils
import app.loading.LabelLambda
import app.map.AbstractMapFragment
import app.overlay.MapPinOverlay
import app.ui.inset.ViewUtils
import com.google.android.gms.maps.GoogleMap
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.SearchAddressViewModel
import kotlinx.coroutines.launch

class SearchAddressMapFragment : AbstractMapFragment() {

    /**
     * Scoped to the parent fragment, so the view model is shared with it; requireParentFragment
     * throws if there is no parent.
     */
    val viewModel: SearchAddressViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override val hasLocationButton: Boolean
        get() = false

    /**
     * 32 dp is converted to pixels once, when the fragment is constructed.
     */
    override val bottomPadding: Float = DimenUtils.dpToPx(32f)

    override val shouldTrackLocation: Boolean = true

    /**
     * Null until onCreateView runs; CameraIdleListener reads it and skips its animation while it
     * is null.
     */
    var mapView: MapPinOverlay? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast assumes the base class returns a ViewGroup.
        val view = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        val mapView = MapPinOverlay(view.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
        }.also { this.mapView = it }

        // Added as the last child, so the overlay is drawn above the map.
        view.addView(mapView)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        locationButton?.apply {
            ViewUtils.applyInsets(this)
        }

        mapView?.apply {
            ViewUtils.applyInsets(this)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        super.onMapReady(map)

        // If the view is already gone, none of the wiring below is installed.
        val view = this@SearchAddressMapFragment.view ?: return
        ViewUtils.doOnApplyInsets(view, InsetsPaddingHandler(map))

        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiDataFlow.collect { state ->
                mapView?.setLabelText(state.addressCaption)
            }
        }

        // These setters replace any camera listeners previously set on this map.
        map.setOnCameraMoveStartedListener(SearchAnimationListener(this@SearchAddressMapFragment))
        map.setOnCameraIdleListener(CameraIdleListener(this@SearchAddressMapFragment, map))
        viewModel.state.observe(viewLifecycleOwner, Observer(LabelLambda(this@SearchAddressMapFragment, 3)))
    }


}
