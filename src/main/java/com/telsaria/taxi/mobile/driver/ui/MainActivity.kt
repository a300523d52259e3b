/*
 * Hosts the driver app's screens in one activity and switches them with fragment transactions
 * driven by view-model state. mainViewModel.screenState is the main route. Each State it carries
 * becomes a fragment in the content or fullscreen layer, and any State the mapping does not list
 * goes to StateHandler. BlockerDialogState values drive the update footer and the mileage dialog,
 * and mapState adds or removes the map layer. Many action view models are observed through
 * observeBookingSession, so their progress and errors show here. onCreate sets the font scale,
 * splash, orientation and immersive mode, then registers a Bluetooth receiver, a settings observer
 * and a back callback that walks the layers from top to bottom; onDestroy unregisters the receiver
 * and the observer, and PendingIntentFactory builds intents that bring the running activity back,
 * where onNewIntent opens a chat.
 */
package com.telsaria.taxi.mobile.driver.ui

import app.dialogs.SearchAddressFragment
import app.dialog3.StateHandler
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.list.BaseLayoutFragment
import app.ui.list.ResumeListener
import app.job.edit.AtDropOffMeterPriceActionViewModel
import app.job.edit.ChangePaymentTypeViewModel as BookingViewModelAlias
import app.job.edit.ChangeServiceViewModel
import app.job.edit.EditPassengerActionViewModel
import pritelor.vm.PriteLorActionViewModel as RankInteractorAlias
import app.job.edit.SharedStateViewModel
import app.job.edit.StopActionViewModel
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.core.injector.extViewModels
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.BluetoothDeviceType
import com.telsaria.taxi.mobile.driver.db.data.ContinuePaymentTransactionParams
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import com.telsaria.taxi.mobile.driver.db.data.Rank
import com.telsaria.taxi.mobile.driver.db.data.ScheduledJob
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardRedirect
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.AddReceiverActionViewModel
import com.telsaria.taxi.mobile.driver.ui.main.vm.TelephonyViewModel
import com.telsaria.taxi.mobile.driver.ui.news.vm.MandatoryNewsViewModel
import com.telsaria.taxi.mobile.driver.ui.mock_location_issue.MockLocationDialogFragment
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import com.stripe.android.connect.EmbeddedComponentManager
import com.stripe.android.connect.PrivateBetaConnectSDK
import app.core.AppPrefs2
import app.core.AuthStateFlows
import common.hideKeyboard
import providers.ComponentHolder
import app.statusflow.ChangeStatusViewModel
import androidx.lifecycle.Observer
import app.core.showDialogInManager
import app.input.filters.MileageDialogFragment
import app.mainscreen.ActionStateHandler
import app.mainscreen.DownloadReportsStateHandler
import app.mainscreen.MeterPriceStateHandler
import app.mainscreen.ShowSuccessMessageHandler
import app.mainscreen.mileageStateHandler
import app.mainscreen.telephonyStateHandler
import app.ui.callbacks.MultiCaseLambda
import app.ui.compose.ScreenStateHandler
import app.payments.stripe.BackHandlerViewModel
import app.statusflow.GoChargingActionViewModel
import app.statusflow.LogoutConfirmationViewModel
import app.statusflow.MileageActionViewModel
import app.statusflow.NoShowActionViewModel
import java.util.UUID
import jobdetails.alerts.JobDetailsFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LogMasker
import app.main.callbacks.MainMapFragment
import app.util.ServiceLocator as ServiceHolderTwo
import cyvevik.SelectCancelReasonActionViewModel
import cyvevik.SelectDeclineReasonActionViewModel
import app.config2.DownloadReportActionViewModel
import app.common.BuildVersionUtils
import app.common.popBackStack
import app.common.addFragmentIfMissing
import appevents.AppEventsFragment
import utils.restoreSystemUi
import app.viewmodel.BaseViewModel
import androidx.core.os.bundleOf
import app.acceptjob.AcceptJobFullFragment
import app.acceptjob.AcceptJobSimpleFragment
import app.acceptjob.AcceptJobSimplePickupDropoffFragment
import app.acceptjob.CyveVikFragment
import app.bids.VelrenixTorlaTixFragment
import app.bids.VelrenixTorlaTixMapFragment
import app.booking.ChatFragment
import app.bookingdetails.BookingDetailsBottomSheet
import app.bookingdetails.JobHistoryFragment
import app.dialog2.QrCodePaymentFragment
import app.injector.InjectedFragment
import app.jobdetails.ScheduledJobDetailsFragment
import app.jobdetails.ScheduledJobsContainerFragment
import app.launch.ChatLastMessagesFragment
import app.login.LoginContainerFragment
import app.photos.ImageViewerFragment
import app.photos.JobPhotosFragment
import app.screen.DriverNewsFragment
import app.ui.start.LoginBluetoothDevicesFragment
import app.ui.start.LoginSelectBluetoothDeviceFragment
import app.stripe.onboarding.ManageStripeFragment
import app.ui.rank2.RankServiceQueueRecyclerFragment
import app.ui.rank2.RanksFragment
import app.ui.start.BaseConditionsFragment
import app.ui.start.LogoutFragment
import app.ui.start.StartConditionsFragment
import app.ui.start.TermsAndConditionsFragment
import bids.BidDetailsBottomSheet
import bids.BidsRecyclerFragment
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.telsaria.taxi.mobile.driver.ui.main.MainFragment
import payments.PaymentInitiationFragment
import payments.PaymentWebFragment
import payments.PaymentsFragment
import signature.SignatureContainerFragment

