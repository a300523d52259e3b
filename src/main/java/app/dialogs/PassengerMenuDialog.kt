/*
 * Builds and shows the action menu for one passenger on a job: call, chat, nameboard, edit and
 * remove. Each menu flag is computed lazily once, on first read, from the dialog, while chat
 * message state is read fresh from the dialog's own view model each time the list is built. After
 * the view is created, every emission of that view model's UI state rebuilds the items, pushes
 * them into the list adapter and closes the dialog when nothing is left visible.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.calls.CallClickHandler
import app.common.ProviderViewModelFactory
import app.dialog3.MenuDialog
import app.flags.UnusedFlagFunction
import app.repository.DriverLookupFunction
import app.repository.HistoryOrEditAction
import app.stopactions.ChatClickHandler
import app.stopactions.JobStatusFunction
import app.stopactions.SignatureDoneFunction
import app.stops.EditEnabledFunction
import app.ui.list2.DialogMenuAdapter
import app.ui.list2.DialogMenuItem
import app.util.lazyUnsynchronized
import app.job.edit.PassengerMenuDialogViewModel
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.core.injector.extViewModels
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.ui.main.vm.TelephonyViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import jobdetails.alerts.LazyValueProvider
import jobdetails.alerts.TelephonyStateObserver
import kotlinx.coroutines.launch
import uicore.image.ChatAvailableFunction
import java.util.UUID

class PassengerMenuDialog : MenuDialog() {

    /**
     * Both activity-scoped view models are shared with the host activity, so state seen here
     * matches what other screens see.
     */
    val telephonyViewModel by extActivityViewModels<TelephonyViewModel>()
    val secondaryViewModel by extActivityViewModels<MainActivityViewModel>()
    /**
     * Scoped to this dialog rather than the activity; its uiStateFlow supplies hasMessages and
     * hasUnreadMessages for the chat entry.
     */
    val jobDetailsViewModel by extViewModels<PassengerMenuDialogViewModel> { ProviderViewModelFactory(ChatViewModelFactory(this)) }


    /**
     * Lazy values are fixed after first access, so these flags stay the same for the dialog's
     * lifetime even when the list is rebuilt.
     */
    private val isRemoveEnabled by lazyUnsynchronized(RemoveVisibleArgReader(this))
    private val isEditEnabled by lazyUnsynchronized(EditEnabledFunction(this, 2))
    private val isNameboardEnabled by lazyUnsynchronized(DriverLookupFunction(this, 2) as () -> Boolean)
    private val isChatEnabled by lazyUnsynchronized(ChatVisibleArgReader(this))

    private val isPhoneEnabled by lazyUnsynchronized(CallAvailableArgReader(this))
    private val isCallEnabled by lazyUnsynchronized(CallVisibleArgReader(this))
    private val isContactChat by lazyUnsynchronized(IsDeliveryArgReader(this))
    private val isChatAvailable by lazyUnsynchronized(ChatAvailableFunction(this))
    private val isSignatureRequired by lazyUnsynchronized(LazyValueProvider(this, 1) as () -> Boolean)
    private val isSignatureDone by lazyUnsynchronized(SignatureDoneFunction(this, 1))

    private val passengerId by lazyUnsynchronized(StopIdArgReader(this))
    /**
     * The dialog must be created with a UUID stored under "ARG_BOOKING_ID"; a missing or null
     * argument makes the non-null cast throw on first access.
     */
    val bookingId: UUID by lazyUnsynchronized { requireArguments().getSerializable("ARG_BOOKING_ID") as UUID }
    /**
     * The JVM getter is renamed so it does not clash with the explicit getPassenger() method
     * declared below.
     */
    @get:JvmName("passengerValue")
    val passenger by lazyUnsynchronized(PassengerArgProvider(this))

    private val unusedFlag by lazyUnsynchronized(UnusedFlagFunction(this, 2))
    private val jobStatus by lazyUnsynchronized(JobStatusFunction(this, 1))


    /**
     * Items come back in a fixed order (call, chat, nameboard, edit, remove), and every call reads
     * the view model's current state, so the chat entry can change between rebuilds.
     */
    override fun getItems(): List<DialogMenuItem> {
        @ColorRes val iconColorRes = R.color.dialog_menu_icon_color

        return mutableListOf<DialogMenuItem>().apply {
            var title: String?
            @ColorRes var iconColorRes2: Int
            @ColorRes var textColorRes2: Int

            title = getString(R.string.passengerActionsDialog_item_call)
            // Whether the call entry is present comes from isCallEnabled, but its enabled state
            // and both its icon and text colours follow isPhoneEnabled.
            iconColorRes2 = if (isPhoneEnabled) R.color.job_details_passengers_fragment_phone_color
            else R.color.job_details_passengers_fragment_phone_disabled_color
            textColorRes2 = if (isPhoneEnabled) R.color.job_details_passengers_fragment_phone_color
            else R.color.job_details_passengers_fragment_phone_disabled_color
            add(
                DialogMenuItem(
                    text = title,
                    iconRes = R.drawable.ic_phone_number,
                    iconColorRes = iconColorRes2,
                    textColorRes = textColorRes2,
                    available = isCallEnabled,
                    enabled = isPhoneEnabled,
                    onClick = CallClickHandler(this@PassengerMenuDialog, 2)
                )
            )

            // The label checks isContactChat first, so if it and !isChatAvailable are both true
            // the contact label wins. The entry is available when the chat flag is set or when
            // messages already exist, even with chat otherwise off.
            var newItem = DialogMenuItem(
                text = getString(
                    when {
                        isContactChat -> R.string.stopActionsDialog_item_chat_with_contact
                        !isChatAvailable -> R.string.passengerActionsDialog_item_view_chat
                        else -> R.string.passengerActionsDialog_item_chat
                    },
                ),
                iconRes = R.drawable.ic_passenger_chat,
                iconColorRes = iconColorRes,
                textColorRes = R.color.dialog_menu_text_color,
                available = isChatEnabled || jobDetailsViewModel.uiStateFlow.value.hasMessages,
                onClick = ChatClickHandler(this@PassengerMenuDialog, 1)
            )
            // Example: unread messages on a job whose status is finished-or-next get no badge; the
            // same messages on an ongoing job do.
            if (jobDetailsViewModel.uiStateFlow.value.hasUnreadMessages && !jobStatus.isFinishedOrNext) {
                newItem = newItem.copy(badgeRes = R.drawable.ic_passenger_chat_messages_available)
            }
            add(newItem)

            title = getString(R.string.passengerActionsDialog_item_nameboard)
            add(
                DialogMenuItem(
                    text = title,
                    iconRes = R.drawable.ic_passenger_nameboard,
                    iconColorRes = iconColorRes,
                    available = isNameboardEnabled,
                    onClick = ShowMeetingBoardClick(this@PassengerMenuDialog)
                )
            )

            title = getString(R.string.passengerActionsDialog_item_edit)
            add(
                DialogMenuItem(
                    text = title,
                    iconRes = R.drawable.ic_passenger_edit,
                    iconColorRes = iconColorRes,
                    available = isEditEnabled,
                    onClick = HistoryOrEditAction(this@PassengerMenuDialog)
                )
            )


            // The signature entry is resolved here but never added to the menu
            if (passengerId != null) {
                title = getString(R.string.stopActionsDialog_item_signature)
                if (isSignatureRequired) {
                    isSignatureDone
                }
            }

            // The remove entry sets only a text colour, not an icon colour, and is always built
            // last.
            title = getString(R.string.passengerActionsDialog_item_remove)
            @ColorRes val removeIconColor =
                R.color.passenger_dialog_item_remove_color
            add(
                DialogMenuItem(
                    text = title,
                    iconRes = R.drawable.ic_remove,
                    textColorRes = removeIconColor,
                    available = isRemoveEnabled,
                    onClick = RemovePassengerClickHandler(this@PassengerMenuDialog)
                )
            )
        }
    }

    /**
     * Returns the lazily resolved passenger; the first call triggers PassengerArgProvider.
     */
    fun getPassenger(): Passenger {
        return passenger
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Observation is tied to the view lifecycle, so it ends when the dialog's view is
        // destroyed.
        telephonyViewModel.getState()
            .observe(viewLifecycleOwner, Observer(TelephonyStateObserver(this, 1)))

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the dialog is at least resumed and starts again on each
            // resume; because a StateFlow hands its current value to a new collector, the list is
            // refreshed right after every resume.
            this@PassengerMenuDialog.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                jobDetailsViewModel.uiStateFlow.collect {
                    // The whole list is rebuilt and swapped in on each emission rather than
                    // patched item by item.
                    val viewStateItems = getItems()
                    (listDialogBinding.recyclerView.adapter as? DialogMenuAdapter)?.replaceItems(viewStateItems)

                    // The `!= true` check also dismisses when the adapter is missing or is not a
                    // DialogMenuAdapter, not only when every item is hidden.
                    if ((listDialogBinding.recyclerView.adapter as? DialogMenuAdapter)?.items?.any { it.isVisible } != true) {
                        dismissDialog()
                    }
                }
            }
        }

    }



    /**
     * The title is the passenger's name and may be null.
     */
    override fun getTitleText(): String? {
        return getPassenger().name
    }


}
