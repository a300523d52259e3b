/*
 * Four process-wide MutableStateFlow holders, each starting at null, that any code can read,
 * collect or set.
 */
package app.state;

import io.Checkable;
import io.FourValues;
import io.Holder;
import io.Supplier;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SharedStates {
  public static final MutableStateFlow<Supplier> primaryState;
  public static final MutableStateFlow<FourValues> secondaryState;
  public static final MutableStateFlow<Holder> tertiaryState;
  public static final MutableStateFlow<Checkable> quaternaryState;

  static {
    // Collectors first see null; setting a value equal to the current one emits nothing, as
    // StateFlow skips equal values.
    primaryState = StateFlowKt.MutableStateFlow(null);
    secondaryState = StateFlowKt.MutableStateFlow(null);
    tertiaryState = StateFlowKt.MutableStateFlow(null);
    quaternaryState = StateFlowKt.MutableStateFlow(null);
  }
}
