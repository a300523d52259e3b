/*
 * Price2 is a Parcelable with no state: writeToParcel writes nothing and the creator returns a new
 * Price2, so a parcel round trip carries no data. The companion's formatPrice nests two format
 * strings. The common_price_format resource formats the amount, and the CURRENCY_FORMAT_TEXT
 * account preference then wraps that result.
 */
package app.resources

import android.os.Parcel
import android.os.Parcelable
import app.core.AppPrefs.SettingsStore
import app.resources.ResourceStrings.loadString
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.math.BigDecimal

class Price2 : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

    }

    companion object {

        @JvmField
        val CREATOR = PriceCreator()

        @JvmStatic
        fun formatPrice(amount: BigDecimal): String {

            val currencyFormatText = SettingsStore.AccountSettings.getPreferences().getString("CURRENCY_FORMAT_TEXT", "")!!

            // loadString throws if the resource resolves to null. For example, with a resource of
            // "%.2f" and a preference of "%s EUR", an amount of 12.5 becomes "12.50 EUR".
            return String.format(currencyFormatText, String.format(loadString(R.string.common_price_format, "getString(...)"), amount))
        }
    }

    class PriceCreator : Parcelable.Creator<Price2> {
        override fun createFromParcel(parcel: Parcel): Price2 {
            return Price2()
        }

        /**
         * Returns an array of the requested size with every slot null, ready for the unparcelling
         * code to fill.
         */
        override fun newArray(size: Int): Array<Price2?> {
            return arrayOfNulls(size)
        }
    }
}
