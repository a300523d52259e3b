/*
 * Concatenates s, the throwable's toString text ("null" when t is null), and t2.
 */
package app.text2;

public final class MessageFormatter {
    public static String format(String s, Throwable t, String t2) {
        String msg = new StringBuilder(s).append(t).append(t2).toString();
        return msg;
    }
}
