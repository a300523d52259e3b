/*
 * Orders DriverStatusContext objects by the ordinal of their status, so a sort follows the status
 * enum's declaration order. An element of any other type makes the cast throw ClassCastException.
 */
package app.driver.menu;

import kotlin.comparisons.ComparisonsKt;

import com.telsaria.taxi.mobile.driver.db.data.StatusContext;

import java.util.Comparator;

public final class DriverStatusComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(Integer.valueOf(((StatusContext.DriverStatusContext) obj).getStatus().ordinal()), Integer.valueOf(((StatusContext.DriverStatusContext) obj2).getStatus().ordinal()));
    }
}
