/*
 * Stand-in: a Stripe SDK event under its short name in a Stripe build newer than the served 20.47.3
 * (no served Stripe artifact holds it). The Stripe branch of app.dialog2.ArgsFactory hands a new one
 * to its callback.
 */
package jt;

public class ActionEvent {
}
