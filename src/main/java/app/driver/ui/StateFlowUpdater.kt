package app.driver.ui

import settings.ConnectionSettingsFragment

/**
 * Atomically updates the fragment's state flow using a provided update function.
 * Uses compareAndSet for thread-safe updates.
 */
class StateFlowUpdater(private val viewModel: ConnectionSettingsFragment) : Function1<Function1<Any?, Any?>, Unit> {
    override fun invoke(f: Function1<Any?, Any?>) {
        val sf = viewModel.stateFlow
        while (true) {
            val prev = sf.getValue()
            val next = f.invoke(prev)
            // On a lost race f runs again on the newer value, so f must have no side effects.
            if (sf.compareAndSet(prev, next)) {
                return
            }
            // If failed, retry with updated prev
        }
    }
}
