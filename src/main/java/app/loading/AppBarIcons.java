/*
 * Provides two icon contents for the top bar, each a z0.a_2 wrapping a singleton draw function. On
 * first use each function builds its vector icon and caches it in a static field of another class,
 * o0.a_2.a or o0.d_2.a, so later calls reuse it. It then reads a color set from kq.y_2.g and draws
 * through a3_2.b. The back icon also gets a fixed tag string and a stored semantics function.
 */
package app.loading;

import java.util.ArrayList;

import k1.l2_2;
import k1.o3_2;

import m0.a3_2;

/**
 * Иконки верхней панели.
 */
public final class AppBarIcons {
    public static final z0.a_2 backIcon = new z0.a_2(false, -1318334173, BackIconContent.INSTANCE);
    public static final z0.a_2 closeIcon = new z0.a_2(false, -1910988991, CloseIconContent.INSTANCE);

    public static final class BackIconContent implements kotlin.jvm.functions.Function2 {
        public static final BackIconContent INSTANCE = new BackIconContent();

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            r0.l_2 composer = (r0.l_2) composerArg;
            // When changedArg & 3 equals 2 (for example, changedArg 6) and composer.r() is true,
            // only composer.v() runs and nothing is drawn. Otherwise the icon is built if needed
            // and then drawn.
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.r()) {
                composer.v();
            } else {
                q1.d_2 icon = o0.a_2.a;
                // The path is built only while o0.a_2.a is null and is then stored there, so later
                // calls get the same icon object.
                if (icon == null) {
                    q1.d_2.a_2 builder = new q1.d_2.a_2("Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                            false, 96);
                    int defaultFillType = q1.m_2.a;
                    o3_2 fill = new o3_2(l2_2.b);
                    ArrayList list = new ArrayList<>(32);
                    // The eleven entries, in list order, form a single outline in the 24 by 24
                    // viewport, starting at (20, 11) and ending with the shared q1.g_2.b_2.c
                    // entry.
                    list.add(new q1.g_2.f_2(20.0F, 11.0F));
                    list.add(new q1.g_2.d_2(7.83F));
                    list.add(new q1.g_2.m_2(5.59F, -5.59F));
                    list.add(new q1.g_2.e_2(12.0F, 4.0F));
                    list.add(new q1.g_2.m_2(-8.0F, 8.0F));
                    list.add(new q1.g_2.m_2(8.0F, 8.0F));
                    list.add(new q1.g_2.m_2(1.41F, -1.41F));
                    list.add(new q1.g_2.e_2(7.83F, 13.0F));
                    list.add(new q1.g_2.d_2(20.0F));
                    list.add(new q1.g_2.r_2(-2.0F));
                    list.add(q1.g_2.b_2.c);
                    q1.d_2.a_2.a(builder, list, fill);
                    icon = builder.b();
                    o0.a_2.a = icon;
                }
                composer.K(-2124194779);
                kq.e_2 colors = (kq.e_2) composer.s(kq.y_2.g);
                composer.B();
                long contentColor = colors.g;
                androidx.compose.ui.d_2 taggedModifier = androidx.compose.ui.platform.e_2.a(
                        androidx.compose.ui.d_2.a_2.c, "top-app-bar-back-button");
                composer.K(-1856038519);
                // A new ep.v_2(1) is created and written back with composer.C only when the value
                // read from composer.f() equals the marker r0.l_2.a_2.a. Later passes reuse the
                // stored object.
                Object remembered = composer.f();
                if (remembered == r0.l_2.a_2.a) {
                    remembered = new ep.v_2(1);
                    composer.C(remembered);
                }
                kotlin.jvm.functions.Function1 semantics = (kotlin.jvm.functions.Function1) remembered;
                composer.B();
                // The modifier chain applies the fixed tag string first and then j2.o_2.a with
                // false and the stored function. The ints 48 and 0 are forwarded to a3_2.b.
                a3_2.b(icon, "Back icon", j2.o_2.a(taggedModifier, false, semantics), contentColor, composer, 48, 0);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class CloseIconContent implements kotlin.jvm.functions.Function2 {
        public static final CloseIconContent INSTANCE = new CloseIconContent();

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            r0.l_2 composer = (r0.l_2) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.r()) {
                composer.v();
            } else {
                q1.d_2 icon = o0.d_2.a;
                if (icon == null) {
                    q1.d_2.a_2 builder = new q1.d_2.a_2("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                            false, 96);
                    int defaultFillType = q1.m_2.a;
                    o3_2 fill = new o3_2(l2_2.b);
                    // Here the outline is built with q1.e_2. path.c takes the first pair (19,
                    // 6.41), the eleven path.b calls each take another pair, and path.a() runs
                    // before path.a is handed to the builder.
                    q1.e_2 path = new q1.e_2();
                    path.c(19.0F, 6.41F);
                    path.b(17.59F, 5.0F);
                    path.b(12.0F, 10.59F);
                    path.b(6.41F, 5.0F);
                    path.b(5.0F, 6.41F);
                    path.b(10.59F, 12.0F);
                    path.b(5.0F, 17.59F);
                    path.b(6.41F, 19.0F);
                    path.b(12.0F, 13.41F);
                    path.b(17.59F, 19.0F);
                    path.b(19.0F, 17.59F);
                    path.b(13.41F, 12.0F);
                    path.a();
                    q1.d_2.a_2.a(builder, path.a, fill);
                    icon = builder.b();
                    o0.d_2.a = icon;
                }
                composer.K(-2124194779);
                kq.e_2 colors = (kq.e_2) composer.s(kq.y_2.g);
                composer.B();
                // Unlike the back icon, this call passes a null modifier, and its last int is 4
                // rather than 0.
                a3_2.b(icon, "Close icon", null, colors.g, composer, 48, 4);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
