/*
 * Each test runs a success state holding the given queues, together with the driver's join and
 * leave settings, through ServiceQueueStateCombiner and reads the result as a ServiceQueuesState.
 * It then checks the membership the screen offers overall and per queue row. A queue with a
 * non-null position counts as a place, and a null position as no place. The overall membership
 * turns null when the setting for the offered action is off.
 */
package app.rank

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.RankServiceQueue
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import com.telsaria.taxi.mobile.driver.ui.rank.vm.ServiceQueueStateCombiner
import com.telsaria.taxi.mobile.driver.ui.rank.vm.ServiceQueueViewModel.QueueListItem
import com.telsaria.taxi.mobile.driver.ui.rank.vm.ServiceQueueViewModel.QueueMembership
import com.telsaria.taxi.mobile.driver.ui.rank.vm.ServiceQueueViewModel.ServiceQueuesState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** What the rank's queue screen offers from the driver's places in the queues and the join / leave settings. */
@RunWith(RobolectricTestRunner::class)
class QueueMembershipTest {

    /**
     * Each queue gets a fresh random id, so only the name and position matter.
     */
    private fun queue(name: String, position: Int?) = RankServiceQueue(UUID.randomUUID(), name, position)

    /**
     * The combiner is invoked through its suspend function type, hence the unchecked cast. Any
     * result that is not a ServiceQueuesState fails the test with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun screen(queues: List<RankServiceQueue>, join: Boolean, leave: Boolean) = runBlocking {
        (ServiceQueueStateCombiner(3, null) as suspend (ScreenState, DriverSettings) -> ScreenState)(
            ScreenState.Success(queues), DriverSettings(enableJoinRanks = join, enableLeaveRanks = leave)) as ServiceQueuesState
    }

    /**
     * Swaps each queue row for its membership so that whole lists compare against plain values;
     * header rows such as Placeholder pass through unchanged.
     */
    private fun rows(state: ServiceQueuesState) = state.queues.map { if (it is QueueListItem.QueueItem) it.membership else it }

    @Test
    fun aPlaceInAnyQueueOffersLeavingWhenLeavingIsAllowed() {
        val state = screen(listOf(queue("Saloon", 2), queue("Estate", null)), join = true, leave = true)
        assertEquals(QueueMembership.Member, state.membership)
        // a header row first, then each queue judged by its own place
        assertEquals(listOf(QueueListItem.Placeholder, QueueMembership.Member, QueueMembership.NotMember), rows(state))
        // With leaving switched off, a driver who holds a place is offered nothing: the membership
        // is null rather than Member.
        assertEquals(null, screen(listOf(queue("Saloon", 1)), join = true, leave = false).membership)
    }

    @Test
    fun noPlaceOffersJoiningOnlyWhenJoiningIsAllowed() {
        assertEquals(QueueMembership.NotMember, screen(listOf(queue("Saloon", null)), join = true, leave = true).membership)
        val closed = screen(listOf(queue("Saloon", null)), join = false, leave = true)
        assertEquals(null, closed.membership)
        // With joining off, the queue's own row also carries a null membership, not NotMember.
        assertEquals(listOf(QueueListItem.Placeholder, null), rows(closed))
    }
}
