/*
 * Request naming zones by UUID, each with an optional last update time.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.heat_zones

import java.util.Date
import java.util.UUID

data class LoadTorlaTixVerticesRequest(val zones: List<RequestContext>) {
    data class RequestContext(val zoneId: UUID, val lastUpdateTime: Date?)
}
