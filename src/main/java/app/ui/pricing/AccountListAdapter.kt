/*
 * RecyclerView adapter that shows account names. FilteredItemAdapter drives it: createViewHolder
 * supplies an AccountViewHolder for each inflated row, and bindItem copies an AccountListItem's
 * name into it.
 */
package app.ui.pricing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.AccountViewHolder
import app.ui.list2.ListItem as FilteredItem
import app.ui.list2.FilteredItemAdapter
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class AccountListAdapter
    /**
     * The adapter is handed a new ArrayList holding the given items rather than the caller's list
     * itself.
     */
    constructor(
        items: List<FilteredItem>
    ) : FilteredItemAdapter<FilteredItem, RecyclerView.ViewHolder>(ArrayList(items)) {
    // Not meant to be used; always throws.
    constructor() : this(throw NullPointerException())

    override val layoutRes: Int
        get() = R.layout.layout__item_account

    override fun bindItem(holder: RecyclerView.ViewHolder, item: FilteredItem) {
        // Both casts assume the holder came from createViewHolder and every item is an
        // AccountListItem. Anything else throws ClassCastException.
        val accountHolder: AccountViewHolder = holder as AccountViewHolder
        val accountItem: AccountListItem = item as AccountListItem
        val accountName: String = accountItem.accountName
        accountHolder.accountName.text = accountName
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return AccountViewHolder(view)
    }
}
