/*
 * Request body for fetching chargers, holding an optional last update time.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.electric_vehicle

import java.util.Date

data class GetChargersRequest(val lastUpdateTime: Date?)
