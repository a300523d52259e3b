/*
 * Holds one long constant, computed once by u1.d_2.d when the class is initialized.
 */
package app.shoppay;

public final class ShopPayTheme {
    public static final long accentColor = u1.d_2.d(4283708395L);
}
