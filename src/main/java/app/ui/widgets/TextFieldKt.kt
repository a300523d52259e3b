/*
 * Builds text field composables on the composer passed to each function: each one calls composer.o
 * with its own key, packs a change word for its parameters, then either takes the composerImpl.v()
 * path or runs its body, and finally stores a restart lambda with its arguments on the scope from
 * composerImpl.V(). FilledTextField derives the transformed text and an InputPhase, picks primary
 * and secondary text colors and hands a decoration lambda to
 * BadgeOrTextFieldLambdaHolder.transition. BasicTextFieldWithStyle and BasicTextFieldWithValue
 * resolve parameters whose default bits are set, merge a text color into the style, remember one
 * interaction source and call h0.p_2 with repacked flag words. OutlinedTextFieldWithAffixes emits
 * a layout node whose padding depends on prefix and suffix and calls FilledTextField inside it.
 * ProvideTextColorAndStyle runs content with a color and, when given, a text style.
 */
@file:JvmName("TextFieldKt")

package app.ui.widgets

import b0.n0_2
import b0.o0_2
import c2.g_2
import d2.z1
import h0.e2_2
import h0.f2_2
import k1.l2_2
import k1.l3_2
import k1.o3_2
import l2.k0_2
import m0.f7_2
import m0.f8_2
import m0.k7_2
import m0.l8_2
import m0.m8_2
import r0.d4_2
import r0.l_2
import r2.i0_2
import r2.t0_2
import r2.v0_2
import z0.a_2
import z0.b_2

/**
 * Draws a filled field for a String value: the slots of changedFlags and changedFlags2 are
 * completed from calls on composerImpl, and the body computes input phase and colors and passes a
 * decoration to the transition.
 */
