/*
 * Holds the views of one row in the edit-price extras list, plus a price watcher whose listener
 * reports amount changes for whichever extra the row is bound to.
 */
package app.account.ui

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.PriceTextWatcher
import app.resources.PriceFormatter
import app.ui.pricing.ExtrasListItem
import app.ui.pricing.PriceExtraAmountChangeHandler
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

internal class EditPriceExtrasViewHolder(
    view: View,
    priceFormatter: PriceFormatter,
    onAmountChanged: PriceExtraAmountChangeHandler
) : RecyclerView.ViewHolder(view) {
    /**
     * Null until a row is bound; amount changes that arrive while it is null are ignored by the
     * listener.
     */
    var extra: ExtrasListItem? = null

    val nameView: TextView = view.findViewById(R.id.editPriceExtrasDialogItem_name)

    val amountEditText: EditText = view.findViewById(R.id.extraAmountEditText)

    val checkBoxLayout: ViewGroup = view.findViewById(R.id.checkBoxLayout)

    val priceTextWatcher = PriceTextWatcher(
        priceFormatter,
        amountEditText,
        EditPriceExtraAmountListener(this, onAmountChanged)
    )
}
