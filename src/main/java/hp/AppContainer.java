package hp;

import kotlin.Lazy;

/**
 * Holds a text that is worked out on first use; BindMethodSupplier's second kind reads it.
 */
public final class AppContainer {
    public final Lazy<String> lazyText;

    public AppContainer(Lazy<String> lazyText) {
        this.lazyText = lazyText;
    }
}
