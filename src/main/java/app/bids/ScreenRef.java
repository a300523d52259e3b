/*
 * Wraps one map screen in a final field set by the constructor.
 */
package app.bids;

public final class ScreenRef {
    public final VelrenixTorlaTixMapFragment screen;

    public ScreenRef(VelrenixTorlaTixMapFragment velrenixTorlaTixMapFragment) {
        this.screen = velrenixTorlaTixMapFragment;
    }
}
