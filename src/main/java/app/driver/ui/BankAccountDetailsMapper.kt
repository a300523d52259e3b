/*
 * Turns a list of form field entries into bank account details, but only when every entry is
 * valid; if any entry is invalid the result is null.
 */
package app.driver.ui

import fields.FormModel
import form.FieldError
import model.BankAccountDetails

class BankAccountDetailsMapper :
    Function1<List<Pair<FormModel, FieldError>>, BankAccountDetails?> {
    override fun invoke(formFieldValues: List<Pair<FormModel, FieldError>>): BankAccountDetails? {
        // An empty list passes the all-valid check, so it yields details whose fields are all
        // null.
        val nullOrBankIncomplete =
            formFieldValues.takeIf { it.all { (_, formFieldEntry) -> formFieldEntry.isValid } }
                ?: return null

        // If an identifier repeats, associate keeps the last entry's value, and identifiers
        // missing from the list read as null below.
        val formFieldValuesMap = nullOrBankIncomplete.associate { (identifier, formFieldEntry) ->
            identifier to formFieldEntry.value
        }

        return BankAccountDetails(
            email = formFieldValuesMap[FormModel.Email],
            name = formFieldValuesMap[FormModel.Name],
            phone = formFieldValuesMap[FormModel.Phone],
            address = formFieldValuesMap[FormModel.Address],
            state = formFieldValuesMap[FormModel.State],
            bankName = formFieldValuesMap[FormModel.BankName],
        )
    }
}
