/*
 * State contract for a payment form. It exposes a flow of options paired with field errors, a flow
 * of matching models, the selected item and a validator source. It also takes setters for the
 * submitting flag and for per-model error messages.
 */
package app.functions;

import co.AppScope;
import fv.FieldError;
import kotlin.Pair;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.StateFlow;

public interface PaymentFormState {
    StateFlow<List<Pair<FormModel, FieldError>>> getOptionsFlow();

    void setSubmitting(boolean submitting);

    boolean isValid();

    void setErrors(Map<FormModel, String> errors);

    AppScope getScope();

    FormModel getSelectedItem();

    StateFlow<List<FormModel>> getMatchesFlow();

    StateSource getValidator();

}