/**
 * The activity stacks its screens in containers from activity__main: a content layer, a fullscreen
 * layer above it, a dialog layer, a map layer, an app events layer and a progress cover. The back
 * callback and the state observers below find their fragments by these container ids.
 */
open class MainActivity : AppCompatActivity() {
    /**
     * Every delegate here is read lazily on first access, which for most of them is their observe
     * call in onCreate. Each viewModels() instance is scoped to this activity, so fragments that
     * request the same type at activity scope share it.
     */
    val mainViewModel: MainActivityViewModel by extViewModels()
    private val jobViewModel: RankInteractorAlias by viewModels()
    private val driverStateViewModel: EditPassengerActionViewModel by viewModels()
    private val bookingViewModel: BookingViewModelAlias by viewModels()
    private val dispatchViewModel: StopActionViewModel by viewModels()
    private val paymentViewModel: NoShowActionViewModel by viewModels()
    private val jobHistoryViewModel: SharedStateViewModel by viewModels()
    private val quanetroViewModel: AtDropOffMeterPriceActionViewModel by extViewModels()
    private val chatViewModel: MileageActionViewModel by viewModels()
    private val scheduledJobsViewModel: SelectCancelReasonActionViewModel by viewModels()
    private val stripeViewModel: SelectDeclineReasonActionViewModel by viewModels()
    private val telephonyViewModel: TelephonyViewModel by extViewModels()
    private val sumupViewModel: LogoutConfirmationViewModel by viewModels()
    private val driverNewsViewModel: DownloadReportActionViewModel by viewModels()
    private val profileViewModel: GoChargingActionViewModel by viewModels()
    private val addReceiverViewModel: AddReceiverActionViewModel by viewModels()
    private val rankViewModel: ChangeServiceViewModel by viewModels()
    private val mandatoryNewsViewModel: MandatoryNewsViewModel by viewModels()
    val changeStatusViewModel: ChangeStatusViewModel by extViewModels()
    private val backHandlerViewModel: BackHandlerViewModel by viewModels()