fun FilledTextField(
    value: String,
    label: a_2,
    visualTransformation: v0_2,
    leadingIcon: ((l_2, Int) -> Unit)?,
    trailingIcon: ((l_2, Int) -> Unit)?,
    prefix: ((l_2, Int) -> Unit)?,
    suffix: ((l_2, Int) -> Unit)?,
    enabled: Boolean,
    readOnly: Boolean,
    isError: Boolean,
    interactionSource: a0.k_2,
    padding: o0_2,
    shape: l3_2,
    colors: f7_2,
    composer: l_2,
    changedFlags: Int,
    changedFlags2: Int
) {
    val composerImpl = composer.o(-1102660609)
    // Change flags for the parameters, two or three bits per slot.
    var dirty = if ((changedFlags and 6) == 0) {
        (if (composerImpl.J(value)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    // Each further slot is three bits wide and sits three bits above the last, from 0x30 for the
    // second argument up to 0x30000000 for the tenth; a slot already non-zero in changedFlags is
    // kept as passed.
    if ((changedFlags and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.k(label)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.J(visualTransformation)) 256 else 128)
    }
    if ((changedFlags and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.k(leadingIcon)) 2048 else 1024)
    }
    if ((changedFlags and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.k(trailingIcon)) 16384 else 8192)
    }
    if ((changedFlags and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.k(prefix)) 131072 else 65536)
    }
    if ((changedFlags and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.k(suffix)) 1048576 else 524288)
    }
    if ((changedFlags and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.c(enabled)) 8388608 else 4194304)
    }
    if ((changedFlags and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.c(readOnly)) 67108864 else 33554432)
    }
    if ((changedFlags and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.c(isError)) 536870912 else 268435456)
    }
    // changedFlags2 holds the last four arguments starting again at bit 1, so interactionSource
    // uses 0x6 and colors 0xc00.
    var dirty1 = if ((changedFlags2 and 6) == 0) {
        changedFlags2 or (if (composerImpl.J(interactionSource)) 4 else 2)
    } else {
        changedFlags2
    }
    if ((changedFlags2 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composerImpl.J(padding)) 32 else 16)
    }
    if ((changedFlags2 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composerImpl.J(shape)) 256 else 128)
    }
    if ((changedFlags2 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composerImpl.J(colors)) 2048 else 1024)
    }
    // 0x12492492 (306783378) is the value 2 in each of the ten slots at bits 1, 4, ..., 28 with
    // bit 0 clear, and 0x492 (1170) is the same pattern for dirty1's four slots; the body is left
    // out only when both match and composerImpl.r() returns true.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && composerImpl.r()) {
        composerImpl.v()
    } else {
        composerImpl.K(1391459420)
        // A slot reading 4 came from a true call above; the transformed text is rebuilt when the
        // value slot (0xe) or the visualTransformation slot (0x380) holds 4, or when
        // composerImpl.f() returns l_2.a_2.a, and the new result is stored with composerImpl.C.
        val invalid = ((dirty and 0xe) == 4) || ((dirty and 0x380) == 256)
        var remembered = composerImpl.f()
        if (invalid || remembered === l_2.a_2.a) {
            remembered = visualTransformation.a(l2.b_2(6, value, null))
            composerImpl.C(remembered)
        }
        val transformed = remembered as t0_2
        composerImpl.T(false)
        val transformedText = transformed.a.c
        // Emptiness is judged on the transformed text, not on value, so a transformation that
        // yields characters for an empty value gives UnfocusedNotEmpty; the focus result from
        // a0.g_2.a wins over both.
        val inputPhase = if (a0.g_2.a(interactionSource, composerImpl, dirty1 and 0xe).value) {
            InputPhase.Focused
        } else if (transformedText.length == 0) {
            InputPhase.UnfocusedEmpty
        } else {
            InputPhase.UnfocusedNotEmpty
        }
        val labelColor = LabelColorLambda(interactionSource, colors, readOnly, isError)
        val typographyLocal = m8_2.b
        val typography = composerImpl.s(typographyLocal) as l8_2
        val primaryStyle = typography.g
        val secondaryStyle = typography.l
        val primaryStyleColor = primaryStyle.b()
        val unspecifiedColor = l2_2.l
        // Only one of the two styles carries a color of its own.
        val overrideStyleColor =
            l2_2.c(primaryStyleColor, unspecifiedColor) && !l2_2.c(secondaryStyle.b(), unspecifiedColor) ||
                !l2_2.c(primaryStyle.b(), unspecifiedColor) && l2_2.c(secondaryStyle.b(), unspecifiedColor)
        composerImpl.K(1391497134)
        // Typography is read again here rather than reusing secondaryStyle; each K call with its
        // own key is balanced by one of the two T(false) calls after the choice.
        val secondaryColor = (composerImpl.s(typographyLocal) as l8_2).l.b()
        composerImpl.K(1391498953)
        // With the flag set and the secondary color equal to 16, the label color for inputPhase
        // replaces it; otherwise the style's own color is used unchanged.
        val secondaryTextColor = if (overrideStyleColor && secondaryColor == 16L) {
            labelColor.invoke(inputPhase, composerImpl, 0).a
        } else {
            secondaryColor
        }
        composerImpl.T(false)
        composerImpl.T(false)
        composerImpl.K(1391503248)
        val primaryColor = (composerImpl.s(typographyLocal) as l8_2).g.b()
        composerImpl.K(1391505129)
        // The primary color follows the same rule, so labelColor can be invoked twice in one pass.
        val primaryTextColor = if (overrideStyleColor && primaryColor == 16L) {
            labelColor.invoke(inputPhase, composerImpl, 0).a
        } else {
            primaryColor
        }
        composerImpl.T(false)
        composerImpl.T(false)
        val hasLeadingIcon = leadingIcon != null
        val decoration = b_2.b(
            790678428,
            DecorationContentLambda(
                leadingIcon, trailingIcon, transformedText, colors, readOnly, isError, interactionSource,
                prefix, suffix, shape, label, enabled, padding, overrideStyleColor
            ),
            composerImpl
        )
        // The transition receives the phase, both resolved colors, the label color lambda and the
        // decoration built just above; its last argument is a fixed flag word, not one taken from
        // dirty.
        BadgeOrTextFieldLambdaHolder.transition(
            inputPhase, secondaryTextColor, primaryTextColor, labelColor, hasLeadingIcon, decoration,
            composerImpl, 1769472
        )
    }
    // Restart the group with the same arguments on recomposition.
    val scope = composerImpl.V()
    if (scope != null) {
        // The incoming flag words, not the dirty ones, are stored, so a restart repeats the same
        // slot checks.
        scope.d = FilledTextFieldRestartLambda(
            value, label, visualTransformation, leadingIcon, trailingIcon, prefix, suffix, enabled, readOnly,
            isError, interactionSource, padding, shape, colors, changedFlags, changedFlags2
        )
    }
}

/**
 * Wraps h0.p_2.a for a String value: it resolves parameters whose bits are set in changedFlags4,
 * builds the text style, modifiers, cursor brush and a decoration lambda, then forwards them with
 * two repacked flag words.
 */
