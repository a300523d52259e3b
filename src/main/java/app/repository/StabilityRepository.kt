/*
 * Sends stability requests through the stability API and keeps a local database queue of stability
 * issues. sendIssueEvent and reportIssue add issues to the queue. syncBookingsInBatches uploads
 * the queue and deletes a chunk only after its upload succeeds. reportPushNotReceived sends its
 * event directly and queues it only when sending fails.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.RestResponse
import java.util.UUID
import app.core.AppPrefs

class StabilityRepository : BaseRepository() {

    internal suspend fun syncBooking(bookingUuid: UUID): ScreenState {
        return RestManager.execute({ sendNoShow(this, bookingUuid) }, api.stabilityApi).toScreenState()
    }

    internal suspend fun syncCurrentBooking(): ScreenState {
        // A missing or blank stored id skips the database lookup, so bookingId is null and the
        // request is still sent.
        val bookingId = AppPrefs.preferences.getString("DRIVER_ID", null)?.takeIf { it.isNotBlank() }
            ?.let { database.bookingRepository().fetchDriverStatus(UUID.fromString(it)) }?.id
        return RestManager.execute({ EmergencyRequestAction(bookingId)(this) }, api.stabilityApi).toScreenState()
    }

    internal suspend fun syncBookingsInBatches() {
        val events = database.stabilityIssueDao().getAllIssues()
        // issues are uploaded in chunks of 50
        return events.chunked(50).forEach { chunk ->
            with(RestManager.execute({ StabilityIssuesSender(chunk).send(this) }, api.stabilityApi)) {
                // A chunk that fails stays in the table for the next call. For example, 120 issues
                // give chunks of 50, 50 and 20, and each chunk is deleted only if its own upload
                // succeeds.
                if (this is RestResponse.Success) database.transaction { db -> db.stabilityIssueDao().deleteAll(chunk) }
            }
        }
    }

        suspend fun reportIssue(type: StabilityIssue.Type) {
            sendIssueEvent(type, null)
        }

        suspend fun sendIssueEvent(issue: StabilityIssue.Type, extra: String?) {
            database.transaction { db ->
                db.stabilityIssueDao().insert(StabilityIssue.createStabilityIssue(issue, extra))
            }
        }

    internal suspend fun reportPushNotReceived() {
        val event = StabilityIssue.createStabilityIssue(StabilityIssue.Type.PUSH_NOT_RECEIVED)

        with(RestManager.execute({ TestPushNotReceivedContinuation2(event).invoke(this) }, api.stabilityApi)) {
            // Any state other than success stores the event locally, so a later batch upload can
            // resend it.
            if(this.toScreenState() !is ScreenState.Success<*>) {
                database.stabilityIssueDao().insert(event)
            }
        }
    }
}
