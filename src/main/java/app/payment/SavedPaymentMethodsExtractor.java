/*
 * Maps a sheet state to its list t of saved items, returning the empty list when the state or its
 * list is null.
 */
package app.payment;

import java.util.List;

import kotlin.jvm.functions.Function1;

final public class SavedPaymentMethodsExtractor implements Function1 {
	@Override
	public final Object invoke(Object obj) {
		List<rr.x0_2> list;
		tt.a_2 sheet = (tt.a_2) obj;
		return (sheet == null || (list = sheet.t) == null) ? kotlin.collections.EmptyList.INSTANCE : list;
	}
}
