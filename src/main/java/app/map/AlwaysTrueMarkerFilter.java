package app.map;

import com.google.android.gms.maps.model.Marker;

/**
 * Never rejects a marker.
 */
public final class AlwaysTrueMarkerFilter implements z8.b_2.f_2 {
    @Override
    public final boolean b(Marker marker) {
        // Returns true unconditionally, so a null marker is also accepted.
        return true;
    }
}
