/*
 * Returns one value chosen by kind. Kind 0 reads the templates type from a ChatTemplatesDialog's
 * arguments, kind 1 returns a SelectBluetoothDeviceFragment's context, and any other kind builds a
 * PassengerViewModelFactory from an EditPassengerDialog's arguments.
 */
package chat.templates

import app.base.BaseFragment
import app.dialogs.EditPassengerDialog
import app.job.edit.PassengerViewModelFactory
import app.ui.start.SelectBluetoothDeviceFragment
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType
import java.util.UUID

class ArgumentProvider(val source: BaseFragment, val kind: Int) : Function0<Any> {
    /**
     * If kind does not match the fragment's actual type, the cast throws ClassCastException.
     */
    override fun invoke(): Any = when (kind) {
        0 -> (source as ChatTemplatesDialog).requireArguments()
            .getSerializable("ARG_TEMPLATES_TYPE") as ChatMessageType
        1 -> (source as SelectBluetoothDeviceFragment).requireContext()
        else -> {
            val fragment = source as EditPassengerDialog
            val bookingId = fragment.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID
            PassengerViewModelFactory(
                bookingId,
                fragment.requireArguments().getSerializable("ARG_PASSENGER") as Passenger?
            )
        }
    }
}
