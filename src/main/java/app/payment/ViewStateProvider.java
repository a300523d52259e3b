package app.payment;

/**
 * On every get, wraps the current qq.p_2 value in a new at.z_2.
 */
final public class ViewStateProvider implements uv.d_2 {

	public final uv.g_2<qq.p_2> sourceProvider;

	public ViewStateProvider(uv.g_2<qq.p_2> provider) {
		this.sourceProvider = provider;
	}

	@Override
	public final Object get() {
		return new at.z_2(this.sourceProvider.get());
	}
}
