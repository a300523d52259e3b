/*
 * A view model that exposes a login screen's state through LiveData. At construction it is seeded
 * with the loading step and the given footer text.
 */
package app.login2;

import androidx.lifecycle.MutableLiveData;

public final class LoginScreenViewModel extends LoginViewModel {
    public final MutableLiveData<LoginScreenState> uiState;

    public LoginScreenViewModel(String str) {
        // Mask 30 is 2+4+8+16, so title and subtitle become null and showProgress and showRetry
        // become true. Bit 0x20 is clear, so footer keeps str.
        this.uiState = new MutableLiveData<>(new LoginScreenState(loadingState(), null, null, str, 30));
    }

    public static final class LoginScreenState {
        public final String footer;
        public final LoginViewModel.UiState step;
        public final boolean showRetry;
        public final boolean showProgress;
        public final String title;
        public final String subtitle;

        // Each set bit of defaults replaces the matching argument with its default value.
        public LoginScreenState(LoginViewModel.UiState step, String title, String subtitle, String footer, int defaults) {
            this.step = step;
            this.title = (defaults & 2) != 0 ? null : title;
            // showProgress and showRetry take no argument and are set only by their bits, so a
            // mask of zero leaves both false.
            this.showProgress = (defaults & 4) != 0;
            this.subtitle = (defaults & 8) != 0 ? null : subtitle;
            this.showRetry = (defaults & 0x10) != 0;
            this.footer = (defaults & 0x20) != 0 ? null : footer;
        }
    }
}
