/*
 * Shows a booking's details in a bottom sheet that slides between a compact card (current address)
 * and a full panel with its header, and wires the panel's parts to the job, widget and alert view
 * models. onCreateView binds the root, card, full-details and header layouts. onViewCreated
 * attaches the sheet behaviour and starts the LiveData observers that fill each section and open
 * dialogs. JobDetailsLayoutListener measures the sheet after layout and stores maxSheetHeight and
 * cardHeight. bottomSheetCallback reads both on every slide to size the sheet and cross-fade the
 * card and full panel, so it only gives sensible sizes once that measurement has run.
 */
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
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.AlertsViewModel
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.BookingAlertState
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
import app.map.AbstractMapFragment
import app.core.showDialog
import app.binding.FragmentViewBinder
import kotlin.math.roundToInt
import androidx.core.view.isVisible
import app.functions.AddressUpdateFunction
import app.jobdetails2.StopActionsState
import app.loading.PriceStateHandler
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.job.details.views.bindPassengers
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.BookingAction
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.BookingDetailsState
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.PaymentState
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.VehicleState
import app.dialogs.PaymentTypeDialog
import app.dialogs.AddPriceExtrasDialog
import app.dialogs.EditPriceExtrasDialog
import app.dialogs.ExtraActionsFragment
import app.dialogs.ItemListFragment
import app.jobdetails2.SwitchContinuation
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.ExtraButtonActionState
import ui.ChangeAccountResultListener
import ui.ExtraActionResultListener
import ui.InstructionsOrNotesHandler
import ui.PassengerClickListener
import ui.SelectStopTypeClickListener
import ui.StopActionsClickListener
import ui.WidgetStateObserver

/**
 * The four bindings are assigned in onCreateView, so they cannot be read before it returns a
 * non-null view, and the sheet helpers below cannot be called before it either.
 */
class JobDetailsFragment : BaseLayoutFragment() {

    lateinit var binding: FragmentJobDetailsBinding
    lateinit var fullDetailsBinding: LayoutJobDetailsBinding
    private lateinit var cardDetailsBinding: LayoutDragCardDetailsBinding
    lateinit var headerDetailsBinding: LayoutJobDetailsHeaderBinding

    /**
     * Only JobPhotosClickListener uses this activity view model, to post a navigation state;
     * alertsViewModel comes from the standard fragment-scoped viewModels delegate.
     */
    private val activityViewModel by extActivityViewModels<MainActivityViewModel>()
    val jobViewModel by extViewModels<JobDetailsViewModel>()
    private val widgetViewModel by extViewModels<WidgetLayoutViewModel>()
    val alertsViewModel by viewModels<AlertsViewModel>()

    /**
     * Both heights stay 0 until JobDetailsLayoutListener measures the views; while both are 0,
     * onSlide sets the sheet height to 0.
     */
    private var maxSheetHeight: Int = 0
    private var cardHeight: Int = 0

    companion object {
        /**
         * Registered on the parent fragment in onCreate, so an extra-action dialog must post its
         * result under this key to the parent's fragment manager.
         */
        private const val KEY_CHOOSE_EXTRA_ACTION = "CHOOSE_EXTRA_ACTION_REQUEST_KEY"
    }

