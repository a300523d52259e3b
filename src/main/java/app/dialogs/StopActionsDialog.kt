/*
 * Shows a menu of actions for one stop of a booking. Boolean flags in the fragment arguments
 * decide which items appear. Each click handler is an object built with this dialog. The title
 * area is bound in bindTitle and filled in onViewCreated from the serialized ARG_STOP and
 * ARG_STOP_ORDER. Because every read goes through requireArguments, the dialog throws
 * IllegalStateException if it is created without arguments.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import app.common.FragmentDestroyObserver
import app.dialog3.MenuDialog
import app.functions.ClickActionLambda
import jobdetails.alerts.TelephonyStateObserver
import app.lambda.ValueSupplier
import app.login.CallClientAction
import app.login.NavigateAction
import app.login.TakeSignatureAction
import app.photos.ActionFunction
import app.photos.BookingActionSwitch
import app.ui.list2.DialogMenuItem
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogTitleStopActionsBinding
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.ui.main.vm.TelephonyViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.UUID
import kotlin.jvm.internal.Ref

class StopActionsDialog : MenuDialog() {

    /**
     * This is set in bindTitle. onViewCreated reads it after super.onViewCreated, so bindTitle
     * must have run by then.
     */
    lateinit var titleBinding: LayoutDialogTitleStopActionsBinding
    val telephonyViewModel: TelephonyViewModel by extActivityViewModels()
    val stopViewModel: MainActivityViewModel by extActivityViewModels()

    /**
     * Builds a new list on each call, and the menu lists the items in this order.
     * Bundle.getBoolean returns false for a missing key, so any flag left out of the arguments
     * hides its item.
     */
    override fun getItems(): List<DialogMenuItem> {
        // Chat item: it uses the plain chat label only when ARG_IS_DELIVERY is false and
        // ARG_CHAT_AVAILABLE is true, otherwise the contact label. For a delivery stop it always
        // shows the contact label. The item is shown when the stop's contact has non-null chat
        // settings or ARG_CHAT_AVAILABLE is true. Whether it can be tapped, and whether it uses
        // normal or disabled colours, depends only on ARG_CHAT_OPEN_AVAILABLE. So with chat
        // settings present and that flag false, the item is visible but greyed out and disabled.
        return listOf(
            DialogMenuItem(
                text = getString(R.string.stopActionsDialog_item_waitingTime),
                iconRes = R.drawable.ic_waiting_time,
                iconColorRes = R.color.dialog_menu_icon_color,
                available = requireArguments().getBoolean("ARG_EDIT_WAITING_TIME_AVAILABLE"),
                onClick = WaitingTimeClickHandler(this)
            ),
            DialogMenuItem(
                text = getString(R.string.passengerActionsDialog_item_call),
                iconRes = R.drawable.ic_phone_number,
                iconColorRes = R.color.job_details_passengers_fragment_phone_color,
                available = requireArguments().getBoolean("ARG_CALL_AVAILABLE"),
                onClick = CallClientAction(this, 1)
            ),
            DialogMenuItem(
                text = getString(
                    if (!requireArguments().getBoolean("ARG_IS_DELIVERY") &&
                        requireArguments().getBoolean("ARG_CHAT_AVAILABLE")
                    )
                        R.string.passengerActionsDialog_item_chat
                    else
                        R.string.stopActionsDialog_item_chat_with_contact
                ),
                iconRes = R.drawable.ic_passenger_chat,
                textColorRes = if (requireArguments().getBoolean("ARG_CHAT_OPEN_AVAILABLE"))
                    R.color.dialog_menu_text_color
                else
                    R.color.dialog_menu_text_disabled_color,
                iconColorRes = if (requireArguments().getBoolean("ARG_CHAT_OPEN_AVAILABLE"))
                    R.color.dialog_menu_icon_color
                else
                    R.color.dialog_menu_icon_disabled_color,
                // shown when the contact has chat settings or the chat is available
                available = getStop().contact?.settings?.chat != null ||
                    requireArguments().getBoolean("ARG_CHAT_AVAILABLE"),
                enabled = requireArguments().getBoolean("ARG_CHAT_OPEN_AVAILABLE"),
                onClick = ValueSupplier(this, 3)
            ),
            DialogMenuItem(
                text = getString(R.string.stopActionsDialog_item_signature),
                iconRes = R.drawable.ic_stop_signature,
                iconColorRes = R.color.dialog_menu_icon_color,
                available = requireArguments().getBoolean("ARG_TAKE_DELIVERY_SIGNATURE_AVAILABLE"),
                onClick = TakeSignatureAction(this, 1)
            ),
            DialogMenuItem(
                text = getString(R.string.stopActionsDialog_item_changeAddress),
                iconRes = R.drawable.ic_stop_change_address,
                iconColorRes = R.color.dialog_menu_icon_color,
                available = requireArguments().getBoolean("ARG_EDIT_STOP_AVAILABLE"),
                onClick = ClickActionLambda(this, 2)
            ),
            DialogMenuItem(
                text = getString(R.string.stopActionsDialog_item_navigate),
                iconRes = R.drawable.ic_stop_navigate_to,
                iconColorRes = R.color.dialog_menu_icon_color,
                available = requireArguments().getBoolean("ARG_NAVIGATE_TO_AVAILABLE"),
                onClick = NavigateAction(this, 1)
            ),
            DialogMenuItem(
                text = getString(R.string.stopActionsDialog_item_showOnMap),
                iconRes = R.drawable.ic_stop_show_on_map,
                iconColorRes = R.color.dialog_menu_icon_color,
                available = requireArguments().getBoolean("ARG_SHOW_ON_MAP_AVAILABLE"),
                onClick = ActionFunction(this, 3)
            ),
            DialogMenuItem(
                text = getString(R.string.stopActionsDialog_item_moveUp),
                iconRes = R.drawable.ic_stop_move_up,
                iconColorRes = R.color.dialog_menu_icon_color,
                available = requireArguments().getBoolean("ARG_MOVE_UP_STOP_AVAILABLE"),
                onClick = MoveUpClick(this)
            ),
            DialogMenuItem(
                text = getString(R.string.stopActionsDialog_item_moveDown),
                iconRes = R.drawable.ic_stop_move_down,
                iconColorRes = R.color.dialog_menu_icon_color,
                available = requireArguments().getBoolean("ARG_STOP_MOVE_DOWN_AVAILABLE"),
                onClick = BookingActionSwitch(this, 2)
            ),
            DialogMenuItem(
                text = getString(R.string.stopActionsDialog_item_remove),
                textColorRes = R.color.passenger_dialog_item_remove_color,
                iconRes = R.drawable.ic_remove,
                available = requireArguments().getBoolean("ARG_REMOVE_STOP_AVAILABLE"),
                onClick = RemoveStopClickHandler(this)
            )
        )
    }

    /**
     * The cast throws if ARG_BOOKING_ID is missing or is not a UUID.
     */
    fun getBookingId() = requireArguments().getSerializable("ARG_BOOKING_ID") as UUID

    /**
     * Reads and casts ARG_STOP again on every call. getItems and onViewCreated each call it
     * several times, and it throws if the key is missing.
     */
    fun getStop() = requireArguments().getSerializable("ARG_STOP") as Stop

    /** The booking of the stop, from ARG_BOOKING_ID. */
    @get:JvmName("bookingIdValue")
    val bookingId: UUID get() = requireArguments().getSerializable("ARG_BOOKING_ID") as UUID

    override fun bindTitle(view: View) {
        // The ref is local and new, so its element is null and the binding is always created here.
        // The destroy observer gets that same ref.
        val bindingRef = Ref.ObjectRef<ViewBinding>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var binding = bindingRef.element
        if (binding == null) {
            binding = FragmentViewBinder(LayoutDialogTitleStopActionsBinding::class.java).bind(this, view)
            bindingRef.element = binding
        }
        // The cast holds because only the LayoutDialogTitleStopActionsBinding created above is put
        // into the ref.
        titleBinding = binding as LayoutDialogTitleStopActionsBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize stop-specific title data
        titleBinding.stopTypeImageView.bind(
            stopIndex = getStop().order,
            stopType = getStop().type,
            orderType = requireArguments().getSerializable("ARG_STOP_ORDER") as Stop.OrderType
        )
        titleBinding.stopAddressTextView.text = getStop().address.format()
        // Telephony state is observed for as long as the view lives. The observer gets this dialog
        // so it can act on it.
        telephonyViewModel.getState().observe(viewLifecycleOwner, Observer(TelephonyStateObserver(this, 1)))
    }

    /**
     * The base class inflates this layout as the title and passes it to bindTitle.
     */
    override fun getTitleLayoutId(): Int = R.layout.layout__dialog_title_stop_actions

}
