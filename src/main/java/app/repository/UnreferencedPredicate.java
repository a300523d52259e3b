/*
 * Returns true when a weak reference's referent has been cleared; prebook completion uses it to
 * prune dead entries.
 */
package app.repository;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class UnreferencedPredicate implements Function1<WeakReference<?>, Boolean> {
    @Override
    public final Boolean invoke(WeakReference<?> reference) {
        return reference.get() == null;
    }
}
