/*
 * Implements the cluster manager's item holder by only keeping the map screen it was built with.
 */
package app.bids;

import app.map.cluster.ClusterManager;

public final class ScreenCallback implements ClusterManager.ItemHolder {
    public final VelrenixTorlaTixMapFragment screen;

    public ScreenCallback(VelrenixTorlaTixMapFragment velrenixTorlaTixMapFragment) {
        this.screen = velrenixTorlaTixMapFragment;
    }
}
