/*
 * Reads a chargers value: variant 0 follows state.F.s and returns null if the state or its F is
 * null, while other variants return the Driver's showChargers result.
 */
package app.payment;

import com.telsaria.taxi.mobile.driver.db.data.Driver;

import kotlin.jvm.functions.Function1;

final public class ChargersFlagExtractor implements Function1 {

	// Selects which of the merged lambdas this instance runs.
	public final int variant;

	public ChargersFlagExtractor(int i) {
		this.variant = i;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (variant) {
			case 0:
				or.g_2 state = (or.g_2) obj;
				or.c_2 config;
				// The assignment inside the condition reads F once and null-checks it before s is
				// read.
				return (state == null || (config = state.F) == null) ? null : config.s;
			default:
				return ((Driver) obj).showChargers();
		}
	}
}
