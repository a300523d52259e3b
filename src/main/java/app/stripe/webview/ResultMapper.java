/*
 * Single-method contract that maps a d_2$d_3$a payload to a result object of any type.
 */
package app.stripe.webview;

import rn.d_2$d_3$a;

public interface ResultMapper {
    Object map(d_2$d_3$a payload);
}
