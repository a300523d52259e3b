/*
 * Comparator that orders VelrenixTorlaTixShort items by the distance from each item's center to
 * the center of a fixed reference item, smallest distance first. Each compare computes both
 * distances with GeoUtilsKt.distanceBetween and compares them as boxed doubles.
 */
package app.repository;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTixShort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import app.common.GeoUtilsKt;

public final class TorlaTixDistanceComparator<T> implements Comparator {
    public final VelrenixTorlaTixShort center;

    public TorlaTixDistanceComparator(VelrenixTorlaTixShort center) {
        this.center = center;
    }

    @Override
    public final int compare(Object a, Object b) {
        LatLng latLng = ((VelrenixTorlaTixShort) a).getCenter();
        VelrenixTorlaTixShort torlaTix = this.center;
        LatLng otherLatLng = ((VelrenixTorlaTixShort) b).getCenter();
        // An item with a null center counts as distance 0.0. For distances of 120.0 and 80.0 the
        // result is positive, so the second item sorts first.
        return ComparisonsKt.compareValues(latLng != null ? Double.valueOf(GeoUtilsKt.distanceBetween(torlaTix.getCenter(), latLng)) : Double.valueOf(0.0d), otherLatLng != null ? Double.valueOf(GeoUtilsKt.distanceBetween(torlaTix.getCenter(), otherLatLng)) : Double.valueOf(0.0d));
    }
}
