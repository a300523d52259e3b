/*
 * Builds a message by replacing each %s in a template with the string form of the next argument,
 * so that a failing toString never stops the formatting. The arguments are first converted in
 * place, then placed into the template from left to right. Arguments left over once the
 * placeholders run out are listed in brackets at the end, and placeholders left over stay as a
 * literal %s.
 */
package app.maps.internal;

import text.StringJoiner;
import util.MessageBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LenientFormatter {

    public static String lenientFormat
            (String template, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            String valueStr;
            if (arg == null) {
                valueStr = "null";
            } else {
                try {
                    valueStr = arg.toString();
                } catch (Exception e) {
                    // The fallback marker is built from the class name and the identity hash,
                    // because toString itself is what failed.
                    String className = arg.getClass().getName();
                    String identityHash = Integer.toHexString(System.identityHashCode(arg));
                    String fullName = StringJoiner.join(className, "@", identityHash);
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(fullName), e);
                    valueStr = MessageBuilder.build("<", fullName, " threw ", e.getClass().getName(), ">");
                }
            }
            // The caller's array is overwritten with the strings, so an array passed in directly
            // as the varargs is changed.
            args[i] = valueStr;
        }

        StringBuilder sb = new StringBuilder(template.length() + 16 * args.length);
        int templateIndex = 0;
        int argIndex = 0;

        // Example: template "x=%s" with args 1, 2, 3 gives "x=1 [2, 3]". Template "%s-%s" with the
        // single arg 7 gives "7-%s".
        while (argIndex < args.length) {
            int placeholderPos = template.indexOf("%s", templateIndex);
            if (placeholderPos == -1) {
                break;
            }
            sb.append(template, templateIndex, placeholderPos);
            sb.append(args[argIndex]);
            argIndex++;
            templateIndex = placeholderPos + 2;
        }

        sb.append(template, templateIndex, template.length());

        // Arguments without a placeholder are appended in brackets
        if (argIndex < args.length) {
            sb.append(" [");
            sb.append(args[argIndex]);
            int i = argIndex + 1;
            while (i < args.length) {
                sb.append(", ");
                sb.append(args[i]);
                i++;
            }

            sb.append(']');
        }

        return sb.toString();
    }

}
