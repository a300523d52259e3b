/*
 * Carries one stop's index, stop and order types, address caption and optional label.
 */
package app.jobdetails2

import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.db.data.enums.StopType

class StopAddressInfo(
    val index: Int,
    val stopType: StopType,
    val stopOrderType: Stop.OrderType,
    val addressCaption: CharSequence,
    val label: String?,
)
