/*
 * Joins five strings into a builder and returns it for more appends; null s1 throws.
 */
package unnamed;

public final class StringConcat5 {

    public static StringBuilder concat(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s1)
            .append(s2)
            .append(s3)
            .append(s4)
            .append(s5);
    }
}
