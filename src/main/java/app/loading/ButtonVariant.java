/*
 * Defines two singleton button styles, Primary and Secondary, and each answers getColors and
 * getElevation for a given composer. Colors come from the e_2 held by y_2.g and are handed to
 * z0_2.a; elevation comes from z0_2.b. Every lookup sits inside its own composer.K/composer.B
 * pair, nested within one outer pair per method, so callers only need to pass the active composer.
 */
package app.loading;

import b0.o0_2;

import k1.l2_2;

import m0.t1_2;
import m0.w1_2;
import m0.z0_2;

import app.sheet.e_2;
import app.sheet.y_2;

import r0.a4_2;
import r0.l_2;

public abstract class ButtonVariant {

    public static final class Primary extends ButtonVariant {
        public static final Primary INSTANCE = new Primary();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality is by type, so any Primary equals INSTANCE; hashCode returns a fixed value
            // to stay consistent with that.
            return !(obj instanceof Primary) ? false : true;
        }

        @Override // app.loading.ButtonVariant
        public final t1_2 getColors(l_2 composer) {
            // This outer K is closed only by the final B after z0_2.a returns, and each of the
            // four color lookups opens and closes its own inner pair. Moving a B out of place
            // would break this nesting.
            composer.K(-585272451);
            o0_2 paddingValues = z0_2.a;
            composer.K(-2124194779);
            a4_2 localColors = y_2.g;
            e_2 colors = (e_2) composer.s(localColors);
            composer.B();
            // Background and disabled background both read l, and content reads m. The fourth
            // argument is l2_2.b applied to 0.4f and m, so it is the only color that is derived
            // rather than read directly.
            long background = colors.l;
            composer.K(-2124194779);
            e_2 colors2 = (e_2) composer.s(localColors);
            composer.B();
            long content = colors2.m;
            composer.K(-2124194779);
            e_2 colors3 = (e_2) composer.s(localColors);
            composer.B();
            long disabledBackground = colors3.l;
            composer.K(-2124194779);
            e_2 colors4 = (e_2) composer.s(localColors);
            composer.B();
            t1_2 a = z0_2.a(background, content, disabledBackground, l2_2.b(0.4f, colors4.m), composer, 0, 0);
            composer.B();
            return a;
        }

        @Override // app.loading.ButtonVariant
        public final w1_2 getElevation(l_2 composer) {
            composer.K(1046173141);
            // Primary passes five zeros, then the trailing ints 0 and 31. Secondary passes the
            // same five zeros, then 28086 and 0.
            w1_2 b = z0_2.b(0, 0, 0, 0, 0, composer, 0, 31);
            composer.B();
            return b;
        }

        @Override
        public final int hashCode() {
            return -1748817615;
        }

        @Override
        public final String toString() {
            return "Primary";
        }
    }

    public static final class Secondary extends ButtonVariant {
        public static final Secondary INSTANCE = new Secondary();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return !(obj instanceof Secondary) ? false : true;
        }

        /**
         * Follows the same structure as Primary.getColors under its own outer key. It reads b for
         * background and disabled background, reads d for content, and derives the fourth argument
         * from d with 0.4f.
         */
        @Override // app.loading.ButtonVariant
        public final t1_2 getColors(l_2 composer) {
            composer.K(-1339122933);
            o0_2 paddingValues = z0_2.a;
            composer.K(-2124194779);
            a4_2 localColors = y_2.g;
            e_2 colors = (e_2) composer.s(localColors);
            composer.B();
            long background = colors.b;
            composer.K(-2124194779);
            e_2 colors2 = (e_2) composer.s(localColors);
            composer.B();
            long content = colors2.d;
            composer.K(-2124194779);
            e_2 colors3 = (e_2) composer.s(localColors);
            composer.B();
            long disabledBackground = colors3.b;
            composer.K(-2124194779);
            e_2 colors4 = (e_2) composer.s(localColors);
            composer.B();
            t1_2 a = z0_2.a(background, content, disabledBackground, l2_2.b(0.4f, colors4.d), composer, 0, 0);
            composer.B();
            return a;
        }

        @Override // app.loading.ButtonVariant
        public final w1_2 getElevation(l_2 composer) {
            composer.K(-1182972061);
            w1_2 b = z0_2.b(0, 0, 0, 0, 0, composer, 28086, 0);
            composer.B();
            return b;
        }

        @Override
        public final int hashCode() {
            return -256869149;
        }

        @Override
        public final String toString() {
            return "Secondary";
        }
    }

    public abstract t1_2 getColors(l_2 composer);

    public abstract w1_2 getElevation(l_2 composer);
}