    /**
     * Registered in onCreate and unregistered in onDestroy, so it hears Bluetooth link drops for
     * the whole life of the activity, including while it is stopped.
     */
    private val bluetoothDisconnectReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == BluetoothDevice.ACTION_ACL_DISCONNECTED) {
                // An intent that carries no device extra is ignored.
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return

                // postValue delivers the device to observers on the main thread; if several
                // disconnects arrive before delivery, only the last device reaches them.
                mainViewModel.bluetoothDeviceLiveData.postValue(device)
                ComponentHolder.get().bluetooth().connection
            }
        }
    }

    /**
     * Each fullscreen screen is added on top of whatever the fullscreen layer holds, rather than
     * replacing it. Each transaction is recorded under FULLSCREEN_BACK_STACK_NAME, so back pops
     * them one at a time and the BookingInWork and pending handlers can pop them by that name. The
     * same slide animations play on entering and on popping.
     */
    fun showFullscreenFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.anim_slide_enter_rtl,
                R.anim.anim_slide_exit_ltr,
                R.anim.anim_slide_enter_rtl,
                R.anim.anim_slide_exit_ltr
            )
            .add(R.id.mainActivity_fullscreenLayout, fragment)
            .addToBackStack("FULLSCREEN_BACK_STACK_NAME")
            .commitAllowingStateLoss()
    }

    /**
     * The observer is bound to this activity's lifecycle. Loading shows the progress, an error its
     * dialog; then onState gets the state.
     */
    fun observeBookingSession(viewModel: BaseViewModel, onState: (ScreenState?) -> Unit = {}) {
        viewModel.getState().observe(this, Observer(ActionStateHandler(viewModel, this) { onState(it as ScreenState?) }))
    }

    /**
     * Only addToBackStack has no default. Everything else defaults to a fade that replaces the
     * content layer, recorded under MAIN_BACK_STACK_NAME. Example:
     * showContentFragment(RanksFragment(), addToBackStack = true) replaces the content, and back
     * restores the previous screen with popEnterAnim 0, so it appears without animation while the
     * ranks screen fades out.
     */
    fun showContentFragment(
        fragment: Fragment,
        animate: Boolean = true,
        addToBackStack: Boolean,
        backStackName: String = "MAIN_BACK_STACK_NAME",
        enterAnim: Int = R.anim.anim_fade_in,
        exitAnim: Int = R.anim.anim_fade_out,
        popEnterAnim: Int = 0,
        popExitAnim: Int = R.anim.anim_fade_out,
        containerId: Int = R.id.mainActivity_contentLayout,
        replaceRoot: Boolean = true,
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        if (animate) {
            // The animations are set before replace or add, because a transaction applies them
            // only to operations added after this call.
            transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
        }
        // With replaceRoot false, the new fragment is laid over the current one, which stays
        // attached underneath.
        if (replaceRoot) transaction.replace(containerId, fragment) else transaction.add(containerId, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(backStackName)
        }
        transaction.commitAllowingStateLoss()
    }

    /** Hands a place to the view model; its addressOnMap observer shows it with [showLocationOnMap]. */
    fun showOnMap(latLng: LatLng) = mainViewModel.addressOnMap.post(latLng)

    fun showLocationOnMap(latLng: LatLng) {
        LogMasker.logWithRestTag("User clicked Show location on the map")

        // The details sheet is collapsed first so the map behind it can be seen; if the activity
        // holds no JobDetailsFragment, this step does nothing.
        val bottomSheet = supportFragmentManager.fragments
            .firstOrNull { it is JobDetailsFragment } as JobDetailsFragment?
        bottomSheet?.collapse()

        // Without a map fragment in the map layer, the camera is not touched. Both flags are
        // written before moveCameraWithDefaults runs, so that call already sees them. A bearing of
        // 0f turns the map north up.
        getMapFragment()?.apply {
            followingLocation = false
            isCameraMovedByUser = true
            moveCameraWithDefaults(latLng, newBearing = 0f)
        }
    }

    fun handleBackNavigation() {
        // popBackStackImmediate throws once the state is saved, so isStateSaved is checked first;
        // in that case, or when the back stack is empty, the activity finishes. Example: with one
        // back-stack entry, the first back pops it and the next one finishes the activity.
        if (!supportFragmentManager.isStateSaved && supportFragmentManager.popBackStackImmediate()) {
            return
        }
        finish()
    }

    @OptIn(PrivateBetaConnectSDK::class)
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved font scale is written into the configuration before super.onCreate and
        // setContentView, so every view inflated afterwards uses it; with no saved value it stays
        // at 1.0.
        val config = resources.configuration
        config.fontScale = AppPrefs2.preferences.getFloat("TOTAL_FONT_SCALE", 1.0f)
        resources.updateConfiguration(config, resources.displayMetrics)

        // installSplashScreen has to be called before super.onCreate.
        installSplashScreen()
        enableEdgeToEdge()

        // Keeps the layout from being pushed up when the keyboard shows up
        if (BuildVersionUtils.isApi30OrAbove()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        super.onCreate(savedInstanceState)

        EmbeddedComponentManager.onActivityCreate(this)
        // Screens narrower than 600dp at their smallest side are locked to portrait. A phone 411dp
        // wide is locked, while a tablet 800dp wide can still rotate.
        if (resources.configuration.smallestScreenWidthDp < 600) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity__main)
        // The layout extends under the system bars and both bars are hidden; with
        // IMMERSIVE_STICKY, a swipe shows them only for a moment. The login-type states call
        // restoreSystemUi later.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        registerReceiver(bluetoothDisconnectReceiver, IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED))

        // The observer is registered on Settings.System.CONTENT_URI with notifyForDescendants set
        // to true, so a change to any system setting reaches it, not only volume. onDestroy
        // unregisters the same object.
        val volumeObserver = ComponentHolder.get().volumeObserver
        volumeObserver.context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            volumeObserver
        )

        // The callback is bound to this activity's lifecycle and enabled from the start, so it
        // replaces the default back behaviour entirely.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                LogMasker.logError("onBackPressed", null)
                val cover = findViewById<View>(R.id.mainActivity_progress)
                // While the progress cover from LoadState is visible, back is swallowed, so the
                // user cannot leave a running request by going back.
                if (cover.visibility == View.VISIBLE) return

                // The layers are searched from the top: dialog, then fullscreen, then content, and
                // only the first non-empty one is asked. Example: a dialog over a fullscreen
                // screen gets the press even if the fullscreen screen is a ResumeListener.
                val dialog = supportFragmentManager.findFragmentById(R.id.mainActivity_dialogLayout)
                    ?: supportFragmentManager.findFragmentById(R.id.mainActivity_fullscreenLayout)
                    ?: supportFragmentManager.findFragmentById(R.id.mainActivity_contentLayout)
                // A ResumeListener handles back itself. Any other fragment, or an empty content
                // layer, falls back to handleBackNavigation.
                when (dialog) {
                    is ResumeListener -> dialog.onBackPressed()
                    else -> handleBackNavigation()
                }
            }
        })

        // screenState carries State and BlockerDialogState values. This observer, the navigation
        // observer and the mileage observer each receive every value and act only on their own
        // type.
        mainViewModel.screenState.observe(this) {
            if (it is BlockerDialogState.UpdateAlert) {
                // If the layout has no update footer, the alert is dropped.
                findViewById<FooterUpdateView>(R.id.mainActivity_updateAvailable)?.show(
                    it.enabled,
                    it.title,
                    it.message
                )
            }
        }

        // Maps each navigation State to a fragment transaction. BlockerDialogState values reach
        // this observer too, but they match no branch because none of them is a State.
        mainViewModel.screenState.observe(this) {
            when (it) {
                is State.Login -> {
                    showContentFragment(
                        LoginContainerFragment.newInstance(it.showLogin, it.showRegistration, false),
                        addToBackStack = false
                    )
                    // Screens at the start of a session restore the system UI 1.5 seconds after
                    // they are shown. lifecycleScope cancels the delay if the activity is
                    // destroyed first.
                    lifecycleScope.launch {
                        delay(1500L)
                        restoreSystemUi(this@MainActivity)
                    }
                }
                is State.Logout -> {
                    // The logout screen comes through the state handler, which gives it its
                    // arguments (a confirmed logout closes the app when it is done).
                    StateHandler(this, 1)(it)
                    // Only an unconfirmed logout restores the system UI; a confirmed one skips
                    // this step.
                    if (!it.confirmed) {
                        lifecycleScope.launch {
                            delay(1500L)
                            restoreSystemUi(this@MainActivity)
                        }
                    }
                }
                is State.Signature -> {
                    showFullscreenFragment(
                        SignatureContainerFragment().apply {
                            arguments = bundleOf(
                                "ARG_BOOKING_ID" to it.bookingId,
                                "ARG_STOP_ID" to it.stopId,
                                "ARG_PASSENGER" to it.passenger,
                                "ARG_NEXT_STATUS" to it.jobStatus
                            )
                        }
                    )
                }
                is State.TermsAndConditions -> {
                    showContentFragment(TermsAndConditionsFragment(), addToBackStack = false)
                    lifecycleScope.launch {
                        delay(1500L)
                        restoreSystemUi(this@MainActivity)
                    }
                }
                State.VelrenixPelmeVik -> {
                    showFullscreenFragment(VelrenixTorlaTixFragment())
                }
                is State.VelrenixPelmeVikMap -> {
                    // With no location, MapOptions is null; otherwise the camera starts on the
                    // location at zoom 17. The booking id is passed under ARG_HEAT_ZONE_ID.
                    showFullscreenFragment(
                        VelrenixTorlaTixMapFragment().apply {
                            arguments = bundleOf(
                                "ARG_HEAT_ZONE_ID" to it.bookingId,
                                "MapOptions" to it.location?.let { location ->
                                    GoogleMapOptions().camera(CameraPosition.fromLatLngZoom(location, 17f))
                                }
                            )
                        }
                    )
                }
                State.ManageStripe -> {
                    showFullscreenFragment(ManageStripeFragment())
                }
                State.DriverNews -> {
                    showFullscreenFragment(DriverNewsFragment())
                }
                State.ChatMessages -> {
                    showFullscreenFragment(ChatLastMessagesFragment())
                }
                is State.RankServices -> {
                    // The fragment is built by the module from ModuleHolder. Only the rank's id
                    // and name are passed to it, not the Rank itself.
                    showFullscreenFragment(
                        app.di.ModuleHolder.getModule().createRankServiceQueueRecyclerFragment().apply {
                            arguments = bundleOf(
                                "ARG_RANK_ID" to it.rank.id,
                                "ARG_RANK_NAME" to it.rank.name
                            )
                        }
                    )
                }
                State.Update -> {
                    showFullscreenFragment(InstallUpdateFragment())
                }
                is State.ImageViewer -> {
                    showFullscreenFragment(
                        ImageViewerFragment().apply {
                            arguments = bundleOf(
                                "ARG_IMAGE_PATH_LIST" to it.images,
                                "ARG_START_POSITION" to it.startIndex
                            )
                        }
                    )
                }
                State.Ranks -> {
                    // The details sheet is closed before the ranks screen replaces the content.
                    // Because of the back-stack entry, back brings the previous content screen
                    // back.
                    closeBottomFragment()
                    showContentFragment(RanksFragment(), addToBackStack = true)
                }
                State.ScheduledJobs -> {
                    closeBottomFragment()
                    showFullscreenFragment(ScheduledJobsContainerFragment())
                }
                is State.ScheduledJobDetails -> {
                    closeBottomFragment()
                    showFullscreenFragment(
                        ScheduledJobDetailsFragment().apply { arguments = bundleOf("ARG_SCHEDULED_JOB" to it.item) }
                    )
                }
                is State.Bids -> {
                    // The first two entries of bidIds become the reveal X and Y. A null array
                    // gives two null arguments; otherwise the array must hold at least two
                    // entries, or get throws.
                    closeBottomFragment()
                    showFullscreenFragment(
                        BidsRecyclerFragment().apply {
                            arguments = bundleOf(
                                "ARG_CIRCULAR_REVEAL_POS_X" to it.bidIds?.get(0),
                                "ARG_CIRCULAR_REVEAL_POS_Y" to it.bidIds?.get(1)
                            )
                        }
                    )
                }
                is State.BidDetails -> {
                    closeBottomFragment()
                    showFullscreenFragment(
                        BidDetailsBottomSheet().apply { arguments = bundleOf("ARG_BID_ID" to it.bidId) }
                    )
                }
                is State.SearchAddress -> {
                    showFullscreenFragment(
                        SearchAddressFragment.getInstance(it.bookingId, it.editMode, it.stopId)
                    )
                }
                is State.Payments -> {
                    // Only payments not started from a booking are handled here: the sheet closes
                    // and PaymentsFragment replaces the content with a back-stack entry.
                    // FINISH_WHEN_SUCCESS_ARG is therefore always false in this branch, and
                    // booking payments go to StateHandler.
                    if (!it.fromBooking) {
                        closeBottomFragment()
                        showContentFragment(
                            PaymentsFragment().apply {
                                arguments = bundleOf("FINISH_WHEN_SUCCESS_ARG" to it.fromBooking, "REQUEST_KEY_ARG" to it.message)
                            },
                            addToBackStack = true
                        )
                    } else StateHandler(this, 1)(it)
                }
                is State.QrCodePayment -> {
                    showFullscreenFragment(
                        QrCodePaymentFragment().apply { arguments = bundleOf("ARG_BOOKING_ID" to it.bookingId) }
                    )
                }
                State.Permissions -> {
                    showContentFragment(BaseConditionsFragment(), addToBackStack = false)
                    lifecycleScope.launch {
                        delay(1500L)
                        restoreSystemUi(this@MainActivity)
                    }
                }
                is State.PaymentInitiation -> showContentFragment(
                    PaymentInitiationFragment().apply {
                        arguments = bundleOf(
                            "REQUEST_KEY" to it.requestKey,
                            "REDIRECT_ARG" to it.redirect,
                            "CONTINUE_PAYMENT_TRANSACTION_PARAMS_ARG" to it.continuePaymentTransactionParams
                        )
                    },
                    addToBackStack = false,
                )
                is State.Payment3DS -> showFullscreenFragment(
                    PaymentWebFragment().apply {
                        arguments = bundleOf(
                            "REQUEST_KEY" to it.requestKey,
                            "REDIRECT_ARG" to it.redirect
                        )
                    }
                )
                State.ChatController -> {
                    showFullscreenFragment(InjectedFragment())
                }
                is State.LoadState -> {
                    // This is the same cover the back callback checks, so a loading state also
                    // blocks back until a LoadState with loading set to false arrives.
                    val cover = findViewById<View>(R.id.mainActivity_progress)
                    val coverVisibility: Int = if (it.loading) View.VISIBLE else View.GONE
                    cover.visibility = coverVisibility
                }
                is State.ChatPassenger -> {
                    showFullscreenFragment(
                        ChatFragment().apply {
                            // passengerId is passed under ARG_BOOKING_ID, and isOnline is passed
                            // under ARG_ENABLE_SEND_MESSAGES.
                            arguments = bundleOf(
                                "ARG_OWNER_ID" to it.ownerId,
                                "ARG_CHAT_ID" to it.chatId,
                                "ARG_BOOKING_ID" to it.passengerId,
                                "ARG_PASSENGER_NAME" to it.passengerName,
                                "ARG_ENABLE_SEND_MESSAGES" to it.isOnline
                            )
                        }
                    )
                }
                is State.JobPhotos -> {
                    showFullscreenFragment(
                        JobPhotosFragment().apply { arguments = bundleOf("ARG_BOOKING_ID" to it.jobId) }
                    )
                }
                State.JobHistory -> {
                    // Job history and its details close the sheet first, as ranks, scheduled jobs
                    // and bids do, so no open details sheet is left behind.
                    closeBottomFragment()

                    showFullscreenFragment(JobHistoryFragment())
                }
                is State.JobHistoryDetails -> {
                    closeBottomFragment()

                    val details = BookingDetailsBottomSheet().apply { arguments = bundleOf("ARG_BOOKING_ID" to it.bookingId) }
                    showFullscreenFragment(details)
                }
                State.BookingInWork -> {
                    // The answered offer's full-screen screen gives way to the job's main screen.
                    supportFragmentManager.popBackStack("FULLSCREEN_BACK_STACK_NAME", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    // MainFragment replaces the content without a back-stack entry, so back from
                    // it does not return to an earlier content screen.
                    showContentFragment(MainFragment(), addToBackStack = false)
                    supportFragmentManager.addFragmentIfMissing(R.id.mainActivity_appEventLayout, AppEventsFragment())
                }
                State.BluetoothDevices -> {
                    showFullscreenFragment(
                        LoginBluetoothDevicesFragment()
                    )
                }
                is State.SelectBluetoothDevice -> {
                    showFullscreenFragment(
                        LoginSelectBluetoothDeviceFragment().apply { arguments = bundleOf("DEVICE_TYPE" to it.deviceType) }
                    )
                }
                State.StartConditions -> {
                    showContentFragment(StartConditionsFragment(), addToBackStack = false)
                    lifecycleScope.launch {
                        delay(1500L)
                        restoreSystemUi(this@MainActivity)
                    }
                }
                is State.JobAcceptSimpleDetails -> {
                    // Only the simple accept screen closes the details sheet first; the pickup and
                    // drop-off, full and CyveVik screens open over it.
                    closeBottomFragment()

                    showFullscreenFragment(
                        AcceptJobSimpleFragment().apply { arguments = bundleOf("ARG_BOOKING_ID" to it.bookingId) }
                    )
                }
                is State.JobAcceptSimpleDetailsWithPickupDropoff -> {
                    showFullscreenFragment(
                        AcceptJobSimplePickupDropoffFragment().apply { arguments = bundleOf("ARG_BOOKING_ID" to it.bookingId) }
                    )
                }
                is State.JobAcceptFullDetails -> {
                    showFullscreenFragment(
                        AcceptJobFullFragment().apply { arguments = bundleOf("ARG_BOOKING_ID" to it.bookingId) }
                    )
                }
                is State.CyveVik -> {
                    showFullscreenFragment(
                        CyveVikFragment().apply { arguments = bundleOf("ARG_BOOKING_ID" to it.bookingId) }
                    )
                }
                State.EmptyDriver -> {
                    // Only the topmost fullscreen fragment is removed, directly rather than by
                    // popping, before the state goes on to StateHandler.
                    getFullscreenFragment()?.let { fullscreen ->
                        supportFragmentManager.beginTransaction()
                            .remove(fullscreen)
                            .commitAllowingStateLoss()
                    }
                    StateHandler(this, 1)(it)
                }
                // The states this mapping lists nowhere go to the activity's fuller state handler.
                is State -> StateHandler(this, 1)(it)
            }
        }

        mainViewModel.mapState.observe(this) {
            when (it) {
                is MapState.Removed -> {
                    // Removes the map fragment if one is present; with an empty map layer nothing
                    // happens.
                    supportFragmentManager
                        .findFragmentById(R.id.mainActivity_mapLayout)
                        ?.also { map ->
                            supportFragmentManager.beginTransaction()
                                .remove(map)
                                .commitAllowingStateLoss()
                        }
                }
                is MapState.Added -> {
                    // A new MainMapFragment goes into the map layer, where getMapFragment and
                    // showLocationOnMap later find it.
                    supportFragmentManager.beginTransaction()
                        .add(R.id.mainActivity_mapLayout, MainMapFragment())
                        .commitAllowingStateLoss()
                }
            }
        }

        // A session the server no longer accepts logs out, back to the login (ActionHandler kind 1).
        AuthStateFlows.authState.observe(this) { app.dialog3.ActionHandler(this, 1)(it) }

        // Only REFRESH_TOKEN is acted on; every other event is ignored here.
        AuthStateFlows.authEvents.observe(this) {
            when (it) {
                AuthStateFlows.Event.REFRESH_TOKEN -> mainViewModel.refreshToken()
                else -> Unit
            }
        }

        mainViewModel.mockLocationSettingsState.observe(this) {
            // Only true opens the dialog, and false or null are ignored. Each delivery of true
            // shows a dialog under MockLocationDialogFragment.TAG.
            if (it == true) {
                MockLocationDialogFragment().show(supportFragmentManager, MockLocationDialogFragment.TAG)
            }
        }

        // Each call below binds a view model's state to ActionStateHandler, so its loading and
        // errors show in this activity without separate handling.
        observeBookingSession(jobViewModel)
        observeBookingSession(driverStateViewModel)
        observeBookingSession(bookingViewModel)
        observeBookingSession(dispatchViewModel)
        observeBookingSession(jobHistoryViewModel)
        observeBookingSession(scheduledJobsViewModel)
        observeBookingSession(stripeViewModel)
        observeBookingSession(addReceiverViewModel)
        observeBookingSession(rankViewModel)
        // The main screen's back press ends the app.
        observeBookingSession(backHandlerViewModel) {
            // Only a Success finishes the activity; loading and errors are handled as for the
            // other view models.
            if (it is ScreenState.Success<*>) finish()
        }

        // The mandatory news dialog opens unless one is already shown.
        mandatoryNewsViewModel.getState().observe(this) { MultiCaseLambda(1, this).invoke(it) }

        observeBookingSession(paymentViewModel)

        // This view model, and the quanetro, chat, telephony and sumup view models below, bypass
        // observeBookingSession: each state goes straight to a dedicated handler.
        driverNewsViewModel.getState().observe(this, Observer(DownloadReportsStateHandler(this)))

        observeBookingSession(profileViewModel, ShowSuccessMessageHandler(this))

        quanetroViewModel.getState().observe(this, Observer(MeterPriceStateHandler(this)))

        chatViewModel.getState().observe(this, Observer(mileageStateHandler()))

        telephonyViewModel.getState().observe(this, Observer(telephonyStateHandler()))

        sumupViewModel.getState().observe(this, Observer(ScreenStateHandler.getDialogMenuHandler(this)))

        // The mileage alert asks for the mileage in a dialog.
        mainViewModel.screenState.observe(this) {
            if (it is BlockerDialogState.MileageAlert) showDialogInManager(MileageDialogFragment())
        }

        // showOnMap feeds this observer, so every place shown through it follows the same path:
        // the sheet collapses, then the camera moves.
        mainViewModel.addressOnMap.observe(this) {
            showLocationOnMap(it)
        }

        // The voice control switch (voiceControlStateJob feeds it into loading) shows or removes
        // the voice control overlay.
        mainViewModel.loading.asLiveData().observe(this) { app.dialog3.DialogActionHandler(this, 1)(it) }

        lifecycleScope.launch {
            // Collection runs only while the activity is resumed and starts again on every resume,
            // so a pending signal is acted on only when the activity is in front.
            mainViewModel.pending.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect {
                    // On true, the fullscreen screens are popped, the keyboard is hidden, and the
                    // job on screen is reset inside mainViewModel.launch; false does nothing.
                    if (it) {
                        popBackStack("FULLSCREEN_BACK_STACK_NAME")

                        hideKeyboard(this@MainActivity)

                        mainViewModel.launch {
                            mainViewModel.resetJobOnScreen()
                        }
                    }
                }
        }
    }

    /**
     * Undoes both registrations from onCreate before super.onDestroy. The volume observer is
     * fetched again from ComponentHolder, so it must be the same instance that was registered.
     */
    override fun onDestroy() {
        val volumeObserver = ComponentHolder.get().volumeObserver
        volumeObserver.context.contentResolver.unregisterContentObserver(volumeObserver)

        unregisterReceiver(bluetoothDisconnectReceiver)

        super.onDestroy()
    }

    /**
     * Reached when an intent from PendingIntentFactory finds this activity already running;
     * CLEAR_TOP with SINGLE_TOP hands the intent to that instance instead of creating a new one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        LogMasker.logWithRestTag("handleMainServiceIntent")

        // The controller chat is checked first, so an intent with both extras opens only that
        // chat. In both cases OWNER_ID must be a UUID; CHAT_ID may be missing, which gives null.
        when {
            intent.hasExtra("SHOW_CONTROLLER_CHAT") -> {
                mainViewModel.showChatControllerFragment(
                    intent.getSerializableExtra("OWNER_ID") as UUID
                )
            }
            intent.hasExtra("SHOW_PASSENGER_CHAT") -> {
                val id = intent.getSerializableExtra("OWNER_ID") as UUID
                val chatId = intent.getSerializableExtra("CHAT_ID") as UUID?

                mainViewModel.launch {
                    mainViewModel.openPassengerChat(id, chatId, "")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // While this activity is in front, the volume keys change the notification stream.
        volumeControlStream = AudioManager.STREAM_NOTIFICATION
    }

    /** The fragment on top of the content container. */
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.mainActivity_contentLayout)

    /**
     * Once the new content screen has come in, the fullscreen layer that was over it is taken away; a screen shown
     * meanwhile (the next offer, which the same sync can bring) stays.
     */
    suspend fun hideFullscreenMapDelayed() {
        // If the fullscreen layer is empty at call time, nothing is removed, even if a screen
        // arrives during the 300 ms.
        val fullscreen = getFullscreenFragment()
        delay(300L)
        fullscreen?.let { supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
    }

    fun getFullscreenFragment(): Fragment? {
        // When several fullscreen fragments are stacked, findFragmentById returns the one added
        // most recently, which is the top one.
        return supportFragmentManager.findFragmentById(R.id.mainActivity_fullscreenLayout)
    }

    fun getMapFragment(): MainMapFragment? {
        // The safe cast gives null both for an empty map layer and for a fragment of another type.
        return supportFragmentManager.findFragmentById(R.id.mainActivity_mapLayout) as? MainMapFragment
    }

    /**
     * The JvmName stops the property's JVM getter from clashing with getMapFragment(), which has
     * the same signature.
     */
    @get:JvmName("mapFragmentValue")
    val mapFragment: MainMapFragment? get() = getMapFragment()

    /** The finish dialog's "job details" answer: the current booking's details sheet opens. */
    fun onJobDetailsEdited() {
        // Without a MainFragment in the activity, nothing happens. The sheet is looked up in
        // MainFragment's child container, not in the activity's own.
        val mainFragment = supportFragmentManager.fragments.firstOrNull { it is MainFragment } ?: return
        (mainFragment.childFragmentManager.findFragmentById(R.id.fragmentContainer) as? JobDetailsFragment)?.expandSheet()
    }

    /** The follow-job dialog's confirm: the job left in work opens on the main screen. */
    fun followJob() = mainViewModel.setState(State.BookingInWork)

    /**
     * The chat screen's unread count and its resume: the activity draws no bar of its own (each
     * screen has its toolbar), so only the options menu is redrawn.
     */
    fun updateChatBadge(count: Int) = invalidateOptionsMenu()

    /**
     * Has the same effect as updateChatBadge: the framework builds the options menu again.
     */
    fun refreshToolbar() = invalidateOptionsMenu()

    fun closeBottomFragment() {
        // Only fragments added directly to the activity's manager are searched; with no
        // JobDetailsFragment there, the call does nothing.
        val bottomSheet = supportFragmentManager.fragments
            .firstOrNull { it is JobDetailsFragment } as JobDetailsFragment?
        bottomSheet?.close()
    }

    object PendingIntentFactory {
        @JvmStatic
        fun create(context: Context?, intentExtras: Bundle? = null): PendingIntent {
            // The started class is whatever activityClassProvider names, not necessarily
            // MainActivity itself.
            val intent = Intent(context, ServiceHolderTwo.activityClassProvider.getMainActivityClass()).apply {
                // CLEAR_TOP with SINGLE_TOP reuses a running instance, whose onNewIntent then
                // reads the chat extras.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            }

            intent.extras?.clone().apply {
                if (this is Bundle) {
                    this.keySet()?.forEach { key ->
                        intent.removeExtra(key)
                    }
                }
            }

            // With null intentExtras, the intent carries no extras at all.
            if (intentExtras != null) {
                intent.putExtras(intentExtras)
            }

            // The request code is 0 on every call, and a pending intent's identity ignores extras.
            // So with FLAG_UPDATE_CURRENT, each new call replaces the extras of earlier pending
            // intents still held, for example by an older notification. FLAG_IMMUTABLE is required
            // from Android 12 on.
            return PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }

    /**
     * The navigation states posted to screenState. The main observer in onCreate gives most of
     * them their own transaction; the rest, such as SignatureTaken, BluetoothPermission and
     * SumupFlowState, go to StateHandler.
     */
    sealed class State : ScreenState() {
        /**
         * loading defaults to true, so LoadState() shows the cover.
         */
        class LoadState(val loading: Boolean = true) : State()

        class Signature(
            val bookingId: UUID,
            val stopId: UUID,
            val passenger: Passenger,
            val jobStatus: JobStatus?
        ) : State()

        class SignatureTaken(
            val jobStatus: JobStatus?
        ) : State()

        class Logout(
            val confirmed: Boolean,
            val clearData: Boolean = false,
            val forced: Boolean = false,
        ) : State()

        class Login(
            val showLogin: Boolean,
            val showRegistration: Boolean
        ) : State()

        class PaymentInitiation(
            val redirect: CreditCardRedirect,
            val continuePaymentTransactionParams: ContinuePaymentTransactionParams,
        ) : State() {
            /**
             * The key is a constant, so every PaymentInitiation and its fragment share it;
             * Payment3DS uses a different one.
             */
            val requestKey = "PAYMENT_INITIATION_REQUEST_KEY"
        }

        class Payment3DS(val redirect: CreditCardRedirect) : State() {
            val requestKey = "PAYMENT_3DS_REQUEST_KEY"
        }

        object TermsAndConditions : State()

        object VelrenixPelmeVik : State()

        class VelrenixPelmeVikMap(
            val bookingId: UUID?,
            val location: LatLng?
        ) : State()

        object ManageStripe : State()

        object DriverNews : State()

        object ChatMessages : State()

        class RankServices(val rank: Rank) : State()

        class ImageViewer(
            val images: ArrayList<String>?,
            val startIndex: Int
        ) : State()

        object Ranks : State()

        object ScheduledJobs : State()

        class ScheduledJobDetails(val item: ScheduledJob) : State()

        class Bids(val bidIds: IntArray?) : State()

        class BidDetails(val bidId: UUID) : State()

        class SearchAddress(
            val bookingId: UUID,
            val editMode: SearchAddressFragment.Mode,
            val stopId: UUID?
        ) : State()

        /**
         * With both defaults, the state opens the standalone payments screen with no message.
         */
        class Payments(
            val fromBooking: Boolean = false,
            val message: String? = null
        ) : State()

        class QrCodePayment(val bookingId: UUID) : State()

        object Permissions : State()

        object BluetoothPermission : State()

        object ChatController : State()

        class ChatPassenger(
            val passengerName: String?,
            val ownerId: UUID,
            val chatId: UUID?,
            val passengerId: UUID?,
            val isOnline: Boolean
        ) : State()

        class JobPhotos(val jobId: UUID) : State()

        object JobHistory : State()

        class JobHistoryDetails(val bookingId: UUID?) : State()

        object BookingInWork : State()

        object StartConditions : State()

        object BluetoothDevices : State()

        /**
         * The constructor accepts only the Quanetro type but exposes it as the wider
         * BluetoothDeviceType.
         */
        class SelectBluetoothDevice(
            deviceType: BluetoothDeviceType.Quanetro
        ) : State() {
            val deviceType: BluetoothDeviceType = deviceType
        }

        class SumupFlowState(val bookingId: UUID?) : State()

        object Update : State()

        /**
         * The job acceptance states are data classes, so two states of the same kind for the same
         * booking are equal.
         */
        data class JobAcceptSimpleDetails(val bookingId: UUID) : State()

        data class JobAcceptFullDetails(val bookingId: UUID) : State()

        data class CyveVik(val bookingId: UUID) : State()

        data class JobAcceptSimpleDetailsWithPickupDropoff(val bookingId: UUID) : State()

        object EmptyDriver : State()
    }

    /**
     * These share screenState with State. UpdateAlert and MileageAlert each have their own
     * observer in onCreate.
     */
    sealed class BlockerDialogState : ScreenState() {
        object MileageAlert : BlockerDialogState()

        class UpdateAlert(
            val title: String?,
            val message: String?,
            val enabled: Boolean
        ) : BlockerDialogState()

        object MockLocationAlert : BlockerDialogState()
    }

    /**
     * Posted on mapState, separately from screenState; Added and Removed add or take out the map
     * fragment.
     */
    sealed class MapState : ScreenState() {
        object Added : MapState()

        object Removed : MapState()
    }

    companion object {
        /** Read by the activity's state handlers (BlockerStateHandler, ScreenErrorHandler). */
        @JvmField
        var initToken = 0
    }
}
