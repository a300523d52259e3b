/*
 * Static Lazy that yields a VoiceRequestRepository built by DependencyFactory2 on first access.
 */
package app.repository;

import app.util.ServiceLocator;
import kotlin.Lazy;

public final class DependencyFactory2Holder {
    public static final Lazy<VoiceRequestRepository> lazyValue = ServiceLocator.lazyUnsynchronized(new DependencyFactory2());
}
