package app.resources

import java.math.BigDecimal

/**
 * Formats an amount in the account's currency format, as [Price2.formatPrice] does.
 */
class PriceFormatter {

    fun format(value: BigDecimal): String = Price2.formatPrice(value)

    companion object {
        fun format(value: BigDecimal): String = Price2.formatPrice(value)
    }
}
