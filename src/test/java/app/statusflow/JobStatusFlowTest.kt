package app.statusflow

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.start.StartRun
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/**
 * The driver accepts an allocated job on its offer screen and drives it through its statuses by holding the
 * status button; on board the job sheet takes a passenger, offers its stop types, takes a drop-off address found by
 * search and a note; at the drop-off the driver enters the meter's price (the job's meter is the taxi's own device),
 * confirms the finish and sees the final price. The server holds each.
 */
@RunWith(RobolectricTestRunner::class)
class JobStatusFlowTest {
    private fun job(number: String) = JobFlowRun.booking(number, status = "ALLOCATED").apply {
        add("passengers", JsonParser.parseString("""[{"id":"${UUID.randomUUID()}","name":"Ann Lee","type":"PASSENGER","settings":{}}]"""))
        add("price", JsonParser.parseString("""{"clientPrice":[],"driverPrice":[],"totalPrice":20,"extras":[],"posPaid":false,
            "quanetroMode":"HARDWARE","paymentTypes":[{"name":"Cash","code":"CASH","amount":20,"kind":"MAIN","payInCar":true,
            "jobDetailsCaption":"","settings":{}}],"settings":{"availablePaymentTypes":[],"extrasSettings":{"allowAdd":true,
            "extraTemplates":[{"id":"${UUID.randomUUID()}","name":"Luggage","code":"LUGGAGE","amount":2}]}}}"""))
        getAsJsonObject("settings").add("stops", JsonParser.parseString("""{"allowAdd":true,"allowChangeWaitAndReturnType":true}"""))
        getAsJsonObject("settings").add("passengers", JsonParser.parseString("""{"allowAdd":true}"""))
        getAsJsonArray("stops")[1].asJsonObject.add("settings", JsonParser.parseString("""{"allowEdit":true}"""))
    }

