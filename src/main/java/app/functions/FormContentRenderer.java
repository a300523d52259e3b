/*
 * Contract for a composable that draws form content from the enabled flag, form state, modifier,
 * option set and selected item.
 */
package app.functions;

import androidx.compose.ui.Modifier;
import r0.Composer;

import java.util.Set;

public interface FormContentRenderer {
    void render(boolean enabled, PaymentFormState viewState, Modifier modifier, Set<FormModel> options, FormModel selectedItem, Composer composer, int flags);

}
