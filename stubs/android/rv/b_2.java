/*
 * Stand-in: a Stripe SDK callback under its short name in a Stripe build newer than the served 20.47.3
 * (no served Stripe artifact holds it). app.photos.ActionFunction runs b() on each one of an ov.c_2.
 */
package rv;

public interface b_2 {
    void b();
}
