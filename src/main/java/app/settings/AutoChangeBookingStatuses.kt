package app.settings

import app.core.AppPrefs

/**
 * The local auto status change setting: when it is on, the meter price dialog tells the driver that
 * the job's status moves on by itself.
 */
class AutoChangeBookingStatuses private constructor() {

    /** Read from the preferences on each access; off when never set. */
    val isEnabled: Boolean
        get() = AppPrefs.get().getBoolean("AUTO_CHANGE_BOOKING_STATUSES", false)

    companion object {
        private val instance = AutoChangeBookingStatuses()

        @JvmStatic
        fun instance(): AutoChangeBookingStatuses = instance
    }
}
