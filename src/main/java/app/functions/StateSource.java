/*
 * Exposes a StateFlow of av.t2_2 error values and a setter for a loading flag.
 */
package app.functions;

import kotlinx.coroutines.flow.StateFlow;

public interface StateSource {
    StateFlow<av.t2_2> errorFlow();
    void setLoading(boolean loading);
}
