/*
 * Disposal handle that removes a destination-change listener from the NavHostController it holds.
 */
package app.loading;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import r0.p0_2;

public final class ListenerHandle implements p0_2 {
    public final NavHostController owner;
    public final Listener listener;

    public ListenerHandle(NavHostController owner, Listener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        NavController registry = this.owner;
        Listener listener = this.listener;
        // getClass() throws NullPointerException when owner is null, before any removal is
        // attempted.
        registry.getClass();
        registry.removeOnDestinationChangedListener(listener);
    }
}
