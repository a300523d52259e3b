/*
 * Builds a bottom sheet from three composable functions. bottomSheet and sheetWithBody resolve
 * their defaulted arguments, read two values from their state object and pass everything to
 * sheetContent. sheetContent lays out a column with an optional handle, a weighted box that runs
 * the body, and a bottom surface. Each function first packs a three-bit slot per argument into
 * `dirty`, taken from the caller's `flags`, from default bits in `extra`, or from a composer
 * check, and may then skip its whole body. Defaults are filled only on the non-skipping branch,
 * and those resolved values go into a restart object at the end.
 */
package app.sheet

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.d_2

import app.handle.SheetHandle
import app.host.SheetHost
import app.layers.StateLayerLambda
import app.locals.SheetLocals

import b0.n0_2

import c0.f0_2
import c0.h0_2
import c0.p0_2

import app.util2.d3_2

import m0.e7_2

import r0.d4_2
import r0.t0_2

import x.a2_2

// Bits of `extra` mark arguments that take their default value; `flags` carries the caller's change bits.
fun bottomSheet(
    modifier: d_2?,
    shape: n0_2?,
    tonalElevation: Boolean,
    verticalArrangement: b0.b_2.l_2?,
    isModal: Boolean,
    sheetState: a2_2?,
    content: ((r0.l_2, Int) -> Unit)?,
    contentPadding: z0.a_2,
    composer: r0.l_2,
    flags: Int,
    extra: Int,
) {
    var modifier = modifier
    var shape = shape
    var tonalElevation = tonalElevation
    var verticalArrangement = verticalArrangement
    var isModal = isModal
    var sheetState = sheetState
    var content = content
    val composer = composer.o(213151287)
    val defaultModifier = extra and 1
    var dirty: Int
    // Slot 0 (bits 1–2) belongs to modifier. A defaulted modifier gets both bits (6). Otherwise,
    // unless the caller already filled the slot, composer.J(modifier) picks 4 when true and 2 when
    // false.
    if (defaultModifier != 0) {
        dirty = flags or 6
    } else if ((flags and 6) == 0) {
        dirty = (if (composer.J(modifier)) 4 else 2) or flags
    } else {
        dirty = flags
    }
    // Later slots follow the same pattern three bits apart: shape uses bits 4–5 (16 or 32) and
    // tonalElevation uses bits 7–8 (128 or 256).
    val defaultShape = extra and 2
    if (defaultShape != 0) {
        dirty = dirty or 0x30
    } else if ((flags and 0x30) == 0) {
        dirty = dirty or (if (composer.J(shape)) 32 else 16)
    }
    val defaultTonalElevation = extra and 4
    if (defaultTonalElevation != 0) {
        dirty = dirty or 0x180
    } else if ((flags and 0x180) == 0) {
        dirty = dirty or (if (composer.c(tonalElevation)) 256 else 128)
    }
    // 0x1b6c00 sets both bits of slots 3 to 6 (bits 10–11, 13–14, 16–17, 19–20) without checking
    // any argument. verticalArrangement and isModal are replaced whenever defaults are filled.
    dirty = dirty or 0x1b6c00
    if ((0xc00000 and flags) == 0) {
        // sheetState (slot 7, bits 22–23) gets the upper bit 8388608 only when its default bit
        // 0x80 is clear and composer.J(sheetState) is true. A defaulted state takes 4194304
        // because its value comes from d3_2.b below.
        dirty = dirty or (if ((extra and 0x80) == 0 && composer.J(sheetState)) 8388608 else 4194304)
    }
    val defaultContent = extra and 0x100
    if (defaultContent != 0) {
        dirty = dirty or 0x6000000
    } else if ((flags and 0x6000000) == 0) {
        dirty = dirty or (if (composer.k(content)) 67108864 else 33554432)
    }
    // contentPadding has no default bit, so its slot (bits 28–29) comes from composer.k unless the
    // caller filled it.
    if ((0x30000000 and flags) == 0) {
        dirty = dirty or (if (composer.k(contentPadding)) 536870912 else 268435456)
    }
    // 306783378 is 0x12492492, the mask without bit 0. The body is skipped only when bit 0 is
    // clear, every slot's lower bit is set and composer.r() is true. For example, shape recorded
    // as 32 alone forces the else branch.
    if ((dirty and 0x12492493) == 306783378 && composer.r()) {
        composer.v()
    } else {
        composer.o0()
        // With bit 0 of flags set and composer.a0() false, the passed arguments are kept. Only the
        // sheetState bits 22–24 are cleared when it was defaulted.
        if ((flags and 1) != 0 && !composer.a0()) {
            composer.v()
            if ((extra and 0x80) != 0) {
                dirty = dirty and 0x1c00000.inv()
            }
        } else {
            if (defaultModifier != 0) {
                modifier = androidx.compose.ui.d_2.a_2.c
            }
            if (defaultShape != 0) {
                shape = androidx.compose.foundation.layout.f_2.a(24f, 0f, 2)
            }
            if (defaultTonalElevation != 0) {
                tonalElevation = false
            }
            // This branch always replaces the caller's verticalArrangement with b0.b_2.c and
            // isModal with true. Other arguments change only when their extra bit is set.
            verticalArrangement = b0.b_2.c
            if ((extra and 0x80) != 0) {
                sheetState = d3_2.b(composer)
                dirty = dirty and 0x1c00000.inv()
            }
            isModal = true
            if (defaultContent != 0) {
                content = null
            }
        }
        composer.U()
        // sheetState must be non-null here, either passed in or created from its default, and the
        // !! throws otherwise. Its d() and c() results become sheetContent's isExpanded and
        // isPeeking.
        val canScrollForward = sheetState!!.d()
        val canScrollBackward = sheetState.c()
        // sheetContent receives this lambda as contentPadding and invokes it inside its weighted
        // box. It captures sheetState, the arrangement, shape, content and the caller's
        // contentPadding.
        val body = z0.b_2.b(
            -1236895476,
            ScrollColumnContent(sheetState, verticalArrangement, shape, content, contentPadding),
            composer
        )
        // Each dirty slot moves to the matching sheetContent slot. Modifier bits 1–2 shift left 18
        // to bits 19–20. Content bits 25–26 shift right 3 to bits 22–23. tonalElevation bits 7–8
        // shift left 6 to bits 13–14 (isFullWidth). 0x6000000 gives the new body slot both bits.
        val shifted = dirty shr 3
        // With the defaults, sheetContent gets hasDragHandle and its own tonalElevation as false.
        // It gets isFullWidth from this tonalElevation (false) and isModal as true, so no handle
        // is drawn and the width goes through g_2.c.
        sheetContent(
            canScrollForward, canScrollBackward, false, false, tonalElevation, isModal, modifier, content, body,
            composer,
            ((dirty shl 18) and 0x380000) or
                ((shifted and 0x380) or 0x6000000 or (shifted and 0x1c00) or (0xe000 and (dirty shl 6)) or
                    (0x70000 and shifted)) or
                (shifted and 0x1c00000)
        )
    }
    // composer.V() may return null. When it does not, a BottomSheetRestart holding the resolved
    // arguments and the unchanged flags and extra is stored in its d.
    val scope = composer.V()
    if (scope != null) {
        scope.d = BottomSheetRestart(
            modifier, shape, tonalElevation, verticalArrangement, isModal, sheetState, content, contentPadding,
            flags, extra
        )
    }
}

