/*
 * Lazily supplies a value chosen by an integer kind: kind 0 opens the app's default-named shared
 * preferences through the application's base context, and every other kind just yields Unit.
 */
package app.coordinator;

import android.content.Context;

import providers.AppContext;

public final class PreferencesSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public PreferencesSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                AppContext appContext = AppContext.instance;
                Context context = AppContext.Companion.getInstance().getBaseContext();
                // The file name is the package name plus "_preferences" and mode 0 is private
                // mode; for package a.b the file is a.b_preferences.
                return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
            }
            case 1:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
