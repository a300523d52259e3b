/*
 * Supplies the AppContext from AppContext.Companion.getInstance(); ComponentHolder wraps this in
 * its unsynchronized lazy value.
 */
package providers;

import kotlin.jvm.functions.Function0;

public final class ComponentProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppContext current = AppContext.instance;
        return AppContext.Companion.getInstance();
    }
}
