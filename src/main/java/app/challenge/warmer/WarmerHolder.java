package app.challenge.warmer;

import com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerContract;

import f.d_2;

public final class WarmerHolder {
    /**
     * Null until it is assigned, and reset to null when the owner is destroyed.
     */
    public d_2<PassiveChallengeWarmerContract.a_2> launcher;
}
