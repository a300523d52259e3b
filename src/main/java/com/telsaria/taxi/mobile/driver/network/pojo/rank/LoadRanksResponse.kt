/*
 * Response holding the list of Rank records returned when ranks are loaded.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.rank

import com.telsaria.taxi.mobile.driver.db.data.Rank

data class LoadRanksResponse(val ranks: List<Rank>) {
    /**
     * Prints every Rank through its own toString, so output grows with the list.
     */
    override fun toString(): String {
        return "LoadRanksResponse(ranks=$ranks)"
    }

}
