/*
 * Extends the shared payment balance screen with a balance table. The table is inflated once into
 * the debt layout and kept hidden, then filled each time the view model publishes a balance. Each
 * row is shown only when its amount exists, so a plain DriverBalance shows just the balance row.
 */
package payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.paymentactions.PaymentsActionsViewModel
import app.resources.Price2
import com.telsaria.taxi.mobile.driver.core.injector.extViewModels
import com.telsaria.taxi.mobile.driver.cylatra.db.data.CylatraDriverBalance
import com.telsaria.taxi.mobile.driver.db.data.DriverBalance
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import payments.PaymentBalanceFragment as BasePaymentBalanceFragment

class PaymentBalanceFragment : BasePaymentBalanceFragment() {
    val viewModel: PaymentsActionsViewModel by extViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing the parent gives the table its layout params, while false leaves the adding to
        // the next lines.
        val balanceTableView = LayoutInflater.from(view.context)
            .inflate(R.layout.layout__cylatra_payment_balance_table, binding.debtLayout, false)
        balanceTableView.visibility = View.GONE
        binding.debtLayout.addView(balanceTableView)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // captured table is not touched afterwards.
        viewModel.balance.observe(viewLifecycleOwner) {
            showBalanceTable(balanceTableView, it)
        }
    }

    // Shows the table: the balance, then the rent and indeterminate amounts that only the
    // flavour's balance carries; a row without its amount is hidden.
    private fun showBalanceTable(view: View, balance: DriverBalance) {
        view.visibility = View.VISIBLE
        showBalanceRow(view, R.id.balanceTableBalanceTextView, R.string.payments_balance_table_balance, balance.balanceOrZero)
        val cylatraBalance = balance as? CylatraDriverBalance
        showBalanceRow(view, R.id.balanceTableRentTextView, R.string.payments_balance_table_rent, cylatraBalance?.rentAmount)
        showBalanceRow(view, R.id.balanceTableIndeterminateTextView, R.string.payments_balance_table_indeterminate, cylatraBalance?.indeterminateAmount)
    }

    private fun showBalanceRow(view: View, id: Int, format: Int, amount: java.math.BigDecimal?) {
        val row = view.findViewById<TextView>(id)
        row.isVisible = amount != null
        // A hidden row also gets null text, so a value from an earlier balance does not linger.
        row.text = amount?.let { getString(format, Price2.formatPrice(it)) }
    }
}
