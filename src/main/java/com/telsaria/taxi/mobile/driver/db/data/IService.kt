/*
 * Describes a service by its name and optional image type, and maps that image type to a vehicle
 * drawable, so each implementer gets an icon without writing its own.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

interface IService {
    val name: String
    val imageType: String?

    val vehicleImage: Int
        get() {
            // Matching is exact and case-sensitive: a null imageType or any value not listed, such
            // as "suv" in lower case, falls through to the sedan icon.
            return when (imageType) {
                "LUXURY" -> R.drawable.ic_service_luxury
                "TESLAS" -> R.drawable.ic_service_teslas
                "HATCHBACK" -> R.drawable.ic_service_hatchback
                "BUSINESS" -> R.drawable.ic_service_business
                "BLACK_CAB" -> R.drawable.ic_service_blackcab
                "BUS" -> R.drawable.ic_service_bus
                "SUV" -> R.drawable.ic_service_suv
                "VAN" -> R.drawable.ic_service_van
                "MAIL" -> R.drawable.ic_service_mail
                "PREMIUM" -> R.drawable.ic_service_premium
                "MINIVAN" -> R.drawable.ic_service_mini_van
                "ECLASS" -> R.drawable.ic_service_eclass
                "ESTATE" -> R.drawable.ic_service_estate
                else -> R.drawable.ic_service_sedan
            }
        }
}
