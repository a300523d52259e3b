/*
 * Rank service queue entry with an extra mainService flag, which is false unless the constructor
 * is given one.
 */
package com.telsaria.taxi.mobile.driver.cylatra.db.data

import com.telsaria.taxi.mobile.driver.db.data.RankServiceQueue

import java.util.UUID

class CylatraRankServiceQueue(
        id: UUID,
        serviceName: String,
        position: Int?,
        val mainService: Boolean = false
) : RankServiceQueue(id, serviceName, position)
