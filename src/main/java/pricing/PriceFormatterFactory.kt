package pricing

import app.resources.PriceFormatter
import com.telsaria.taxi.mobile.driver.db.data.ext.ExtBooking

/**
 * Makes the price formatter of a booking. An external booking carries no currency of its own, so
 * every booking's price is shown in the account's currency format.
 */
class PriceFormatterFactory {
    fun create(extBooking: ExtBooking?): PriceFormatter = PriceFormatter()
}

fun getPriceFormatterFactory(): PriceFormatterFactory = PriceFormatterFactory()

/** The same factory under the name the split payment reminder reads it by. */
object PriceFormatterProvider {
    fun get(): PriceFormatterFactory = getPriceFormatterFactory()

    fun getInstance(): PriceFormatterFactory = get()
}
