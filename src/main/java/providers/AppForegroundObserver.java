/*
 * Observes the app lifecycle and mirrors it into AppState.inBackground: onStart sets it to false
 * and onStop sets it to true. Each change is also logged as a warning.
 */
package providers;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import logging.LogMasker;
import state.AppState;

public final class AppForegroundObserver implements DefaultLifecycleObserver {
    public AppForegroundObserver() {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        LogMasker.warning("App is in background = false", new Object[0]);
        AppState.inBackground.setValue(Boolean.FALSE);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        LogMasker.warning("App is in background = true", new Object[0]);
        AppState.inBackground.setValue(Boolean.TRUE);
    }
}
