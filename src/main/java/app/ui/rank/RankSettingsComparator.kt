/*
 * Treats two settings as the same when both enableJoinRanks and enableLeaveRanks match, and
 * ignores every other field.
 */
package app.ui.rank

import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings

class RankSettingsComparator : (DriverSettings, DriverSettings) -> Boolean {
    override fun invoke(old: DriverSettings, new: DriverSettings): Boolean =
        old.enableJoinRanks == new.enableJoinRanks && old.enableLeaveRanks == new.enableLeaveRanks
}
