/*
 * Supplies the default SharedPreferences: each invoke() takes the application's base context and
 * opens the private file named after the package plus "_preferences".
 */
package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import providers.AppContext;

public final class DefaultPreferencesProvider implements Function0 {

    @Override
    public Object invoke() {
        final AppContext app = AppContext.instance;
        final Context ctx = AppContext.AppContextCompanion.getApplication().getBaseContext();
        return ctx.getSharedPreferences(ctx.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

}
