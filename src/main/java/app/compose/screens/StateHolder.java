/*
 * Keeps one ScreenState reference, set at construction and never replaced.
 */
package app.compose.screens;

public final class StateHolder {

    public final ScreenState state;

    public StateHolder(ScreenState state) {
        this.state = state;
    }
}
