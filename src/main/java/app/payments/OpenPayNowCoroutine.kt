/*
 * Chooses where pay-now starts: an immediate payment with a blank new card, the new-card form, or
 * the saved-card list, based on stored card settings and whether saved cards exist.
 */
package app.payments

import app.core.AppPrefs
import app.core.CreditCardSettingsTypeToken
import app.repository.PaymentsRepositoryHolder
import com.telsaria.taxi.mobile.driver.db.data.CreditCard
import com.telsaria.taxi.mobile.driver.db.data.settings.CreditCardSettings
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import app.network.json.GsonProvider
import kotlinx.coroutines.flow.firstOrNull
import app.util.isTrue

suspend fun PaymentsViewModel.openPayNow() {
    // Only the first emission of creditCards is read; a flow that ends without emitting counts as
    // no cards.
    val hasCards = (PaymentsRepositoryHolder.paymentsRepository.creditCards.firstOrNull())?.isNotEmpty()?:false
    val settingsJson = AppPrefs.preferences.getString("CREDIT_CARD_SETTINGS", null)
    val settings: CreditCardSettings? = if (settingsJson != null) {
        GsonProvider.gson.fromJson(settingsJson, CreditCardSettingsTypeToken().type)
    } else {
        null
    }
    // isEppAll is checked first and applies even when cards are saved; missing settings count as
    // false.
    if (settings?.isEppAll.isTrue()) {
        payNewCard(CreditCard(), false)
    } else if (!hasCards) {
        // With no saved cards, the same preference is parsed again and isEppNew picks paying a
        // blank card over opening the form.
        val newCardSettingsJson = AppPrefs.preferences.getString("CREDIT_CARD_SETTINGS", null)
        val newCardSettings: CreditCardSettings? = if (newCardSettingsJson != null) {
            GsonProvider.gson.fromJson(newCardSettingsJson, CreditCardSettingsTypeToken().type)
        } else {
            null
        }
        if (newCardSettings?.isEppNew.isTrue()) {
            payNewCard(CreditCard(), false)
        } else {
            startNewCard(payments.PaymentMode.MAKE_PAYMENT)
        }
    } else {
        postState(PaymentsViewModel.State.CreditCardsList(payments.PaymentMode.MAKE_PAYMENT))
    }
}
