/*
 * Exposes a BidRepository through a static Lazy built from SerializerFactory(0); getBidRepository
 * casts whatever the Lazy yields.
 */
package app.repository;

import app.util.ServiceLocator;
import kotlin.Lazy;

public final class BidRepositoryHolder {
    public static final Lazy lazyValue = ServiceLocator.lazyUnsynchronized(new SerializerFactory(0));

    public static final BidRepository getBidRepository() {
        return (BidRepository) lazyValue.getValue();
    }
}
