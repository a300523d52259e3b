/*
 * Enums exposing a typed id; getById scans a class's constants and returns the first whose id
 * equals the given one, or null.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

interface IdEnum <T> {

    val id: T

    companion object {

        fun <D, T : IdEnum<D>> getById(clazz: Class<T>, id: D): T? {
            val enumConstants = clazz.enumConstants
            // enumConstants is null for a class that is not an enum, which then yields null.
            if (enumConstants != null) {
                for (ie in enumConstants) {
                    if (id == ie.id) return ie
                }
            }
            return null
        }

    }

}
