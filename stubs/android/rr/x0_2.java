/*
 * Stand-in: a Stripe SDK payment method type table under its R8 short name (no served Stripe artifact
 * holds it). The Stripe branch of app.bookingdetails.ToolbarActionHandler reads o_2.USBankAccount.c.
 */
package rr;

public class x0_2 {
    public static class o_2 {
        public static class USBankAccount {
            public static Object c = "us_bank_account";
        }
    }
}
