package app.repository

import app.core.AppPrefs
import app.dialogs.PassengerMenuDialog
import java.util.UUID

/**
 * Shared Function0 body; [kind] selects what runs: 0 queries the bookings of the
 * stored driver (optionally by [argument] as query), 1 runs [argument] as a callback,
 * anything else reads the board visibility flag from the dialog's arguments.
 */
internal class DriverLookupFunction(
    private val argument: Any?,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * This constructor always selects kind 0, the booking query; the repository argument is not
     * kept.
     */
    constructor(argument: String?, repository: ChatSyncRepository) : this(
        argument,
        0,
    )

    override fun invoke(): Any? = when (kind) {
        1 -> {
            (argument as Function0<Unit>).invoke()
            Unit
        }
        0 -> {
            val jobNumber = argument as String?
            if (jobNumber != null && !jobNumber.isBlank()) {
                val dao = BaseRepository.database.chatMessageDao()
                // Throws if DRIVER_ID is missing or blank; UUID.fromString also throws on a
                // malformed value.
                val driverId = AppPrefs.preferences
                    .getString("DRIVER_ID", null)
                    ?.takeIf { !it.isBlank() }
                    ?.let { UUID.fromString(it) }!!
                dao.searchAllMessages(driverId, jobNumber)
            } else {
                val dao = BaseRepository.database.chatMessageDao()
                val driverId = AppPrefs.preferences
                    .getString("DRIVER_ID", null)
                    ?.takeIf { !it.isBlank() }
                    ?.let { UUID.fromString(it) }!!
                dao.getLatestMessages(driverId)
            }
        }
        else -> (argument as PassengerMenuDialog).requireArguments()
            .getBoolean("ARG_BOARD_VISIBLE")
    }
}