fun BasicTextFieldWithStyle(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: androidx.compose.ui.d_2,
    enabled: Boolean,
    textStyle: k0_2,
    leadingIcon: ((l_2, Int) -> Unit)?,
    trailingIcon: ((l_2, Int) -> Unit)?,
    prefix: ((l_2, Int) -> Unit)?,
    suffix: ((l_2, Int) -> Unit)?,
    readOnly: Boolean,
    visualTransformation: v0_2,
    keyboardOptions: f2_2,
    keyboardActions: e2_2,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    interactionSource: a0.k_2,
    shape: l3_2,
    colors: f7_2,
    padding: o0_2,
    composer: l_2,
    changedFlags: Int,
    changedFlags2: Int,
    changedFlags3: Int,
    changedFlags4: Int,
) {
    val composerImpl = composer.o(-327306771)
    var dirtyStart = if ((changedFlags and 6) == 0) {
        (if (composerImpl.J(value)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        dirtyStart = dirtyStart or (if (composerImpl.k(onValueChange)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        dirtyStart = dirtyStart or (if (composerImpl.J(modifier)) 256 else 128)
    }
    if ((changedFlags and 0xc00) == 0) {
        dirtyStart = dirtyStart or (if (composerImpl.c(enabled)) 2048 else 1024)
    }
    var dirty = dirtyStart or 0x6000
    if ((changedFlags and 0x30000) == 0) {
        dirty = 0x16000 or dirtyStart
    }
    if ((changedFlags and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.k(leadingIcon)) 1048576 else 524288)
    }
    // Bits of changedFlags4 mark parameters that take their default value.
    val trailingIconDefault = changedFlags4 and 0x80
    var trailingIconValue = trailingIcon
    if (trailingIconDefault != 0) {
        // A defaulted trailing icon gets 6 in its slot at once; its value is replaced with null
        // only on the resolving branch further down.
        dirty = dirty or 0xc00000
    } else if ((changedFlags and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.k(trailingIcon)) 8388608 else 4194304)
    }
    val prefixDefault = changedFlags4 and 0x100
    var prefixValue = prefix
    if (prefixDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changedFlags and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.k(prefix)) 67108864 else 33554432)
    }
    if ((changedFlags and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.k(suffix)) 536870912 else 268435456)
    }
    val readOnlyDefault = changedFlags4 and 0x400
    // With the readOnly default bit set, the first slot of changedFlags2 becomes 6 and
    // composerImpl.c is not called.
    var dirty1Start = if (readOnlyDefault != 0) {
        changedFlags2 or 6
    } else if ((changedFlags2 and 6) == 0) {
        changedFlags2 or (if (composerImpl.c(readOnly)) 4 else 2)
    } else {
        changedFlags2
    }
    if ((changedFlags2 and 0x30) == 0) {
        dirty1Start = dirty1Start or (if (composerImpl.J(null)) 32 else 16)
    }
    if ((changedFlags2 and 0x180) == 0) {
        dirty1Start = dirty1Start or (if (composerImpl.J(visualTransformation)) 256 else 128)
    }
    if ((changedFlags2 and 0xc00) == 0) {
        dirty1Start = dirty1Start or (if (composerImpl.J(keyboardOptions)) 2048 else 1024)
    }
    if ((changedFlags2 and 0x6000) == 0) {
        dirty1Start = dirty1Start or (if (composerImpl.J(keyboardActions)) 16384 else 8192)
    }
    val singleLineDefault = changedFlags4 and 0x8000
    if (singleLineDefault != 0) {
        dirty1Start = dirty1Start or 0x30000
    } else if ((changedFlags2 and 0x30000) == 0) {
        dirty1Start = dirty1Start or (if (composerImpl.c(singleLine)) 131072 else 65536)
    }
    // The slot at 0x180000 takes 0x80000 when empty, and 0x6c00000 fills the slots at 0xc00000 and
    // 0x6000000 with 6 in every case.
    var dirty1 = (if ((changedFlags2 and 0x180000) == 0) dirty1Start or 0x80000 else dirty1Start) or 0x6c00000
    if ((changedFlags2 and 0x30000000) == 0) {
        // When bit 0x80000 of changedFlags4 is on, the && stops before composerImpl.J(shape) and
        // the slot takes 0x10000000.
        dirty1 = dirty1 or
            (if ((changedFlags4 and 0x80000) == 0 && composerImpl.J(shape)) 536870912 else 268435456)
    }
    val dirty2Start = if ((changedFlags3 and 6) == 0) {
        changedFlags3 or (if (composerImpl.J(colors)) 4 else 2)
    } else {
        changedFlags3
    }
    val dirty2 = if ((changedFlags3 and 0x30) == 0) {
        dirty2Start or (if (composerImpl.J(padding)) 32 else 16)
    } else {
        dirty2Start
    }
    val interactionSourceValue: a0.k_2
    val shapeValue: l3_2
    val textStyleValue: k0_2
    var readOnlyValue = readOnly
    var singleLineValue = singleLine
    var maxLinesValue = maxLines
    var minLinesValue = minLines
    // dirty and dirty1 must each hold 2 in all ten slots, and dirty2 must hold 2 in its two slots
    // (0x12 under mask 0x13), before composerImpl.r() is even asked.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378 &&
        (dirty2 and 0x13) == 18 && composerImpl.r()
    ) {
        composerImpl.v()
        // On this path the passed interactionSource, shape and textStyle are kept, and they are
        // what the restart lambda below receives.
        interactionSourceValue = interactionSource
        shapeValue = shape
        textStyleValue = textStyle
    } else {
        composerImpl.o0()
        val dirtyForField: Int
        var dirty1ForField: Int
        // Bit 0 of changedFlags together with a false composerImpl.a0() leads to composerImpl.v()
        // and keeps every passed value; defaults are not resolved here even when their
        // changedFlags4 bits are on.
        if ((changedFlags and 1) != 0 && !composerImpl.a0()) {
            composerImpl.v()
            interactionSourceValue = interactionSource
            shapeValue = shape
            textStyleValue = textStyle
            dirtyForField = dirty and 0x70000.inv()
            dirty1ForField = if ((changedFlags4 and 0x80000) != 0) {
                // The inverse of 0x8fc7ffff is 0x70380000, so this clears the slots at 0x380000
                // and 0x70000000, the latter being the shape slot, when shape was defaulted.
                dirty1 and 0x8fc7ffff.toInt()
            } else {
                dirty1 and 0x380000.inv()
            }
        } else {
            val localTextStyle = composerImpl.s(f8_2.a_6) as k0_2
            dirtyForField = dirty and 0x70000.inv()
            if (trailingIconDefault != 0) {
                trailingIconValue = null
            }
            if (prefixDefault != 0) {
                prefixValue = null
            }
            if (readOnlyDefault != 0) {
                readOnlyValue = false
            }
            if (singleLineDefault != 0) {
                singleLineValue = false
            }
            // On this branch minLines and maxLines depend only on singleLineValue: true gives 1
            // and 1, false gives 1 and Int.MAX_VALUE, whatever was passed.
            minLinesValue = 1
            maxLinesValue = if (singleLineValue) 1 else Int.MAX_VALUE
            dirty1ForField = dirty1 and 0x380000.inv()
            composerImpl.K(1398613845)
            // The interaction source is made once with a0.l_2() and stored through composerImpl.C;
            // later passes get the stored object back from composerImpl.f() and reuse it.
            var remembered = composerImpl.f()
            textStyleValue = localTextStyle
            if (remembered === l_2.a_2.a) {
                remembered = a0.l_2()
                composerImpl.C(remembered)
            }
            interactionSourceValue = remembered as a0.k_2
            composerImpl.T(false)
            if ((changedFlags4 and 0x80000) != 0) {
                // The default shape comes from k7_2.d, and its slot is cleared from dirty1ForField
                // as in the other branch.
                shapeValue = k7_2.d(composerImpl)
                dirty1ForField = dirty1 and 0x8fc7ffff.toInt()
            } else {
                shapeValue = shape
            }
        }
        composerImpl.U()
        composerImpl.K(1398628968)
        var textColor = textStyleValue.b()
        // 16 is the unspecified color; fall back to the field's text color.
        if (textColor == 16L) {
            // For example a textStyle whose color is 16 takes the color colors.h returns for
            // enabled, so an enabled and a disabled field can differ here.
            textColor = colors.h(enabled, composerImpl).value.a
        }
        composerImpl.T(false)
        val mergedTextStyle = textStyleValue.d(k0_2(textColor, 0L, null, null, 0L, 0, 0L, null, 16777214))
        val fieldModifier = k7_2.e(modifier, enabled, readOnlyValue, interactionSourceValue, colors)
        // The wrapper object gets readOnlyValue and null, where BasicTextFieldWithValue passes
        // label instead.
        val semanticsModifier = androidx.compose.ui.c_2.a(fieldModifier, JobHistoryFragment(readOnlyValue, null))
        // The cursor brush is built from the color colors.b returns for readOnlyValue.
        val cursorBrush = o3_2(colors.b(readOnlyValue, composerImpl).value.a)
        // The decoration captures the resolved trailing icon, prefix, readOnly, singleLine,
        // interaction source and shape, so it sees the defaults applied above, while leadingIcon
        // and suffix go in as passed.
        val decoration = b_2.b(
            -400985814,
            StringFieldDecorationLambda(
                value, enabled, leadingIcon, trailingIconValue, prefixValue, suffix, readOnlyValue,
                visualTransformation, singleLineValue, interactionSourceValue, shapeValue, colors, padding
            ),
            composerImpl
        )
        // Shifting left by 9 moves dirty1ForField's slots at 0x1c00, 0xe000 and 0x70000 onto
        // 0x380000, 0x1c00000 and 0xe000000 of the callee's first word, while 0xfc7e keeps
        // dirtyForField's bits 1-6 and 10-15 and drops the slot at 0x380.
        val shiftedDirty1 = dirty1ForField shl 9
        // The second word moves dirty1ForField bits 22-24 to 1-3 (shr 21), bits 7-9 to 4-6 (shr 3)
        // and bits 25-27 to 10-12 (shr 15), and sets 0x30000 as a fixed slot.
        h0.p_2.a(
            value, onValueChange, semanticsModifier, enabled, mergedTextStyle, keyboardOptions, keyboardActions,
            singleLineValue, maxLinesValue, minLinesValue, visualTransformation, null, interactionSourceValue,
            cursorBrush, decoration, composerImpl,
            (dirtyForField and 0xfc7e) or (0x380000 and shiftedDirty1) or (0x1c00000 and shiftedDirty1) or
                (shiftedDirty1 and 0xe000000),
            ((dirty1ForField shr 21) and 0xe) or 0x30000 or ((dirty1ForField shr 3) and 0x70) or
                ((dirty1ForField shr 15) and 0x1c00)
        )
    }
    val scope = composerImpl.V()
    if (scope != null) {
        // Resolved values travel with the original changedFlags4, so its default bits still mark
        // those parameters on the next call.
        scope.d = BasicTextFieldWithStyleRestartLambda(
            value, onValueChange, modifier, enabled, textStyleValue, leadingIcon, trailingIconValue, prefixValue,
            suffix, readOnlyValue, visualTransformation, keyboardOptions, keyboardActions, singleLineValue,
            maxLinesValue, minLinesValue, interactionSourceValue, shapeValue, colors, padding,
            changedFlags, changedFlags2, changedFlags3, changedFlags4
        )
    }
}

