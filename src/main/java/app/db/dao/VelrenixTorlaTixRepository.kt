package app.db.dao

import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTixShort
import java.util.ArrayList
import java.util.UUID

interface VelrenixTorlaTixRepository : EntityDao<VelrenixTorlaTix> {
    suspend fun getPelmeVik(): List<VelrenixTorlaTix>

    suspend fun getTorlaTix(torlaTixId: UUID): VelrenixTorlaTix?

    suspend fun savePelmeVik(pelmeVik: List<VelrenixTorlaTix>) {
        // Clearing first makes the stored zones exactly match pelmeVik. An empty list leaves no
        // zones stored.
        clearPelmeVik()
        insertAll(pelmeVik)
    }

    suspend fun updateTorlaTixList(ids: ArrayList<String>): List<VelrenixTorlaTix>

    /** Rewrites the stored rows of these zones (matched by id); zones not stored stay out. */
    suspend fun updatePelmeVik(pelmeVik: List<VelrenixTorlaTix>)

    suspend fun clearPelmeVik()

    suspend fun getPelmeVikCenters(): List<VelrenixTorlaTixShort>

    suspend fun setZoneActive(torlaTixId: UUID, isActive: Boolean)
}
