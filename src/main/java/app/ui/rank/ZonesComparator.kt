package app.ui.rank

import com.telsaria.taxi.mobile.driver.db.data.Rank

/**
 * Orders ranks by name, last name first: the rank list reverses this order for an ascending tab.
 */
class ZonesComparator : Comparator<Rank> {
    override fun compare(first: Rank, second: Rank): Int = second.name.compareTo(first.name, ignoreCase = true)
}
