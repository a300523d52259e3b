/*
 * Holds two constant int arrays: attrsPrimary with three entries and attrsSecondary with one.
 */
package app.stripe.webview;

public final class ThemeAttrs {
    public static final int[] attrsPrimary = {2130969766, 2130969767, 2130969768};
    public static final int[] attrsSecondary = {2130969769};
}
