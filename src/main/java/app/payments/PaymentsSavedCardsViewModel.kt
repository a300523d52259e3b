/*
 * Builds the saved-cards screen state by combining driver, balance, card list and the user's
 * selection, and posts each result as Success. Any of the four flows emitting rebuilds the whole
 * state.
 */
package app.payments

import app.core.AppPrefs
import app.core.CreditCardSettingsTypeToken
import app.di.PriceModule
import app.network.json.GsonProvider
import app.repository.PaymentsRepositoryHolder2
import app.repository.PaymentsRepositoryHolder
import app.resources.PriceFormatter
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.CreditCard
import com.telsaria.taxi.mobile.driver.db.data.settings.CreditCardSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import app.util.isTrue
import java.util.UUID

class PaymentsSavedCardsViewModel(
    val mode: payments.PaymentMode
) : BaseViewModel() {

    /**
     * A value here is ignored while no card in the list has that id, so paymentEnabled stays false
     * until a listed card is chosen.
     */
    val selectedCardId: MutableStateFlow<UUID?> = MutableStateFlow(null)

    init {
        launch {
            // combine emits only after every source has emitted once, so nothing is posted until a
            // non-null balance arrives.
            combine(
                PaymentsRepositoryHolder2.paymentsRepository.driverFlow(),
                PaymentsRepositoryHolder.paymentsRepository.driverBalance.filterNotNull(),
                PaymentsRepositoryHolder.paymentsRepository.creditCards,
                selectedCardId
            ) { driver, balance, creditCards, selected ->
                // The selection only counts while that card is still in the list
                val selectedCardId = selected.takeIf { creditCards.any { creditCard -> creditCard.id == selected } }
                // isNew feeds newCardAndPay, paymentVisible and the cvcRequired gate; in
                // MAKE_PAYMENT mode with no valid selection, for example, the pay button is
                // visible but disabled.
                val isNew = mode == payments.PaymentMode.MAKE_PAYMENT
                PriceModule.getInstance()
                PriceFormatter()
                UiState(
                    driver.name,
                    PriceFormatter.format(balance.debt),
                    mode == payments.PaymentMode.MAKE_PAYMENT,
                    creditCards,
                    isNew,
                    selectedCardId,
                    selectedCardId != null,
                    isNew,
                    isNew && run {
                        val settingsJson = AppPrefs.preferences.getString("CREDIT_CARD_SETTINGS", null)
                        val settings: CreditCardSettings? = if (settingsJson != null) {
                            GsonProvider.gson.fromJson(settingsJson, CreditCardSettingsTypeToken().type)
                        } else {
                            null
                        }
                        // The settings preference is read and parsed on every emission; missing
                        // settings give false.
                        settings?.isCvcRequiredForAllCards.isTrue()
                    }
                )
            }.collectLatest {
                postState(ScreenState.Success(it))
            }
        }
    }


    /**
     * Fields are filled by position in the constructor call above, so reordering them changes
     * which value lands in which field.
     */
    data class UiState(
        val driverName: String,
        val balance: String?,
        val balanceVisible: Boolean,
        val cardList: List<CreditCard>,
        val newCardAndPay: Boolean,
        val selectedCardId: UUID?,
        val paymentEnabled: Boolean,
        val paymentVisible: Boolean,
        val cvcRequired: Boolean
    )
}
