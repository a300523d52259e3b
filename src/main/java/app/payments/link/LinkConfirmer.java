/*
 * The contract for confirming a Link payment in continuation-passing style. One method starts from
 * an h_2 confirmation and the other from an existing payment method; both take an account, extra
 * and reference strings. A nested factory builds a handler from xr.b_2 arguments.
 */
package app.payments.link;

import rr.n_2;

public interface LinkConfirmer {
   Object confirm(com.stripe.android.link.h_2 details, xq.c_2 account, String extra, String reference, kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

   Object confirmWithPaymentMethod(n_2.f_2 paymentMethod, xq.c_2 account, String extra, String reference, kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

   interface ConfirmerFactory {
      DefaultLinkConfirmationHandler create(xr.b_2 args);
   }
}
