/*
 * Lists debt payment options, each with an icon, a title and a round checkbox, using ListAdapter
 * and DiffUtil. Items are matched by payment type, and their contents are compared only by the
 * selected flag. A change in selection therefore yields a payload, and the payload bind redraws
 * only the checkbox image. A full bind sets the tint, icon, title and click action. A click passes
 * the item's type to clickHandler through the view holder.
 */
package app.ui.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.getFormattedString
import app.common.setClickAction
import app.payments.DebtPaymentViewModel.PaymentOption as PaymentMethod
import com.telsaria.taxi.mobile.driver.databinding.LayoutDebtPaymentMethodItemBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class DebtPaymentMethodAdapter(
    val clickHandler: (PaymentMethod.PaymentType) -> Unit
) : ListAdapter<PaymentMethod, DebtPaymentMethodAdapter.PaymentMethodViewHolder>(
    PaymentMethodDiffCallback()
) {

    override fun onBindViewHolder(
        holder: PaymentMethodViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Empty payloads mean a full rebind. A non-empty list only comes from getChangePayload,
        // which signals a change in selection.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val paymentMethod = getItem(position)
            holder.binding.apply {
                checkbox.setImageResource(
                    if (paymentMethod.selected) {
                        R.drawable.ic_round_checkbox_checked
                    } else {
                        R.drawable.ic_round_checkbox_unchecked
                    }
                )
            }
        }
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) = with(holder) {
        val paymentMethod = getItem(position)

        binding.run {
            val context = holder.itemView.context
            // Icon and checkbox tints are set on every full bind, so reused holders keep the same
            // colour.
            icon.setColorFilter(context.getColor(R.color.payments_primary_color_2))
            checkbox.setColorFilter(context.getColor(R.color.payments_primary_color_2))

            // Used as an expression so that every kind must be handled
            when (paymentMethod.type) {
                PaymentMethod.PaymentType.STRIPE_CONNECT -> {
                    icon.setImageResource(R.drawable.ic_stripe_connect)
                    title.text = getFormattedString(R.string.payments_choice_debt_payment_stripe_connect)
                }
                PaymentMethod.PaymentType.CREDIT_CARD -> {
                    icon.setImageResource(R.drawable.ic_credit_card)
                    title.text = getFormattedString(R.string.payments_choice_debt_payment_credit_card)
                }
            }.run {  }

            // The captured type stays correct across payload binds, because items are matched by
            // type and payload binds never reset the click action.
            itemView.setClickAction {
                clickAction(paymentMethod.type)
            }

            checkbox.setImageResource(
                if (paymentMethod.selected) {
                    R.drawable.ic_round_checkbox_checked
                } else {
                    R.drawable.ic_round_checkbox_unchecked
                }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder
    {
        return PaymentMethodViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout__debt_payment_method_item, parent, false), clickHandler
        )
    }

    class PaymentMethodDiffCallback : DiffUtil.ItemCallback<PaymentMethod>() {

        override fun areContentsTheSame(
            oldItem: PaymentMethod,
            newItem: PaymentMethod
        ): Boolean {
            // Contents count as equal whenever selected matches, so changes in other fields of an
            // option cause no rebind.
            return oldItem.selected == newItem.selected
        }

        override fun areItemsTheSame(
            oldItem: PaymentMethod,
            newItem: PaymentMethod
        ): Boolean {
            // Identity is the payment type, so two options of the same type would be treated as
            // one item.
            return oldItem.type == newItem.type
        }

        override fun getChangePayload(
            oldItem: PaymentMethod,
            newItem: PaymentMethod
        ): Any? {
            // DiffUtil calls this only when the items match but the contents differ, which here
            // means selected changed. It therefore returns true, and the adapter treats any
            // payload as a checkbox-only update.
            return if (oldItem.selected != newItem.selected) {
                true
            } else {
                null
            }
        }
    }

    class PaymentMethodViewHolder(
        view: View,
        val clickAction: (PaymentMethod.PaymentType) -> Unit
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Bound once per holder from the inflated view and reused across binds.
         */
        val binding = LayoutDebtPaymentMethodItemBinding.bind(view)
    }

}
