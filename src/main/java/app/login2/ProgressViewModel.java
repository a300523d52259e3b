/*
 * A view model that holds a login name and a loading flag published through a state flow. It
 * starts with loading false and exposes the same flow object through both mutableState and state.
 */
package app.login2;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ProgressViewModel extends ViewModel {
    public final String loginName;
    /**
     * This field initializer runs before the constructor body, which is why the constructor can
     * copy it into state.
     */
    public final MutableStateFlow<UiState> mutableState = StateFlowKt.MutableStateFlow(new UiState(false));
    public final MutableStateFlow state;

    public ProgressViewModel(String str) {
        super();
        this.loginName = str;
        MutableStateFlow mutableStateFlow = this.mutableState;
        // state is the same mutable flow, not a read-only view, so writes through either field
        // reach every collector.
        this.state = mutableStateFlow;
    }

    public static final class UiState {
        public final boolean loading;

        public UiState() {
            this(false);
        }

        /**
         * Equality and hash depend only on loading. A state flow therefore treats two UiState
         * objects with the same flag as equal and does not emit the repeat.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UiState)) {
                return false;
            }
            return this.loading == ((UiState) obj).loading;
        }

        public final int hashCode() {
            return Boolean.hashCode(this.loading);
        }

        public final String toString() {
            return "UiState(loading=" + this.loading + ")";
        }

        public UiState(boolean z) {
            this.loading = z;
        }
    }
}
