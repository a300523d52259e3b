/*
 * Returns the fragment two levels above the given AcceptJobFragment, throwing
 * IllegalStateException if either level has no parent fragment.
 */
package app.acceptjob;

import kotlin.jvm.functions.Function0;

public final class OwnerFragmentGetter implements Function0 {
    public final AcceptJobFragment owner;

    public OwnerFragmentGetter(AcceptJobFragment fragm) {
        this.owner = fragm;
    }

    @Override
    public final Object invoke() {
        AcceptJobFragment.Companion companion = AcceptJobFragment.Companion;
        return owner.requireParentFragment().requireParentFragment();
    }
}
