/*
 * Returns the error's message only when it is visible, else null; a null error throws.
 */
package app.ui.callbacks

import fields.FieldError

internal class OptionalValueLambdaThree : Function1<FieldError?, CharSequence?> {
    override fun invoke(item: FieldError?): CharSequence? {
        return if (item!!.visible) item.message else null
    }
}
