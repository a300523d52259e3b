/*
 * Marker type with two variants, Custom and Standard, neither carrying any data.
 */
package app.payment;

public interface PaymentSheetFlavor {

	public final class Custom implements PaymentSheetFlavor {
	}

	public final class Standard implements PaymentSheetFlavor {
	}
}
