package app.extension

/**
 * A flavour's addition to a screen's UI state; PaymentsBalanceViewModel.UiState.extension carries
 * one (MultiStateHandler renders it).
 */
interface UiExtension {
    /**
     * The rent payment panel: whether it shows, and its tariff, credits and balance lines.
     */
    data class RentPaymentUi(
        val visible: Boolean,
        val tariffTitle: String?,
        val creditsTitle: String?,
        val balanceTitle: String?
    ) : UiExtension
}
