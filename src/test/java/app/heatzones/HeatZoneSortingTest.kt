package app.heatzones

import android.widget.FrameLayout
import android.widget.TextView
import app.bids.SortOrder
import app.velrenix.torlatix.TorlaTixAdapter
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

/** The heat zone list's order: the chosen column and direction, its tie-breaker, and favourites always on top. */
@RunWith(RobolectricTestRunner::class)
class HeatZoneSortingTest {

    private fun zone(name: String, drivers: Int, jobs: Int, distance: Double, favourite: Boolean = false) =
        VelrenixTorlaTix(UUID.randomUUID(), favourite, name, drivers, jobs, 0, distance, null, null, null, null)

    private val zones = listOf(zone("Docks", 4, 1, 3.0), zone("Airport", 1, 6, 9.0), zone("Bridge", 4, 6, 2.0), zone("Mall", 0, 0, 1.0, favourite = true))

    /** The names in the order the list shows them. */
    private fun shown(order: SortOrder, ascending: Boolean): List<String> {
        val adapter = TorlaTixAdapter({}, { _, _ -> })
        adapter.sortOrder = order
        adapter.ascending = ascending
        adapter.setItems(zones)
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.velrenixTorlaTixItem_nameTextView).text.toString()
        }
    }

    @Test
    fun favouritesFirstThenTheChosenOrder() {
        assertEquals(listOf("Mall", "Docks", "Bridge", "Airport"), shown(SortOrder.ALPHABETICAL, ascending = false))
        assertEquals(listOf("Mall", "Airport", "Bridge", "Docks"), shown(SortOrder.ALPHABETICAL, ascending = true))
    }

    @Test
    fun equalCountsPutTheNearerZoneFirst() {
        // most jobs first; Bridge and Airport have 6 each, Bridge is nearer
        assertEquals(listOf("Mall", "Bridge", "Airport", "Docks"), shown(SortOrder.JOBS_COUNT, ascending = false))
        // fewest drivers first; Docks and Bridge have 4 each, Bridge is nearer
        assertEquals(listOf("Mall", "Airport", "Bridge", "Docks"), shown(SortOrder.DRIVER_COUNT, ascending = true))
    }
}
