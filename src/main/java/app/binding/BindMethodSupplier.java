/*
 * Produces a value on demand, chosen by kind. Kind 0 looks up the public bind(View) method on the
 * FragmentViewBinder's view binding class, and every other kind returns the AppContainer's
 * lazyText value as a String.
 */
package app.binding;

import android.view.View;

import hp.AppContainer;

import kotlin.jvm.functions.Function0;

public final class BindMethodSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public BindMethodSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    return ((FragmentViewBinder)source).getViewBindingClass().getMethod("bind", View.class);
                default:
                    return (String)((AppContainer)source).lazyText.getValue();
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as NoSuchMethodException pass through here as they are,
            // without being wrapped.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
