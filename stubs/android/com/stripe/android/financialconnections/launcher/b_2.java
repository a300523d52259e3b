/*
 * Stand-in: the financial connections sheet's activity result under its short name in a Stripe build newer
 * than the served financial-connections 20.32.0 (no served Stripe artifact holds it). The Stripe branch
 * (kind 2) of app.functions.ActionHandler wraps one in a finish view effect; only the type is used.
 */
package com.stripe.android.financialconnections.launcher;

public class b_2 {
}
