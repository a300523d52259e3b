package app.bids;

import app.map.GoogleMapWrapper;

/**
 * Pairs a map wrapper with the heat-zone map fragment. The constructor takes the wrapper first.
 */
public final class ScreenPair {
    public final VelrenixTorlaTixMapFragment screen;
    public final GoogleMapWrapper source;

    public ScreenPair(GoogleMapWrapper googleMapWrapper, VelrenixTorlaTixMapFragment velrenixTorlaTixMapFragment) {
        this.source = googleMapWrapper;
        this.screen = velrenixTorlaTixMapFragment;
    }
}
