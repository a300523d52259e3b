/*
 * Stand-in: a Stripe SDK form state under its short name in a Stripe build newer than the served 20.47.3
 * (no served Stripe artifact holds it). The Stripe branch of app.functions.MockLocationLambda reads c
 * (whether the field is required).
 */
package av;

public class c1_2 {
    public boolean c;
}
