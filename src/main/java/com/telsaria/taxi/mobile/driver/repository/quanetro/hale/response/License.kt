/*
 * License record with device data and feature packages; every check rests on the earliest expiry
 * found across all package items.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response

import app.util.DateUtils
import java.util.Date

data class License(
    val createdAt: Date,
    val device: Device,
    val licensePackages: List<Package>
) {
    /**
     * Takes the earliest expiry over all items, or null when there are none; expiries in 5 and 30
     * days give the 5-day one.
     */
    fun getDate(): Date? = licensePackages
        .flatMap { it.licenses }
        .minByOrNull { it.expiry }
        ?.expiry

    fun getDetailsString(): String {
        return "expire: ${getDate()}, model: ${device.model}, serial: ${device.serialNo}"
    }

    fun isExpired(): Boolean {
        // A license with no expiry at all counts as expired.
        val date = getDate() ?: return true
        return date.before(Date())
    }

    /**
     * Returns true when there is no expiry; otherwise true only if the earliest expiry lies after
     * now and before now plus days, so with days 7 an expiry in 3 days gives true.
     */
    fun isNoticePeriod(days: Int): Boolean {
        val date = getDate() ?: return true
        val now = Date()
        val limit = DateUtils.addDays(days, now)
        return date.after(now) && date.before(limit)
    }

    data class Device(
        val model: String,
        val serialNo: Int
    )

    data class Package(
        val service: String,
        val licenses: List<Item>
    ) {
        data class Item(
            val featureIds: List<String>,
            val start: Date? = null,
            val expiry: Date
        )
    }
}