    /**
     * Interpolates between the collapsed card and the full panel as the sheet is dragged;
     * slideOffset runs from 0 (collapsed) to 1 (expanded).
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            binding.sheetLayout.apply {
                // The sheet grows linearly from the card's height to the full height: with
                // maxSheetHeight 1200, cardHeight 300 and offset 0.5 the height is 900 * 0.5 + 300
                // = 750, giving 300 at offset 0 and 1200 at offset 1.
                layoutParams.height = ((maxSheetHeight - cardHeight) * slideOffset).roundToInt() + cardHeight
                requestLayout()
            }
            cardDetailsBinding.root.apply {
                // The card fades out while moving up by its own height: at offset 0.5 its alpha is
                // 0.5 and it is shifted up 150 px for a 300 px card.
                alpha = 1f - slideOffset
                translationY = -cardHeight * slideOffset
            }
            fullDetailsBinding.root.apply {
                // The full panel fades in with the same upward shift, so at offset 1 it sits
                // exactly cardHeight higher, the same offset the layout listener gives it when the
                // sheet is already expanded.
                alpha = slideOffset
                translationY = -cardHeight * slideOffset
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Unused
        }
    }

    /**
     * Measures the sheet once it has been laid out and sets the peek height and starting sizes
     * from the measurements.
     */
    class JobDetailsLayoutListener(
        private val fragment: JobDetailsFragment,
        private val binding: FragmentJobDetailsBinding
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Returning without removing the listener lets it run again on the next layout pass,
            // until the view exists and the sheet has a non-zero height.
            if (fragment.view == null || binding.detailsBehaviorLayout.height == 0) return
            // Removed before the activity check, so if the activity is gone at this point the
            // measurement is skipped and will not be retried.
            binding.root.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            if (fragment.activity == null) return

            BottomSheetBehavior.from(fragment.binding.detailsBehaviorLayout).apply {
                // The sheet's bottom margin is subtracted from the full height and added to the
                // peek: with a 1400 px coordinator, a 16 px margin and a 300 px card,
                // maxSheetHeight is 1384 and peekHeight is 316.
                val btmMargin = (fragment.binding.sheetLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                fragment.maxSheetHeight = fragment.binding.coordinatorLayout.height - btmMargin
                fragment.cardHeight = fragment.cardDetailsBinding.root.height
                peekHeight = fragment.cardHeight + btmMargin

                // A collapsed sheet starts at card height, matching onSlide at offset 0; otherwise
                // the full panel gets the offset that onSlide gives it at 1.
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
            // The collapsed card's top edge on screen is the coordinator's bottom, minus the sheet
            // margin, minus the address view's height: with the coordinator at y 100, height 1400,
            // margin 16 and address 80, the button goes to 1500 - 16 - 80 = 1404.
            if (isDetailsSheetCollapsible()) {
                val locationArr = IntArray(2)
                fragment.binding.coordinatorLayout.getLocationOnScreen(locationArr)
                val coordY = locationArr[1]
                val bound = coordY + fragment.binding.coordinatorLayout.height
                // Keeps the map's location button above the collapsed card
                fragment.mainActivity.getMapFragment()?.let { map -> AbstractMapFragment.positionLocationButton(map,
                    (bound - ((fragment.binding.sheetLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)) - fragment.cardDetailsBinding.currentAddressView.height.toFloat()
                ) }
            }
            // The full panel is always sized to the full sheet height, whatever the state, so
            // expanding reveals it without another layout change.
            fragment.fullDetailsBinding.root.apply {
                layoutParams.height = fragment.maxSheetHeight
                requestLayout()
            }
        }
    }

    /**
     * Result listeners go on the parent, so with no parent fragment neither account changes nor
     * extra-action choices reach this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragment?.let { parent ->
            parent.setFragmentResultListener("CHANGE_ACCOUNT_REQUEST_KEY", ChangeAccountResultListener(this))
            parent.setFragmentResultListener(KEY_CHOOSE_EXTRA_ACTION, ExtraActionResultListener(this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the base class yields no view, null is returned before any binding is assigned.
        val root = super.onCreateView(inflater, container, savedInstanceState) ?: return null

        // Each binding is cached until the view lifecycle is destroyed
        var rootBinding: FragmentJobDetailsBinding? = null
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                rootBinding = null
            }
        })
        // rootBinding is a fresh local that is still null here, so each call binds a new instance;
        // the lifecycle observer only clears that local when the view is destroyed.
        binding = rootBinding
            ?: FragmentViewBinder(FragmentJobDetailsBinding::class.java).bind(this, root).also { rootBinding = it }

        // The card, full-details and header layouts are looked up by id inside the inflated root
        // and bound separately with the same pattern.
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
        // Clipping children to the sheet's outline keeps the translated card and panel from
        // drawing outside the sheet while they slide.
        binding.sheetLayout.clipToOutline = true
        // The layout must attach LockableBottomSheetBehavior to detailsBehaviorLayout; this cast
        // and the ones in handleBackPress and expandSheet fail otherwise.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.detailsBehaviorLayout) as LockableBottomSheetBehavior<*>
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        // A collapsible sheet expands when the card is tapped and collapses when the header is
        // tapped; otherwise it is locked open with swiping disabled, which also makes
        // handleBackPress return false.
        if (isDetailsSheetCollapsible()) {
            cardDetailsBinding.root.setOnClickListener(ExpandSheetClickListener(bottomSheetBehavior))
            headerDetailsBinding.root.setOnClickListener(CollapseSheetClickListener(bottomSheetBehavior))
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.isSwipeEnabled = false
        }

        widgetViewModel.state.observe(viewLifecycleOwner) { WidgetStateObserver(this).invoke(it) }
        // The mediator exists only to run its two sources' callbacks; the empty observer keeps it
        // active, and without it neither the widget nor the alert visibility would update.
        val switchLiveData = MediatorLiveData<Any>()
        // The widget area shows for every widget state except Empty.
        switchLiveData.addSource(widgetViewModel.state) { headerDetailsBinding.widgetLayout.isVisible = it !is ScreenState.Empty }
        switchLiveData.addSource(alertsViewModel.state) { showAlertsLayout(it) }
        switchLiveData.observe(viewLifecycleOwner) { }

        jobViewModel.passengers.observe(viewLifecycleOwner) { showPassengers(it) }
        jobViewModel.photos.observe(viewLifecycleOwner) { ContactStateObserver(this).invoke(it) }
        jobViewModel.specialInstructions.observe(viewLifecycleOwner) { InstructionsOrNotesHandler(this, 0).invoke(it) }
        jobViewModel.asapLabel.observe(viewLifecycleOwner) { headerDetailsBinding.jobDateTextView.text = it.text }
        jobViewModel.service.observe(viewLifecycleOwner) {
            headerDetailsBinding.serviceLuggageInfoView.setLuggageInfo(it.serviceName, it.numberOfPassengers, it.numberOfLargeBags, it.numberOfRegularBags)
        }
        jobViewModel.stop.observe(viewLifecycleOwner) { AddressUpdateFunction(this, 1).invoke(it) }
        jobViewModel.stopActions.observe(viewLifecycleOwner) { showStops(it) }
        jobViewModel.notes.observe(viewLifecycleOwner) { DriverNoteStateObserver(this).invoke(it) }
        // One handler is shared across all price emissions, while the other observers build a new
        // handler for each value.
        val priceStateHandler = PriceStateHandler()
        jobViewModel.price.observe(viewLifecycleOwner) { priceStateHandler(it) }
        jobViewModel.priceExtras.observe(viewLifecycleOwner) { ScreenStateHandler(this, 0).invoke(it) }
        jobViewModel.vehicle.observe(viewLifecycleOwner) { showVehicle(it) }
        jobViewModel.account.observe(viewLifecycleOwner) { showAccount(it) }
        jobViewModel.state.observe(viewLifecycleOwner) { onJobEvent(it) }

        // The alerts child fragment goes into alertLayout, whose visibility showAlertsLayout
        // controls.
        childFragmentManager.addFragmentIfMissing(R.id.alertLayout, AlertsFragment())
    }

    override fun getLayoutResId() = R.layout.fragment__job_details

    /** The card shown while the sheet is collapsed (current address, meter). */
    fun detailsContentBinding(): LayoutDragCardDetailsBinding = cardDetailsBinding

    /** The alert boxes and their divider show only while the booking has an alert. */
    private fun showAlertsLayout(state: ScreenState) {
        // Only a successful alert state shows the section; loading, empty and error states all
        // hide it.
        val visible = state is ScreenState.Success<*>
        headerDetailsBinding.alertLayout.isVisible = visible
        headerDetailsBinding.alertLayoutDivider.isVisible = visible
    }

    /**
     * Any state but Loaded just hides the section and leaves the old listeners in place; a
     * non-editable booking gets a null add listener.
     */
    private fun showPassengers(state: BookingDetailsState) {
        val view = fullDetailsBinding.passengersView
        view.isVisible = state is BookingDetailsState.Loaded
        if (state !is BookingDetailsState.Loaded) return
        view.setActionButtonOnClickListener(PassengerDialogHandler(this, state))
        view.setAddButtonOnClickListener(if (state.isEditable) PassengerClickListener(this, state) else null)
        view.bindPassengers(state.booking.passengers, state.isVisible, state.isCancellable, state.extras.orEmpty())
    }

    /** The stops with the current one marked while on the way or later; actions as the booking allows. */
    private fun showStops(state: StopActionsState) {
        // The ETA and pickup distance are passed as null when the booking has no allocation info.
        val booking = state.booking
        val view = fullDetailsBinding.stopsView
        view.setActionButtonOnClickListener(StopActionsClickListener(this, state))
        view.setAddButtonOnClickListener(if (state.isAddStopEnabled) SelectStopTypeClickListener(this, state) else null)
        view.populateStops(
            booking.stops,
            booking.status,
            if (booking.status.isOnWayOrNext) booking.currentStop else null,
            state.isEditEnabled,
            state.isStopActionsEnabled,
            booking,
            booking.allocationInfo?.eta,
            booking.allocationInfo?.pickupDistance
        )
    }

    /**
     * Model and registration number are written only for a loaded vehicle; any other state hides
     * the section and keeps the old text.
     */
    private fun showVehicle(state: VehicleState) {
        val view = fullDetailsBinding.vehicleView
        view.isVisible = state is VehicleState.VehicleLoaded
        if (state is VehicleState.VehicleLoaded) {
            view.binding.vehicleInfoModel.text = state.model
            view.binding.vehicleInfoRegNumber.text = state.regNumber
        }
    }

    /** The account's name; a changeable account opens the account choice on a tap. */
    private fun showAccount(state: BookingAction) {
        // A non-editable account gets a null action, so tapping its name does nothing.
        val view = fullDetailsBinding.accountView
        view.isVisible = state is BookingAction.NamedBookingAction
        if (state is BookingAction.NamedBookingAction) {
            view.setAccountName(state.name)
            view.setAction(if (state.editable) BookingArgsHandler(this, state) else null)
        }
    }

    /** The sheet's requests for a choice: a line job's new service, or what to do with the price extras. */
    private fun onJobEvent(state: ScreenState) {
        // States not listed, such as loading, are ignored. The service list is copied into an
        // ArrayList so the bundle stores a Serializable list.
        when (state) {
            is SwitchContinuation -> showDialog(ItemListFragment().apply {
                arguments = bundleOf(
                    "ARG_BOOKING_ID" to state.bookingId,
                    "ARG_ACCOUNT_ID" to state.accountId,
                    "ARG_SERVICE_LIST" to ArrayList(state.services)
                )
            })
            is ExtraButtonActionState.ChooseActionForExtra ->
                showDialog(ExtraActionsFragment().apply { arguments = bundleOf("PRICE_FORMATTER_ARG" to state.action) })
            is ExtraButtonActionState.AddExtra ->
                showDialog(AddPriceExtrasDialog().apply { arguments = bundleOf("PRICE_FORMATTER_ARG" to state.action) })
            is ExtraButtonActionState.EditExtra ->
                showDialog(EditPriceExtrasDialog().apply { arguments = bundleOf("PRICE_FORMATTER_ARG" to state.action) })
            else -> Unit
        }
    }

    /** The driver picks the main payment type among the booking's available ones. */
    fun onMainPaymentSelected(state: PaymentState.MainPaymentChoice) {
        // The dialog gets the booking id, the offered payment types copied into a mutable list,
        // and the current type to preselect.
        val dialog = PaymentTypeDialog()
        dialog.arguments = bundleOf(
            "ARG_BOOKING_ID" to state.booking.id,
            "PAYMENT_TYPES" to state.availableMainPaymentTypes.toMutableList(),
            "ARG_CURRENT_PAYMENT" to state.mainPaymentType
        )
        showDialog(dialog)
    }

    /**
     * Returns true only when it consumed the back press by collapsing an expanded, swipeable
     * sheet; a locked or already collapsed sheet returns false, so the caller handles back itself.
     */
    fun handleBackPress(): Boolean {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.detailsBehaviorLayout) as LockableBottomSheetBehavior<*>
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED && bottomSheetBehavior.isSwipeEnabled) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            return true
        }
        return false
    }

    /** Collapses the sheet to its card when it can be collapsed (see handleBackPress). */
    fun collapse() {
        // The result is ignored, so a locked sheet stays expanded.
        handleBackPress()
    }

    /** The sheet gives way to another screen: it collapses to its card. */
    fun close() = collapse()

    /**
     * Only a collapsed sheet is expanded; a sheet that is dragging, settling or already expanded
     * is left unchanged.
     */
    fun expandSheet() {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.detailsBehaviorLayout) as LockableBottomSheetBehavior<*>
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Declares the two notifications a host can receive about the sheet's details.
     */
    interface JobDetailsCallbacks {
        fun onDetailsHidden()
        fun onDetailsRefresh()
    }

    /**
     * Opens the driver-notes flow for an alert; the alert must be BookingAlertState.Alert, or the
     * cast in onSingleClick throws.
     */
    class BookingDetailsClickListener(
        private val alert: BookingAlertState,
        private val fragment: JobDetailsFragment
    ) : DebouncedClickListener() {
        override fun onSingleClick(view: View) {
            // An enabled alert opens the notes editor directly; otherwise the notes menu opens.
            // Both dialogs get the booking id under ARG_BOOKING_ID, and the second needs a
            // Serializable id.
            val booking = alert as BookingAlertState.Alert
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

    /**
     * Photos open on the activity's side: the booking id is posted as a JobPhotos state to the
     * activity-scoped view model.
     */
    class JobPhotosClickListener(
        private val fragment: JobDetailsFragment,
        private val booking: BookingRequest
    ) : DebouncedClickListener() {
        override fun onSingleClick(view: View) {
            fragment.activityViewModel.postState(MainActivity.State.JobPhotos(booking.bookingId))
        }
    }

    /**
     * Assigned to the card only when the sheet is collapsible; setting STATE_EXPANDED lets the
     * behaviour animate, which drives onSlide.
     */
    private class ExpandSheetClickListener(private val behavior: LockableBottomSheetBehavior<*>) : DebouncedClickListener() {
        override fun onSingleClick(view: View) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Assigned to the header only when the sheet is collapsible, so the header does not react to
     * taps on a locked sheet.
     */
    private class CollapseSheetClickListener(private val behavior: LockableBottomSheetBehavior<*>) : DebouncedClickListener() {
        override fun onSingleClick(view: View) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
