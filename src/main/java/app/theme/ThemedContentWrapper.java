/*
 * Restart callback that reruns PaymentSheetTheme.ThemedContent with the stored appearance and
 * content slot.
 */
package app.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.m2_2;

final public class ThemedContentWrapper implements Function2 {
	public final qq.n_2 content;
	public final z0.a_2 slot;

	public ThemedContentWrapper(qq.n_2 surfacePaddingValues, z0.a_2 contentSlot, int i) {
		this.content = surfacePaddingValues;
		this.slot = contentSlot;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		r0.l_2 composer = (r0.l_2) obj;
		((Integer) obj2).getClass();
		int i = m2_2.a(49);
		PaymentSheetTheme.ThemedContent(this.content, slot, composer, i);
		return Unit.INSTANCE;
	}
}
