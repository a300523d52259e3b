/*
 * Builds one node, writes four values into it, places a 24f-sized spinner inside it, then closes
 * it with composer.I(). composer.v() runs instead only when the flag check passes and composer.r()
 * returns true.
 */
package app.linkui

import app.nodes.NodeUpdates
import app.widgets.Spinners

internal object ItemContent : Function3<c0.e_2, r0.l_2, Int, Unit> {
  override operator fun invoke(scope: c0.e_2, composer: r0.l_2, changed: Int) {
    // Example: changed = 16 masks to 16, so composer.r() decides. changed = 17 or 0 masks to 17 or
    // 0, and the body runs without calling r().
    if ((changed and 17) != 16 || !composer.r()) {
      val measurePolicy = b0.f_2.e(d1.b_2.a_2.e, false)
      val layoutNode = composer.D()
      val density = composer.y()
      val modifier = androidx.compose.ui.c_2.c(androidx.compose.foundation.layout.g_2.d(androidx.compose.ui.d_2.a_2.c, 1f), composer)
      val constructor = c2.g_2.a_2.b_5
      // An applier must be present before a node can be emitted.
      if (composer.t() == null) {
        r0.i_2.a()
      }
      composer.q()
      // When l() is true the node is built with H(constructor), otherwise A() runs. A true l()
      // also forces the key-hash update below.
      if (composer.l()) {
        composer.H(constructor)
      } else {
        composer.A()
      }
      r0.d4_2.a(measurePolicy, c2.g_2.a_2.f, composer)
      r0.d4_2.a(density, c2.g_2.a_2.e_4, composer)
      val setKeyHash = c2.g_2.a_2.g
      // The update also runs when f() differs from the D() value read before q() opened the node.
      if (composer.l() || composer.f() != layoutNode) {
        NodeUpdates.updateKeyHash(layoutNode, composer, layoutNode, setKeyHash)
      }
      r0.d4_2.a(modifier, c2.g_2.a_2.d_5, composer)
      Spinners.spinner(androidx.compose.foundation.layout.g_2.k(androidx.compose.ui.d_2.a_2.c, 24f), 0f, null, composer, 6, 6)
      // Calling I() after the spinner keeps the spinner between q() and I().
      composer.I()
    } else {
      composer.v()
    }
  }
}
