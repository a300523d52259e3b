/*
 * Holds a single nullable launcher for the passive challenge warmer contract, shared between the
 * code that sets it and WarmerLifecycleObserver.
 */
package app.challenge.warmer;

import com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerContract;

import androidx.activity.result.ActivityResultLauncher;

public final class WarmerHolder {
    public ActivityResultLauncher<PassiveChallengeWarmerContract.a_2> launcher;
}
