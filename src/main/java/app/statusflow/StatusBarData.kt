/*
 * Holds the status bar's text, status and delivery flag, with value equality over all three
 * fields. Two instances holding the same values compare equal and hash alike.
 */
package app.statusflow

import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum

class StatusBarData(
        val infoText: String?,
        val status: IdEnum<String>?,
        val isDelivery: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusBarData) return false

        if (infoText != other.infoText) return false
        if (status != other.status) return false
        if (isDelivery != other.isDelivery) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, and the fields are combined with the multiplier 31.
        return ((infoText?.hashCode() ?: 0) * 31 + (status?.hashCode() ?: 0)) * 31 + isDelivery.hashCode()
    }

    override fun toString(): String {
        return "StatusBarData(infoText=$infoText, status=$status, isDelivery=$isDelivery)"
    }
}
