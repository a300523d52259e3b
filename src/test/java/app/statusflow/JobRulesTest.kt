/*
 * Checks the app's status and offer rules without screens, under Robolectric. Each booking is
 * written as JSON by JobFlowRun.booking and read through parse, so it decodes as the app decodes
 * server data. Screen choice is tested by feeding one booking straight into BookingStateJob's
 * collector. The timing rules are tested through executionHistory entries whose dates use the
 * app's "yyyy/MM/dd HH:mm:ss.SSSZ" format.
 */
package app.statusflow

import app.network.json.GsonProvider
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus.*
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import com.telsaria.taxi.mobile.driver.ui.BookingStateJob
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the driver-status and offer jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class JobRulesTest {
    @Test
    fun driverStatusTransitionsFollowTheTableAndTheServersList() {
        // Settings that allow every status, so the expected lists below come from the transition
        // table alone.
        val all = DriverSettings(statuses = DriverStatus.values().toList())
        assertEquals(listOf(ONLINE), DriverStatus.nextStatuses(OFFLINE, all))
        assertEquals(listOf(ON_BREAK), DriverStatus.nextStatuses(RANK, all))
        // From DOING_JOB three statuses follow, and they come in this order.
        assertEquals(listOf(ONLINE, ON_BREAK, GOING_HOME), DriverStatus.nextStatuses(DOING_JOB, all))
        // The server's list keeps the table's order and drops what it does not allow.
        assertEquals(listOf(ON_BREAK, OFFLINE), DriverStatus.nextStatuses(ONLINE, DriverSettings(statuses = listOf(OFFLINE, ON_BREAK))))
        // Without the server's list the driver keeps the current status.
        assertEquals(listOf(ONLINE), DriverStatus.nextStatuses(ONLINE, null))
    }

    @Test
    fun circlingIsOfferedOnTheWayOnlyWhenTheSettingsEnableIt() {
        // An ON_WAY job is the point where circling may be offered. Only the settings flag changes
        // between the two checks.
        val onWay = parse(JobFlowRun.booking("9", status = "ON_WAY"))
        assertTrue(JobStatus.CIRCLING in JobStatus.nextStatuses(onWay, DriverSettings(enableCirclingStatus = true)))
        assertTrue(JobStatus.CIRCLING !in JobStatus.nextStatuses(onWay, DriverSettings(enableCirclingStatus = false)))
    }

    @Test
    fun aNewJobIsStartedBeforeOneUnderWay() {
        val jobs = listOf(parse(JobFlowRun.booking("10", status = "ALLOCATED")), parse(JobFlowRun.booking("11", status = "ON_WAY")))
        // Both jobs go through the same comparator the app sorts with. The ALLOCATED job "10" must
        // come out first, ahead of the ON_WAY job "11".
        assertEquals(JobStatus.ALLOCATED, jobs.sortedWith(Booking.statusDateComparator).first().status)
    }

    /**
     * Runs the mapper synchronously inside runBlocking, and the collector lambda keeps the state
     * it was given. The !! fails the test if the mapper emitted nothing for this booking.
     */
    private fun screenFor(booking: Booking?): MainActivity.State {
        var shown: MainActivity.State? = null
        runBlocking { BookingStateJob.BookingStateMapCollector(FlowCollector { shown = it }).emit(booking) }
        return shown!!
    }

    /**
     * Uses the app's own Gson, so dates and enum names decode as they do for server data.
     */
    private fun parse(json: com.google.gson.JsonObject) = GsonProvider.gson.fromJson(json, Booking::class.java)

    @Test
    fun eachBookingStateOpensItsScreen() {
        // No booking maps to the empty-driver screen. A booking in RECEIVED with seenRequired set
        // maps to CyveVik.
        assertTrue(screenFor(null) is MainActivity.State.EmptyDriver)
        assertTrue(screenFor(parse(JobFlowRun.booking("1", seenRequired = true, status = "RECEIVED"))) is MainActivity.State.CyveVik)
        // The second positional argument of booking is the acceptance type. Null gives the simple
        // details screen, and FULL_JOB_DETAILS and SIMPLE_PICKUP_DROP_OFF give their own screens.
        assertTrue(screenFor(parse(JobFlowRun.booking("2", acceptance = null, status = "OFFERED"))) is MainActivity.State.JobAcceptSimpleDetails)
        assertTrue(screenFor(parse(JobFlowRun.booking("3", "FULL_JOB_DETAILS", status = "SEEN"))) is MainActivity.State.JobAcceptFullDetails)
        assertTrue(screenFor(parse(JobFlowRun.booking("4", "SIMPLE_PICKUP_DROP_OFF", status = "OFFERED")))
            is MainActivity.State.JobAcceptSimpleDetailsWithPickupDropoff)
        assertTrue(screenFor(parse(JobFlowRun.booking("5", status = "POB"))) is MainActivity.State.BookingInWork)
    }

    @Test
    fun finishingIsRefusedUntilTheMinutesAfterOnWayHavePassed() {
        val interactor = com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor()
        val format = java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSSZ", java.util.Locale.US)
        // Builds a booking whose history holds an ON_WAY entry dated minutesAgo before now. For
        // example, 20 minutes is 20 × 60,000 = 1,200,000 ms back.
        fun onWay(minutesAgo: Int) = parse(JobFlowRun.booking("6").apply {
            getAsJsonArray("executionHistory").add(com.google.gson.JsonObject().apply {
                addProperty("status", "ON_WAY")
                addProperty("date", format.format(java.util.Date(System.currentTimeMillis() - minutesAgo * 60_000L)))
            })
        })
        val fifteen = DriverSettings(allowFinishAfterMins = 15)
        // With a 15-minute limit, an ON_WAY 5 minutes ago still reports true, so finishing is
        // refused, and one 20 minutes ago reports false. A limit of 0 turns the check off. A
        // booking with no ON_WAY entry also reports false.
        assertTrue(interactor.isFinishTimeLimitExceeded(onWay(5), fifteen))
        assertTrue(!interactor.isFinishTimeLimitExceeded(onWay(20), fifteen))
        assertTrue(!interactor.isFinishTimeLimitExceeded(onWay(5), DriverSettings(allowFinishAfterMins = 0)))
        assertTrue(!interactor.isFinishTimeLimitExceeded(parse(JobFlowRun.booking("7")), fifteen))
    }

    @Test
    fun theAcceptTimerRunsFromTheOfferOrFromSeenThenReceivedWithAMarginOfOneAndAHalfSeconds() {
        val format = java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSSZ", java.util.Locale.US)
        // A fixed instant, so each expected deadline is exact and does not depend on the clock.
        val t = 1_700_000_000_000L
        fun job(offer: Boolean, vararg history: Pair<String, Long>) = parse(JobFlowRun.booking("8").apply {
            if (offer) addProperty("type", "OFFER")
            getAsJsonArray("executionHistory").apply {
                for ((status, at) in history) add(com.google.gson.JsonObject().apply { addProperty("status", status); addProperty("date", format.format(java.util.Date(at))) })
            }
        })
        // The !! needs acceptance settings on the booking. The bookings built by
        // JobFlowRun.booking carry them.
        fun deadline(booking: Booking) = booking.settings.acceptance!!.calculateAcceptanceDeadline(booking.allocationDate).time
        // 30 s to answer (JobFlowRun's jobs) and 1.5 s of margin
        assertEquals(t + 5_000 + 31_500, deadline(job(true, "RECEIVED" to t, "OFFERED" to t + 5_000)))
        // Otherwise the timer starts at SEEN when there is one (t + 33,500). If RECEIVED is the
        // only entry, it starts there (t + 31,500).
        assertEquals(t + 2_000 + 31_500, deadline(job(false, "RECEIVED" to t, "SEEN" to t + 2_000)))
        assertEquals(t + 31_500, deadline(job(false, "RECEIVED" to t)))
    }
}
