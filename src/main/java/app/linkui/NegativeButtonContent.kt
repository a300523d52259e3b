/*
 * Shows the negative call-to-action string resource through m0.f8_2.b, passing zeros, nulls and
 * false for the other arguments.
 */
package app.linkui

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

internal object NegativeButtonContent : Function3<b0.y0_2, r0.l_2, Int, Unit> {
  override operator fun invoke(scope: b0.y0_2, composer: r0.l_2, changed: Int) {
    // Skips the content when nothing changed and the composer allows skipping.
    if ((changed and 17) == 16 && composer.r()) {
      // Example: changed = 17 masks to 17, so the text branch runs whatever r() returns.
      composer.v()
    } else {
      m0.f8_2.b(
        h2.h_2.b(R.string.stripe_networking_save_to_link_verification_cta_negative, composer),
        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
      )
    }
  }
}
