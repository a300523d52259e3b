/*
 * Interface that pairs two MutableStateFlow accessors with string conversions, a set of int and
 * boolean display settings, and determineState, which maps an input string to an av.g7_2.
 */
package app.functions;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface ScreenViewState {
    MutableStateFlow stateFlow();

    co.c_2 label();

    String filter(String input);

    MutableStateFlow loadingFlow();

    r2.v0_2 transformation();

    String debugLabel();

    int capitalization();

    x2.k_2 getLayoutDirection();

    String convertToRaw(String input);

    int keyboard();

    String convertFromRaw(String input);

    boolean isOptional();

    boolean isEnabled();

    av.g7_2 determineState(String input);

    boolean isSensitive();
}