/**
 * Follows BasicTextFieldWithStyle for an i0_2 value, with label forwarded to the modifier wrapper,
 * readOnly always used as passed, defaults from changedFlags3 also covering visualTransformation,
 * keyboardOptions and keyboardActions, and h0.p_2.b as the final call.
 */
fun BasicTextFieldWithValue(
    value: i0_2,
    onValueChange: (i0_2) -> Unit,
    modifier: androidx.compose.ui.d_2,
    enabled: Boolean,
    textStyle: k0_2,
    leadingIcon: ((l_2, Int) -> Unit)?,
    trailingIcon: ((l_2, Int) -> Unit)?,
    prefix: ((l_2, Int) -> Unit)?,
    readOnly: Boolean,
    label: String?,
    visualTransformation: v0_2,
    keyboardOptions: f2_2,
    keyboardActions: e2_2,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    interactionSource: a0.k_2,
    shape: l3_2,
    colors: f7_2,
    padding: o0_2,
    composer: l_2,
    changedFlags: Int,
    changedFlags2: Int,
    changedFlags3: Int,
) {
    val composerImpl = composer.o(-876476742)
    var dirtyStart = if ((changedFlags and 6) == 0) {
        (if (composerImpl.J(value)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        dirtyStart = dirtyStart or (if (composerImpl.k(onValueChange)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        dirtyStart = dirtyStart or (if (composerImpl.J(modifier)) 256 else 128)
    }
    if ((changedFlags and 0xc00) == 0) {
        dirtyStart = dirtyStart or (if (composerImpl.c(enabled)) 2048 else 1024)
    }
    // 0x16000 puts 6 in the 0x6000 slot and 2 in the 0x30000 slot with no call; the defaulted
    // branch reaches the same bits through 0xc16000.
    val dirtyWithStyle = 0x16000 or dirtyStart
    // Bits of changedFlags3 mark parameters that take their default value.
    val trailingIconDefault = changedFlags3 and 0x80
    val dirtyMid: Int
    var trailingIconValue = trailingIcon
    if (trailingIconDefault != 0) {
        dirtyMid = dirtyStart or 0xc16000
    } else {
        dirtyMid = dirtyWithStyle or (if (composerImpl.k(trailingIcon)) 8388608 else 4194304)
    }
    val dirtyBeforePrefix = dirtyMid or 0x6000000
    val prefixDefault = changedFlags3 and 0x200
    val dirty: Int
    var prefixValue = prefix
    if (prefixDefault != 0) {
        // A defaulted prefix sets 0x36000000, 6 in both the 0x6000000 and 0x30000000 slots;
        // otherwise 0x6000000 still gets 6 and only the 0x30000000 slot comes from composerImpl.k.
        dirty = dirtyMid or 0x36000000
    } else {
        dirty = dirtyBeforePrefix or (if (composerImpl.k(prefix)) 536870912 else 268435456)
    }
    val dirty1Start = if ((changedFlags2 and 6) == 0) {
        changedFlags2 or (if (composerImpl.c(readOnly)) 4 else 2)
    } else {
        changedFlags2
    }
    var dirty1 = if ((changedFlags2 and 0x30) == 0) {
        dirty1Start or (if (composerImpl.J(label)) 32 else 16)
    } else {
        dirty1Start
    }
    val visualTransformationDefault = changedFlags3 and 0x1000
    if (visualTransformationDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changedFlags2 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composerImpl.J(visualTransformation)) 256 else 128)
    }
    val keyboardOptionsDefault = changedFlags3 and 0x2000
    if (keyboardOptionsDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changedFlags2 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composerImpl.J(keyboardOptions)) 2048 else 1024)
    }
    if ((changedFlags2 and 0x6000) == 0) {
        dirty1 = dirty1 or
            (if ((changedFlags3 and 0x4000) == 0 && composerImpl.J(keyboardActions)) 16384 else 8192)
    }
    val singleLineDefault = changedFlags3 and 0x8000
    if (singleLineDefault != 0) {
        dirty1 = dirty1 or 0x30000
    } else if ((changedFlags2 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.c(singleLine)) 131072 else 65536)
    }
    if ((changedFlags2 and 0x180000) == 0) {
        dirty1 = dirty1 or 0x80000
    }
    // 0x6c00000 fills two slots with 6; when the 0x30000000 slot is empty it also gets 0x10000000,
    // giving 0x16c00000.
    var dirty1Full = dirty1 or 0x6c00000
    if ((changedFlags2 and 0x30000000) == 0) {
        dirty1Full = dirty1 or 0x16c00000
    }
    // dirty2 does not read changedFlags3, which holds default bits in this function, and is built
    // only from the two calls.
    val dirty2 = (if (composerImpl.J(colors)) 4 else 2) or (if (composerImpl.J(padding)) 32 else 16)
    val textStyleValue: k0_2
    val keyboardActionsValue: e2_2
    val interactionSourceValue: a0.k_2
    val shapeValue: l3_2
    val visualTransformationValue: v0_2
    val keyboardOptionsValue: f2_2
    var singleLineValue = singleLine
    var maxLinesValue = maxLines
    var minLinesValue = minLines
    if ((dirty and 0x12492493) == 306783378 && (dirty1Full and 0x12492493) == 306783378 &&
        (dirty2 and 0x13) == 18 && composerImpl.r()
    ) {
        composerImpl.v()
        textStyleValue = textStyle
        keyboardActionsValue = keyboardActions
        interactionSourceValue = interactionSource
        shapeValue = shape
        visualTransformationValue = visualTransformation
        keyboardOptionsValue = keyboardOptions
    } else {
        composerImpl.o0()
        val dirtyForField: Int
        val dirty1ForField: Int
        if ((changedFlags and 1) != 0 && !composerImpl.a0()) {
            composerImpl.v()
            keyboardOptionsValue = keyboardOptions
            keyboardActionsValue = keyboardActions
            shapeValue = shape
            dirtyForField = dirty and 0x70000.inv()
            // A defaulted keyboardActions also loses its 0xe000 slot here; both cases then clear
            // 0x380000 and 0x70000000 through 0x8fc7ffff.
            dirty1ForField = (if ((changedFlags3 and 0x4000) != 0) dirty1Full and 0xe000.inv() else dirty1Full) and
                0x8fc7ffff.toInt()
            textStyleValue = textStyle
            visualTransformationValue = visualTransformation
            interactionSourceValue = interactionSource
        } else {
            textStyleValue = composerImpl.s(f8_2.a_6) as k0_2
            dirtyForField = dirty and 0x70000.inv()
            if (trailingIconDefault != 0) {
                trailingIconValue = null
            }
            if (prefixDefault != 0) {
                prefixValue = null
            }
            // Defaults are v0_2.a_2.a for the transformation, f2_2.e for keyboard options and a
            // newly built e2_2 for actions, each only when its changedFlags3 bit is on.
            visualTransformationValue = if (visualTransformationDefault != 0) {
                v0_2.a_2.a
            } else {
                visualTransformation
            }
            keyboardOptionsValue = if (keyboardOptionsDefault != 0) f2_2.e else keyboardOptions
            if ((changedFlags3 and 0x4000) != 0) {
                keyboardActionsValue = e2_2(null, null, null, 63)
                dirty1Full = dirty1Full and 0xe000.inv()
            } else {
                keyboardActionsValue = keyboardActions
            }
            if (singleLineDefault != 0) {
                singleLineValue = false
            }
            // As in BasicTextFieldWithStyle, maxLines follows singleLineValue (1 or Int.MAX_VALUE)
            // and minLines is set to 1 further down.
            maxLinesValue = if (singleLineValue) 1 else Int.MAX_VALUE
            composerImpl.K(1398838933)
            var remembered = composerImpl.f()
            if (remembered === l_2.a_2.a) {
                remembered = a0.l_2()
                composerImpl.C(remembered)
            }
            interactionSourceValue = remembered as a0.k_2
            composerImpl.T(false)
            shapeValue = k7_2.d(composerImpl)
            dirty1ForField = dirty1Full and 0x8fc7ffff.toInt()
            minLinesValue = 1
        }
        composerImpl.U()
        composerImpl.K(1398854056)
        var textColor = textStyleValue.b()
        // 16 is the unspecified color; fall back to the field's text color.
        if (textColor == 16L) {
            textColor = colors.h(enabled, composerImpl).value.a
        }
        composerImpl.T(false)
        val mergedTextStyle = textStyleValue.d(k0_2(textColor, 0L, null, null, 0L, 0, 0L, null, 16777214))
        val fieldModifier = k7_2.e(modifier, enabled, readOnly, interactionSourceValue, colors)
        // label reaches the wrapper here, while readOnly comes straight from the parameter in
        // every branch.
        val semanticsModifier = androidx.compose.ui.c_2.a(fieldModifier, JobHistoryFragment(readOnly, label))
        val cursorBrush = o3_2(colors.b(readOnly, composerImpl).value.a)
        val decoration = b_2.b(
            1602042103,
            ValueFieldDecorationLambda(
                value, enabled, leadingIcon, trailingIconValue, prefixValue, readOnly, visualTransformationValue,
                singleLineValue, interactionSourceValue, shapeValue, colors, padding
            ),
            composerImpl
        )
        val shiftedDirty1 = dirty1ForField shl 9
        // Flags are repacked exactly as for h0.p_2.a above; 4096 is a third word passed unchanged.
        h0.p_2.b(
            value, onValueChange, semanticsModifier, enabled, mergedTextStyle, keyboardOptionsValue,
            keyboardActionsValue, singleLineValue, maxLinesValue, minLinesValue, visualTransformationValue, null,
            interactionSourceValue, cursorBrush, decoration, composerImpl,
            (dirtyForField and 0xfc7e) or (0x380000 and shiftedDirty1) or (0x1c00000 and shiftedDirty1) or
                (shiftedDirty1 and 0xe000000),
            ((dirty1ForField shr 21) and 0xe) or 0x30000 or ((dirty1ForField shr 3) and 0x70) or
                ((dirty1ForField shr 15) and 0x1c00),
            4096
        )
    }
    val scope = composerImpl.V()
    if (scope != null) {
        // The stored values are the resolved ones while changedFlags3 still marks them as
        // defaulted, so the next call resolves them again.
        scope.d = BasicTextFieldWithValueRestartLambda(
            value, onValueChange, modifier, enabled, textStyleValue, leadingIcon, trailingIconValue, prefixValue,
            readOnly, label, visualTransformationValue, keyboardOptionsValue, keyboardActionsValue, singleLineValue,
            maxLinesValue, minLinesValue, interactionSourceValue, shapeValue, colors, padding,
            changedFlags, changedFlags2, changedFlags3
        )
    }
}

