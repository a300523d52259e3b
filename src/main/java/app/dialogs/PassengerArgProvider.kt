/*
 * Reads the Passenger stored under ARG_PASSENGER in a PassengerMenuDialog's arguments, as a
 * function with no parameters.
 */
package app.dialogs

import com.telsaria.taxi.mobile.driver.db.data.Passenger

class PassengerArgProvider(val dialog: PassengerMenuDialog) : () -> Passenger {
    override fun invoke(): Passenger {
        return dialog.requireArguments().getSerializable("ARG_PASSENGER") as Passenger
    }
}
