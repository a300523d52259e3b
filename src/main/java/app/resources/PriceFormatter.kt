package app.resources

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Formats an amount in the account's currency format, as [Price2.formatPrice] does. Carries no
 * state, so it travels in arguments (PRICE_FORMATTER_ARG) as an empty parcel.
 */
class PriceFormatter : Parcelable {

    fun format(value: BigDecimal): String = Price2.formatPrice(value)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        fun format(value: BigDecimal): String = Price2.formatPrice(value)

        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceFormatter> {
            override fun createFromParcel(parcel: Parcel): PriceFormatter = PriceFormatter()

            override fun newArray(size: Int): Array<PriceFormatter?> = arrayOfNulls(size)
        }
    }
}
