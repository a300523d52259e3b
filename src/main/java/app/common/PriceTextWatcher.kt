/*
 * Keeps a GBP price field formatted as the user types, reading every digit typed as a shift in
 * pence. On each text change the watcher strips the currency symbol, separators and whitespace,
 * and reads the digits left as minor units. It divides them by 10 to the power of the currency's
 * fraction digits, reports the amount, writes the formatted text back and puts the cursor after
 * the last digit. The watcher detaches itself around each of its own setText calls so those writes
 * do not re-enter onTextChanged.
 */
package app.common

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import app.resources.PriceFormatter
import app.util.unsynchronizedLazy
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import utils.LayoutConfig.isRtl

class PriceTextWatcher(
    private val priceFormatter: PriceFormatter,
    private val editText: EditText,
    private val onAmountChanged: (BigDecimal) -> Unit
) : TextWatcher {
    val currency = unsynchronizedLazy { Currency.getInstance("GBP") }
    val numberFormat: NumberFormat by unsynchronizedLazy {
        NumberFormat.getCurrencyInstance(Locale.UK).apply { this.currency = this@PriceTextWatcher.currency.value }!!
    }

    /**
     * Matches the currency symbol, the decimal and grouping separators and whitespace.
     */
    private val separatorPattern: Regex
    private var lastText = ""

    init {
        val formatSymbols = DecimalFormatSymbols.getInstance(Locale.UK)
        formatSymbols.currency = currency.value

        val th = formatSymbols.currencySymbol
        val separator = formatSymbols.monetaryDecimalSeparator
        val thousandSeparator = formatSymbols.groupingSeparator

        separatorPattern = Regex("[$th$separator$thousandSeparator\\s]")

        // this should make it an LTR edit text
        editText.textDirection = View.TEXT_DIRECTION_LTR
        // The field is forced to left-to-right text, and only its gravity follows the layout: END
        // when isRtl() is true, START otherwise.
        editText.layoutDirection = View.LAYOUT_DIRECTION_LTR
        editText.gravity = if (isRtl()) Gravity.END else Gravity.START
    }

    fun setAmount(amount: BigDecimal) {
        val newText = numberFormat.format(amount)
        editText.removeTextChangedListener(this)
        editText.setText(newText)
        // Placing the cursor just after the last digit makes the next keystroke append to the
        // amount.
        editText.setSelection(newText.lastIndexOfAny(digits) + 1)
        editText.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Text equal to what this watcher last wrote is skipped, so the watcher never makes a
        // second pass over its own output.
        if (lastText != s.toString()) {
            editText.removeTextChangedListener(this)
            val newValue = s.toString()
                // clean from all numeric locale specific symbols
                .replace(separatorPattern, "")

            // number of digits after comma
            val digitsAfterComma = currency.value.defaultFractionDigits

            // Text with no digits, such as an empty field, fails to parse and becomes zero. For
            // example, "£1,234.56" with a typed "7" strips to "1234567", which divided by 10^2
            // gives 12345.67 and is shown as "£12,345.67".
            val newAmount = try {
                BigDecimal(newValue)
            } catch (e: NumberFormatException) {
                BigDecimal.ZERO
            }.divide(BigDecimal(10).pow(digitsAfterComma))

            onAmountChanged(newAmount)

            val newText = numberFormat.format(newAmount)
            lastText = newText

            editText.setText(newText)
            editText.setSelection(newText.lastIndexOfAny(digits) + 1)
            editText.addTextChangedListener(this)
        }
    }

    val digits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')
}
