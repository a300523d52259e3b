/*
 * Heat-zone map screen built on AbstractMapFragment. onCreateView nests the superclass's map view
 * in this fragment's own layout. onViewCreated adds a child cluster fragment and sets up the
 * toolbar, a hidden bottom sheet capped at a third of the screen, an animated legend panel, and
 * observers for zone data and the bids count. onMapReady then creates the ClusterManager, routes
 * camera-idle events and marker taps to it, and starts loading polygons.
 */
package app.bids

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.DimenUtils
import app.common.postSlideUp
import app.common.preSlideUp
import app.common.getMainActivity
import app.common.getScreenSize
import app.common.isRightToLeft
import app.pelmevik.vm.VelrenixPelmeVikMapViewModel
import app.pelmevik.vm.loadPelmeVik
import app.map.AbstractMapFragment
import app.payment.RankItemClickCallback
import app.ui.inset.ViewUtils
import app.ui.list.DebouncedClickListener
import app.ui.list.ResumeListener
import bid.viewmodel.BidsCountViewModel
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentVelrenixTorlaTixMapBinding
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTixPointInfo
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.UUID

/**
 * Fragment for displaying velrenix heat zone map.
 */
open class VelrenixTorlaTixMapFragment :
    AbstractMapFragment(),
    ResumeListener {
    val binding: FragmentVelrenixTorlaTixMapBinding by
    LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentVelrenixTorlaTixMapBinding::class.java)::bind,
    )

    /**
     * Starts false and turns true on the first setFollowingLocation call; isFollowingLocation
     * reports this value.
     */
    private var mapReady: Boolean = false
    var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    var clusterManager: ClusterManager<VelrenixTorlaTixPointInfo>? = null
    private var lastOffset: Float = 0.0f
    private val bottomSheetEnabled: Boolean = true
    /**
     * Both animators are kept so that onDestroyView can drop their listeners, whose callbacks
     * touch binding.
     */
    private var showAnimator: Animator? = null
    private var hideAnimator: Animator? = null
    val mainActivityViewModel: MainActivityViewModel by extActivityViewModels()
    /**
     * Needs a UUID under ARG_HEAT_ZONE_ID in the arguments: requireArguments throws when there are
     * no arguments, and the cast fails when the value is missing or of another type.
     */
    private val torlaTixViewModel: VelrenixPelmeVikMapViewModel by viewModels(
        factoryProducer = { viewModelFactory { initializer { VelrenixPelmeVikMapViewModel(requireArguments().getSerializable("ARG_HEAT_ZONE_ID") as UUID) } } },
    )
    private val bidsViewModel: BidsCountViewModel by viewModels()
    /**
     * 32 dp converted to pixels once; it is reported to the superclass as bottomPadding.
     */
    private val fabMargin: Float = DimenUtils.dpToPx(32.0f)

    /**
     * Subclasses can override this to supply a different renderer, and onMapReady installs
     * whatever it returns.
     */
    open fun createClusterRenderer(
        context: Context,
        map: com.google.android.gms.maps.GoogleMap,
        clusterManager: ClusterManager<VelrenixTorlaTixPointInfo>,
    ): TorlaTixMarkerRenderer {
        return TorlaTixMarkerRenderer(context, map, clusterManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the child fragment manager with this fragment as lifecycle owner, so only
        // results set through child fragments arrive here.
        childFragmentManager.setFragmentResultListener(
            "CLUSTER_CLICKED_REQUEST_KEY",
            this,
            PointInfoResultListener(this),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView =
            inflater.inflate(
                R.layout.fragment__velrenix_heat_zone_map,
                container,
                false,
            )
        // The superclass builds the map view, which is placed inside mapContainer rather than
        // returned directly.
        val mapView: View = super.onCreateView(inflater, container, savedInstanceState)
        val mapContainer = rootView.findViewById<FrameLayout>(R.id.mapContainer)
        mapContainer.addView(mapView)

        return rootView
    }

    override fun onDestroyView() {
        // Listeners are removed before the view is destroyed, so a running animation cannot change
        // the legend afterwards.
        showAnimator?.removeAllListeners()
        hideAnimator?.removeAllListeners()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the legend at startup; if the layout is not yet attached, it is set GONE without
        // animating.
        hideFabWithAnimation()
        locationButton?.let(ViewUtils::hide)

        // Add point info cluster fragment.
        if (childFragmentManager.findFragmentByTag(
                "POINT_INFO_CLUSTER_FRAGMENT_TAG",
            ) !is TorlaTixMapFragment
        ) {
            // The tag check keeps a recreated fragment, whose child manager restored the earlier
            // copy, from adding a second one. Allowing state loss keeps the commit from throwing
            // after state is saved.
            childFragmentManager.commit(allowStateLoss = true) {
                add(
                    R.id.pointInfoClusterContainer,
                    TorlaTixMapFragment(),
                    "POINT_INFO_CLUSTER_FRAGMENT_TAG",
                )
            }
        }

        // Set up toolbar.
        binding.toolbarView.setIconWithAction(R.drawable.ic_ab_close) { getMainActivity().handleBackNavigation() }

        // Set up bottom sheet behavior.
        val behavior = BottomSheetBehavior.from(binding.bottomSheet)
        // The sheet starts hidden, which onBackPressed treats as having nothing to close.
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior = behavior

        // Runs just before the first draw, when screen size and layout can be used. For example, a
        // screen height of 2400 px gives a peek height and sheet height of 800 px.
        binding.bottomSheet.doOnPreDraw {
            // Limit the bottom sheet to a third of the screen height.
            val maxPeekHeight = requireContext().getScreenSize().y / 3
            bottomSheetBehavior!!.peekHeight = maxPeekHeight

            binding.bottomSheet.layoutParams.height = maxPeekHeight
            binding.bottomSheet.requestLayout()
        }

        binding.legendLayout.setOnClickListener(
            object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    hideFabWithAnimation()
                }
            },
        )

        binding.legendButton.setOnClickListener(
            object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    val isRtl: Boolean = isRightToLeft()
                    // The reveal centre is the legend button's centre: half the button width in
                    // RTL, otherwise the legend width minus half the button width. For example,
                    // 600 - 100/2 = 550, with cy = 50 for a 100 px button.
                    val cx: Int =
                        if (isRtl) {
                            binding.legendButton.width / 2
                        } else {
                            binding.legendLayout.width - binding.legendButton.width / 2
                        }
                    val cy: Int = binding.legendButton.height / 2
                    // FabRevealListener makes the legend visible as the reveal starts, and the
                    // animator is kept for onDestroyView.
                    showAnimator = binding.legendLayout.preSlideUp(cx, cy, FabRevealListener(this@VelrenixTorlaTixMapFragment))
                }
            },
        )

        torlaTixViewModel.state.observe(viewLifecycleOwner, RankItemClickCallback(this, 1))

        // Type 0 makes the observer update the toolbar's bids button and counter.
        bidsViewModel.state.observe(
            viewLifecycleOwner,
            TorlaTixStateObserver(0, this),
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onMapReady(map: com.google.android.gms.maps.GoogleMap) {
        super.onMapReady(map)

        // Init cluster manager.
        clusterManager = ClusterManager(requireContext(), map)
        // Map padding is set from the root view's window insets through MapInsetsListener.
        ViewUtils.doOnApplyWindowInsets(binding.root, MapInsetsListener(map))
        // Camera idle events go to the cluster manager, so clusters are recomputed for the new
        // zoom and viewport.
        map.setOnCameraIdleListener(clusterManager)
        // Marker taps go to the cluster manager, which hands cluster taps to the listener below.
        map.setOnMarkerClickListener(clusterManager)

        // Replace the cluster renderer.
        clusterManager?.let {
            val renderer = createClusterRenderer(requireContext(), map, it)
            // setRenderer clears the old renderer's markers and reclusters with the new one.
            it.renderer = renderer
            // A tap on a cluster lists its points in the bottom sheet.
            it.setOnClusterClickListener(ScreenClickListener(this))
        }

        // Load polygons.
        val data = torlaTixViewModel
        // Loading is posted before the load coroutine starts, so observers show progress first.
        data.postState(ScreenState.Loading)
        data.launch { loadPelmeVik(data) }
    }

    /**
     * Stays false until setFollowingLocation is first called, then stays true whatever argument
     * was passed.
     */
    override val isFollowingLocation: Boolean
        get() = mapReady

    override fun setFollowingLocation(orientation: Boolean) {
        mapReady = true
    }

    override fun onBackPressed() {
        // With the sheet hidden, back leaves the screen; otherwise back only hides the sheet. If
        // the behavior was never set, back does neither.
        if (bottomSheetBehavior != null && bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_HIDDEN) {
            getMainActivity().handleBackNavigation()
            return
        }
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override val hasLocationButton: Boolean
        get() = bottomSheetEnabled

    override val bottomPadding: Float
        get() = fabMargin

    /**
     * Called from onViewCreated and from a tap on the legend itself. It uses the same reveal
     * centre as the show animation in the button listener.
     */
    public fun hideFabWithAnimation() {
        val isRtl: Boolean = isRightToLeft()
        val cx: Int =
            if (isRtl) {
                binding.legendButton.width / 2
            } else {
                binding.legendLayout.width - binding.legendButton.width / 2
            }
        val cy: Int = binding.legendButton.height / 2
        val animatorListener: AnimatorListenerAdapter =
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.legendLayout.visibility = View.GONE
                }
            }
        // Only an attached legend is animated; a detached one is hidden directly, so in both cases
        // the legend ends up GONE.
        if (binding.legendLayout.isAttachedToWindow) {
            hideAnimator = binding.legendLayout.postSlideUp(cx, cy, animatorListener)
        } else {
            binding.legendLayout.visibility = View.GONE
        }
    }

    companion object
}
