/*
 * Stand-in: a Stripe SDK holder of callbacks under its short name in a Stripe build newer than the served
 * 20.47.3 (no served Stripe artifact holds it). app.photos.ActionFunction runs every callback in e.
 */
package ov;

import java.util.ArrayList;

public class c_2 {
    public final ArrayList<rv.b_2> e = new ArrayList<>();
}
