/*
 * Stand-in: a Stripe SDK result holder under its short name in a Stripe build newer than the served
 * 20.47.3 (no served Stripe artifact holds it). The Stripe branch of app.dialog2.BookingIdProvider
 * reads its value.
 */
package ym;

public class ResultHolder {
    public Object value;
}