/**
 * Emits a column holding a handle when isFullWidth is true, then a box weighted into the remaining
 * space that runs contentPadding, then a colors.surface surface drawing SheetBottomBar. A
 * ScrollStateEffect for the SheetHost from SheetLocals is keyed on isPeeking. The layer block
 * reads an elevation of 12 only when isModal and isExpanded are both true.
 */
fun sheetContent(
    isExpanded: Boolean,
    isPeeking: Boolean,
    tonalElevation: Boolean,
    hasDragHandle: Boolean,
    isFullWidth: Boolean,
    isModal: Boolean,
    modifier: d_2?,
    content: ((r0.l_2, Int) -> Unit)?,
    contentPadding: z0.a_2,
    composer: r0.l_2,
    flags: Int,
) {
    val composer = composer.o(-764884893)
    var dirty: Int
    // Same slot packing as bottomSheet, but with no default bits. Each of the nine slots takes its
    // upper bit when its composer check is true and the lower bit otherwise, unless flags already
    // fill it.
    if ((flags and 6) == 0) {
        dirty = (if (composer.c(isExpanded)) 4 else 2) or flags
    } else {
        dirty = flags
    }
    if ((flags and 0x30) == 0) {
        dirty = dirty or (if (composer.c(isPeeking)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        dirty = dirty or (if (composer.c(tonalElevation)) 256 else 128)
    }
    if ((flags and 0xc00) == 0) {
        dirty = dirty or (if (composer.c(hasDragHandle)) 2048 else 1024)
    }
    if ((flags and 0x6000) == 0) {
        dirty = dirty or (if (composer.c(isFullWidth)) 16384 else 8192)
    }
    if ((0x30000 and flags) == 0) {
        dirty = dirty or (if (composer.c(isModal)) 131072 else 65536)
    }
    if ((0x180000 and flags) == 0) {
        dirty = dirty or (if (composer.J(modifier)) 1048576 else 524288)
    }
    if ((0xc00000 and flags) == 0) {
        dirty = dirty or (if (composer.k(content)) 8388608 else 4194304)
    }
    if ((0x6000000 and flags) == 0) {
        dirty = dirty or (if (composer.k(contentPadding)) 67108864 else 33554432)
    }
    // 38347922 is 0x2492492, so the body is skipped only when bit 0 is clear, all nine lower bits
    // are set and composer.r() is true.
    if ((0x2492493 and dirty) == 38347922 && composer.r()) {
        composer.v()
    } else {
        // The value is cast with as, so anything other than a SheetHost throws ClassCastException.
        val host = composer.s(SheetLocals.localSheetHost) as SheetHost
        // For example, isModal true with isExpanded false gives 0f; only both true give 12f.
        val elevation = w.g_2.a(if (isModal && isExpanded) 12f else 0f, null, null, composer, 0, 14)
        val sheetIsExpanded: Boolean = isPeeking
        composer.K(-1690182618)
        // Boolean or evaluates both sides, so composer.k(host) runs on every pass. (dirty and
        // 0x70) == 32 holds when the isPeeking slot took the 32 branch and bit 6 is clear.
        val invalid = composer.k(host) or ((dirty and 0x70) == 32)
        var effect = composer.f()
        val empty = r0.l_2.a_2.a
        // The effect is rebuilt when invalid is true or the slot still holds the empty marker, and
        // the new instance is passed to composer.C.
        if (invalid || effect === empty) {
            effect = ScrollStateEffect(host, isPeeking, null)
            composer.C(effect)
        }
        @Suppress("UNCHECKED_CAST")
        val effectBlock = effect as suspend (Any?) -> Unit
        composer.T(false)
        t0_2.e(sheetIsExpanded, effectBlock, composer)
        var sizedModifier = modifier
        if (!isFullWidth) {
            sizedModifier = androidx.compose.foundation.layout.g_2.c(modifier)
        }
        // Column holding the optional handle, the weighted content box and the bottom surface.
        val columnPolicy = b0.n_2.a(b0.b_2.c, d1.b_2.a_2.m, composer, 0)
        // The column and the box below use the same order of calls. First come composer.P and
        // composer.P() and the modifier from c_2.c. Then composer.H(constructor) or composer.A()
        // runs, depending on composer.O. Last, d4_2.a applies the measure policy, locals and
        // modifier.
        val columnKeyHash = composer.P
        val columnLocals = composer.P()
        val columnModifier = androidx.compose.ui.c_2.c(sizedModifier, composer)
        val constructor = c2.g_2.a_2.b_5
        composer.q()
        if (composer.O) {
            composer.H(constructor)
        } else {
            composer.A()
        }
        val setMeasurePolicy = c2.g_2.a_2.f
        d4_2.a(columnPolicy, setMeasurePolicy, composer)
        val setLocals = c2.g_2.a_2.e_4
        d4_2.a(columnLocals, setLocals, composer)
        val setKeyHash = c2.g_2.a_2.g
        // The key hash setter runs only when composer.O is true or the cached value differs from
        // columnKeyHash.
        if (composer.O || composer.f() != columnKeyHash) {
            u7.h_2.a(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = c2.g_2.a_2.d_5
        d4_2.a(columnModifier, setModifier, composer)
        composer.K(547368560)
        val companion = androidx.compose.ui.d_2.a_2.c
        // The handle appears only for isFullWidth, the opposite case to the g_2.c width wrapping
        // and to the weight's fill flag.
        if (isFullWidth) {
            SheetHandle.draw(androidx.compose.foundation.layout.f_2.j(companion, 0f, 12f, 0f, 8f, 5), composer, 6)
        }
        composer.T(false)
        val fillWidth = androidx.compose.foundation.layout.g_2.d(companion, 1f)
        val fill = !isFullWidth
        // The weight is the constant 1f, which passes this greater-than-zero check.
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        val weighted = fillWidth.f(LayoutWeightElement(1f, fill))
        val boxPolicy = b0.f_2.e(d1.b_2.a_2.a, false)
        val boxKeyHash = composer.P
        val boxLocals = composer.P()
        val boxModifier = androidx.compose.ui.c_2.c(weighted, composer)
        composer.q()
        if (composer.O) {
            composer.H(constructor)
        } else {
            composer.A()
        }
        d4_2.a(boxPolicy, setMeasurePolicy, composer)
        d4_2.a(boxLocals, setLocals, composer)
        if (composer.O || composer.f() != boxKeyHash) {
            u7.h_2.a(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        d4_2.a(boxModifier, setModifier, composer)
        // contentPadding is the box's content. Its change bits are dirty bits 25–27 shifted right
        // 24, so for example 0x2000000 becomes 2.
        contentPadding.invoke(composer, (dirty shr 24) and 0xe)
        composer.T(true)
        composer.K(547384503)
        // The layer block is rebuilt only when composer.J(elevation) is true or the slot holds the
        // empty marker.
        val elevationChanged = composer.J(elevation)
        var layerBlock = composer.f()
        if (elevationChanged || layerBlock === empty) {
            layerBlock = StateLayerLambda(elevation, 1)
            composer.C(layerBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val layer = layerBlock as (Any?) -> Unit
        composer.T(false)
        val layered = androidx.compose.ui.graphics.a_2.a(companion, layer)
        composer.K(-2124194779)
        // colors.surface from Theme.localColors colours the surface, whose content is
        // SheetBottomBar with content, hasDragHandle and tonalElevation.
        val colors = composer.s(Theme.localColors) as AppColors
        composer.T(false)
        e7_2.a(
            layered, null, colors.surface, 0L, null, 0f,
            z0.b_2.b(2105161585, SheetBottomBar(content, hasDragHandle, tonalElevation), composer),
            composer, 1572864, 58
        )
        composer.T(true)
    }
    val scope = composer.V()
    if (scope != null) {
        scope.d = SheetContentRestart(
            isExpanded, isPeeking, tonalElevation, hasDragHandle, isFullWidth, isModal, modifier, content,
            contentPadding, flags
        )
    }
}

/**
 * Like bottomSheet, but its weighted box holds a lazy list of body plus the bottom bar. Its
 * defaults differ: isModal is false, sheetState is b0.b_2.c, sheetStateHolder comes from p0_2.a,
 * and isFullWidth is set to true whenever defaults are filled.
 */
fun sheetWithBody(
    modifier: d_2?,
    shape: n0_2?,
    tonalElevation: Boolean,
    shadowElevation: Boolean,
    isModal: Boolean,
    sheetState: b0.b_2.l_2?,
    isFullWidth: Boolean,
    sheetStateHolder: h0_2?,
    content: ((r0.l_2, Int) -> Unit)?,
    body: (f0_2) -> Unit,
    composer: r0.l_2,
    flags: Int,
    extra: Int,
) {
    var modifier = modifier
    var shape = shape
    var tonalElevation = tonalElevation
    var shadowElevation = shadowElevation
    var isModal = isModal
    var sheetState = sheetState
    var isFullWidth = isFullWidth
    var sheetStateHolder = sheetStateHolder
    var content = content
    val composer = composer.o(1348978779)
    val defaultModifier = extra and 1
    var dirty: Int
    if (defaultModifier != 0) {
        dirty = flags or 6
    } else if ((flags and 6) == 0) {
        dirty = (if (composer.J(modifier)) 4 else 2) or flags
    } else {
        dirty = flags
    }
    val defaultShape = extra and 2
    if (defaultShape != 0) {
        dirty = dirty or 0x30
    } else if ((flags and 0x30) == 0) {
        dirty = dirty or (if (composer.J(shape)) 32 else 16)
    }
    val defaultTonalElevation = extra and 4
    if (defaultTonalElevation != 0) {
        dirty = dirty or 0x180
    } else if ((flags and 0x180) == 0) {
        dirty = dirty or (if (composer.c(tonalElevation)) 256 else 128)
    }
    // shadowElevation, isModal and sheetState use slots 3–5 (bits 10–11, 13–14, 16–17), with
    // default bits 8, 0x10 and 0x20 in extra.
    val defaultShadowElevation = extra and 8
    if (defaultShadowElevation != 0) {
        dirty = dirty or 0xc00
    } else if ((flags and 0xc00) == 0) {
        dirty = dirty or (if (composer.c(shadowElevation)) 2048 else 1024)
    }
    val defaultIsModal = extra and 0x10
    if (defaultIsModal != 0) {
        dirty = dirty or 0x6000
    } else if ((flags and 0x6000) == 0) {
        dirty = dirty or (if (composer.c(isModal)) 16384 else 8192)
    }
    val defaultSheetState = extra and 0x20
    if (defaultSheetState != 0) {
        dirty = dirty or 0x30000
    } else if ((flags and 0x30000) == 0) {
        dirty = dirty or (if (composer.J(sheetState)) 131072 else 65536)
    }
    // 0x180000 gives slot 6 (isFullWidth) both bits without a check.
    dirty = dirty or 0x180000
    if ((flags and 0xc00000) == 0) {
        dirty = dirty or (if ((extra and 0x80) == 0 && composer.J(sheetStateHolder)) 8388608 else 4194304)
    }
    val defaultContent = extra and 0x100
    if (defaultContent != 0) {
        dirty = dirty or 0x6000000
    } else if ((flags and 0x6000000) == 0) {
        dirty = dirty or (if (composer.k(content)) 67108864 else 33554432)
    }
    if ((flags and 0x30000000) == 0) {
        dirty = dirty or (if (composer.k(body)) 536870912 else 268435456)
    }
    if ((dirty and 0x12492493) == 306783378 && composer.r()) {
        composer.v()
    } else {
        composer.o0()
        if ((flags and 1) != 0 && !composer.a0()) {
            composer.v()
            if ((extra and 0x80) != 0) {
                dirty = dirty and 0x1c00000.inv()
            }
        } else {
            if (defaultModifier != 0) {
                modifier = androidx.compose.ui.d_2.a_2.c
            }
            if (defaultShape != 0) {
                shape = androidx.compose.foundation.layout.f_2.a(24f, 0f, 2)
            }
            if (defaultTonalElevation != 0) {
                tonalElevation = false
            }
            if (defaultShadowElevation != 0) {
                shadowElevation = false
            }
            if (defaultIsModal != 0) {
                isModal = false
            }
            if (defaultSheetState != 0) {
                sheetState = b0.b_2.c
            }
            // A defaulted sheetStateHolder comes from p0_2.a, and its bits 22–24 are cleared from
            // dirty.
            if ((extra and 0x80) != 0) {
                sheetStateHolder = p0_2.a(composer)
                dirty = dirty and 0x1c00000.inv()
            }
            isFullWidth = true
            if (defaultContent != 0) {
                content = null
            }
        }
        composer.U()
        // The holder must be non-null here, and the !! throws otherwise.
        val canScrollForward = sheetStateHolder!!.d()
        val canScrollBackward = sheetStateHolder.c()
        // In the lazy list call, sheetStateHolder is the second argument, shape the third and
        // sheetState the fourth.
        val listState = sheetStateHolder
        val padding = shape
        val arrangement = sheetState
        val bottomBar = content
        val lazyContent = z0.b_2.b(-487422544, { innerComposer: r0.l_2, innerChanged: Int ->
            if ((innerChanged and 3) == 2 && innerComposer.r()) {
                innerComposer.v()
            } else {
                innerComposer.K(-1252124036)
                val bodyChanged = innerComposer.J(body)
                val changed = bodyChanged or innerComposer.J(bottomBar)
                var scopeContent = innerComposer.f()
                // LazyBodyContent is rebuilt when innerComposer.J reports body or the bottom bar,
                // or when the slot holds the empty marker.
                if (changed || scopeContent === r0.l_2.a_2.a) {
                    scopeContent = LazyBodyContent(body, bottomBar)
                    innerComposer.C(scopeContent)
                }
                @Suppress("UNCHECKED_CAST")
                val listContent = scopeContent as (f0_2) -> Unit
                innerComposer.B()
                c0.d_2.a(null, listState, padding, arrangement, null, null, false, listContent, innerComposer, 0)
            }
            Unit
        }, composer)
        // Same packing as bottomSheet, and here each moved slot matches the value passed.
        // shadowElevation feeds sheetContent's tonalElevation, isModal its hasDragHandle,
        // tonalElevation its isFullWidth, and isFullWidth (true after defaults) its isModal.
        val shifted = dirty shr 3
        sheetContent(
            canScrollForward, canScrollBackward, shadowElevation, isModal, tonalElevation, isFullWidth, modifier,
            content, lazyContent, composer,
            0x6000000 or (shifted and 0x380) or (shifted and 0x1c00) or (0xe000 and (dirty shl 6)) or
                (0x70000 and shifted) or ((dirty shl 18) and 0x380000) or (shifted and 0x1c00000)
        )
    }
    val scope = composer.V()
    if (scope != null) {
        scope.d = SheetWithBodyRestart(
            modifier, shape, tonalElevation, shadowElevation, isModal, sheetState, isFullWidth, sheetStateHolder,
            content, body, flags, extra
        )
    }
}
