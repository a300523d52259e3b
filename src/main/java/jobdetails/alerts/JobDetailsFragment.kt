package jobdetails.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.core.injector.extViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentJobDetailsBinding
import com.telsaria.taxi.mobile.driver.databinding.LayoutDragCardDetailsBinding
import com.telsaria.taxi.mobile.driver.databinding.LayoutJobDetailsBinding
import com.telsaria.taxi.mobile.driver.databinding.LayoutJobDetailsHeaderBinding
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.MainViewModel
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.AlertsViewModel
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.JobAlert
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.JobDetailsViewModel
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.WidgetLayoutViewModel
import com.telsaria.taxi.mobile.driver.ui.views.LockableBottomSheetBehavior
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import app.common.addFragmentIfMissing
import common.isDetailsSheetCollapsible
import app.common.mainActivity
import app.dialogs.EditDriverNotesDialog
import app.dialogs.NotesMenuDialog
import app.jobdetails2.BookingRequest
import mapview.positionLocationButton
import app.core.showDialog
import app.binding.FragmentViewBinder
import kotlin.math.roundToInt

class JobDetailsFragment : BaseLayoutFragment() {

    private lateinit var binding: FragmentJobDetailsBinding
    private lateinit var fullDetailsBinding: LayoutJobDetailsBinding
    private lateinit var cardDetailsBinding: LayoutDragCardDetailsBinding
    private lateinit var headerDetailsBinding: LayoutJobDetailsHeaderBinding

    private val activityViewModel by extActivityViewModels<MainViewModel>()
    private val jobViewModel by extViewModels<JobDetailsViewModel>()
    private val widgetViewModel by extViewModels<WidgetLayoutViewModel>()
    private val alertsViewModel by viewModels<AlertsViewModel>()

    private var maxSheetHeight: Int = 0
    private var cardHeight: Int = 0

    companion object {
        private const val KEY_CHOOSE_EXTRA_ACTION = "CHOOSE_EXTRA_ACTION_REQUEST_KEY"
    }

