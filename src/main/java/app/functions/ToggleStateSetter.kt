/*
 * Sets hasInteracted once on the first call, then stores the new checked value on every call.
 */
package app.functions

class ToggleStateSetter(private val receiver: ToggleReceiver) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (!receiver.hasInteracted) {
            receiver.hasInteracted = true
        }
        receiver.checkedState.value = p1
    }
}
