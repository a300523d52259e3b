package app.rank

import app.start.StartRun
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog3.MessageDialog
import app.driver.interactors.RankDetailsLoader
import app.flow.ServiceQueueFragment
import app.statusflow.JobFlowRun
import app.ui.rank2.RanksFragment
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import com.telsaria.taxi.mobile.driver.ui.rank.vm.ServiceQueueViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import providers.ComponentHolder

/**
 * With no rank near, the rank list shows its empty state; the ranks near the driver are listed; picking one joins
 * its service queues (the driver is in RANK, behind the driver already waiting there); the rank's queues then show the
 * driver's place, and leaving (confirmed) takes the driver out of every queue and off the rank.
 */
@RunWith(RobolectricTestRunner::class)
class RanksJobTest {
    @Test
    fun joinARankSeeThePlaceAndLeave() {
        val run = JobFlowRun()
        run.serverSends("DriverSettingsUpdated", JsonObject().apply {
            add("settings", JsonObject().apply {
                add("driverSettings", JsonObject().apply { addProperty("enableJoinRanks", true); addProperty("enableLeaveRanks", true) })
                addProperty("gpsMinTime", 5)
            })
        })
        // started from the launcher: the login's driver-state step (GetDriverStateFragment) asks the server once
        StartRun.deviceFix(android.location.Location("fused").apply { latitude = 51.5; longitude = -0.1 })
        val activity = run.mainScreen() as com.telsaria.taxi.mobile.driver.ui.MainActivity
        // started as MainActivityViewModel.startMainServices starts it after login: the app's notices go through it
        Robolectric.buildService(MainForegroundService::class.java).create().startCommand(0, 1)
        fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? = fm.fragments.firstNotNullOfOrNull {
            if (type.isInstance(it)) type.cast(it) else if (it.isAdded) find(it.childFragmentManager, type) else null
        }
        fun rows(f: Fragment?) = f?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        val voice = Voice(run, activity)
        // no rank near: the list's empty state, whose button closes it
        voice.say("show ranks")
        run.await("no ranks") { idle(); find(activity.supportFragmentManager, RanksFragment::class.java)?.placeholderView?.isShown == true }
        StartRun.tap(find(activity.supportFragmentManager, RanksFragment::class.java)!!.placeholderView!!.findViewById<View>(R.id.placeholderRetryButton))
        run.await("the empty list closed") { idle(); find(activity.supportFragmentManager, RanksFragment::class.java) == null }

        val station = run.backend.addRank("Station", "Saloon", "Estate")
        run.backend.addRank("Harbour", "Saloon")
        run.backend.queueDriver(station, "driver-waiting-before")
        voice.say("show ranks")
        var list: RecyclerView? = null
        run.await("the rank list") { idle(); list = rows(find(activity.supportFragmentManager, RanksFragment::class.java)); (list?.adapter?.itemCount ?: 0) >= 2 }
        // the driver taps Station in the list
        run.tapText(activity, "Station")
        run.await("in the rank") { idle(); run.serverStatus() == "RANK" && find(activity.supportFragmentManager, RanksFragment::class.java) == null }

        voice.say("show ranks")
        var queues: ServiceQueueFragment? = null
        run.await("the rank's queues") {
            idle(); queues = find(activity.supportFragmentManager, ServiceQueueFragment::class.java)
            queues?.viewModel?.state?.value is ServiceQueueViewModel.ServiceQueuesState && (rows(queues)?.adapter?.itemCount ?: 0) >= 3
        }
        val shown = (queues!!.viewModel.state.value as ServiceQueueViewModel.ServiceQueuesState).queues
            .filterIsInstance<ServiceQueueViewModel.QueueListItem.QueueItem>().map { it.queue.serviceName to it.queue.position }
        assertEquals(listOf("Saloon" to 2, "Estate" to 2), shown)
        // the closed rank list brought no start step back, which would ask again with the start's status
        assertEquals(1, run.backend.log.count { it.startsWith("update/updateDevice") })

        StartRun.tap(queues!!.requireView().findViewById<View>(R.id.buttonsConfirmView_positiveButtonView))
        var confirm: MessageDialog? = null
        run.await("the leave confirmation") { idle(); confirm = find(activity.supportFragmentManager, MessageDialog::class.java); confirm?.view != null }
        run.awaitText(activity, activity.getString(R.string.rank_leave_confirmation_dialog_title), confirm!!.requireView())
        run.tapText(activity, activity.getString(R.string.rank_leave_confirmation_dialog_positive_button), confirm!!.requireView())
        run.await("off the rank") { idle(); run.serverStatus() == "ON_BREAK" && run.backend.log.any { it.startsWith("ranks/leave") } }
    }

    /** A rank's queues loaded over the network (the driver not in the rank) show Loading while the server answers. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun rankQueuesLoadingWhileTheServerAnswers() {
        val run = JobFlowRun()
        StartRun.deviceFix(android.location.Location("fused").apply { latitude = 51.5; longitude = -0.1 })
        val station = run.backend.addRank("Station", "Saloon")
        val states = java.util.concurrent.CopyOnWriteArrayList<ScreenState>()
        val loader = RankDetailsLoader(ComponentHolder.getComponent().interactors().rankInteractor(), UUID.fromString(station))
        synchronized(run.backend) {
            // the server holds its answer meanwhile
            GlobalScope.launch(Dispatchers.IO) { loader.load { states.add(it) } }
            run.await("Loading while the server answers") { states.isNotEmpty() }
            assertEquals(listOf(ScreenState.Loading), states.toList())
        }
        run.await("the rank's queues") { states.size == 2 }
        assertTrue(states[1] is ScreenState.Success<*>)
    }
}
