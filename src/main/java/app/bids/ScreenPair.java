/*
 * Holds a Google map and a map screen together in final fields that the constructor sets once.
 */
package app.bids;

import com.google.android.gms.maps.GoogleMap;

public final class ScreenPair {
    public final VelrenixTorlaTixMapFragment screen;
    public final GoogleMap source;

    public ScreenPair(GoogleMap googleMapWrapper, VelrenixTorlaTixMapFragment velrenixTorlaTixMapFragment) {
        this.source = googleMapWrapper;
        this.screen = velrenixTorlaTixMapFragment;
    }
}
