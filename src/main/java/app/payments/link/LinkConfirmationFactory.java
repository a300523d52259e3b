package app.payments.link;

import qq.o_2;

import rr.w0_2;

/**
 * A dependency provider that builds a new DefaultLinkConfirmationHandler.a_2 on each get from the
 * configuration, the payment value and the tracker.
 */
public final class LinkConfirmationFactory implements uv.d_2 {
   public final uv.g_2<o_2> configProvider;
   public final uv.e_2 paymentProvider;
   public final uv.g_2<tn.c_2> tracker;

   public LinkConfirmationFactory(uv.e_2 configProvider, uv.e_2 paymentProvider, uv.g_2 tracker) {
      this.configProvider = configProvider;
      this.paymentProvider = paymentProvider;
      this.tracker = tracker;
   }

   @Override
   public final Object get() {
      // The configuration and tracker come from their providers' get, but the payment value is
      // read from the c field and cast to w0_2, so a value of another type throws
      // ClassCastException.
      return new DefaultLinkConfirmationHandler.a_2(this.configProvider.get(), (w0_2) this.paymentProvider.c, this.tracker.get());
   }
}
