/*
 * Stores one row of the job history list as a UUID-keyed entity with a date. Each row is a compact
 * summary of a past job, holding pickup text, service name, formatted price and payment type
 * names. Building a pickup Address is handed to a nested delegate that the init block creates, so
 * each instance carries its own delegate.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.base.HasDate
import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.ext.ExtJobHistoryListItem
import providers.ComponentHolder
import java.util.Date
import java.util.UUID

class JobHistoryListItem(

    override var id: UUID,

    var driverId: UUID,

    val number: String,

    override val date: Date,

    @PersonalData
    val pickupAddress: String,

    val service: String?,

    val status: JobStatus,

    val formattedPrice: String?,

    @PersonalData
    val accountName: String?,

    val paymentTypes: List<@JvmSuppressWildcards String>,

    var extHistoryListItem: ExtJobHistoryListItem? = null,

    val waitAndReturn: Boolean,

    val asDirected: Boolean,

    val destinationUnknown: Boolean

) : UuidEntity(), HasDate {

    companion object {
        const val TABLE_NAME = "JOB_HISTORY"
    }

    @Transient
    private val behaviorDelegate: JobHistoryListItemDelegate

    init {
        ComponentHolder.getInstance().getRegistry()
        behaviorDelegate = JobHistoryListItemDelegate()
    }

    /**
     * Only caption is filled, from the stored pickup string. Every other Address field keeps
     * its default.
     */
    fun convertToPickupAddress(): Address = behaviorDelegate.getPickupAddress(this)

    /**
     * Both the class and its method are open, so a subclass can replace how a list item becomes an
     * Address. The default maps the whole pickup string, unsplit, to a single field.
     */
    open class JobHistoryListItemDelegate {
        open fun getPickupAddress(item: JobHistoryListItem): Address {
            return Address(caption = item.pickupAddress)
        }
    }

}
