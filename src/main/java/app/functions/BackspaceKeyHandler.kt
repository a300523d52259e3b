package app.functions

import app.design.moveFocusBack

class BackspaceKeyHandler(
    val text: String,
    val focusRequester: i1.m_2,
    val index: Int,
) : Function1<u1.c_2, Boolean> {
    override fun invoke(keyEventWrapper: u1.c_2): Boolean {
        val event = keyEventWrapper.a
        // Only a key-down of backspace (keycode 67) in an empty field is handled
        if (u1.d_2.i(event) != 2 || event.getKeyCode() != 67 || text != "") {
            return false
        }
        // Emptiness comes from text fixed when this handler was built. True is returned only after
        // focus moves back.
        moveFocusBack(focusRequester, index)
        return true
    }
}