    /**
     * Drives the sheet height and the card/details cross-fade from the drag offset. It relies on
     * maxSheetHeight and cardHeight set by JobDetailsLayoutListener; before that both are 0.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            binding.sheetLayout.apply {
                // Interpolates the sheet height from the card height to maxSheetHeight. With
                // maxSheetHeight 1000, cardHeight 200 and slideOffset 0.5 it gives (800 * 0.5) +
                // 200 = 600; offset 0 gives 200 and offset 1 gives 1000.
                layoutParams.height = ((maxSheetHeight - cardHeight) * slideOffset).roundToInt() + cardHeight
                requestLayout()
            }
            cardDetailsBinding.root.apply {
                // Cross-fades the card out and the full details in. Both slide up by the card
                // height, so at offset 1 the full details sit cardHeight higher.
                alpha = 1f - slideOffset
                translationY = -cardHeight * slideOffset
            }
            fullDetailsBinding.root.apply {
                alpha = slideOffset
                translationY = -cardHeight * slideOffset
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Unused
        }
    }

    /**
     * Sizes the bottom sheet, its peek height and the map location button once the fragment's
     * views have been laid out.
     */
    class JobDetailsLayoutListener(
        private val fragment: JobDetailsFragment,
        private val binding: FragmentJobDetailsBinding
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Waits for a layout pass where the sheet has a real height. The listener is removed
            // only after that, so it sizes the sheet exactly once with measured values.
            if (fragment.view == null || binding.detailsBehaviorLayout.height == 0) return
            binding.root.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            // The listener is already removed here, so if the activity is gone no sizing is ever
            // applied.
            if (fragment.activity == null) return

            BottomSheetBehavior.from(fragment.binding.detailsBehaviorLayout).apply {
                val btmMargin = (fragment.binding.sheetLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                // The full sheet fills the coordinator minus the sheet's bottom margin. peekHeight
                // adds the margin back so the collapsed card clears it.
                fragment.maxSheetHeight = fragment.binding.coordinatorLayout.height - btmMargin
                fragment.cardHeight = fragment.cardDetailsBinding.root.height
                peekHeight = fragment.cardHeight + btmMargin

                // Matches the onSlide end states. When collapsed, the sheet is only card-high.
                // Otherwise the full details get the offset-1 shift of -cardHeight.
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    fragment.binding.sheetLayout.apply {
                        layoutParams.height = fragment.cardHeight
                        requestLayout()
                    }
                } else {
                    fragment.fullDetailsBinding.root.apply {
                        translationY = -fragment.cardHeight.toFloat()
                    }
                }
            }
            if (isDetailsSheetCollapsible()) {
                val locationArr = IntArray(2)
                fragment.binding.coordinatorLayout.getLocationOnScreen(locationArr)
                val coordY = locationArr[1]
                // Screen Y of the coordinator's bottom edge.
                val bound = coordY + fragment.binding.coordinatorLayout.height
                // Keeps the map's location button above the collapsed card
                fragment.mainActivity.mainMapFragment()?.positionLocationButton(
                    (bound - ((fragment.binding.sheetLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)) - fragment.cardDetailsBinding.currentAddressView.height.toFloat()
                )
            }
            fragment.fullDetailsBinding.root.apply {
                // Full details always take the expanded height, so sliding only reveals them and
                // never resizes them.
                layoutParams.height = fragment.maxSheetHeight
                requestLayout()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Results are listened for on the parent fragment. With no parent, neither listener is
        // registered.
        parentFragment?.let { parent ->
            parent.setFragmentResultListener("CHANGE_ACCOUNT_REQUEST_KEY", ChangeAccountResultListener(this))
            parent.setFragmentResultListener(KEY_CHOOSE_EXTRA_ACTION, ChooseExtraActionResultListener(this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState) ?: return null

        // Each binding is cached until the view lifecycle is destroyed
        var rootBinding: FragmentJobDetailsBinding? = null
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                rootBinding = null
            }
        })
        binding = rootBinding
            ?: FragmentViewBinder(FragmentJobDetailsBinding::class.java).bind(this, root).also { rootBinding = it }

        // The layout must contain this id. Assigning to a non-null View throws if findViewById
        // returns null.
        val cardDetailsView: View = root.findViewById(R.id.cardDetailsLayout)
        var cardBinding: LayoutDragCardDetailsBinding? = null
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                cardBinding = null
            }
        })
        cardDetailsBinding = cardBinding
            ?: FragmentViewBinder(LayoutDragCardDetailsBinding::class.java).bind(this, cardDetailsView).also { cardBinding = it }

        val fullDetailsView: View = root.findViewById(R.id.fullDetailsLayout)
        var fullBinding: LayoutJobDetailsBinding? = null
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                fullBinding = null
            }
        })
        fullDetailsBinding = fullBinding
            ?: FragmentViewBinder(LayoutJobDetailsBinding::class.java).bind(this, fullDetailsView).also { fullBinding = it }

        val headerView: View = root.findViewById(R.id.fullDetailsHeaderLayout)
        var headerBinding: LayoutJobDetailsHeaderBinding? = null
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                headerBinding = null
            }
        })
        headerDetailsBinding = headerBinding
            ?: FragmentViewBinder(LayoutJobDetailsHeaderBinding::class.java).bind(this, headerView).also { headerBinding = it }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.sheetLayout.clipToOutline = true
        // The layout must declare LockableBottomSheetBehavior on this view, or the cast throws.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.detailsBehaviorLayout) as LockableBottomSheetBehavior
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        // A collapsible sheet toggles by tapping the card or the header. Otherwise it is pinned
        // expanded with swiping disabled, and no tap listeners are set.
        if (isDetailsSheetCollapsible()) {
            cardDetailsBinding.root.setOnClickListener(ExpandSheetClickListener(bottomSheetBehavior))
            headerDetailsBinding.root.setOnClickListener(CollapseSheetClickListener(bottomSheetBehavior))
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.isSwipeEnabled = false
        }

        widgetViewModel.state.observe(viewLifecycleOwner) { passengersState(it) }
        // addSource callbacks run only while switchLiveData has an active observer. The observe
        // call below is what keeps both sources live.
        val switchLiveData = MediatorLiveData<Any>()
        switchLiveData.addSource(widgetViewModel.state) { showBidDetails(it) }
        switchLiveData.addSource(alertsViewModel.state) { onAlertsChanged(it) }
        switchLiveData.observe(viewLifecycleOwner) { onWidgetChanged(it) }

        jobViewModel.passengersState.observe(viewLifecycleOwner) { photosState(it) }
        jobViewModel.photos.observe(viewLifecycleOwner) { specialInstructionsState(it) }
        jobViewModel.jobInfo.observe(viewLifecycleOwner) { showJobInfo(it) }
        jobViewModel.pickupAddress.observe(viewLifecycleOwner) { showPickupAddress(it) }
        jobViewModel.dropOffAddress.observe(viewLifecycleOwner) { showDropOffAddress(it) }
        jobViewModel.bookingAlerts.observe(viewLifecycleOwner) { showBookingAlerts(it) }
        jobViewModel.payment.observe(viewLifecycleOwner) { showPayment(it) }
        jobViewModel.driverNotes.observe(viewLifecycleOwner) { showDriverNotes(it) }
        jobViewModel.extras.observe(viewLifecycleOwner) { showExtras(it) }
        jobViewModel.jobStatus.observe(viewLifecycleOwner) { showJobStatus(it) }
        jobViewModel.customer.observe(viewLifecycleOwner) { showCustomer(it) }
        jobViewModel.vehicle.observe(viewLifecycleOwner) { showVehicle(it) }
        jobViewModel.pickupTime.observe(viewLifecycleOwner) { showPickupTime(it) }
        jobViewModel.flight.observe(viewLifecycleOwner) { showFlight(it) }
        jobViewModel.account.observe(viewLifecycleOwner) { showAccount(it) }
        jobViewModel.events.observe(viewLifecycleOwner) { onJobEvent(it) }

        childFragmentManager.addFragmentIfMissing(R.id.alertLayout, AlertsFragment())
    }

    override fun getLayoutResId() = R.layout.fragment__job_details

    /**
     * Returns true only when the back press was consumed by collapsing an expanded, swipeable
     * sheet. A pinned sheet never collapses here.
     */
    fun handleBackPress(): Boolean {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.detailsBehaviorLayout) as LockableBottomSheetBehavior
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED && bottomSheetBehavior.isSwipeEnabled) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            return true
        }
        return false
    }

    /**
     * Expands only from the collapsed state. Dragging, settling or already expanded sheets are
     * left as they are.
     */
    fun expandSheet() {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.detailsBehaviorLayout) as LockableBottomSheetBehavior
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    interface JobDetailsCallbacks {
        fun onDetailsHidden()
        fun onDetailsRefresh()
    }

    /**
     * Opens a driver-notes dialog for a booking alert. The debounced base ignores repeated taps.
     */
    class BookingDetailsClickListener(
        private val alert: JobAlert,
        private val fragment: JobDetailsFragment
    ) : DebouncedClickListener() {
        override fun onSingleClick(view: View) {
            // The alert must be a BookingBookingAlert, or this cast throws.
            val booking = alert as JobAlert.BookingBookingAlert
            // Enabled alerts open the notes editor; others open the notes menu. Both get the
            // booking id under "ARG_BOOKING_ID".
            if (booking.isEnabled) {
                val dialog = EditDriverNotesDialog()
                dialog.arguments = bundleOf("ARG_BOOKING_ID" to booking.bookingId)
                fragment.showDialog(dialog)
                return
            }
            val dialog = NotesMenuDialog()
            val args = Bundle()
            args.putSerializable("ARG_BOOKING_ID", booking.bookingId)
            dialog.arguments = args
            fragment.showDialog(dialog)
        }
    }

    class JobPhotosClickListener(
        private val fragment: JobDetailsFragment,
        private val booking: BookingRequest
    ) : DebouncedClickListener() {
        override fun onSingleClick(view: View) {
            // Navigation to the photos screen goes through the activity-scoped view model rather
            // than this fragment.
            fragment.activityViewModel.postState(MainActivity.State.JobPhotos(booking.bookingId))
        }
    }

    private class ExpandSheetClickListener(private val behavior: LockableBottomSheetBehavior) : DebouncedClickListener() {
        override fun onSingleClick(view: View) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private class CollapseSheetClickListener(private val behavior: LockableBottomSheetBehavior) : DebouncedClickListener() {
        override fun onSingleClick(view: View) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
