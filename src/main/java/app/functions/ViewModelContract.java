/*
 * Extends StateSource with result and enabled flows and a submit action that takes a string.
 */
package app.functions;

import kotlinx.coroutines.flow.StateFlow;

public interface ViewModelContract extends StateSource {
    StateFlow<fv.a_2> resultFlow();
    StateFlow<Boolean> enabledFlow();
    void submit(String value);
}
