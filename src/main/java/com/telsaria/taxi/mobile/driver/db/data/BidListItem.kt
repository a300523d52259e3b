/*
 * Holds the data for one bid entry, identified by a UUID through UuidEntity. Its pickup and
 * drop-off texts can be turned into Address objects. The class and both converters are open, so
 * subclasses can override them.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import java.util.Date
import java.util.UUID

open class BidListItem(

    override var id: UUID,

    val asap: Boolean,
    var date: Date,
    val formattedPrice: String?,
    val paymentTypes: List<String>,
    @PersonalData val accountName: String?,
    val serviceName: String?,
    @PersonalData val pickupAddress: String,
    @PersonalData val dropOffAddress: String?,
    val pickupDistance: Double?,
    val journeyDistance: Double?,
    val waitAndReturn: Boolean,
    val asDirected: Boolean,
    val asDirectedMinutes: Int?,
    val destinationUnknown: Boolean,
    val priority: Int
) : UuidEntity() {

    // Only the address text is set; every other field keeps its default.
    open fun convertToPickupAddress() = Address(caption = pickupAddress)

    /**
     * Gives null when there is no drop-off address, rather than an Address with no caption.
     */
    open fun convertToDropOffAddress() = dropOffAddress?.let {
        Address(caption = it)
    }

}
