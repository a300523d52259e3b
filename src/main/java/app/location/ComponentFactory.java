/*
 * Builds one of two objects chosen by caseIndex when invoked. Index 0 builds an object from the
 * application context taken from ComponentHolder. Any other index returns a new LocationModule.
 */
package app.location;

import android.content.Context;

import app.modules.LocationModule;

import kotlin.jvm.functions.Function0;

import providers.AppContext;
import providers.ComponentHolder;

public final class ComponentFactory implements Function0 {
    public final int caseIndex;

    public ComponentFactory(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // caseIndex is fixed at construction, so an instance always builds the same kind of
        // object.
        switch (this.caseIndex) {
            case 0:
                // The application context is fetched when invoke runs, not when the factory is
                // created.
                Context applicationContext = ComponentHolder.getComponent().getApplicationContext();
                int i = y8.e_2.a;
                return new t8.l_2(applicationContext, t8.f_2.i, d8.a_2.c_2.a, d8.d_2.a_2.b);
        }
        AppContext appContext = AppContext.instance;
        return new LocationModule();
    }
};
