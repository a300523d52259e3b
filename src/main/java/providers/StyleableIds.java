/*
 * Groups fixed integer arrays under short names. Within each array the values are listed in
 * ascending order.
 */
package providers;

public final class StyleableIds {
    /**
     * Only the array references are final; any code can still overwrite the elements, and the
     * change is seen by every reader.
     */
    public static final int[] attrsPair = {2130968994, 2130969794};
    public static final int[] attrsQuad = {2130969019, 2130969026, 2130969236, 2130969846};
    public static final int[] attrsWide = {2130969236, 2130969541, 2130969542, 2130969543, 2130969544, 2130969610, 2130969611, 2130969612, 2130969613};
    public static final int[] attrsSet = {2130968658, 2130969782, 2130969846, 2130969908};
    /**
     * The only array whose values lie in two widely separated numeric ranges.
     */
    public static final int[] attrsLegacy = {16842927, 16843088, 16843091, 16843094, 16843296, 16843364, 2130969237};
    public static final int[] attrsFlags = {2130969239, 2130969240, 2130969804, 2130969805, 2130969811, 2130969812, 2130969833, 2130969838, 2130969839};
    public static final int[] attrsNumbered = {2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014};
    public static final int[] attrsLayout = {2130968702, 2130968703, 2130968954, 2130968955, 2130968956, 2130969235, 2130969363, 2130969364, 2130969365, 2130969366, 2130969622, 2130969744};
    public static final int[] attrsSingle = {2130969846};
    public static final int[] attrsCardA = {2130968797, 2130969045, 2130969846, 2130969890};
    /**
     * Same values in the same order as attrsCardA, but a separate array object, so a reference
     * comparison between the two is false.
     */
    public static final int[] attrsCardB = {2130968797, 2130969045, 2130969846, 2130969890};
    /**
     * 2130969846 also appears in attrsQuad, attrsSet, attrsSingle, both card arrays and
     * attrsBadge.
     */
    public static final int[] attrsOverlay = {2130969208, 2130969846};
    public static final int[] attrsCount = {2130970000};
    public static final int[] attrsSmall = {2130968622};
    public static final int[] attrsHint = {2130969842};
    public static final int[] attrsBadge = {2130968733, 2130969846};
}
