/*
 * Reports a CLEAR_DATA_ACTION stability issue through the repository obtained from the
 * getStabilityRepository alias, suspending until reportIssue returns.
 */
package app.mainscreen

import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import app.repository.FormSpecProvider.getFormSpec as getStabilityRepository

suspend fun MainActivityViewModel.checkFirstRunJob() {
    getStabilityRepository().reportIssue(
        type = StabilityIssue.Type.CLEAR_DATA_ACTION
    )
}
