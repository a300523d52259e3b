/*
 * Takes the typed text and drops its first character when both query and text are non-blank. It
 * then applies the text to the controller at index and hides the keyboard once per count returned.
 */
package app.functions

import app.focus.FocusController
import app.keyboard.hideKeyboard
import app.text.TextValue

class ConditionalRepeater(
    val query: String,
    val source: InputSource,
    val index: Int,
    val collector: FocusController
) : Function1<TextValue, Unit> {
    override fun invoke(p1: TextValue) {
        var partialInput = p1.annotatedText.text
        if (query.isNotBlank() && partialInput.isNotBlank()) {
            partialInput = partialInput.substring(1)
        }
        // A returned count of zero or less hides nothing.
        repeat(source.controller.applyInput(index, partialInput)) {
            hideKeyboard(collector, 1)
        }
    }
}
