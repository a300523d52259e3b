/*
 * Describes what an address form view hands its renderer: a scope, string lookup, an enabled flag,
 * suggestions, options, a value formatter and a DisplayMode. DisplayMode comes in two shapes: a
 * stateless Condensed singleton, and a Full variant that records whether the first option is taken
 * as the default. Both define value equality, so modes are compared by content and not by
 * identity.
 */
package app.functions;

import co.AppScope;

import java.util.ArrayList;
import java.util.List;

public interface AddressFormView {
    AppScope getScope();

    String getStringResource(int resId);

    DisplayMode getDisplayMode();
    boolean isEnabled();
    List<String> getSuggestions();

    ArrayList getOptions();

    String formatValue(String value);

    public static interface DisplayMode {

        /**
         * Condensed holds no state, so every Condensed is equal to every other, and INSTANCE is
         * the one to reuse.
         */
        final class Condensed implements DisplayMode {
            public static final Condensed INSTANCE = new Condensed();
            @Override
            public final boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof Condensed)) return false;
                return true;
            }

            @Override
            public final int hashCode() {
                // A fixed hash keeps hashCode consistent with equals, because all Condensed values
                // compare equal.
                return 409102248;
            }

            @Override
            public final String toString() {
                return "Condensed";
            }
        }

        final class Full implements DisplayMode {
            public final boolean selectsFirstOptionAsDefault;

            public Full(boolean selectsFirstOptionAsDefault) {
                this.selectsFirstOptionAsDefault = selectsFirstOptionAsDefault;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Full)) return false;
                Full full = (Full) other;
                // Two Full modes are equal exactly when their flags match, so Full(true) equals
                // another Full(true) but not Full(false).
                if (selectsFirstOptionAsDefault != full.selectsFirstOptionAsDefault) return false;
                return true;
            }

            @Override
            public final int hashCode() {
                return Boolean.hashCode(selectsFirstOptionAsDefault);
            }

            @Override
            public final String toString() {
                return "Full(selectsFirstOptionAsDefault=" + selectsFirstOptionAsDefault + ")";
            }
        }
    }
}
