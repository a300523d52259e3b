package app.dialogs

import java.math.BigDecimal

/**
 * Receives each amount the PriceTextWatcher parses from the price field.
 */
class MeterPriceAmountHandler(private val meterPriceDialog: MeterPriceDialog) : (BigDecimal) -> Unit {
    override fun invoke(amount: BigDecimal) {
        // The latest parsed amount replaces the entered price; the initial one stays for comparison.
        meterPriceDialog.meterPriceDataViewModel.meterPrice = amount
    }
}
