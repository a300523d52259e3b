/*
 * Stand-in: a Stripe SDK form element under its R8 short name (no served Stripe artifact holds it).
 * The Stripe branch (kind 4) of the app's merged lambda app.bookingdetails.WaitingTimeActionHandler
 * pairs its identifier b with a FormFieldEntry.
 */
package su;

public class w_2 {
    public Object b;
}
