/*
 * Two public static int arrays of fixed ids: three in primaryAttrs and two in secondaryAttrs.
 */
package app.payments.stripe;

public final class ResourceIdArrays {
    public static final int[] primaryAttrs = new int[]{2130969703, 2130969704, 2130969705};
    public static final int[] secondaryAttrs = new int[]{2130968963, 2130968964};
}
