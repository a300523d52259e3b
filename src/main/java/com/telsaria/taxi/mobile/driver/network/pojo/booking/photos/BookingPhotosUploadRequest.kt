/*
 * Carries one Base64-encoded image of a given type to attach to a job.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.photos

import com.telsaria.taxi.mobile.driver.db.data.PersonalData
import com.telsaria.taxi.mobile.driver.db.data.enums.JobImageType
import java.util.UUID

data class BookingPhotosUploadRequest(
    val jobId: UUID,
    val passengerId: UUID? = null,
    @PersonalData
    val photoBase64: String,
    val imageType: JobImageType
)
