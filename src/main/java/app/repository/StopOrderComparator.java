/*
 * Orders Stop objects by ascending getOrder value using compareValues, which treats null as less
 * than any non-null value.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.Stop;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class StopOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Stop) obj).getOrder(), ((Stop) obj2).getOrder());
    }
}
