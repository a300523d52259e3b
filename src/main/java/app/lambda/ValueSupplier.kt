/*
 * Supplies values for no-argument callbacks by reading from the captured object. It can build a
 * SheetConfig from a SwitchContinuation, read a charger or login flags from fragment arguments, or
 * open the passenger chat from a stop-actions dialog. Any kind other than 0, 1 and 2 takes the
 * chat branch. The captured object must match the kind, or the cast throws ClassCastException.
 */
package app.lambda

import app.input.filters.ChargerNavigationDialogFragment
import app.login.TripFragment
import app.login2.DeviceIdLoginViewModel
import app.dialogs.StopActionsDialog
import app.sheet.SheetConfig
import com.telsaria.taxi.mobile.driver.db.data.ElectricVehicleCharger
import logging.LogMasker

// Several no-argument lambda bodies share this class; `kind` selects which one runs.
class ValueSupplier(val captured: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = captured as SwitchContinuation
                return SheetConfig(
                    state.enabled,
                    state.themeMode,
                    state.expanded,
                    false,
                    484,
                )
            }

            1 -> {
                val dialog = captured as ChargerNavigationDialogFragment
                // requireArguments throws when the fragment has no arguments. If CHARGER_PARAM is
                // absent, getSerializable yields null and the cast to the non-null type throws.
                return dialog.requireArguments().getSerializable("CHARGER_PARAM") as ElectricVehicleCharger
            }

            2 -> {
                val fragment = captured as TripFragment
                val requestCode = TripFragment.resultCode
                // getBoolean returns false for an absent key, so both login options default to
                // off.
                return DeviceIdLoginViewModel(
                    fragment.requireArguments().getBoolean("ARG_AUTO_LOGIN"),
                    fragment.requireArguments().getBoolean("ARG_LOGIN_BY_PASSWORD_ALLOWED"),
                )
            }
            else -> {
                val dialog = captured as StopActionsDialog
                LogMasker.log("Click Chat to client", null)
                dialog.dismissDialog()
                val viewModel = dialog.stopViewModel
                // contact is asserted non-null on each read, so a stop without a contact throws
                // NullPointerException here, after the dialog has already been dismissed.
                val id = dialog.getStop().contact!!.id
                val chatId = dialog.getStop().contact!!.chatId
                val name = dialog.getStop().contact!!.name ?: ""
                val chatAvailable = dialog.requireArguments().getBoolean("ARG_CHAT_AVAILABLE")
                viewModel.showChatPassengerFragment(
                    name,
                    id,
                    chatId,
                    dialog.bookingId,
                    chatAvailable,
                )
                // The chat branch only has side effects, so it returns Unit to satisfy the Any?
                // result type.
                return Unit
            }
        }
    }
}
