/*
 * Stand-in: a Stripe SDK saved payment method row under the cut-off name the app imports (no served
 * Stripe artifact holds it). The Stripe branch (kind 1) of app.statements.ActionHandler reads its
 * paymentMethod.
 */
package app.paymentmethods;

public class SavedMethodItem {
    public Object paymentMethod;
}
