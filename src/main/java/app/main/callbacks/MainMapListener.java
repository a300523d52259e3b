/*
 * Turns location following on or off each time the map camera starts moving.
 */
package app.main.callbacks;

public final class MainMapListener implements com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener {

    public final MainMapFragment fragment;

    public MainMapListener(MainMapFragment mainMapFragment) {
        this.fragment = mainMapFragment;
    }

    @Override
    public final void onCameraMoveStarted(int newState) {
        MainMapFragment mainMapFragment = this.fragment;
        boolean trackingEnabled = false;
        // Following is enabled only when no route is shown and the move reason is not 1. For
        // example, newState 1 gives false, newState 2 with no route gives true, and any reason
        // gives false while a route is shown.
        if (!mainMapFragment.routeShown) {
            if (newState != 1) {
                trackingEnabled = true;
            }
        }
        mainMapFragment.setFollowingLocation(trackingEnabled);
    }
}
