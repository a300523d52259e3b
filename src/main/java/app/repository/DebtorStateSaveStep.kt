/*
 * Stores the settings from a successful debtor state response through the given service as
 * CommonSettings, keeping currency, credit card and stripeConnect settings, and returns the same
 * state unchanged.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.settings.CommonSettings
import com.telsaria.taxi.mobile.driver.network.pojo.state.DebtorStateResponse

class DebtorStateSaveStep(private val stateRepository: BookingSyncService) {
    suspend operator fun invoke(state: ScreenState.Success<DebtorStateResponse>) = state.also {
        // If the response has no settings, nothing is stored, but the state is still returned.
        it.data.settings?.also { settings ->
            CommonSettings(currency = settings.currency, creditCardSettings = settings.creditCardSettings, stripeConnect = settings.stripeConnect)
                .let { commonSettings -> stateRepository.storeSettings(commonSettings) }
        }
    }
}
