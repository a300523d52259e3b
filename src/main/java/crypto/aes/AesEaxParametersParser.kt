/*
 * Holds two unrelated implementations. a rebuilds a pair of endpoints from the layout's previous
 * pair, recomputing only the endpoint that layout.a selects, and may snap the result to a boundary
 * when it is collapsed or spans the whole text. b parses a serialized AES-EAX key. It checks the
 * type URL and decodes the key format, accepting only version 0, key sizes of 16, 24 or 32 bytes,
 * and IV sizes of 12 or 16 bytes. It then maps the output prefix type to a variant and builds the
 * key with 16 as the third size.
 */
package crypto.aes

import crypto.aes.i_2
import crypto.aes.l_2
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import l0.`y_2$a_2$b`
import l0.z0_2

class AesEaxParametersParser : com.google.crypto.tink.internal.b_2.a_2, l0.y_2 {

  companion object {
    @JvmStatic
    fun keyAndResolve(target: r0.o_2, key: Int, source: r0.o_2): eq.n_2 {
      target.K(key)
      return eq.c_2.a(source).r()
    }
  }

  override fun a(layout: z0_2): l0.u_2 {
    val info = layout.c
    // Without a previous pair there is nothing to adjust, so the result comes from l0.b0_2.a
    // instead.
    val previous = layout.b ?: return l0.b0_2.a(layout, `y_2$a_2$b`.a)
    val originalEnd = previous.b
    val originalStart = previous.a
    val adjusted: l0.u_2.a_2
    val original: l0.u_2.a_2
    val newStart: l0.u_2.a_2
    val newEnd: l0.u_2.a_2
    // When layout.a is true the start is recomputed and the end kept; otherwise the end is
    // recomputed and the start kept.
    if (layout.a) {
      adjusted = l0.b0_2.b(layout, info, originalStart)
      original = originalStart
      newStart = adjusted
      newEnd = originalEnd
    } else {
      adjusted = l0.b0_2.b(layout, info, originalEnd)
      original = originalEnd
      newStart = originalStart
      newEnd = adjusted
    }
    // If recomputing yields an equal endpoint, the previous pair object is returned as is.
    if (adjusted == original) {
      return previous
    }
    // Marked crossed when the layout reports CROSSED, or reports COLLAPSED with the start's b
    // above the end's b, for example start 7 and end 3.
    val crossed = layout.a() == l0.o_2.CROSSED ||
      layout.a() == l0.o_2.COLLAPSED && newStart.b > newEnd.b
    var selection = l0.u_2(newStart, newEnd, crossed)
    val previousSelection = layout.b
    val currentInfo = layout.c
    val isStartHandle = layout.a
    var previousCrossed = false
    val start = selection.a
    val end = selection.b
    // Collapsed selections, or ones spanning the whole text, are snapped to a boundary
    val collapsed: Boolean
    // With the same c on both ends, collapsed means equal b. With different c, collapsed means the
    // end (or the start, if crossed) has b 0 and the other endpoint's b equals the text length,
    // for example 0 and 12 for a 12-character text.
    if (start.c == end.c) {
      collapsed = start.b == end.b
    } else {
      val handlesCrossed = selection.c
      if ((if (handlesCrossed) start else end).b == 0) {
        val other = if (handlesCrossed) end else start
        collapsed = currentInfo.d.a.a.c.length == other.b
      } else {
        collapsed = false
      }
    }
    if (collapsed) {
      val text = currentInfo.d.a.a.c
      // Snapping needs a previous pair and non-empty text; otherwise the pair is returned
      // unchanged.
      if (previousSelection != null && text.length != 0) {
        val offset = currentInfo.a
        val length = text.length
        // Offset 0 uses c2.r_2.c and offset equal to the length uses c2.r_2.d, each with a fixed
        // crossed flag. In between, the choice follows isStartHandle xor the previous pair's
        // crossed flag, and the new pair inherits that flag.
        if (offset == 0) {
          val boundary = c2.r_2.c(0, text)
          selection = if (isStartHandle) {
            // The last argument is 2 when only the start is replaced and 1 when only the end is
            // replaced.
            l0.u_2.a(selection, l0.b0_2.d(selection.a, currentInfo, boundary), null, true, 2)
          } else {
            l0.u_2.a(selection, null, l0.b0_2.d(selection.b, currentInfo, boundary), false, 1)
          }
        } else if (offset == length) {
          val boundary = c2.r_2.d(length, text)
          selection = if (isStartHandle) {
            l0.u_2.a(selection, l0.b0_2.d(selection.a, currentInfo, boundary), null, false, 2)
          } else {
            l0.u_2.a(selection, null, l0.b0_2.d(selection.b, currentInfo, boundary), true, 1)
          }
        } else {
          if (previousSelection != null && previousSelection.c) {
            previousCrossed = true
          }
          val boundary = if (isStartHandle xor previousCrossed) {
            c2.r_2.d(offset, text)
          } else {
            c2.r_2.c(offset, text)
          }
          selection = if (isStartHandle) {
            l0.u_2.a(selection, l0.b0_2.d(selection.a, currentInfo, boundary), null, previousCrossed, 2)
          } else {
            l0.u_2.a(selection, null, l0.b0_2.d(selection.b, currentInfo, boundary), previousCrossed, 1)
          }
        }
      }
    }
    return selection
  }

  @Throws(GeneralSecurityException::class)
  override fun b(serialization: com.google.crypto.tink.internal.s_2): androidx.fragment.app.t_2 {
    // The type URL must match exactly; any other key type is rejected before decoding.
    if (serialization.a != "type.googleapis.com/google.crypto.tink.AesEaxKey") {
      throw IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters")
    }
    try {
      // A decoding failure surfaces as the protobuf exception caught below and is rethrown as a
      // GeneralSecurityException without its cause.
      val format = qb.i_2.E(serialization.c, com.google.crypto.tink.shaded.protobuf.o_2.a())
      if (format.C() != 0) {
        throw GeneralSecurityException("Only version 0 keys are accepted")
      }
      val keySizeBytes = format.A().size()
      // 16, 24 and 32 bytes are the AES-128, AES-192 and AES-256 key lengths; a 20-byte key, for
      // example, is rejected.
      if (keySizeBytes != 16 && keySizeBytes != 24 && keySizeBytes != 32) {
        throw InvalidAlgorithmParameterException(
          "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported".format(keySizeBytes)
        )
      }
      val ivSizeBytes = format.B().z()
      if (ivSizeBytes != 12 && ivSizeBytes != 16) {
        throw GeneralSecurityException(
          "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes".format(ivSizeBytes)
        )
      }
      val outputPrefixType = serialization.e
      val variant =
        when (outputPrefixType.ordinal) {
          1 -> l_2.a_2.b
          2 -> l_2.a_2.c
          3 -> l_2.a_2.d
          4 -> l_2.a_2.c
          else ->
            throw GeneralSecurityException(
              "Unable to parse OutputPrefixType: ${outputPrefixType.number}"
            )
        }
      val parameters =
        l_2(
          keySizeBytes,
          ivSizeBytes,
          16,
          variant
        )
      val builder = i_2.a_2()
      builder.a = parameters
      val keyBytes = format.A().t()
      builder.b = sb.b_2(sb.a_2.a(keyBytes))
      builder.c = serialization.f
      return builder.a()
    } catch (e: com.google.crypto.tink.shaded.protobuf.z_2) {
      throw GeneralSecurityException("Parsing AesEaxcKey failed")
    }
  }
}
