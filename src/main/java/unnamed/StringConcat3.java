/*
 * Joins three strings in order; a null s1 throws NullPointerException.
 */
package unnamed;

public final class StringConcat3 {

    public static String concat(String s1, String s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3).toString();
    }
}
