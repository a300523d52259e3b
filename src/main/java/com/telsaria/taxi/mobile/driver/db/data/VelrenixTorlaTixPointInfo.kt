/*
 * Describes one captioned, optionally dated and typed point, and hands it to the Maps clustering
 * library as a ClusterItem: position is location, title is captionForSnippet, and snippet and
 * z-index are null.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.db.data.enums.VelrenixTorlaTixPointType
import com.google.maps.android.clustering.ClusterItem
import java.io.Serializable
import java.util.Date

/**
 * Информация о точке на зоне
 */
data class VelrenixTorlaTixPointInfo(
    val caption: String,
    val date: Date?,
    val type: VelrenixTorlaTixPointType,
    val location: LatLng
) : Serializable, ClusterItem {
    /**
     * Starts as caption but can be changed to alter the map title. Java serialization skips it,
     * and data-class equality ignores it.
     */
    @Transient
    var captionForSnippet: String = caption

    override fun getZIndex(): Float? {
        return null
    }

    override fun getSnippet(): String? {
        return null
    }

    override fun getTitle(): String? {
        return captionForSnippet
    }

    override fun getPosition(): LatLng {
        return location
    }
}
