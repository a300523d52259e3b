/*
 * Enumerates job image kinds, each exposing an IdEnum string id equal to its name.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class JobImageType(override val id: String) : IdEnum<String> {
    SIGNATURE("SIGNATURE"),
    FINAL_SIGNATURE("FINAL_SIGNATURE"),
    DELIVERY_PHOTO("DELIVERY_PHOTO"),
    JOB_PHOTO("JOB_PHOTO"),
    VOUCHER("VOUCHER")
}
