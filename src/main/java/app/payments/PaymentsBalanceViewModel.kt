/*
 * Builds the driver's debt screen state from two streams. Each time the driver flow or the
 * non-null balance flow emits, the combine lambda derives the texts and visibility flags. It
 * passes the UiState through the open applyBalance hook and posts it as ScreenState.Success.
 * Nothing is posted until the balance flow has produced a non-null value and the driver flow has
 * emitted at least once. Subclasses change the result only through applyBalance, which may fill
 * the extension field.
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
import com.telsaria.taxi.mobile.driver.db.data.DriverBalance
import com.telsaria.taxi.mobile.driver.db.data.enums.CreditCardProviderType
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverBalanceStatus
import com.telsaria.taxi.mobile.driver.db.data.settings.CreditCardSettings
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.math.BigDecimal
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import providers.AppContext

/*
 * Представляет расчетные и информационные данные о долге водителя.
 */
open class PaymentsBalanceViewModel : BaseViewModel() {

    data class UiState(
        val driverName: String,
        val balance: String?,
        val balanceVisible: Boolean,
        val message: String?,
        val messageVisible: Boolean,
        val myCardsVisible: Boolean,
        val payNowVisible: Boolean,
        val payNowEnabled: Boolean,
        val extension: Any?
    )

    init {
        launch {
            combine(
                PaymentsRepositoryHolder2.paymentsRepository.driverFlow(),
                PaymentsRepositoryHolder.paymentsRepository.driverBalance.filterNotNull()
            ) { driver, balance ->
                val hasDebt = balance.debt > BigDecimal.ZERO
                // Pay now is enabled only for these three statuses, and only when the debt is
                // positive.
                val payableStatus = balance.status in arrayOf(
                    DriverBalanceStatus.UNKNOWN,
                    DriverBalanceStatus.NEW,
                    DriverBalanceStatus.PREDICTED
                )
                // The first matching case wins: a successful payment outranks the additional
                // message, which outranks the not-required text. For example, paymentSuccessful
                // true together with an additional message shows only the success text. The empty
                // string leaves messageVisible false.
                val message =
                    if (balance.paymentSuccessful)
                        AppContext.instance().getString(R.string.payments_successful)
                    else if (!balance.additionalMessage.isNullOrBlank())
                        balance.additionalMessage!!
                    else if (!balance.allowPayment)
                        AppContext.instance().getString(R.string.payments_not_required)
                    else ""
                PriceModule.getInstance()
                // The balance shows for a positive debt unless the balance is still scheduled for
                // calculation.
                val state = UiState(
                    driverName = driver.name,
                    balance = Price2.formatPrice(balance.debt),
                    balanceVisible = hasDebt &&
                            balance.status != DriverBalanceStatus.SCHEDULED_FOR_CALCULATION,
                    message = message,
                    messageVisible = message.isNotBlank(),
                    myCardsVisible = AppPrefs.preferences.getString("CREDIT_CARD_SETTINGS", null)?.run {
                        // Visible unless the stored card settings parse with the EPP_ALL provider.
                        // Missing settings give null, which differs from EPP_ALL, so the button
                        // shows.
                        GsonProvider.gson.fromJson<CreditCardSettings>(this, object : TypeToken<CreditCardSettings>() {}.type)
                    }?.run { creditCardProviderType } != CreditCardProviderType.EPP_ALL
                    ,
                    payNowVisible = balance.allowPayment,
                    payNowEnabled = payableStatus && hasDebt,
                    extension = null
                )
                applyBalance(state, balance)
            }.collectLatest {
                postState(ScreenState.Success(it))
            }
        }
    }

    // Hook for subclasses to adjust the state; returns it unchanged by default.
    open fun applyBalance(state: UiState, balance: DriverBalance): UiState = state
}
