/*
 * Reads a bids flag: variant 0 takes t from a selection and treats a null selection as false,
 * while any other variant asks a Driver whether bids are available.
 */
package app.payment;

import com.telsaria.taxi.mobile.driver.db.data.Driver;

import kotlin.jvm.functions.Function1;

final public class BidsFlagExtractor implements Function1 {

	// Selects which of the merged lambdas this instance runs.
	public final int variant;

	public BidsFlagExtractor(int i) {
		this.variant = i;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (variant) {
			case 0:
				or.c_2.b_2 selection = (or.c_2.b_2) obj;
				return Boolean.valueOf(selection != null ? selection.t : false);
			default:
				return ((Driver) obj).isBidsAvailable();
		}
	}
}
