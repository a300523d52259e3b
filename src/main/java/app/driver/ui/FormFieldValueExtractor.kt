/*
 * Yields an entry's value only when it is valid, otherwise null.
 */
package app.driver.ui

import form.FieldError

class FormFieldValueExtractor : Function1<FieldError, String?> {
    override fun invoke(formFieldEntry: FieldError): String? {
        return formFieldEntry.takeIf { it.isValid }?.value
    }
}
