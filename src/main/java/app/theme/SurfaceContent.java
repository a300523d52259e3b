/*
 * Composable body that draws the held content through l3_2.a, passing an l1_2 whose twelve color
 * arguments are all l2_2.j and whose flag is true.
 */
package app.theme;

import k1.l2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m0.l1_2;
import m0.l3_2;

final public class SurfaceContent implements Function2 {
	public final z0.a_2 content;

	public SurfaceContent(z0.a_2 content) {
		this.content = content;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		r0.l_2 composer = (r0.l_2) obj;
		// When bits 0 and 1 of the flags equal 2 and the composer allows skipping, drawing is
		// skipped.
		if ((((Number) obj2).intValue() & 3) == 2 && composer.r()) {
			composer.v();
		} else {
			long j = l2_2.j;
			l3_2.a(new l1_2(j, j, j, j, j, j, j, j, j, j, j, j, true), null, null, this.content, composer, 0, 6);
		}
		return Unit.INSTANCE;
	}
}
