/*
 * Two-argument predicate that ignores the sheet and returns the selection's s flag, or false when
 * there is no selection.
 */
package app.payment;

import kotlin.jvm.functions.Function2;

final public class SelectionEnabledPredicate implements Function2 {
	@Override
	public final Object invoke(Object obj, Object obj2) {
		tt.a_2 sheet = (tt.a_2) obj;
		or.c_2.b_2 selection = (or.c_2.b_2) obj2;
		return Boolean.valueOf(selection != null ? selection.s : false);
	}
}
