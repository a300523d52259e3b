/*
 * On each get, builds a new as.a_2 from the current string, the stored policy and the current
 * config value, so nothing is cached between calls.
 */
package app.config;

import uv.g_2;

final public class LocalizedConfigProvider implements uv.d_2 {

	public final g_2<us.b_2> configProvider;
	public final as.c_2 policy;
	public final g_2<String> stringProvider;

	public LocalizedConfigProvider(uv.e_2 stringSource, as.c_2 policy, us.d_2 configSource) {
		this.stringProvider = stringSource;
		this.policy = policy;
		// The cast through the raw type retypes the config source without checking it; a wrong
		// element type surfaces only when get reads it.
		this.configProvider = (g_2<us.b_2>) (g_2) configSource;
	}

	@Override
	public final Object get() {
		return new as.a_2(this.stringProvider.get(), this.policy, this.configProvider.get());
	}
}
