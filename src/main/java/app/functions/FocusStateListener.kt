/*
 * Calls onFocusChanged only when state.b() differs from checkedState's stored value, then stores
 * it, so repeats are ignored.
 */
package app.functions

class FocusStateListener(
    val checkedState: r0.q1_2<Boolean>,
    val callback: FormState,
) : Function1<i1.i0_2, Unit> {
    override fun invoke(state: i1.i0_2) {
        if (checkedState.getValue() != state.b()) {
            callback.onFocusChanged(state.b())
        }
        checkedState.setValue(state.b())
    }
}
