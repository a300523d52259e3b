/*
 * Renders a row with a warning-circle icon followed by text. An IconCaptionStyle supplies the icon
 * modifier and the text modifier and options, and the arrangement goes into the row's measure
 * policy. Defaulted parameters are resolved before use, and a restart holding the parameter values
 * and default bits is registered.
 */
package app.compose.screens

import androidx.compose.ui.Modifier
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

fun IconWithCaption(
    text: String,
    modifier: Modifier?,
    iconPadding: IconCaptionStyle?,
    arrangement: b0.b_2.e_2?,
    composer: r0.l_2,
    value: Int,
    value1: Int,
) {
    val composerImpl: r0.o_2 = composer.o(-133231659)
    var changed: Int = (if (composerImpl.J(text)) 4 else 2) or value
    // Bits of value1 mark the parameters that take their default value.
    val modifierDefault = value1 and 2
    var r1: Modifier? = modifier
    if (modifierDefault != 0) {
        changed = changed or 0x30
    } else if ((value and 0x30) == 0) {
        changed = changed or (if (composerImpl.J(modifier)) 32 else 16)
    }
    val styleDefault = value1 and 4
    var r2: IconCaptionStyle? = iconPadding
    if (styleDefault != 0) {
        changed = changed or 0x180
    } else if ((value and 0x180) == 0) {
        changed = changed or (if (composerImpl.J(iconPadding)) 256 else 128)
    }
    val arrangementDefault = value1 and 8
    var r3: b0.b_2.e_2? = arrangement
    if (arrangementDefault != 0) {
        changed = changed or 0xc00
    } else if ((value and 0xc00) == 0) {
        changed = changed or (if (composerImpl.J(arrangement)) 2048 else 1024)
    }
    // 0x493 keeps the low bit of each parameter's pair. With all defaults and a false check on
    // text, changed is 0xDB2, whose masked value 0x492 equals 1170, so the body may be skipped.
    if ((changed and 0x493) == 1170 && composerImpl.r()) {
        composerImpl.v()
    } else {
        if (modifierDefault != 0) {
            r1 = Modifier
        }
        if (styleDefault != 0) {
            r2 = IconCaptionStyle.Default
        }
        if (arrangementDefault != 0) {
            r3 = b0.b_2.d
        }
        // Only the arrangement bits survive: the expression reduces to ((changed shr 9) and 0xe)
        // or 0x30, so 0xDB2 gives 0x36.
        val rowChanged = ((((((changed shr 3) and 0xe) or 0x180 or ((changed shr 6) and 0x70)) shr 3) and 0xe) or 0x30)
        val rowPolicy = b0.v0_2.a(r3, d1.b_2.a_2.k, composerImpl, rowChanged)
        val rowHash: Int = composerImpl.P
        val rowLocals = composerImpl.P()
        val rowModifier = androidx.compose.ui.c_2.c(r1, composerImpl)
        val nodeFactory = c2.g_2.a_2.b_5
        composerImpl.q()
        if (composerImpl.O) {
            composerImpl.H(nodeFactory)
        } else {
            composerImpl.A()
        }
        r0.d4_2.a(rowPolicy, c2.g_2.a_2.f, composerImpl)
        r0.d4_2.a(rowLocals, c2.g_2.a_2.e_4, composerImpl)
        val setHash = c2.g_2.a_2.g
        if (composerImpl.O || composerImpl.f() != rowHash) {
            u7.h_2.a(rowHash, composerImpl, rowHash, setHash)
        }
        r0.d4_2.a(rowModifier, c2.g_2.a_2.d_5, composerImpl)
        val icon = h2.d_2.a(R.drawable.stripe_ic_sail_warning_circle, composerImpl, 0)
        // If iconPadding is passed explicitly as null with its default bit clear, it reaches this
        // !! and throws NullPointerException.
        val iconModifier = r2!!.iconModifier()
        composerImpl.K(-443512897)
        val colorsLocal = ar.p_2.c
        val iconColors = composerImpl.s(colorsLocal) as ar.d_2
        composerImpl.T(false)
        m0.a3_2.a(icon, null, iconModifier, iconColors.z, composerImpl, 48, 0)
        val textModifier = r2.textModifier()
        composerImpl.K(-443512897)
        val textColors = composerImpl.s(colorsLocal) as ar.d_2
        composerImpl.T(false)
        // changed and 0xe forwards only the text parameter's own flag bits.
        su.y2_2.a(text, textModifier, textColors.r, r2.textOptions(), composerImpl, changed and 0xe)
        composerImpl.T(true)
    }
    val block = composerImpl.V()
    if (block != null) {
        // In the skip path r1-r3 still hold the passed arguments, and value1 is kept, so the
        // restart reapplies the same defaults.
        block.d = IconWithCaptionRestart(text, r1, r2, r3, value, value1)
    }
}
