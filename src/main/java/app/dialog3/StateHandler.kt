/*
 * Turns a single callback object into one of three handlers, picked by an integer kind set at
 * construction: closing a message dialog with a positive result, routing activity screen states to
 * fragment and dialog changes, or reacting to job status change states on the status button
 * fragment. Each handler casts the stored target to the type it needs, so the kind and the target
 * must be paired correctly when the handler is built. The activity handler first marks each new
 * state as consumed and clears dialogs, then opens the screen that fits the state. The status
 * handler mostly hides progress and then opens a dialog, starts a payment flow, or posts a further
 * state to the app view model.
 */
package app.dialog3

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.main.MainFragment
import com.telsaria.taxi.mobile.driver.ui.main.MainStatusButtonFragment
import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.acceptjob.AcceptJobFullFragment
import app.acceptjob.AcceptJobSimpleFragment
import app.acceptjob.AcceptJobSimplePickupDropoffFragment
import app.acceptjob.CyveVikFragment
import appevents.AppEventsFragment
import providers.AppContext as App
import bids.BidDetailsBottomSheet
import bids.BidsRecyclerFragment
import app.bids.VelrenixTorlaTixFragment
import app.booking.ChatFragment
import app.bookingdetails.BookingDetailsBottomSheet
import app.common.addFragmentIfMissing
import app.common.hideProgress
import app.common.popBackStack
import app.common.removeFragment
import app.common.showDefaultProgress
import app.common.showMessage
import app.common.showProgress
import app.common.showToast
import app.core.AppPrefs
import app.core.popDialogBackStack
import app.core.showDialog
import app.core.showErrorDialog
import app.di.ModuleHolder
import app.dialog.SplitPaymentReminderDialog
import app.dialog.TimeLimitExceededDialog
import app.dialog2.QrCodePaymentFragment
import app.dialogs.AddReceiverDialog
import app.dialogs.AtPickupPriceDialog
import app.dialogs.MeterPriceDialog
import app.dialogs.SearchAddressFragment
import app.injector.InjectedFragment
import app.jobdetails.ScheduledJobDetailsFragment
import app.jobdetails.ScheduledJobsContainerFragment
import logging.Logger
import app.login.LoginContainerFragment
import payments.PaymentInitiationFragment
import payments.PaymentWebFragment
import payments.PaymentsFragment
import app.photos.ImageViewerFragment
import app.photos.JobPhotosFragment
import app.screen.DriverNewsFragment
import signature.SignatureContainerFragment
import app.stripe.onboarding.ManageStripeFragment
import app.sumup.SumupEmptyFragment
import app.sumup.SumupFragment
import app.rentenex.QuanetroFragment
import app.launch.ChatLastMessagesFragment
import app.ui.rank2.RanksFragment
import app.ui.start.LoginBluetoothDevicesFragment
import app.ui.start.BluetoothPermissionFragment
import app.ui.start.LoginSelectBluetoothDeviceFragment
import app.ui.start.LogoutFragment
import app.ui.start.BaseConditionsFragment
import app.ui.start.StartConditionsFragment
import app.ui.start.TermsAndConditionsFragment
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Shared callback: kind 0 handles the positive button of a [MessageDialog],
 * kind 1 handles screen states of [MainActivity], any other kind handles
 * change status states of [MainStatusButtonFragment].
 */
class StateHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Called with the emitted value. For kind 0 the value is ignored. The result is always Unit,
     * so callers that expect a value from this function type get nothing useful.
     */
    override fun invoke(value: Any?): Any? {
        // Any kind other than 0 or 1 falls through to the status handler. A mistyped kind
        // therefore fails with a ClassCastException on the target, not with a clear error.
        when (kind) {
            // The cast throws if the target is not a MessageDialog, so kind 0 must only be built
            // with that dialog as target.
            0 -> onPositiveButtonClick(target as MessageDialog)
            // Both the target and the value are cast without checks. A non-ScreenState value for
            // kind 1 throws here.
            1 -> handleOnScreenStateChange(target as MainActivity, value as ScreenState)
            else -> handleJobChangeStatusScreenState(target as MainStatusButtonFragment, value as ScreenState)
        }
        return Unit
    }

    /**
     * Reports a positive result to whoever listens on the dialog's request key, then closes the
     * dialog. When the dialog has no params, it only dismisses.
     */
    private fun onPositiveButtonClick(dialog: MessageDialog) {
        Logger.d("Click positive button", null)
        val params = dialog.params
        if (params != null) {
            // Reuses the dialog's own arguments as the result bundle, so listeners receive every
            // original argument plus the result code. With no arguments, a fresh empty bundle is
            // used.
            val result = dialog.arguments ?: Bundle()
            // The listener reads the value -1 under REQUEST_RESULT as the positive outcome. Any
            // change here must match what the listeners compare against.
            result.putInt("REQUEST_RESULT", -1)
            // The result is set before dismissal, so it is already queued for the listener when
            // the dialog leaves.
            dialog.setFragmentResult(params.requestKey, result)
        }
        dialog.dismiss()
    }

    /**
     * Consumes one screen state for the activity. Success states are treated as already handled
     * and return at once. Any other state is first replaced by Success in the view model, so a
     * later redelivery of the current value hits the early return and is not handled twice.
     */
    private fun handleOnScreenStateChange(activity: MainActivity, state: ScreenState) {
        // This guard is what makes the marking below work. Without it, posting Success would feed
        // back into this method as a new state to route.
        if (state is ScreenState.Success<*>) return

        val viewModel = activity.mainViewModel
        // Logs the state held before it is overwritten, which helps when tracing which state was
        // consumed.
        Logger.w("Mark state received: ${viewModel.screenState.value}")
        // postState is used rather than a direct assignment, so the Success value may arrive after
        // this call returns. The routing below still uses the local state.
        viewModel.postState(ScreenState.Success(Unit))

        Logger.d("on screen state update = $state", null)

        // Every routed state closes open dialogs first, so a new screen never opens under a stale
        // dialog. Several branches pop again after other back stack changes.
        activity.popDialogBackStack()

        // States not listed here do nothing after the marking and the dialog pop above.
        when (state) {
            is MainActivity.State.TermsAndConditions ->
                activity.showContentFragment(TermsAndConditionsFragment(), addToBackStack = false)

            is MainActivity.State.Permissions ->
                activity.showContentFragment(BaseConditionsFragment(), addToBackStack = false)

            is MainActivity.State.StartConditions ->
                activity.showContentFragment(StartConditionsFragment(), addToBackStack = false)

            is MainActivity.State.Login ->
                activity.showContentFragment(
                    LoginContainerFragment.newInstance(state.showLogin, state.showRegistration, false),
                    addToBackStack = false
                )

            is MainActivity.State.BluetoothPermission ->
                activity.showContentFragment(BluetoothPermissionFragment(), addToBackStack = false)

            is MainActivity.State.BluetoothDevices ->
                activity.showContentFragment(LoginBluetoothDevicesFragment(), addToBackStack = false)

            is MainActivity.State.SelectBluetoothDevice -> {
                // The device type travels as a fragment argument, so the fragment gets it back
                // after it is recreated.
                val fragment = LoginSelectBluetoothDeviceFragment()
                fragment.arguments = bundleOf("DEVICE_TYPE" to state.deviceType)
                // Unlike the other start screens, this one goes on the back stack, so back returns
                // to the previous start screen.
                activity.showContentFragment(fragment, addToBackStack = true)
            }

            is MainActivity.State.Logout -> {
                val exitFromApp = state.confirmed
                Logger.w("exitFromApp = $exitFromApp")
                // Pops the dialog back stack again in case something was pushed since the pop at
                // the top of the method.
                activity.popDialogBackStack()
                // A single transaction removes every DialogFragment still attached, including
                // those not on the dialog back stack.
                val transaction = activity.supportFragmentManager.beginTransaction()
                activity.supportFragmentManager.fragments
                    .filterIsInstance<DialogFragment>()
                    .forEach { dialog ->
                        transaction.remove(dialog)
                    }
                // State loss is allowed so that logout still proceeds when the activity state has
                // already been saved. The dialog removals may then be lost on restore.
                transaction.commitAllowingStateLoss()
                // Both main and full-screen stacks are popped so that no screen from the signed-in
                // session stays reachable through back.
                activity.popBackStack("MAIN_BACK_STACK_NAME")
                activity.popBackStack("FULLSCREEN_BACK_STACK_NAME")
                activity.hideProgress()

                val mainViewModel = activity.mainViewModel
                Logger.w("hideMainMapFragment")
                // Setting the map state to Removed lets the map's observers take the map fragment
                // down. This code does not remove it directly.
                mainViewModel.mapState.value = MainActivity.MapState.Removed

                // The content and app event containers are emptied only when they hold a fragment.
                // An empty container is skipped.
                activity.supportFragmentManager.findFragmentById(R.id.mainActivity_contentLayout)?.let {
                    activity.supportFragmentManager.removeFragment(it)
                }
                activity.supportFragmentManager.findFragmentById(R.id.mainActivity_appEventLayout)?.let {
                    activity.supportFragmentManager.removeFragment(it)
                }

                val logoutFragment = LogoutFragment()
                Logger.d(
                    "LogoutFragment: autoLogin ${state.clearData} autoUpdate ${state.forced} closeApp $exitFromApp",
                    null
                )
                // The three flags come from clearData, forced and confirmed in that order. The key
                // names in the bundle must match what LogoutFragment reads.
                logoutFragment.arguments = bundleOf(
                    "ARG_AUTO_LOGIN" to state.clearData,
                    "ARG_AUTO_UPDATE" to state.forced,
                    "ARG_CLOSE_APP" to exitFromApp
                )
                // Not added to the back stack, so back cannot return to the torn down session
                // screens.
                activity.showContentFragment(logoutFragment, addToBackStack = false)
            }

            is MainActivity.State.LoadState ->
                activity.showProgress(null, false, state.loading)

            is MainActivity.State.EmptyDriver,
            is MainActivity.State.BookingInWork -> {
                // don't hide chat if its progress detail
                if (activity.currentFragment !is ChatFragment) {
                    // Closes any full-screen overlay so the main screen becomes visible, unless a
                    // chat is in front.
                    activity.popBackStack("FULLSCREEN_BACK_STACK_NAME")
                }
                // A second dialog pop, after the full-screen pop, catches dialogs that belonged to
                // the popped screens.
                activity.popDialogBackStack()

                val fragmentManager = activity.supportFragmentManager
                // Searches every attached fragment, not only the current one. A MainFragment
                // hidden under other screens still counts as present.
                val mainFragment = fragmentManager.fragments.find { it is MainFragment }
                // MainFragment is added only when it is missing. Repeated EmptyDriver or
                // BookingInWork states therefore do not stack copies; the first takes the place of
                // the start's screens (the login's), which would run again when a screen over it is popped.
                if (mainFragment == null) {
                    activity.showContentFragment(MainFragment(), addToBackStack = false)
                }

                // The event fragment is added to its own container only when that container has
                // none. Repeated states therefore keep a single instance.
                activity.supportFragmentManager.addFragmentIfMissing(
                    R.id.mainActivity_appEventLayout,
                    AppEventsFragment()
                )

                // Hiding the full-screen map is delayed and runs in the activity's lifecycle
                // scope, so it is cancelled if the activity is destroyed first.
                activity.lifecycleScope.launch {
                    activity.hideFullscreenMapDelayed()
                }
            }

            is MainActivity.State.CyveVik -> {
                // Same preparation as the job accept states below, but with no progress indicator
                // shown first.
                activity.popBackStack("FULLSCREEN_BACK_STACK_NAME")
                activity.popDialogBackStack()

                val fragment = CyveVikFragment()
                fragment.arguments = bundleOf("ARG_BOOKING_ID" to state.bookingId)
                // replaceRoot false and addToBackStack false together put the screen over the
                // current root without a back stack entry.
                activity.showContentFragment(fragment, replaceRoot = false, addToBackStack = false)
                activity.lifecycleScope.launch {
                    activity.hideFullscreenMapDelayed()
                }
            }

            is MainActivity.State.JobAcceptSimpleDetails -> {
                // Progress is shown before the screen opens. It is left to the new screen or a
                // later state to hide it.
                activity.showDefaultProgress()
                activity.popBackStack("FULLSCREEN_BACK_STACK_NAME")
                activity.popDialogBackStack()

                val fragment = AcceptJobSimpleFragment()
                fragment.arguments = bundleOf("ARG_BOOKING_ID" to state.bookingId)
                // The booking id is the only argument. The screen loads everything else from that
                // id.
                activity.showContentFragment(fragment, replaceRoot = false, addToBackStack = false)
                activity.lifecycleScope.launch {
                    activity.hideFullscreenMapDelayed()
                }
            }

            is MainActivity.State.JobAcceptFullDetails -> {
                // Same sequence as the simple accept state, differing only in the fragment opened.
                activity.showDefaultProgress()
                activity.popBackStack("FULLSCREEN_BACK_STACK_NAME")
                activity.popDialogBackStack()

                val fragment = AcceptJobFullFragment()
                fragment.arguments = bundleOf("ARG_BOOKING_ID" to state.bookingId)
                activity.showContentFragment(fragment, replaceRoot = false, addToBackStack = false)
                activity.lifecycleScope.launch {
                    activity.hideFullscreenMapDelayed()
                }
            }

            is MainActivity.State.JobAcceptSimpleDetailsWithPickupDropoff -> {
                // Same sequence again, for the variant that shows pickup and drop-off.
                activity.showDefaultProgress()
                activity.popBackStack("FULLSCREEN_BACK_STACK_NAME")
                activity.popDialogBackStack()

                val fragment = AcceptJobSimplePickupDropoffFragment()
                fragment.arguments = bundleOf("ARG_BOOKING_ID" to state.bookingId)
                activity.showContentFragment(fragment, replaceRoot = false, addToBackStack = false)
                activity.lifecycleScope.launch {
                    activity.hideFullscreenMapDelayed()
                }
            }

            is MainActivity.State.JobHistory ->
                activity.showFullscreenFragment(ModuleHolder.getModule().createJobHistoryFragment())

            is MainActivity.State.JobHistoryDetails -> {
                // Opened through the content path with a back stack entry, even though it is a
                // bottom sheet.
                val fragment = BookingDetailsBottomSheet()
                fragment.arguments = bundleOf("ARG_BOOKING_ID" to state.bookingId)
                activity.showContentFragment(fragment, addToBackStack = true)
            }

            is MainActivity.State.JobPhotos -> {
                val fragment = JobPhotosFragment()
                // The job id is stored under ARG_BOOKING_ID, the key the photos screen reads for
                // its booking.
                fragment.arguments = bundleOf("ARG_BOOKING_ID" to state.jobId)
                activity.showContentFragment(fragment, addToBackStack = true)
            }

            is MainActivity.State.ImageViewer -> {
                val fragment = ImageViewerFragment()
                // The image list is copied into an ArrayList, because bundleOf stores lists only
                // as that concrete type. The start index selects the first image shown.
                fragment.arguments = bundleOf(
                    "ARG_IMAGE_PATH_LIST" to ArrayList(state.images),
                    "ARG_START_POSITION" to state.startIndex
                )
                activity.showContentFragment(fragment, addToBackStack = true)
            }

            is MainActivity.State.ScheduledJobs ->
                activity.showFullscreenFragment(ScheduledJobsContainerFragment())

            is MainActivity.State.ScheduledJobDetails -> {
                val fragment = ScheduledJobDetailsFragment()
                // The whole scheduled job item is passed in the arguments, so its type must be
                // storable in a Bundle.
                fragment.arguments = bundleOf("ARG_SCHEDULED_JOB" to state.item)
                activity.showContentFragment(fragment, addToBackStack = true)
            }

            is MainActivity.State.Bids -> {
                // Pops one entry when the VelrenixTorlaTix screen is in front. The two full-screen
                // views then swap instead of stacking on each other.
                if (activity.currentFragment is VelrenixTorlaTixFragment) {
                    activity.supportFragmentManager.popBackStack()
                }

                // Entry 0 and entry 1 of bidIds become the X and Y arguments for the circular
                // reveal. When the list is null, both arguments are null.
                val position = state.bidIds
                val fragment = BidsRecyclerFragment()
                fragment.arguments = bundleOf(
                    "ARG_CIRCULAR_REVEAL_POS_X" to position?.get(0),
                    "ARG_CIRCULAR_REVEAL_POS_Y" to position?.get(1)
                )
                // Shown as a full-screen fragment, so it is removed by the full-screen back stack
                // pops in other branches.
                activity.showFullscreenFragment(fragment)
            }

            is MainActivity.State.BidDetails -> {
                val fragment = BidDetailsBottomSheet()
                // Only the bid id is passed. The sheet looks up the bid details itself.
                fragment.arguments = bundleOf("ARG_BID_ID" to state.bidId)
                activity.showContentFragment(fragment, addToBackStack = true)
            }

            is MainActivity.State.VelrenixPelmeVik -> {
                // Mirror of the Bids branch. The bids list is popped first, so switching between
                // the two views leaves only one on the stack.
                if (activity.currentFragment is BidsRecyclerFragment) {
                    activity.supportFragmentManager.popBackStack()
                }
                activity.showFullscreenFragment(VelrenixTorlaTixFragment())
            }

            is MainActivity.State.VelrenixPelmeVikMap -> {
                val fragment = ModuleHolder.getModule().createVelrenixTorlaTixMapFragment()
                val bundle = Bundle()
                // The booking id is stored as the heat zone id for the map screen.
                bundle.putSerializable("ARG_HEAT_ZONE_ID", state.bookingId)
                val latLng = state.location
                // Without a location the map gets no options and keeps its default camera. With
                // one, it opens centred there at zoom level 17.
                if (latLng != null) {
                    val options = GoogleMapOptions()
                    options.camera(CameraPosition.fromLatLngZoom(latLng, 17f))
                    // Stored under MapOptions, the key the map fragment reads its Google Maps
                    // options from.
                    bundle.putParcelable("MapOptions", options)
                }
                fragment.arguments = bundle
                activity.showContentFragment(fragment, addToBackStack = true)
            }

            is MainActivity.State.Payments -> {
                val fragment = PaymentsFragment()
                // fromBooking and message from the state are passed as the finish flag and the
                // request key for the payments screen.
                fragment.arguments = bundleOf(
                    "FINISH_WHEN_SUCCESS_ARG" to state.fromBooking,
                    "REQUEST_KEY_ARG" to state.message
                )
                activity.showContentFragment(fragment, addToBackStack = true)
            }

            is MainActivity.State.DriverNews ->
                activity.showContentFragment(DriverNewsFragment(), addToBackStack = true)

            is MainActivity.State.ManageStripe ->
                activity.showContentFragment(ManageStripeFragment(), addToBackStack = true)

            is MainActivity.State.Ranks ->
                activity.showContentFragment(RanksFragment(), addToBackStack = true)

            is MainActivity.State.RankServices -> {
                // Created through the module holder and given the rank's id and name from the
                // state.
                val fragment = ModuleHolder.getModule().createRankServiceQueueRecyclerFragment()
                fragment.arguments = bundleOf(
                    "ARG_RANK_ID" to state.rank.id,
                    "ARG_RANK_NAME" to state.rank.name
                )
                activity.showContentFragment(fragment, addToBackStack = true)
            }

            is MainActivity.State.SearchAddress -> {
                // Skipped when the search screen is already in front, so repeated states do not
                // stack copies.
                if (activity.currentFragment !is SearchAddressFragment) {
                    val fragment = SearchAddressFragment()
                    // Edit mode and stop id are passed alongside the booking id. The stop id may
                    // be null, as the status handler posts it that way.
                    fragment.arguments = bundleOf(
                        "ARG_BOOKING_ID" to state.bookingId,
                        "ARG_EDIT_STOP_MODE" to state.editMode,
                        "ARG_STOP_ID" to state.stopId
                    )
                    activity.showContentFragment(fragment, addToBackStack = true)
                }
            }

            is MainActivity.State.ChatMessages ->
                activity.showContentFragment(ChatLastMessagesFragment(), addToBackStack = true)

            is MainActivity.State.ChatPassenger -> {
                // Each check reads the current fragment's arguments. A missing or non-UUID value
                // casts to null, which matches only a null id in the state.
                val isChatOpen = activity.currentFragment is ChatFragment
                val sameOwner =
                    activity.currentFragment?.arguments?.getSerializable("ARG_OWNER_ID") as? UUID == state.ownerId
                val sameChat =
                    activity.currentFragment?.arguments?.getSerializable("ARG_CHAT_ID") as? UUID == state.chatId
                val sameBooking =
                    activity.currentFragment?.arguments?.getSerializable("ARG_BOOKING_ID") as? UUID == state.passengerId

                // Open the chat unless exactly this chat is already shown
                if (!isChatOpen || !sameOwner || !sameChat || !sameBooking) {
                    val fragment = ChatFragment()
                    // The booking key is filled from passengerId, which is the value compared in
                    // sameBooking above. Both sides must stay on the same field.
                    fragment.arguments = bundleOf(
                        "ARG_OWNER_ID" to state.ownerId,
                        "ARG_CHAT_ID" to state.chatId,
                        "ARG_BOOKING_ID" to state.passengerId,
                        "ARG_PASSENGER_NAME" to state.passengerName,
                        "ARG_ENABLE_SEND_MESSAGES" to state.isOnline
                    )
                    activity.showContentFragment(fragment, addToBackStack = true)
                }
            }

            is MainActivity.State.ChatController -> {
                // Only checks the current fragment, so an InjectedFragment further down the stack
                // does not prevent another copy.
                if (activity.currentFragment !is InjectedFragment) {
                    activity.showContentFragment(InjectedFragment(), addToBackStack = true)
                }
            }

            is MainActivity.State.Update ->
                activity.showContentFragment(
                    LoginContainerFragment.newInstance(false, true, true),
                    addToBackStack = true
                )

            is MainActivity.State.PaymentInitiation -> {
                val fragment = PaymentInitiationFragment()
                // The request key and redirect are passed along with the parameters needed to
                // continue a payment transaction.
                fragment.arguments = bundleOf(
                    "REQUEST_KEY" to state.requestKey,
                    "REDIRECT_ARG" to state.redirect,
                    "CONTINUE_PAYMENT_TRANSACTION_PARAMS_ARG" to state.continuePaymentTransactionParams
                )
                activity.showContentFragment(fragment, addToBackStack = true)
            }

            is MainActivity.State.Signature -> {
                val fragment = SignatureContainerFragment()
                // Serializable puts are used because the ids, the passenger and the job status are
                // passed as serializable objects.
                val bundle = Bundle()
                bundle.putSerializable("ARG_BOOKING_ID", state.bookingId)
                bundle.putSerializable("ARG_STOP_ID", state.stopId)
                bundle.putSerializable("ARG_PASSENGER", state.passenger)
                // The next status is stored here so that SignatureTaken can carry it back and
                // finish the status change.
                bundle.putSerializable("ARG_NEXT_STATUS", state.jobStatus)
                fragment.arguments = bundle
                activity.showContentFragment(fragment, addToBackStack = true)
            }

            is MainActivity.State.SignatureTaken -> {
                // The signature screen is closed by popping the full-screen stack, its own entry
                // included. The status change then continues only when a next status was carried.
                // With a null status, the pop is the only effect.
                activity.supportFragmentManager.popBackStack("FULLSCREEN_BACK_STACK_NAME", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                // The change is submitted with false as its second argument, the same call the
                // status flow would make.
                val status = state.jobStatus
                if (status != null) {
                    activity.changeStatusViewModel.changeStatus(status, false)
                }
            }

            is MainActivity.State.Payment3DS -> {
                val fragment = PaymentWebFragment()
                // Shares the REQUEST_KEY and REDIRECT_ARG keys with payment initiation, so both
                // web screens read the same keys.
                fragment.arguments = bundleOf(
                    "REQUEST_KEY" to state.requestKey,
                    "REDIRECT_ARG" to state.redirect
                )
                activity.showContentFragment(fragment, addToBackStack = true)
            }

            is MainActivity.State.SumupFlowState -> {
                // A null booking id chooses the empty fragment with no arguments. Otherwise the id
                // goes under BOOKING_ID.
                val bookingId = state.bookingId
                Logger.d("Open Sumup Fragment: $bookingId", null)
                val fragment = if (bookingId == null) {
                    SumupEmptyFragment()
                } else {
                    SumupFragment().apply {
                        arguments = bundleOf("BOOKING_ID" to bookingId)
                    }
                }
                activity.showContentFragment(fragment, addToBackStack = true)
            }

            is MainActivity.State.QrCodePayment -> {
                val fragment = QrCodePaymentFragment()
                // Only the booking id is passed. The status handler posts this state once no
                // prompt is needed.
                fragment.arguments = bundleOf("ARG_BOOKING_ID" to state.bookingId)
                activity.showContentFragment(fragment, addToBackStack = true)
            }
        }
    }

    /**
     * Updates the status button fragment for each state of a status change. Almost every branch
     * hides progress first, so the spinner from Loading never stays up after a result. A few
     * branches go on by posting a new screen state through the app view model instead of opening
     * UI directly.
     */
    private fun handleJobChangeStatusScreenState(
        fragment: MainStatusButtonFragment,
        state: ScreenState,
    ) {
        // with(fragment) makes the calls below such as showDialog, getString and appViewModel run
        // on the fragment.
        with(fragment) {
            when (state) {
                is ScreenState.Loading -> showProgress()

                is ScreenState.Success<*> -> hideProgress(null)

                is ChangeStatusInteractor.State.SearchStopScreen -> {
                    // The stop type is passed where SearchAddress expects its edit mode, and the
                    // stop id is left null.
                    hideProgress(null)
                    appViewModel.postState(
                        MainActivity.State.SearchAddress(state.bookingId, state.stopType, null)
                    )
                }

                is ChangeStatusInteractor.State.AtPickupOrPobMeterPriceRequired -> {
                    hideProgress(null)
                    val dialog = AtPickupPriceDialog()
                    // Logged before the dialog is built, so the booking and target status are
                    // recorded even if showing fails.
                    Logger.w("Create AtPickupOrPobMeterPriceDialog: bookingId ${state.bookingId} nextStatus ${state.nextStatus}")
                    val bundle = Bundle()
                    bundle.putSerializable("ARG_BOOKING_ID", state.bookingId)
                    // The next status is passed so the dialog can resume the status change once
                    // the price is entered.
                    bundle.putSerializable("ARG_NEXT_STATUS", state.nextStatus)
                    dialog.arguments = bundle
                    showDialog(dialog)
                }

                is ChangeStatusInteractor.State.AtDropOffMeterPriceRequired -> {
                    hideProgress(null)
                    val dialog = MeterPriceDialog()
                    val bundle = Bundle()
                    // Only the booking id is passed, unlike the pickup price dialog, which also
                    // needs the next status.
                    bundle.putSerializable("ARG_BOOKING_ID", state.bookingId)
                    dialog.arguments = bundle
                    showDialog(dialog)
                }

                is ChangeStatusInteractor.State.SplitPaymentReminder -> {
                    hideProgress(null)
                    val dialog = SplitPaymentReminderDialog()
                    dialog.arguments = bundleOf("ARG_BOOKING_ID" to state.bookingId)
                    showDialog(dialog)
                }

                is ChangeStatusInteractor.State.StartCommonTerminalPayment -> {
                    // Nothing is started for a common terminal
                    hideProgress(null)
                }

                is ChangeStatusInteractor.State.StartSquareTerminalPayment -> {
                    // Builds an explicit intent for the payment activity named by its class
                    // string, using the application context. The activity must exist in the
                    // installed package.
                    hideProgress(null)
                    val booking = state.booking
                    // The currency comes from the account settings, not from the state.
                    val currencyCode = AppPrefs.SettingsStore.AccountSettings.currencyCode
                    Intent()
                        .setClassName(
                            App.getInstance().applicationContext,
                            "com.telsaria.taxi.mobile.driver.square.ui.SquarePaymentActivity"
                        )
                        .putExtra("ACTION", "PAYMENT")
                        .putExtra("BOOKING_ID", booking.id)
                        .putExtra("BOOKING_NUMBER", state.bookingNumber)
                        .putExtra("AMOUNT", state.price)
                        .putExtra("CURRENCY_CODE", currencyCode)
                        .also {
                            // Launched through the fragment's launcher, so the result returns to
                            // the fragment.
                            callLauncher.launch(it, null)
                        }
                }

                is ChangeStatusInteractor.State.StartSumupPaymentFlow -> {
                    hideProgress(null)
                    Logger.d("startSumupPaymentFlow", null)
                    // Hands over to the activity route, where a null booking id opens the empty
                    // flow screen.
                    appViewModel.postState(MainActivity.State.SumupFlowState(state.bookingId))
                }

                is ChangeStatusInteractor.State.StartMyPosPaymentFlow -> {
                    hideProgress(null)
                    // The flow is started by the app-wide booking listener with this fragment's
                    // context. requireContext throws if the fragment is detached.
                    App.getInstance().bookingLaunchListener.startMyPosPaymentFlow(requireContext())
                }

                is ChangeStatusInteractor.State.SquareAppError -> {
                    hideProgress(null)
                    // The install prompt uses the cancel button text. Its result is delivered
                    // under the given request key, which the fragment must listen on.
                    showDialog(
                        MessageDialog.newInstance(
                            title = getString(R.string.squarePayment_errorDialog_title),
                            message = getString(R.string.squarePayment_errorDialog_appNotInstalledError),
                            cancelText = getString(R.string.squarePayment_errorDialog_buttonInstallTitle),
                            requestKey = "MAIN_STATUS_BUTTON_FRAGMENT_SQUARE_APP_NOT_INSTALL_DIALOG_KEY"
                        )
                    )
                }

                is ChangeStatusInteractor.State.FinishJobConfirm -> {
                    hideProgress(null)
                    val dialog = ModuleHolder.getModule().createFinishJobDialog()
                    val bundle = Bundle()
                    bundle.putSerializable("ARG_BOOKING_ID", state.bookingId)
                    // The dialog answers under FINISH_JOB_DIALOG_KEY, the key the fragment must
                    // listen for to finish the job.
                    bundle.putString("REQUEST_KEY", "FINISH_JOB_DIALOG_KEY")
                    dialog.arguments = bundle
                    showDialog(dialog)
                }

                is ChangeStatusInteractor.State.ShowFinalPrice -> {
                    hideProgress(null)
                    val dialog = ModuleHolder.getModule().createFinalPriceDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("ARG_BOOKING_NUMBER", state.number)
                    bundle.putSerializable("ARG_FINAL_PRICE", state.price)
                    dialog.arguments = bundle
                    // Shown on the activity's fragment manager, not through showDialog, so the
                    // dialog is not tied to this fragment.
                    dialog.show(requireActivity().supportFragmentManager, "FULLSCREEN_BACK_STACK_NAME")
                }

                is ChangeStatusInteractor.State.JobFinished -> {
                    hideProgress(null)
                    requireActivity() as MainActivity
                }

                is ChangeStatusInteractor.State.Signature -> {
                    hideProgress(null)
                    // The signature screen is requested through the app view model with the next
                    // status, so SignatureTaken can finish the change later.
                    appViewModel.showSignatureScreen(
                        state.bookingId,
                        state.stopId,
                        state.passenger,
                        state.nextStatus
                    )
                    // A null or empty passenger name is replaced by the unknown passenger string,
                    // so the toast always names someone.
                    val passenger: String = state.passenger.name.let {
                        if (it.isNullOrEmpty()) getString(R.string.takeSignatureFragment_signature_unknownPassenger)
                        else it
                    }
                    val messageId: Int = R.string.signature_takeSignatureBeforeChangeStatus
                    val message: String = getString(messageId, passenger)
                    // The passenger is both formatted into the message and passed as an argument.
                    // activity may be null after detach, and then no toast is shown.
                    activity?.showToast(message, arrayOf(passenger))
                }

                is ChangeStatusInteractor.State.Voucher -> {
                    hideProgress(null)
                    // Uses the same signature screen as Signature but shows no toast.
                    appViewModel.showSignatureScreen(state.bookingId, state.stopId, state.passenger, state.nextStatus)
                }

                is ChangeStatusInteractor.State.AddParcelContact -> {
                    hideProgress(null)
                    val dialog = AddReceiverDialog()
                    val bundle = Bundle()
                    // The booking id uses the BOOKING_ID key while the other values use ARG_ keys.
                    // Each key must match what the dialog reads.
                    bundle.putSerializable("BOOKING_ID", state.bookingId)
                    bundle.putSerializable("ARG_STOP_ID", state.stopId)
                    bundle.putSerializable("ARG_NEXT_STATUS", state.nextStatus)
                    bundle.putSerializable("ARG_STOP_TYPE", state.stopType)
                    dialog.arguments = bundle
                    showDialog(dialog)
                }

                is ChangeStatusInteractor.State.TimeLimitToFinishJobExceededState -> {
                    hideProgress(null)
                    val dialog = TimeLimitExceededDialog()
                    // Only tells the dialog whether calling the controller is allowed.
                    dialog.arguments = bundleOf(
                        "ARG_CALL_TO_CONTROLLER_IS_AVAILABLE" to state.callControllerEnabled
                    )
                    showDialog(dialog)
                }

                is ChangeStatusInteractor.State.QrCodePayment -> {
                    // While a prompt is still required, nothing happens here, and any progress
                    // shown earlier stays visible.
                    if (!state.showPrompt) {
                        hideProgress(null)
                        appViewModel.postState(MainActivity.State.QrCodePayment(state.bookingId))
                    }
                }

                is ScreenState.Error -> {
                    hideProgress(null)
                    // R.string.serverError is passed with the error state to showErrorDialog.
                    showErrorDialog(state, R.string.serverError)
                }

                is ChangeStatusInteractor.State.BackwardStatusTimeout -> {
                    hideProgress(null)
                    // A null message becomes an empty string, so showMessage always gets a
                    // non-null text.
                    showMessage(state.message.orEmpty())
                }

                is ChangeStatusInteractor.State.QuanetroHiredRequired -> {
                    hideProgress(null)
                    // Shows the Quanetro screen as a dialog through the same helper as the other
                    // dialogs.
                    showDialog(QuanetroFragment())
                }

                else -> hideProgress(null)
            }
        }
    }
}
