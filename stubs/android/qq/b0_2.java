/*
 * Stand-in: the Stripe SDK's route builder, under its short name in a Stripe build newer than the served
 * 20.47.3 (no served Stripe artifact holds it). app.screen.MultiAction calls a(route, arguments).
 */
package qq;

import java.util.Map;

public final class b0_2 {
    private b0_2() {
    }

    /** The route with each argument appended as a query parameter: "route?name=value&...". */
    public static String a(String route, Map<?, ?> arguments) {
        StringBuilder builder = new StringBuilder(route);
        char separator = '?';
        for (Map.Entry<?, ?> argument : arguments.entrySet()) {
            builder.append(separator).append(argument.getKey()).append('=').append(argument.getValue());
            separator = '&';
        }
        return builder.toString();
    }
}
