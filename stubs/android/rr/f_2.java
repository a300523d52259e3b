/*
 * Stand-in: a view action of Stripe's embedded payment element manage screen, under its short name in a
 * Stripe build newer than the served 20.47.3 (no served Stripe artifact holds it). The Stripe branch of
 * app.functions.DispatchLambda hands one to the manage screen's interactor; nothing reads a member of it.
 */
package rr;

public class f_2 {
}
