/*
 * Contract for a selection form: its scope, selected item, option and match flows, a loading
 * setter and a validity check.
 */
package app.functions;

import co.AppScope;
import fv.FieldError;
import kotlin.Pair;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public interface SelectionFormView {
    AppScope getScope();

    FormModel getSelectedItem();

    StateFlow<List<Pair<FormModel, FieldError>>> getOptionsFlow();

    StateFlow<List<FormModel>> getMatchesFlow();

    void setLoading(boolean loading);

    boolean isValid();

}
