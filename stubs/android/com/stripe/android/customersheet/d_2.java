/*
 * Stand-in: a Stripe CustomerSheet view action under its short name in a Stripe build newer than the
 * served 20.47.3 (no served Stripe artifact holds it). The Stripe branches of the app's merged lambdas
 * (app.dialog.DialogBindingFactory, app.dialog.DialogSupplier, app.di.ScreenProvider,
 * app.di.ManageScreenProvider, app.selmenix.compose.SwitchingSupplier / SwitchingThunk) hand on its
 * singleton actions a.
 */
package com.stripe.android.customersheet;

public class d_2 {

    public static final class a_2 extends d_2 {
        public static final a_2 a = new a_2();
    }

    public static final class d_3 extends d_2 {
        public static final d_3 a = new d_3();
    }

    public static final class f_2 extends d_2 {
        public static final f_2 a = new f_2();
    }

    public static final class j extends d_2 {
        public static final j a = new j();
    }

    public static final class p_2 extends d_2 {
        public static final p_2 a = new p_2();
    }
}