/**
 * Runs content inside BadgeBoxLambda with color, and through f8_2.a with textStyle when one is
 * present; a null or defaulted style means the content lambda is called directly.
 */
fun ProvideTextColorAndStyle(
    color: Long,
    textStyle: k0_2?,
    content: (l_2, Int) -> Unit,
    composer: l_2,
    changedFlags: Int,
    changedFlags2: Int,
) {
    val composerImpl = composer.o(-1020207716)
    // The color slot is always filled from composerImpl.i(color); changedFlags is not checked for
    // it.
    val dirtyStart = (if (composerImpl.i(color)) 4 else 2) or changedFlags
    val textStyleDefault = changedFlags2 and 2
    var dirty = if (textStyleDefault != 0) {
        dirtyStart or 0x30
    } else {
        dirtyStart or (if (composerImpl.J(textStyle)) 32 else 16)
    }
    // Bit 4 of changedFlags2 fills the 0x180 slot with 6; otherwise it comes from a call with a
    // literal null, as no parameter backs that slot.
    if ((changedFlags2 and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changedFlags and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.J(null)) 256 else 128)
    }
    val dirtyAll = dirty or (if (composerImpl.k(content)) 2048 else 1024)
    var textStyleValue = textStyle
    // 0x492 (1170) is 2 in the first four slots with bit 0 clear.
    if ((dirtyAll and 0x493) == 1170 && composerImpl.r()) {
        composerImpl.v()
    } else {
        if (textStyleDefault != 0) {
            textStyleValue = null
        }
        val styledContent = b_2.b(832511270, BadgeBoxLambda(color, null, content), composerImpl)
        // Each branch calls composerImpl.K with its own key, and both are closed by the single
        // composerImpl.T(false) after the if.
        if (textStyleValue != null) {
            composerImpl.K(287243227)
            // (dirtyAll shr 3) and 0xe moves the textStyle slot from bits 4-6 to bits 1-3 and 0x30
            // fills the next slot with 6; for example a textStyle slot of 0x20 becomes 4.
            f8_2.a(textStyleValue, styledContent, composerImpl, ((dirtyAll shr 3) and 0xe) or 0x30)
        } else {
            composerImpl.K(287244863)
            styledContent.invoke(composerImpl, 6)
        }
        composerImpl.T(false)
    }
    val scope = composerImpl.V()
    if (scope != null) {
        // textStyleValue is null here when the default bit was set, so the restart sees a null
        // style with the same bit.
        scope.d = ProgressLambda(color, textStyleValue, content, changedFlags, changedFlags2)
    }
}

