/*
 * Holds one AbstractMapFragment reference in a final field named state.
 */
package app.map;

public final class StateHolder {
    public final AbstractMapFragment state;

    public StateHolder(AbstractMapFragment fragment) {
        this.state = fragment;
    }
}
