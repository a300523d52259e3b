/*
 * Builds the new-card screen state by combining the driver flow with the non-null balance flow and
 * posting each result as ScreenState.Success. The payment mode fixed at construction decides
 * whether the save-after-payment and payment sections show. The CVC field follows the stored card
 * settings.
 */
package app.payments

import app.core.AppPrefs
import app.di.PriceModule
import app.network.json.GsonProvider
import app.repository.PaymentsRepositoryHolder
import app.repository.PaymentsRepositoryHolder2
import app.resources.Price2
import app.viewmodel.BaseViewModel
import com.google.gson.reflect.TypeToken
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.settings.CreditCardSettings
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import payments.PaymentMode
import util.BooleanUtils

/*
 * Представление для определения кредитной карты
 */
class PaymentsNewCardViewModel(
    val mode: PaymentMode
) : BaseViewModel() {

    data class UiState(
        val driverName: String,
        val balance: String?,
        val saveAfterPaymentVisible: Boolean,
        val paymentVisible: Boolean,
        val cvcEnabled: Boolean
    )

    init {
        launch {
            combine(
                PaymentsRepositoryHolder2.paymentsRepository.driverFlow(),
                PaymentsRepositoryHolder.paymentsRepository.driverBalance.filterNotNull()
            ) { driver, balance ->
                PriceModule.getInstance()
                // Positional arguments follow UiState order: the name, the formatted debt, two
                // section flags that are true only in MAKE_PAYMENT mode, then the CVC flag.
                UiState(
                    driver.name,
                    Price2.formatPrice(balance.debt),
                    mode == PaymentMode.MAKE_PAYMENT,
                    mode == PaymentMode.MAKE_PAYMENT,
                    BooleanUtils.isTrue(AppPrefs.preferences.getString("CREDIT_CARD_SETTINGS", null)?.run {
                        // The settings JSON is parsed again on every emission, so a change to it
                        // takes effect on the next driver or balance update.
                        GsonProvider.gson.fromJson<CreditCardSettings>(this, object : TypeToken<CreditCardSettings>() {}.type)
                    }?.run { isSecurityNumberEnabled })
                )
            }.collectLatest {
                postState(ScreenState.Success(it))
            }
        }
    }
}
