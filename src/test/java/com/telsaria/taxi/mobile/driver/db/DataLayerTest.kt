/*
 * Exercises the Room database owned by the application object under Robolectric's SQLite. The
 * booking repository and instruction DAO are used directly, and the settings and driver
 * repositories are reached through the repository injector. Bookings are built from JSON in the
 * server's shape with the app's own Gson. Re-serialising a read-back booking with that same Gson
 * therefore compares every column, nested objects included, after its trip through the table and
 * the converters. Each test object writes a random driver id to preferences, and the rows are
 * tagged with it, so queries filtered by driver can be checked against rows of other drivers.
 */
package com.telsaria.taxi.mobile.driver.db

import app.core.AppPrefs
import app.network.json.GsonProvider
import com.telsaria.taxi.mobile.driver.db.converter.InstructionDataConverter
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.enums.DropIn5EventResult
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.BookingStatusUpdated
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverReadNews
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverUpdatedBooking
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import providers.AppContext
import java.util.Date
import java.util.UUID

/** The data layer: the app's Room database under Robolectric's SQLite, its DAOs, queries and converters. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * Cast to the app's application class, which owns the database and the repository injector
     * that the tests use.
     */
    private val app = RuntimeEnvironment.getApplication() as AppContext
    private val bookings get() = app.database.bookingRepository()
    private val instructions get() = app.database.instructionDao()
    /**
     * Written synchronously with commit while each test instance is built, so the preference
     * already holds this id before any test body runs.
     */
    private val driverId = UUID.randomUUID().also {
        AppPrefs.preferences.edit().putString("DRIVER_ID", it.toString()).commit()
    }

    /** A booking in the JSON shape the server sends (db/data/Booking), read with the app's own Gson. */
    private fun booking(number: String, hour: Int, extra: String = ""): Booking {
        // %02d pads the hour, so 9 becomes 09. The hour is the only part of the date that varies,
        // and it is used for the booking date, the last update and the single ALLOCATED history
        // entry, so the hour alone orders the bookings by time.
        val date = "2026/01/02 %02d:00:00.000+0000".format(hour)
        // extra is spliced in just before the closing brace, so a non-empty value must begin with
        // a comma, as the one in everyBookingColumnSurvivesInsertUpdateAndEachReader does.
        return GsonProvider.gson.fromJson(
            """{"id":"${UUID.randomUUID()}","driverId":"$driverId","number":"$number","type":"IN_PROGRESS","asap":true,
            "date":"$date","lastUpdateTime":"$date","executionHistory":[{"status":"ALLOCATED","date":"$date"}],"passengers":[],
            "stops":[],"specialInstructions":[],"quanetroDataHistory":[],
            "journey":{"destinationUnknown":false,"waitAndReturn":false,"lineJob":false,"settings":{}},
            "settings":{"cancellation":{"allowed":true,"cancelAfter":"JOB_DATE","cancelAfterMin":0},"decline":{"allowed":true},"finishAllowances":[]}
            $extra}""",
            Booking::class.java)
    }

    /**
     * Uses the same Gson as booking(), so two bookings compare equal only when every serialised
     * field matches; a null booking serialises to the text null.
     */
    private fun json(booking: Booking?) = GsonProvider.gson.toJson(booking)

    @Test
    fun aBookingAndAnInstructionWrittenThroughTheAppsRepositoriesAreReadBack() = runBlocking {
        // Asking for the writable database opens it, which shows the schema can be created under
        // Robolectric.
        assertTrue(app.database.openHelper.writableDatabase.isOpen)
        val booking = booking("J-1", 10)
        bookings.insert(booking)
        assertEquals("J-1", app.getRepositoryInjector().getSettingsRepository().loadBooking(booking.id)?.number)

        val instruction = BookingStatusUpdated.createInstruction(driverId, booking.id, JobStatus.DRIVER_ON_WAY)
        app.getRepositoryInjector().getDriverRepository().saveInstructions(listOf(instruction))
        // single() fails unless exactly one instruction is stored for this driver.
        val stored = instructions.getInstructions(driverId).single()
        assertEquals(instruction.id, stored.id)
        // The stored data comes back as its own subclass, BookingStatusUpdated, with the status it
        // was created with.
        assertEquals(JobStatus.DRIVER_ON_WAY, (stored.data as BookingStatusUpdated).status.status)
    }

    @Test
    fun everyBookingColumnSurvivesInsertUpdateAndEachReader() = runBlocking {
        val booking = booking("J-2", 9, ""","notes":"ring twice","numberOfPassengers":2,"numberOfRegularBags":1,
            "numberOfLargeBags":0,"lastCallPassengerVoiceRequestTime":5,"voucherUploaded":true,"dropIn5EventResult":"READY",
            "atDropOffLocation":{"latitude":51.5,"longitude":-0.1},"paymentLink":{"qrCodeImageBase64":"AAAA"},
            "account":{"id":"${UUID.randomUUID()}","name":"Acme"}""")
        bookings.insert(booking)
        // The same JSON must come back from each reader: by id, the driver's list, and the active
        // booking. With only this booking stored for the driver, it is also the active one.
        assertEquals(json(booking), json(bookings.getBooking(booking.id)))
        assertEquals(json(booking), json(bookings.getBookings(driverId).single()))
        assertEquals(json(booking), json(bookings.getActiveBooking(driverId)))

        booking.notes = "changed"
        booking.voucherUploaded = false
        // Only notes and voucherUploaded changed, and a full update must write both and keep the
        // rest.
        bookings.update(booking)
        assertEquals(json(booking), json(bookings.getBooking(booking.id)))

        // the single-column writes the job screens use
        bookings.setBookingNote(booking.id, "gate code 12")
        bookings.setDropIn5EventResult(booking.id, DropIn5EventResult.REFUSAL)
        // A null argument clears the column, so the read-back link is null.
        bookings.setPaymentLink(booking.id, null)
        val read = bookings.getBooking(booking.id)!!
        assertEquals("gate code 12", read.notes)
        assertEquals(DropIn5EventResult.REFUSAL, read.dropIn5EventResult)
        assertNull(read.paymentLink)
        // The drop-off location was not named in any of the single-column writes and still holds
        // its value, so those writes leave the other columns alone.
        assertEquals(51.5, read.atDropOffLocation!!.latitude, 0.0)
    }

    @Test
    fun theActiveBookingIsTheCurrentOneElseTheDriversEarliest() = runBlocking {
        val later = booking("J-3", 11)
        val earlier = booking("J-4", 9)
        // This booking has the earliest hour and is marked current, but it belongs to another
        // driver, so it must not count for this one.
        val othersCurrent = booking("J-5", 8).apply { driverId = UUID.randomUUID(); current = true }
        bookings.insertAll(listOf(later, earlier, othersCurrent))
        // Nothing is current for this driver yet, so the earliest of its own bookings, J-4 at hour
        // 9, is active even though J-3 was inserted first.
        assertEquals(earlier.id, bookings.getActiveBooking(driverId)?.id)
        assertNull(bookings.fetchDriverStatus(driverId))
        assertEquals(0, bookings.countCurrentBookings(driverId))

        // Marking J-3 current makes it the active booking ahead of the earlier J-4.
        bookings.startBooking(later.id)
        assertEquals(later.id, bookings.getActiveBooking(driverId)?.id)
        assertEquals(later.id, app.getRepositoryInjector().getSettingsRepository().awaitFirstActiveBooking()?.id)
        assertEquals(1, bookings.countCurrentBookings(driverId))
        // The driver's list stays ordered by date, J-4 then J-3, whichever booking is current.
        assertEquals(listOf(earlier.id, later.id), bookings.getBookings(driverId).map { it.id })
    }

    @Test
    fun pendingInstructionsAreTheDriversOwnOldestFirstAndABookingUpdateReplacesTheStoredOne() = runBlocking {
        val repository = app.getRepositoryInjector().getDriverRepository()
        // Saved before the older instruction, so the read order below comes from the dates and not
        // from insertion order.
        val newer = Instruction(driverId = driverId, data = DriverReadNews(UUID.randomUUID()), date = Date(2_000))
        val older = Instruction(driverId = driverId, data = DriverReadNews(UUID.randomUUID()), date = Date(1_000))
        val others = Instruction(driverId = UUID.randomUUID(), data = DriverReadNews(UUID.randomUUID()))
        repository.saveInstructions(listOf(newer, older, others))
        // Oldest first and this driver only: others was saved in the same call but is absent.
        assertEquals(listOf(older.id, newer.id), instructions.getInstructions(driverId).map { it.id })
        instructions.deleteInstructions(older.id)
        assertEquals(listOf(newer.data), instructions.getInstructions(driverId).map { it.data })

        val booking = booking("J-6", 10)
        // Two update instructions for the same booking are saved, and the later one must replace
        // the earlier rather than sit beside it.
        repository.saveInstructions(listOf(DriverUpdatedBooking.createInstruction(booking)))
        booking.notes = "second edit"
        repository.saveInstructions(listOf(DriverUpdatedBooking.createInstruction(booking)))
        val updates = instructions.getInstructions(driverId).mapNotNull { it.data as? DriverUpdatedBooking }
        // Only the second edit's notes remain among the stored updates.
        assertEquals(listOf("second edit"), updates.map { it.booking.notes })
    }

    @Test
    fun instructionDataIsStoredUnderItsTypeNameAndReadBackAsThatType() {
        val converter = InstructionDataConverter()
        val jobId = UUID.randomUUID()
        // The !! holds because only null data converts to null, as checked below.
        val text = converter.fromInstructionData(BookingStatusUpdated.createInstruction(driverId, jobId, JobStatus.DRIVER_ON_WAY).data)!!
        // the status is stored by its id, which differs from the constant's name
        assertTrue(text, text.contains("\"type\":\"BookingStatusUpdated\"") && text.contains("\"ON_WAY\""))
        val read = converter.toInstructionData(text) as BookingStatusUpdated
        assertEquals(jobId, read.jobId)
        assertEquals(JobStatus.DRIVER_ON_WAY, read.status.status)

        val news = DriverReadNews(UUID.randomUUID())
        // A round trip through text must give back an object equal to the original.
        assertEquals(news, converter.toInstructionData(converter.fromInstructionData(news)))
        assertNull(converter.fromInstructionData(null))
        // An unknown type name makes the conversion throw NullPointerException instead of
        // returning null.
        assertThrows(NullPointerException::class.java) { converter.toInstructionData("""{"type":"Unknown","data":{}}""") }
    }
}
