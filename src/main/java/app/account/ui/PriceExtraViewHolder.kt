/*
 * Holds the views of one row in the add-price extras list. Its constructor attaches a price
 * watcher to the amount field, so typed amounts flow to onAmountChanged together with the row's
 * extra.
 */
package app.account.ui

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.common.PriceTextWatcher
import app.resources.PriceFormatter
import app.ui.pricing.AddPriceExtraListItem
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.math.BigDecimal

class PriceExtraViewHolder(
    view: View,
    priceFormatter: PriceFormatter,
    onAmountChanged: (AddPriceExtraListItem?, BigDecimal) -> Unit
) : RecyclerView.ViewHolder(view) {
    /**
     * The listener reads this at each change instead of capturing it, so a recycled row reports
     * amounts against the extra it is bound to now.
     */
    var extra: AddPriceExtraListItem? = null

    val checkBox: AppCompatImageView = view.findViewById(R.id.addPriceExtras_checkbox)
    val nameView: AppCompatTextView = view.findViewById(R.id.addPriceExtras_name)

    val extrasLayout: LinearLayout = view.findViewById(R.id.amountLayout)

    val amountEditText: EditText = view.findViewById(R.id.extraAmountEditText)
    val priceTextWatcher = PriceTextWatcher(
        priceFormatter,
        amountEditText,
        PriceExtraAmountListener(this, onAmountChanged)
    )

    init {
        amountEditText.addTextChangedListener(priceTextWatcher)
    }
}
