/*
 * When the observed lifecycle owner is destroyed, calls b() on the launcher kept in the shared
 * WarmerHolder and then clears the holder's reference.
 */
package app.challenge.warmer;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerContract;

import androidx.activity.result.ActivityResultLauncher;

public final class WarmerLifecycleObserver implements DefaultLifecycleObserver {
    public final WarmerHolder holder;

    public WarmerLifecycleObserver(WarmerHolder holder) {
        this.holder = holder;
    }

    @Override // androidx.lifecycle.l_2
    public final void onDestroy(LifecycleOwner owner) {
        WarmerHolder warmerHolder = this.holder;
        ActivityResultLauncher<PassiveChallengeWarmerContract.a_2> launcher = warmerHolder.launcher;
        // The launcher is null when none was stored or an earlier onDestroy already cleared it, so
        // b() runs only on a stored launcher.
        if (launcher != null) {
            launcher.b();
        }
        // Clearing the reference means a second onDestroy finds null and skips b().
        warmerHolder.launcher = null;
    }
}
