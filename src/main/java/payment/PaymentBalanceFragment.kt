package payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import payments.PaymentBalanceFragment as BasePaymentBalanceFragment

class PaymentBalanceFragment : BasePaymentBalanceFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated without attaching so it can start hidden before being appended after the base
        // layout's existing children.
        val balanceTableView = LayoutInflater.from(view.context)
            .inflate(R.layout.layout__cylatra_payment_balance_table, binding.contentLayout, false)
        balanceTableView.visibility = View.GONE
        binding.contentLayout.addView(balanceTableView)
        // Tied to the view lifecycle; each balance value is passed to showBalanceTable with this
        // table view.
        viewModel.balance.observe(viewLifecycleOwner) {
            showBalanceTable(balanceTableView, it)
        }
    }
}
