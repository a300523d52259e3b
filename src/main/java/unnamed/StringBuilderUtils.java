/*
 * Appends two strings to the caller's builder, which is changed, and returns its whole content.
 */
package unnamed;

public final class StringBuilderUtils {

    public static String appendAndGet(StringBuilder builder, String firstPart, String secondPart) {
        builder.append(firstPart);
        builder.append(secondPart);
        return builder.toString();
    }
}
