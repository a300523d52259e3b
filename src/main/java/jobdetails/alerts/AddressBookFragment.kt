package jobdetails.alerts

import app.ui.list.BaseLayoutFragment

/**
 * A screen of the main fragment's container with its own start state: back leaves it only from
 * there, and closing the menu resets it.
 */
abstract class AddressBookFragment : BaseLayoutFragment() {

    /** The host of an address book: told when the menu takes back or is closed. */
    interface Listener {
        fun onMenuBackPressed()
        fun onCloseMenu()
    }

    abstract fun isMainState(): Boolean

    abstract fun reset()
}
