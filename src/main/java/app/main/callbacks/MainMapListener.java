package app.main.callbacks;

public final class MainMapListener implements z8.b_2.c_2 {

    public final MainMapFragment fragment;

    public MainMapListener(MainMapFragment mainMapFragment) {
        this.fragment = mainMapFragment;
    }

    @Override
    public final void a(int newState) {
        MainMapFragment mainMapFragment = this.fragment;
        boolean trackingEnabled = false;
        // Tracking stays off while a route is shown, and also when the new state is 1.
        if (!mainMapFragment.routeShown) {
            if (newState != 1) {
                trackingEnabled = true;
            }
        }
        mainMapFragment.trackingEnabled = trackingEnabled;
    }
}
