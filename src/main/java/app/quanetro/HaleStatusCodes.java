/*
 * Exposes one shared, fixed-size list of seven integer status codes, kept in the order written.
 */
package app.quanetro;

import java.util.List;

public final class HaleStatusCodes {
    public static final List<Integer> statusCodes = kotlin.collections.CollectionsKt.listOf(new Integer[]{1022, 1025, 1026, 1028, 1043, 1299, 1030});
}
