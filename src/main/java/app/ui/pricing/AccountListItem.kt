/*
 * List row data carrying an account name, with its ChangeAccountAction passed up to ListItem.
 */
package app.ui.pricing

import app.dialogs.ChangeAccountAction
import app.ui.list2.ListItem as FilteredItem

class AccountListItem(
    val accountName: String,
    action: ChangeAccountAction
) : FilteredItem(action) {
}
