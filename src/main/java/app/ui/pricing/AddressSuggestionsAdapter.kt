/*
 * Adapter for address suggestions built on HeaderFooterAdapter, starting from an empty list. Each
 * row shows the formatted address plus a note line, and routes taps to an AddressClickListener
 * that holds this adapter and the address.
 */
package app.ui.pricing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.address.AddressSelectionListener
import app.factory.HeaderFooterAdapter
import com.telsaria.taxi.mobile.driver.db.data.Address
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class AddressSuggestionsAdapter(
    val selectionListener: AddressSelectionListener
) : HeaderFooterAdapter<Address>(
    ArrayList(),
    false
) {
    override fun bindItem(holder: HeaderFooterAdapter.ItemViewHolder, position: Int) {
        // position is used directly as an index into items.
        val item: Address = items[position]
        val view: ViewGroup = holder.itemView as ViewGroup
        val captionView: TextView = view.findViewById(R.id.captionTextView)
        captionView.text = item.format()
        val noteView: TextView = view.findViewById(R.id.noteTextView)
        noteView.text = item.notes
        // The note appears only when it has text and the address is a W3W one. A W3W address
        // without notes, or notes on any other address, stays hidden.
        noteView.isVisible =
            !noteView.text.isNullOrEmpty() && item.isW3W()
        // The listener is replaced on every bind because row views are recycled between addresses.
        view.setOnClickListener(AddressClickListener(this, item))
    }

    /**
     * Inflated with attachToRoot false, since RecyclerView attaches the row itself.
     */
    override fun createItemViewHolder(parent: ViewGroup): HeaderFooterAdapter.ItemViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout__item_address_suggestions, parent, false)
        return HeaderFooterAdapter.ItemViewHolder(view)
    }
}