    /** The server allocates [job]; the driver accepts it on the offer screen and holds the status button to the passenger on board. */
    private fun onBoard(run: JobFlowRun, main: FragmentActivity, job: JsonObject) {
        run.serverSends("BookingAllocated", JsonObject().apply { add("job", job) })
        run.tapText(main, main.getString(R.string.acceptJobSimpleFragment_acceptButton))
        run.await("on the way") { run.bookingStatus(job) == "ON_WAY" }
        // the answered offer's screen gives way to the job's main screen
        run.await("the offer screen closed") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            main.findViewById<ViewGroup>(R.id.mainActivity_fullscreenLayout).childCount == 0
        }
        for ((next, onServer) in listOf(R.string.jobStatus_AT_PICKUP to "AT_PICKUP", R.string.jobStatus_PASSENGER_ON_BOARD to "POB")) {
            run.awaitText(main, main.getString(next))
            run.longPress(main.findViewById(R.id.button))
            run.await(onServer) { run.bookingStatus(job) == onServer }
        }
        // the job sheet's card opens its details
        run.settle(main)
        StartRun.tap(main.findViewById<View>(R.id.currentAddressView))
        run.awaitText(main, "Ann Lee")
    }

    /** The add button a list of the job sheet shows (the dividers of its rows keep theirs hidden). */
    private fun addButton(v: View): View? = if (v.id == R.id.addButton && v.visibility == View.VISIBLE) v
        else (v as? ViewGroup)?.let { list -> (0 until list.childCount).firstNotNullOfOrNull { addButton(list.getChildAt(it)) } }

    private fun sent(run: JobFlowRun, type: String, text: String) = run.backend.log.any { type in it && text in it }

    @Test
    fun acceptedJobGoesThroughEveryStatusToFinished() {
        val run = JobFlowRun(listOf("OFFLINE", "ONLINE", "ON_BREAK", "DOING_JOB"))
        val main = run.mainScreen()
        val job = job("201")
        onBoard(run, main, job)
        // The job sheet: a passenger added by name from the passengers' add button.
        StartRun.tap(addButton(main.findViewById(R.id.passengersView)))
        run.await("the passenger dialog") { run.dialog(main) != null }
        StartRun.type(run.dialog(main)!!.findViewById<EditText>(R.id.nameEditText), "Bob Gray")
        run.tapText(main, main.getString(R.string.common_ok), run.dialog(main))
        run.await("passenger added") { sent(run, "DriverUpdatedBooking", "Bob Gray") && run.dialog(main) == null }

        // The stops' add button offers the wait and return (the stop types a job may take); the driver goes back.
        run.settle(main)
        StartRun.tap(addButton(main.findViewById(R.id.stopsView)))
        run.awaitText(main, main.getString(R.string.stopActionsDialog_item_changeWaitAndReturn), run.dialog(main))
        main.onBackPressedDispatcher.onBackPressed()

        // The price's add button offers the job's extras to add; the driver cancels.
        run.settle(main)
        StartRun.tap(addButton(main.findViewById(R.id.priceView)))
        run.await("the extras dialog") { run.dialog(main)?.let { StartRun.findText(it, "Luggage") } != null }
        run.tapText(main, main.getString(R.string.common_cancel), run.dialog(main))
        run.await("the extras dialog closed") { run.dialog(main) == null }

        // The drop-off's actions: its address changed to one found by name.
        run.settle(main)
        var dropOff = run.awaitText(main, "9 Harbour Street", main.findViewById(R.id.stopsView))
        while (dropOff.findViewById<View>(R.id.stopActionButton) == null) dropOff = dropOff.parent as View
        StartRun.tap(dropOff.findViewById(R.id.stopActionButton))
        run.tapText(main, main.getString(R.string.stopActionsDialog_item_changeAddress), run.dialog(main))
        // the search field: typed, then the keyboard's search key
        val search = { main.findViewById<com.telsaria.taxi.mobile.driver.ui.views.CustomEditText>(R.id.searchInput)?.editText }
        run.await("the address search") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); search()?.let { StartRun.seen(it) } == true }
        StartRun.type(search()!!, "Station")
        search()!!.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        run.await("the search") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); sent(run, "address/search", "Station") }
        run.tapText(main, "1 Station Road", main.findViewById(R.id.addressSuggestionsLayout))
        // the booking goes to the server with its drop-off at the pickup's address too
        run.await("address changed") { run.backend.log.any { "DriverUpdatedBooking" in it && it.split("\"caption\":\"1 Station Road\"").size > 2 } }
        run.await("the search closed") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            main.findViewById<ViewGroup>(R.id.mainActivity_fullscreenLayout).childCount == 0
        }

        // A note for the job; once kept, the note's menu offers to edit or remove it.
        run.settle(main)
        StartRun.tap(main.findViewById<View>(R.id.driverNoteView))
        run.await("the note dialog") { run.dialog(main)?.findViewById<View>(R.id.notesEditText) != null }
        StartRun.type(run.dialog(main)!!.findViewById<EditText>(R.id.notesEditText), "Leave at the gate")
        run.tapText(main, main.getString(R.string.common_ok), run.dialog(main))
        run.await("note added") { sent(run, "DriverAddedNote", "Leave at the gate") && run.dialog(main) == null }
        run.settle(main)
        StartRun.tap(main.findViewById<View>(R.id.driverNoteView))
        run.awaitText(main, main.getString(R.string.jobDetails_notes_remove_note_menu), run.dialog(main))
        main.onBackPressedDispatcher.onBackPressed()

        // At the drop-off the meter's price is asked for, then the finish confirmed.
        run.awaitText(main, main.getString(R.string.jobStatus_AT_DROPOFF))
        run.longPress(main.findViewById(R.id.button))
        run.await("at drop-off") { run.bookingStatus(job) == "AT_DROP_OFF" }
        run.awaitText(main, main.getString(R.string.jobStatus_FINISHED))
        run.longPress(main.findViewById(R.id.button))
        run.await("the meter price") { run.dialog(main)?.findViewById<View>(R.id.amountEditText) != null }
        StartRun.type(run.dialog(main)!!.findViewById(R.id.amountEditText), "2350")
        run.tapText(main, main.getString(R.string.common_ok), run.dialog(main))
        run.await("meter price") { run.backend.log.any { "state/meterPrice" in it } }
        // the price kept, the driver holds the button again and confirms the finish with the dialog's Finish button
        run.longPress(main.findViewById(R.id.button))
        run.awaitText(main, "Edit the job's details")
        val finish = run.dialog(main)!!.findViewById<View>(R.id.bottomContentViewStub)
        run.awaitText(main, main.getString(R.string.finishJobDialog_finishButton), finish)
        StartRun.tap(finish)
        run.await("finish") { run.bookingStatus(job) == "FINISHED" && run.serverStatus() == "ONLINE" }
        // ...and the app shows the final price the server worked out from the meter's.
        run.awaitText(main, "23.50")
        // its button closes it
        run.tapText(main, main.getString(R.string.common_ok))
        run.await("the final price closed") { StartRun.findShownText("23.50") == null }
    }
}
