/*
 * Checks how the rank list sorts by zone name and by number of drivers, using three ranks built by
 * rank.
 */
package app.ui.rank

import com.telsaria.taxi.mobile.driver.db.data.Rank
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.UUID

/** The rank list's two sort tabs: by zone name and by number of drivers. */
class RankSortingTest {

    private fun rank(name: String, drivers: Int) = Rank(UUID.randomUUID(), name, drivers, false, emptyList())

    private val ranks = listOf(rank("bravo", 2), rank("Alpha", 7), rank("charlie", 0))

    @Test
    fun zonesSortByNameIgnoringCaseAndReverseToAscending() {
        val sorted = ranks.sortedWith(ZonesComparator()).map { it.name }
        // ZonesComparator gives the names in descending order. Reversing that list gives the
        // ascending order.
        assertEquals(listOf("charlie", "bravo", "Alpha"), sorted)
        assertEquals(listOf("Alpha", "bravo", "charlie"), sorted.reversed())
    }

    @Test
    fun driversSortMostFirst() {
        // DriversComparator puts the most drivers first: 7, 2, 0.
        assertEquals(listOf(7, 2, 0), ranks.sortedWith(DriversComparator()).map { it.driversCount })
    }
}
