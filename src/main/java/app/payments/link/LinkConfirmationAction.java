/*
 * Builds the confirmation work for one Link payment, chosen by the subtype of the h_2 value. An
 * a_2 is handed, with details, extra and reference, to the handler's d method. A b_2 becomes card
 * creation parameters from its payment details plus off-session options, wrapped with the
 * configuration's intent, launch mode and billing settings into an xr.b_2.a_2. Any other subtype
 * throws NoWhenBranchMatchedException.
 */
package app.payments.link;

import com.stripe.android.model.StripeIntent;

import qq.o_2;

import rr.a1_2;
import rr.n_2;
import rr.w0_2;
import rr.x0_2;

import tt.w_2;

import kotlin.NoWhenBranchMatchedException;

import xr.r_2;

public final class LinkConfirmationAction implements kotlin.jvm.functions.Function0 {
   public final DefaultLinkConfirmationHandler handler;
   public final com.stripe.android.link.h_2 confirmation;
   public final xq.c_2 details;
   public final String extra;
   public final String reference;

   public LinkConfirmationAction(DefaultLinkConfirmationHandler handler, com.stripe.android.link.h_2 confirmation, xq.c_2 details, String extra, String reference) {
      this.handler = handler;
      this.confirmation = confirmation;
      this.details = details;
      this.extra = extra;
      this.reference = reference;
   }

   @Override
   public final Object invoke() {
      com.stripe.android.link.h_2 current = this.confirmation;
      if(current instanceof com.stripe.android.link.h_2.a_2) {
         return this.handler.d(((com.stripe.android.link.h_2.a_2)current).e, this.details, this.extra, this.reference);
      } else if(current instanceof com.stripe.android.link.h_2.b_2) {
         com.stripe.android.link.h_2.b_2 selected = (com.stripe.android.link.h_2.b_2)current;
         o_2 configuration = this.handler.a;
         StripeIntent intent = configuration.c;
         x0_2.f_2 builder = new x0_2.f_2();
         n_2.e_2 paymentDetails = selected.e;
         // The builder takes the payment details' w value, the selected value's s.c and a card
         // type before build turns it into creation parameters.
         builder.a = paymentDetails.w;
         builder.e = selected.s.c;
         // The same paymentDetails.x value goes in both directly and wrapped in tr.a_2.d_2.
         builder.i = new x0_2.g_2(null, paymentDetails.x, new tr.a_2.d_2(paymentDetails.x), 3455);
         builder.d = x0_2.o_2.Card;
         x0_2 createParams = builder.a();
         rr.j.b_2 usage = rr.j.b_2.OffSession;
         String value = this.extra;
         // extra is dropped when configuration.x is true: for example, extra "abc" with x true
         // gives null, and with x false it stays "abc".
         if(value == null || configuration.x) {
            value = null;
         }

         // The options carry the possibly cleared extra and OffSession usage.
         a1_2.b_2 options = new a1_2.b_2(2, value, usage);
         w0_2 shipping = this.handler.d;
         // The payment-method option joins the creation parameters, the options and the handler's
         // d shipping value.
         r_2.b_2 option = new r_2.b_2(createParams, options, shipping, 20);
         com.stripe.android.paymentsheet.j appearance = new com.stripe.android.paymentsheet.j();
         w_2.a_2 launchMode = configuration.H;
         bt.a_2 billingConfig = configuration.w;
         return new xr.b_2.a_2(intent, option, appearance, launchMode, billingConfig);
      } else {
         throw new NoWhenBranchMatchedException();
      }
   }
}
