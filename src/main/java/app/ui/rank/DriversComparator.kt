package app.ui.rank

import com.telsaria.taxi.mobile.driver.db.data.Rank

/**
 * Orders ranks by their number of drivers, most first: the rank list reverses this order for an
 * ascending tab.
 */
class DriversComparator : Comparator<Rank> {
    override fun compare(first: Rank, second: Rank): Int = second.driversCount.compareTo(first.driversCount)
}
