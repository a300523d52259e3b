package providers;

import app.util.ServiceLocator;

import kotlin.Lazy;

/**
 * Resolves the AppContext through lazyComponent on first access. The cast assumes
 * ComponentProvider returns an AppContext.
 */
public final class ComponentHolder {
    public static final Lazy lazyComponent;

    static {
        lazyComponent = ServiceLocator.lazyUnsynchronized(new ComponentProvider());
    }

    public static final AppContext getComponent() {
        return (AppContext) lazyComponent.getValue();
    }
}
