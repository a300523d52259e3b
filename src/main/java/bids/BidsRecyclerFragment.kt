/*
 * Shows the bid list on a full-screen screen that can open and close with a circular slide
 * animation centred on coordinates passed in the fragment arguments. The fragment hands itself to
 * small handler objects that observe four view models' LiveData for the lifetime of the view. The
 * bid view model's update scheduler runs only while the view is started, and the retry placeholder
 * restarts it. On back press, the screen either plays the hide animation and then pops the
 * full-screen back stack, or pops the activity's back stack directly.
 */
package bids

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.actions.OnPriceBidClickListener
import app.bidlist.BidsObserver
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.bids.TorlaTixStateObserver
import app.common.postSlideUp
import app.common.preSlideUp
import app.common.getFragmentColor
import app.common.getMainActivity
import app.common.popFullscreenBackStack
import app.config2.DriverSettingsViewModel
import app.counter.BidsCountObserver
import app.ui.list.ResumeListener
import app.ui.list.BaseRecyclerFragment
import app.ui.inset.ViewUtils
import bid.viewmodel.BidRecyclerViewModel
import bid.viewmodel.BidsCountViewModel
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.core.injector.extViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentBidsRecyclerBinding
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.ui.job.bids.vm.PlaceBidViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class BidsRecyclerFragment : BaseRecyclerFragment(), ResumeListener {

    val binding: FragmentBidsRecyclerBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentBidsRecyclerBinding::class.java)::bind
    )

    /**
     * Scoped to the activity, so detail requests from BidClickHandler reach a view model that
     * outlives this fragment.
     */
    internal val activityViewModel: MainActivityViewModel by extActivityViewModels()
    val bidsViewModel: BidRecyclerViewModel by viewModels()

    val placeBidViewModel: PlaceBidViewModel by viewModels()

    private val detailsViewModel: BidsCountViewModel by viewModels()

    private val extraViewModel: DriverSettingsViewModel by extViewModels()

    /**
     * Kept on the fragment rather than the view, so a rebuilt view does not replay the reveal,
     * although the flag is not saved to a Bundle.
     */
    private var revealPlayed = false
    /**
     * Holds the exit animator so onBackPressed can check whether a hide animation is still
     * running.
     */
    private var revealAnimator: Animator? = null

    override fun getLayoutResId() = R.layout.fragment__bids_recycler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than with the view, so the listener stays tied to the
        // fragment for its whole life.
        setFragmentResultListener("BID_DETAILS_REQUEST", BidDetailsResultListener(this)::invoke)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The reveal needs both coordinates, and -1 is the default that marks an argument as
        // absent, so a real coordinate of -1 also skips it.
        if (!revealPlayed && requireArguments().getInt("ARG_CIRCULAR_REVEAL_POS_X", -1) != -1 && requireArguments().getInt(
                "ARG_CIRCULAR_REVEAL_POS_Y",
                -1
            ) != -1
        ) {
            val root = binding.root
            // The animation waits for the first layout pass so the root has its size, and the
            // listener removes itself first so it fires only once.
            root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    root.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    binding.root.preSlideUp(requireArguments().getInt("ARG_CIRCULAR_REVEAL_POS_X", -1),
                        requireArguments().getInt("ARG_CIRCULAR_REVEAL_POS_Y", -1),
                        null)
                    revealPlayed = true
                }
            })
        }

        binding.toolbar.setIconWithAction(R.drawable.ic_ab_close, { onBackPressed() })

        with(recyclerBinding.recyclerView) {
            ViewUtils.disableOverScroll(this)
            // Turning off clipping lets rows scroll through the recycler's padding instead of
            // being cut at its edge.
            clipToPadding = false
        }

        // Every observer is bound to viewLifecycleOwner, so it detaches when the view is destroyed
        // and is not added twice when the view is recreated.
        bidsViewModel.state.observe(viewLifecycleOwner, BidsObserver(this))

        detailsViewModel.state.observe(viewLifecycleOwner, BidsCountObserver(this))

        placeBidViewModel.state.observe(viewLifecycleOwner, PlaceBidStateHandler(this)::invoke)

        extraViewModel.isReady.observe(viewLifecycleOwner, TorlaTixVisibilityHandler(this)::invoke)

        // Polling follows the view's start and stop, so updates pause while the screen is not
        // visible.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                bidsViewModel.startUpdateScheduler()
            }

            override fun onStop(owner: LifecycleOwner) {
                bidsViewModel.stopUpdateScheduler()
            }
        })
    }

    // Closes with a circular hide animation when opened from a reveal position, unless one is already running
    override fun onBackPressed() {
        if (requireArguments().getInt("ARG_CIRCULAR_REVEAL_POS_X", -1) != -1 &&
            requireArguments().getInt("ARG_CIRCULAR_REVEAL_POS_Y", -1) != -1
        ) {
            if (revealAnimator != null && revealAnimator!!.isRunning) {
                return
            }

            val root = binding.root
            revealAnimator = root.postSlideUp(requireArguments().getInt("ARG_CIRCULAR_REVEAL_POS_X", -1),
                requireArguments().getInt("ARG_CIRCULAR_REVEAL_POS_Y", -1), object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The animation can end after the view is gone, and reading binding then
                        // would fail, so hiding and popping happen only while the view exists.
                        if (view != null) {
                            binding.root.visibility = View.INVISIBLE
                            popFullscreenBackStack()
                        }
                    }
                })
        }
        else {
            // Without reveal coordinates, the screen leaves immediately with no animation.
            getMainActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun getPlaceholderView(layout: ConstraintLayout): View = createPlaceholderFromStringRes(
        R.drawable.ic_bids_list_empty,
        getFragmentColor(R.color.recycler_empty_layout_image_tint),
        R.string.bidsRecyclerFragment_empty)

    /**
     * The retry action only restarts the scheduler and does not clear the placeholder itself.
     */
    override fun getSecondaryPlaceholderView(layout: ConstraintLayout): View = createRetryPlaceholder {
        bidsViewModel.startUpdateScheduler()
    }

    /**
     * Row taps go through BidClickHandler, which calls activityViewModel.showBidDetails with the
     * bid id.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> = BidListAdapter(BidClickHandler(this),
        OnPriceBidClickListener(this), TorlaTixStateObserver(1, this))

    companion object
}
