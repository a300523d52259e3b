/*
 * Orders StatusEntry items by the declaration order of their status enum; any other element type
 * fails the cast.
 */
package app.payments

import java.util.Comparator

class StatusOrdinalComparator<T> : Comparator<T> {
    override fun compare(first: T?, second: T?): Int {
        val o1: StatusEntry = first as StatusEntry
        val o2: StatusEntry = second as StatusEntry
        return o1.status.ordinal.compareTo(o2.status.ordinal)
    }
}