/**
 * Places FilledTextField inside a layout node whose horizontal padding depends on prefix and
 * suffix, with label wrapped in InnerFieldLambda.
 */
fun OutlinedTextFieldWithAffixes(
    value: String,
    label: ((l_2, Int) -> Unit)?,
    enabled: Boolean,
    leadingIcon: ((l_2, Int) -> Unit)?,
    trailingIcon: ((l_2, Int) -> Unit)?,
    prefix: ((l_2, Int) -> Unit)?,
    suffix: ((l_2, Int) -> Unit)?,
    readOnly: Boolean,
    visualTransformation: v0_2,
    singleLine: Boolean,
    interactionSource: a0.k_2,
    shape: l3_2,
    colors: f7_2,
    contentPadding: n0_2,
    composer: l_2,
    changedFlags: Int,
) {
    val composerImpl = composer.o(1433396717)
    var dirty = if ((changedFlags and 6) == 0) {
        (if (composerImpl.J(value)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.k(label)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.c(enabled)) 256 else 128)
    }
    if ((changedFlags and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.k(leadingIcon)) 2048 else 1024)
    }
    if ((changedFlags and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.k(trailingIcon)) 16384 else 8192)
    }
    if ((changedFlags and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.k(prefix)) 131072 else 65536)
    }
    if ((changedFlags and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.k(suffix)) 1048576 else 524288)
    }
    if ((changedFlags and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.c(readOnly)) 8388608 else 4194304)
    }
    if ((changedFlags and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.J(visualTransformation)) 67108864 else 33554432)
    }
    if ((changedFlags and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.c(singleLine)) 536870912 else 268435456)
    }
    // dirty1 is always built from four calls, without reading any incoming flag word.
    val dirty1 = (if (composerImpl.J(interactionSource)) 4 else 2) or
        (if (composerImpl.J(shape)) 32 else 16) or
        (if (composerImpl.J(colors)) 256 else 128) or
        (if (composerImpl.J(contentPadding)) 2048 else 1024)
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && composerImpl.r()) {
        composerImpl.v()
    } else {
        composerImpl.o0()
        // When bit 0 of changedFlags is set and composerImpl.a0() returns false, composerImpl.v()
        // is called; no parameter has a default to resolve either way.
        if ((changedFlags and 1) != 0 && !composerImpl.a0()) {
            composerImpl.v()
        }
        composerImpl.U()
        // Start and end padding are read from contentPadding for the layout direction obtained
        // through composerImpl.s.
        val layoutDirection = composerImpl.s(z1.l_3) as x2.k_2
        val startPadding = androidx.compose.foundation.layout.f_2.d(contentPadding, layoutDirection)
        val endPadding = androidx.compose.foundation.layout.f_2.c(contentPadding, layoutDirection)
        // Pull the outer padding in by the icon inset, never below zero.
        val outerStart = if (prefix != null) {
            // For a start padding of 16 and an iconInset of 20, 16 - 20 = -4 is clamped to 0;
            // without a prefix the outer start is 0 and the whole start padding stays inside.
            val reduced = startPadding - TextFieldSpacing.iconInset
            if (reduced < 0f) 0f else reduced
        } else {
            0f
        }
        val outerEnd = if (suffix != null) {
            val reduced = endPadding - TextFieldSpacing.iconInset
            if (reduced < 0f) 0f else reduced
        } else {
            0f
        }
        val boxModifier = androidx.compose.foundation.layout.f_2.j(
            androidx.compose.ui.d_2.a_2.c, outerStart, 0.0f, outerEnd, 0.0f, 10
        )
        // The node goes through H(nodeFactory) when composerImpl.O is true and through A()
        // otherwise; the measure policy, local map, key hash and modifier are then applied in that
        // order.
        val measurePolicy = b0.f_2.e(d1.b_2.a_2.a, false)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.P()
        val materializedModifier = androidx.compose.ui.c_2.c(boxModifier, composerImpl)
        val nodeFactory = g_2.a_2.b_5
        composerImpl.q()
        if (composerImpl.O) {
            composerImpl.H(nodeFactory)
        } else {
            composerImpl.A()
        }
        d4_2.a(measurePolicy, g_2.a_2.f, composerImpl)
        d4_2.a(localMap, g_2.a_2.e_4, composerImpl)
        val setCompositeKeyHash = g_2.a_2.g
        // The key hash is written when composerImpl.O is true or when composerImpl.f() returns a
        // value other than compositeKeyHash.
        if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
            u7.h_2.a(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        d4_2.a(materializedModifier, g_2.a_2.d_5, composerImpl)
        val topPadding = contentPadding.d()
        val bottomPadding = contentPadding.a()
        // With a prefix the inner start is iconSidePadding and the rest sits outside as
        // outerStart; without one all of startPadding is inner, the same holds for suffix at the
        // end, and top and bottom always come from contentPadding.
        val innerStart = if (prefix != null) TextFieldSpacing.iconSidePadding else startPadding
        val innerEnd = if (suffix != null) TextFieldSpacing.iconSidePadding else endPadding
        val innerPadding = o0_2(innerStart, topPadding, innerEnd, bottomPadding)
        val innerField = b_2.b(-1139891101, InnerFieldLambda(label), composerImpl)
        // (dirty shr 18) and 0x380 moves bits 25-27 down to 7-9, (dirty shl 18) and 0xe000000
        // moves bits 7-9 up to 25-27, and bits 22-24 and 28-30 swap the same way by 6; the label
        // slot is fixed at 0x30 since innerField is built here.
        val shiftedDirty1 = dirty1 shl 3
        // In the second word dirty1's bits 4-6 and 7-9 move up by 3 to 7-9 and 10-12, and bits 4-6
        // stay 0 because innerPadding is computed here.
        FilledTextField(
            value, innerField, visualTransformation, leadingIcon, trailingIcon, prefix, suffix, singleLine,
            enabled, readOnly, interactionSource, innerPadding, shape, colors, composerImpl,
            (dirty and 0xe) or 0x30 or ((dirty shr 18) and 0x380) or (dirty and 0x1c00) or (0xe000 and dirty) or
                (0x70000 and dirty) or (0x380000 and dirty) or ((dirty shr 6) and 0x1c00000) or
                (0xe000000 and (dirty shl 18)) or (0x70000000 and (dirty shl 6)),
            (dirty1 and 0xe) or (shiftedDirty1 and 0x380) or (shiftedDirty1 and 0x1c00)
        )
        // This group closes with T(true) after the node contents, where the other groups here
        // close with false.
        composerImpl.T(true)
    }
    val scope = composerImpl.V()
    if (scope != null) {
        // The restart lambda keeps the passed label and contentPadding, not innerField or
        // innerPadding, so both are rebuilt on the next call.
        scope.d = OutlinedFieldLambda(
            value, label, enabled, leadingIcon, trailingIcon, prefix, suffix, readOnly, visualTransformation,
            singleLine, interactionSource, shape, colors, contentPadding, changedFlags
        )
    }
}
