/*
 * Wraps a single EmptyTimeInfo as the body of an empty-time response.
 */
package com.telsaria.taxi.mobile.driver.cylatra.network.pojo

data class EmptyTimeResponse(val emptyTime: EmptyTimeInfo)
