/*
 * Describes button sizing as a fixed height plus padding obtained through a composer. Regular is
 * the only variant here, a stateless singleton with height 12.
 */
package app.loading;

import b0.o0_2;

import r0.l_2;

public abstract class ButtonPadding {

    public static final class Regular extends ButtonPadding {
        public static final Regular INSTANCE = new Regular();
        public static final float height = 12;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any Regular instance equals any other, which matches the constant hashCode, so
            // comparisons do not depend on INSTANCE identity.
            return !(obj instanceof Regular) ? false : true;
        }

        @Override // app.loading.ButtonPadding
        public final float getHeight() {
            return height;
        }

        @Override // app.loading.ButtonPadding
        public final o0_2 getPadding(l_2 composer) {
            composer.K(-982635024);
            // A new o0_2 holding four values of 16 is built on every call, between one K call and
            // its matching B.
            o0_2 paddingValues = new o0_2(16, 16, 16, 16);
            composer.B();
            return paddingValues;
        }

        @Override
        public final int hashCode() {
            return 539612306;
        }

        @Override
        public final String toString() {
            return "Regular";
        }
    }

    public abstract float getHeight();

    public abstract o0_2 getPadding(l_2 composer);
}
