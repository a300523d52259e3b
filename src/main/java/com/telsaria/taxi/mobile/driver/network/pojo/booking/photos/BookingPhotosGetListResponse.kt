/*
 * Lists a job's photos, each with an id, Base64 image text, an optional passenger and an image
 * type.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.photos

import com.telsaria.taxi.mobile.driver.db.data.PersonalData
import com.telsaria.taxi.mobile.driver.db.data.enums.JobImageType
import java.util.UUID

data class BookingPhotosGetListResponse(
    val photos: List<JobPhotoPojo>
) {
    data class JobPhotoPojo(
        val id: UUID,
        @PersonalData
        val photoBase64: String,
        val passengerId: UUID?,
        val imageType: JobImageType
    ) {
        @Suppress("unused")
        fun isPhoto() = imageType == JobImageType.JOB_PHOTO
    }
}
