/*
 * Creates a BackCallbackListener from state, adds it to navigator.r and returns a
 * DriverRecordAction that holds the navigator and that listener.
 */
package app.loading

import r0.q1_2

class BackCallbackEffect(
    val navigator: androidx.navigation.NavHostController,
    val state: q1_2
) : (r0.q0_2) -> DriverRecordAction {
    override fun invoke(scope: r0.q0_2): DriverRecordAction {
        val listener = BackCallbackListener(state)
        navigator.r.add(listener)
        // Report the current destination to the new listener right away
        val backQueue = navigator.g
        // With an empty queue the listener is still added and returned, but it gets no first call.
        if (!backQueue.isEmpty()) {
            val entry = backQueue.last()
            val destination = entry.e
            entry.a()
            listener.a(navigator, destination)
        }
        return DriverRecordAction(navigator, listener)
    }
}
