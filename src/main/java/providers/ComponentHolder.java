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

    /**
     * The same AppContext, for callers that read it as a field. Set when the application is
     * created.
     */
    public static AppContext component;

    /**
     * The same application, as a context field. Set when the application is created.
     */
    public static android.content.Context context;

    public static final AppContext getComponent() {
        return (AppContext) lazyComponent.getValue();
    }

    public static final AppContext get() {
        return getComponent();
    }

    public static final android.content.Context context() {
        return getComponent();
    }

    /**
     * The same application context, under the names the event texts use.
     */
    public static final android.content.Context getContext() {
        return getComponent();
    }

    public static final android.content.Context appContext() {
        return getComponent();
    }

    public static final AppContext instance() {
        return getComponent();
    }

    public static final AppContext getInstance() {
        return getComponent();
    }
}
