package app.driver.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the view model's details flow and forwards each non-null value to its form field.
 */
object UsBankAccountCollectJob {
    /**
     * @param viewModel the view model whose flow is collected and whose form receives the values
     */
    suspend fun collect(viewModel: USBankAccountFormViewModel) {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        viewModel.I.get().details.flow.collect(Collector(viewModel))
    }

    class Collector(private val viewModel: USBankAccountFormViewModel) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            // Null emissions are skipped, so the field keeps its last non-null value.
            value?.let {
                viewModel.F.field.set(value)
            }
        }
    }
}
