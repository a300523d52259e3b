/*
 * Adds a UI state flow and a sheet controller to the payment form state.
 */
package app.functions;

import kotlinx.coroutines.flow.StateFlow;

public interface PaymentFormViewModel extends PaymentFormState {
    StateFlow<FormUiState> getUiState();

    FormController getSheetState();
}
