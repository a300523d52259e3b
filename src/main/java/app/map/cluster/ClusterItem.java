/*
 * Contract for items placed on the map: position, title, snippet and a boxed z-index.
 */
package app.map.cluster;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();

    Float getZIndex();
}
