/*
 * Distance units with short ids and label resources; toString returns the formatted label, falling
 * back to the raw id when the resource id is zero.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

import app.common.getFormattedString
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * Сan choose 'mi' or 'km'
 */
enum class DistanceUnit(
        override val id: String,
        val stringResId: Int
) : IdEnum<String> {

    MILE("mi", R.string.common_distance_unit_mi),
    KILOMETER("km", R.string.common_distance_unit_km);

    override fun toString(): String {
        return if(stringResId != 0) {
            getFormattedString(stringResId)
        } else {
            id
        }
    }

    companion object {

        /**
         * Any id other than exactly mi, including unknown or empty strings, resolves to KILOMETER.
         */
        fun getById(id: String) = if (id == MILE.id) MILE else KILOMETER

    }

}
