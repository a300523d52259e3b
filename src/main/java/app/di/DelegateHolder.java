/*
 * Keeps one value from DelegateProvider, created lazily at first access.
 */
package app.di;

import app.util.ServiceLocator;
import kotlin.Lazy;

public final class DelegateHolder {

    public static final Lazy lazy = ServiceLocator.lazyUnsynchronized(new DelegateProvider());
}
