/*
 * A single shared INSTANCE returns a new NewInstanceFactory, which builds view models through
 * their no-argument constructors, at every invoke.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider.NewInstanceFactory;
import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider implements Function0 {
    public static final ViewModelFactoryProvider INSTANCE = new ViewModelFactoryProvider();

    @Override // functions.Function0
    public final Object invoke() {
        return new NewInstanceFactory();
    }
}
