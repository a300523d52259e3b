/*
 * Shows saved credit cards in a RecyclerView, with at most one selected by selectedCardId. When
 * editingEnabled is on, the selected row shows a CVC field that is limited to its card type's
 * length. The adapter's public fields are shared state: callers set cards, selectedCardId and
 * editingEnabled, and each holder's CVC watcher writes securityNumber, securityNumberComplete and
 * focusedField back. None of the fields notifies the RecyclerView when it changes. Row and remove
 * clicks are passed to AdapterItemClickListener and CardClickListener along with this adapter.
 */
package app.ui.cards

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import app.acceptjob.DeclineButtonClickOrViewModel
import app.common.CreditCardDetector
import ui.pritelor.DialogActionHandler
import com.telsaria.taxi.mobile.driver.databinding.LayoutCardViewHolderBinding
import com.telsaria.taxi.mobile.driver.db.data.CreditCard
import com.telsaria.taxi.mobile.driver.db.data.enums.CreditCardNumberType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.UUID
import payments.SelectedCardIdSetter

class CreditCardAdapter(
    val listener: SelectedCardIdSetter,
    val clickHandler: DialogActionHandler,
    val formatter: DeclineButtonClickOrViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gates both whether the selected row shows its CVC input and whether CVC text is recorded.
     */
    var editingEnabled: Boolean = false

    var cards = emptyList<CreditCard>()
    var selectedCardId: UUID? = null
    /**
     * True when the typed CVC length equals the selected card type's security number length.
     */
    var securityNumberComplete = false
    /**
     * The CVC field last edited while editing was enabled.
     */
    var focusedField: AppCompatEditText? = null
    /**
     * Last CVC text typed in any row while editing was enabled; not cleared here when the
     * selection changes.
     */
    var securityNumber: String? = null

    override fun getItemCount() = cards.size

    /**
     * item is the adapter position. A row is in editing mode only when editing is enabled and its
     * card is the selected one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Int) = (holder as CardViewHolder).run {
        val card = cards[item]
        val isSelected = card.id == selectedCardId
        binding.run {
            val editing = editingEnabled && isSelected

            cardNumberTextView.text = card.number
            // The stored type id is matched against CreditCardNumberType ids, and an unknown id
            // falls back to DEFAULT. The result is kept on the holder because its watcher needs
            // it.
            cardType = CreditCardNumberType.values().firstOrNull { it.id == card.type }
                ?: CreditCardNumberType.DEFAULT
            // Reset on every bind because holders are reused for cards of other types.
            cvcEditText.filters =
                arrayOf(InputFilter.LengthFilter(cardType.getSecurityNumberLength()))
            cardTypeImageView.setImageResource(
                CreditCardDetector.getCardIcon(cardType)
            )

            outlineView.setBackgroundResource(
                if (isSelected)
                    R.drawable.shape__credit_card_form_selected_bg
                else
                    R.drawable.shape__credit_card_form_bg
            )
            enterCvcTextView.visibility = if (editing) View.VISIBLE else View.GONE
            cvcEditText.visibility = if (editing) View.VISIBLE else View.GONE
            if (editing) {
                // Asks for focus on the selected row's CVC field as it is bound in editing mode.
                cvcEditText.requestFocus()
            }

            removeButton.setOnClickListener(CardClickListener(card, this@CreditCardAdapter))
            // The listener gets the position captured at bind time.
            itemView.setOnClickListener(AdapterItemClickListener(this@CreditCardAdapter, item))
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutCardViewHolderBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout__card_view_holder, parent, false
            )
        )
        return CardViewHolder(binding)
    }

    inner class CardViewHolder(
        val binding: LayoutCardViewHolderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * DEFAULT until the first bind sets the real type.
         */
        var cardType = CreditCardNumberType.DEFAULT


        init {
            binding.cvcEditText.apply {
                // Added once per holder in init, so the same watcher serves every card the holder
                // is later bound to.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }
                    override fun afterTextChanged(s: Editable?) {
                        if (editingEnabled) {
                            securityNumber = s?.toString()
                            // Elvis binds tighter than ==, so null text counts as length 0. For
                            // example, if the type's length is 3, "12" gives false and "123" gives
                            // true.
                            securityNumberComplete = securityNumber?.length ?: 0 == cardType.getSecurityNumberLength()
                            focusedField = binding.cvcEditText
                        }
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                })
                setOnEditorActionListener(
                    EditorActionListener(this@CreditCardAdapter)
                )
            }
        }
    }

}
