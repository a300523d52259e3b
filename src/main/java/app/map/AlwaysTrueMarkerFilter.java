/*
 * Marker click listener that reports every click as consumed, so the map's default marker click
 * handling does not run.
 */
package app.map;

import com.google.android.gms.maps.model.Marker;

public final class AlwaysTrueMarkerFilter implements com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {
    @Override
    public final boolean onMarkerClick(Marker marker) {
        return true;
    }
}
