/*
 * Context wrapper that gives themed content a configuration matching the chosen light or dark
 * mode. It keeps the base context, a flag and the configuration to apply; ThemedContent sets the
 * flag from a composition local.
 */
package app.theme;

import android.content.Context;
import android.content.res.Configuration;

final public class ThemeContextWrapper extends l.c_2 {

	public final Configuration configuration;
	public final Context base;
	public final boolean rtl;

	public ThemeContextWrapper(Context context, boolean z, Configuration configuration, android.content.res.Resources.Theme theme) {
		super(context, theme);
		this.base = context;
		this.rtl = z;
		this.configuration = configuration;
	}

	// When the flag is set, resources are built from the base context with the overriding configuration.
	@Override
	public final android.content.res.Resources getResources() {
		if (this.rtl) {
			android.content.res.Resources resources = this.base.getResources();
			// A new Resources object is built on every call; nothing is cached.
			return new android.content.res.Resources(resources.getAssets(), resources.getDisplayMetrics(), this.configuration);
		}
		return super.getResources();
	}
}
