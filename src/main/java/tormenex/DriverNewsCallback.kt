/*
 * Extension functions that push view-model output into views. They mark a news item read once,
 * fill the payment balance screen, and pass GPS and Bluetooth states to a system alert view. The
 * state-taking functions do nothing unless the state is Success carrying the expected data type.
 */
package tormenex

import androidx.core.view.isVisible
import app.location.GpsState
import app.main.callbacks.SystemAlertFragment
import app.payments.PaymentsBalanceViewModel
import app.text2.BluetoothConnectionState
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import payments.PaymentBalanceFragment
import java.util.UUID

internal fun DriverNewsAdapter.markNewsRead(newsId: UUID): Unit {
    // Fires onNewsRead only the first time an id is seen, so repeated calls for one id are no-ops.
    if (newsId !in readNewsIds) {
        readNewsIds.add(newsId)
        onNewsRead.invoke(newsId)
    }
}

internal fun PaymentBalanceFragment.bindPaymentsBalance(state: ScreenState): Unit {
    // Loading, error or unexpected data returns early and leaves the views as last bound.
    val data = (state as? ScreenState.Success<*>)?.data as? PaymentsBalanceViewModel.UiState ?: return
    with (binding) {
        nameTextView.text = data.driverName
        debtTextView.text = data.balance
        debtTextView.isVisible = data.balanceVisible
        // The label shares balanceVisible with the amount, so the two show and hide together.
        yourDebtIsTextView.isVisible = data.balanceVisible
        messageTextView.text = data.message
        messageTextView.isVisible = data.messageVisible
        myCardsButton.isVisible = data.myCardsVisible
        payNowButton.isVisible = data.payNowVisible
        // Visibility and enablement are separate, so the button can be shown yet disabled.
        payNowButton.isEnabled = data.payNowEnabled
    }
}

internal fun SystemAlertFragment.updateSensorsState(state: ScreenState): Unit {
    ((state as? ScreenState.Success<*>)?.data as? Pair<GpsState, BluetoothConnectionState>)?.apply {
        // With no content view, the safe call skips the update.
        contentView?.updateSensorState(first, second)
    }
}
