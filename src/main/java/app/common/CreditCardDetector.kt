/*
 * Maps a card number's leading digits to a CreditCardNumberType, and that type to a drawable for
 * display. detectCardType tests the prefix groups one after another and returns on the first hit.
 */
package app.common

import androidx.annotation.DrawableRes
import com.telsaria.taxi.mobile.driver.db.data.enums.CreditCardNumberType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

object CreditCardDetector {
    /**
     * matches() needs the whole string to match, so the trailing .* lets any characters follow one
     * of the listed four-digit prefixes.
     */
    val maestroPattern: Regex =
        Regex("^(?:5018|5020|5038|5612|5893|6304|6759|6761|6762|6763|0604|6390|6771).*")

    /**
     * Prefixes are two to four digits long; for example "2300..." matches 2[3-6] and "2221..."
     * matches 222[1-9].
     */
    val mastercardPattern: Regex =
        Regex("^(?:5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720).*")

    @DrawableRes
    fun getCardIcon(type: CreditCardNumberType): Int {
        when (type) {
            CreditCardNumberType.AMEX -> return R.drawable.ic_credit_card_amex
            CreditCardNumberType.VISA -> return R.drawable.ic_credit_card_visa
            CreditCardNumberType.MASTERCARD -> return R.drawable.ic_credit_card_mastercard
            CreditCardNumberType.MAESTRO -> return R.drawable.ic_credit_card_maestro
            // DEFAULT does nothing here and falls through to the default icon returned after the
            // when.
            CreditCardNumberType.DEFAULT -> {}
        }
        return R.drawable.ic_credit_card_default
    }

    /**
     * The input is used as given, without trimming. An empty string, or one starting with a space
     * such as " 4111", matches no prefix and gives DEFAULT.
     */
    fun detectCardType(number: String): CreditCardNumberType {
        if (number.startsWith("34") || number.startsWith("37")) {
            return CreditCardNumberType.AMEX
        }
        if (maestroPattern.matches(number)) {
            return CreditCardNumberType.MAESTRO
        }
        if (mastercardPattern.matches(number)) {
            return CreditCardNumberType.MASTERCARD
        }
        if (number.startsWith("4")) {
            return CreditCardNumberType.VISA
        }
        return CreditCardNumberType.DEFAULT
    }
}
