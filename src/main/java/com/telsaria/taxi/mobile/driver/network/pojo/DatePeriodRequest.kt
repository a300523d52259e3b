/*
 * Holds an optional start and end date, both mutable and null by default.
 */
package com.telsaria.taxi.mobile.driver.network.pojo

import java.util.Date

class DatePeriodRequest {
    var startDate: Date? = null
    var endDate: Date? = null
}
