/*
 * Lays out a screen where a draggable card sits over a map, and gives subclasses hooks for the
 * card's header view, the map fragment, showing stops and hiding progress. onViewCreated does the
 * setup in order: insets and styling of the confirm buttons, the price view margin once the
 * buttons have a height, the back button, the subclass's sliding view, then the map fragment,
 * reused if the child fragment manager already holds one. In portrait, peek height and slide
 * handling go to PeekHeightUpdater and SlideOffsetCallback, which both receive this fragment. When
 * the map is ready, padding keeps the route clear of the card: on the left in landscape, at the
 * bottom otherwise.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.DimenUtils
import app.common.addFragmentIfMissing
import app.common.getColorCompat
import app.common.isLandscape
import app.common.isPortrait
import app.map.StaticRouteFragment
import app.ui.inset.ViewUtils
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telsaria.taxi.mobile.driver.databinding.FragmentBaseSlidingFragmentBinding
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import androidx.core.view.doOnLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * Base class for fragments with a sliding content.
 *
 */
abstract class BaseSlidingFragment : BaseLayoutFragment(), OnMapReadyCallback {

    private val bindingDelegate = LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentBaseSlidingFragmentBinding::class.java)::bind
    )
    val baseSlidingBinding: FragmentBaseSlidingFragmentBinding by bindingDelegate

    var savedOffset = 0
    /**
     * Bottom map padding read by onMapReady in portrait; nothing in this class changes it from 0.
     */
    var mapPadding = 0
    lateinit var mapFragment: StaticRouteFragment

    override fun getLayoutResId() = R.layout.fragment__base_sliding_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val buttonsConfirmView = baseSlidingBinding.buttonsConfirmView
        ViewUtils.addBottomInsetPadding(buttonsConfirmView)

        buttonsConfirmView.apply {
            setBackgroundColor(buttonsConfirmView.getColorCompat(R.color.jobs_recycler_item_buttons_bg))
            setPositiveButtonBackgroundResource(R.drawable.selector__action_button_job_recycler_item)
            setNegativeButtonBackgroundResource(R.drawable.selector__action_button_job_recycler_item)
        }

        // Adds the buttons' measured height to the existing bottom margin, so it needs a finished
        // layout and must run only once; for example a margin of 8 px and buttons 120 px high give
        // 128 px.
        fun updatePriceViewMargins() {
            baseSlidingBinding.priceView.apply {
                val layoutParams = layoutParams as LinearLayout.LayoutParams
                val bottomMargin = layoutParams.bottomMargin
                layoutParams.bottomMargin = bottomMargin + baseSlidingBinding.buttonsConfirmView.height
                baseSlidingBinding.priceView.layoutParams = layoutParams
            }
        }
        // Runs at once only if the buttons already have a final size; otherwise it waits for their
        // next layout pass.
        if (buttonsConfirmView.isLaidOut && !buttonsConfirmView.isLayoutRequested) {
            updatePriceViewMargins()
        } else {
            val listener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removed before updating so the height is added once, not again on every
                    // later layout change.
                    view.removeOnLayoutChangeListener(this)
                    updatePriceViewMargins()
                }
            }
            buttonsConfirmView.addOnLayoutChangeListener(listener)
        }

        ViewUtils.addTopInsetPadding(baseSlidingBinding.toolbarLayout)
        baseSlidingBinding.toolbarLeftActionButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // Back goes through the dispatcher, so registered back callbacks handle it.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        })

        baseSlidingBinding.bottomSheetHeader.addView(createSlidingView())

        // A StaticRouteFragment already in the child manager, such as one restored with saved
        // state, is reused instead of adding a second map.
        val oldMapFragment = childFragmentManager.fragments.find { it is StaticRouteFragment } as? StaticRouteFragment
        if (oldMapFragment == null) {
            val newMapFragment = createMapFragment()
            newMapFragment.delegateMapCallback = this
            childFragmentManager.addFragmentIfMissing(R.id.mapLayout, newMapFragment)
            mapFragment = newMapFragment
        } else {
            mapFragment = oldMapFragment
            // Both branches point the map callback at this instance, so onMapReady reaches the
            // fragment whose view now exists.
            oldMapFragment.delegateMapCallback = this
        }

        baseSlidingBinding.buttonsConfirmView.visibility = View.GONE

        if (isPortrait()) {
            baseSlidingBinding.let { binding ->
                binding.dragCardLayout.clipToOutline = binding.buttonsConfirmView.visibility == View.VISIBLE

                // doOnLayout waits until the coordinator has a size, so PeekHeightUpdater runs
                // with measured views.
                binding.coordinatorLayout?.let { coordinatorLayout ->
                    coordinatorLayout.doOnLayout {
                        PeekHeightUpdater(coordinatorLayout, binding, this).run()
                    }
                }

                // Both views are nullable in the binding, so this setup is skipped in layouts that
                // lack them.
                binding.bottomSheetLayout?.let { constraintLayout ->
                    val bottomSheet = BottomSheetBehavior.from(constraintLayout)
                    val listener = SlideOffsetCallback(binding, this)
                    bottomSheet.addBottomSheetCallback(listener)
                }
            }
        }
    }

    override fun onMapReady(map: GoogleMap) {
        when (isLandscape()) {
            true -> {
                // Clears the card plus a 16 dp gap; a 360 px card at a density of 2 gives 360 + 32
                // = 392 px of left padding.
                val width =
                    baseSlidingBinding.dragCardLayout.width + DimenUtils.dpToPxRounded(16)
                mapFragment.updatePadding(left = width)
            }
            else -> {
                mapFragment.updatePadding(bottom = mapPadding)
            }
        }
    }

    abstract fun createSlidingView(): View

    open fun createMapFragment(): StaticRouteFragment {
        return StaticRouteFragment.newInstance(useStaticMap = true)
    }

    fun showStops(stops: List<Stop>, fit: Boolean) {
        mapFragment.submitStops(stops, fit)
    }

    fun hideProgress() {
        baseSlidingBinding.progressLayout.hideWithAnimation(listener = null)
    }
}
