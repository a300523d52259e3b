/*
 * Passes index to focusedIndex.i when state.b() is true, and passes -1 on false only when
 * clearOnUnfocus is set.
 */
package app.functions

class FocusRequestListener(
    val index: Int,
    val clearOnUnfocus: Boolean,
    val focusedIndex: r0.n1_2,
) : Function1<i1.i0_2, Unit> {
    override fun invoke(state: i1.i0_2) {
        if (state.b()) {
            focusedIndex.i(index)
        } else if (!state.b() && clearOnUnfocus) {
            focusedIndex.i(-1)
        }
    }
}
