package app.challenge.warmer;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.l_2;

import com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerContract;

import f.d_2;

public final class WarmerLifecycleObserver implements l_2 {
    public final WarmerHolder holder;

    public WarmerLifecycleObserver(WarmerHolder holder) {
        this.holder = holder;
    }

    @Override // androidx.lifecycle.l_2
    public final void onDestroy(j0_2 owner) {
        WarmerHolder warmerHolder = this.holder;
        d_2<PassiveChallengeWarmerContract.a_2> launcher = warmerHolder.launcher;
        // The launcher may be null if it was never set. After b() it is cleared so the holder
        // keeps nothing past destroy.
        if (launcher != null) {
            launcher.b();
        }
        warmerHolder.launcher = null;
    }
}
