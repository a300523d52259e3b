/*
 * Composes a titled form block. ShowMessageBanner lays out a column of TitleText, a StyledSurface
 * around the caller's content and, when error is non-null, an ErrorLabel. Each function packs its
 * parameters' change flags into an Int, with two flag bits in each three-bit slot. It skips its
 * body and calls composer2.v() only when those flags match a fixed pattern and composer2.r() is
 * true. Each then stores a restarter holding its arguments in the d field of the scope from
 * composer2.V(), or returns when that is null.
 */
package app.functions

import app.core.AppScope
import app.design.LocalPanelMode
import app.design.LocalSurfaceColors
import app.design.PanelMode
import app.design.SurfaceColors
import app.design.defaultBorder
import app.node.applyCompositeKeyHash
import app.text.resolveText

/**
 * defaultsMask bits 1, 2, 4, 8 and 16 mark modifier, shape, elevated, containerColor and border as
 * defaulted. Border placement follows the PanelMode from LocalPanelMode. In MODE_COLUMN the
 * resolved border must be non-null, since ScreenModeContent reads border!!.a.
 */
fun StyledSurface(
    modifier: androidx.compose.ui.d_2?,
    shape: k1.l3_2?,
    elevated: Boolean,
    containerColor: Long,
    border: x.u_2?,
    content: z0.a_2,
    composer: r0.l_2,
    changed: Int,
    defaultsMask: Int,
) {
    val composer2 = composer.o(-130083887)
    var resolvedModifier = modifier
    var resolvedShape = shape
    var isElevated = elevated
    var resolvedContainerColor = containerColor
    var resolvedBorder = border

    // Slot masks are modifier 6, shape 48, elevated 384, containerColor 3072, border 24576 and
    // content 196608. A defaulted modifier or elevated is marked with both bits, a defaulted shape
    // with 16 and a defaulted color with 1024.
    var dirty = if (defaultsMask and 1 != 0) changed or 6
    else if (changed and 6 == 0) changed or (if (composer2.J(modifier)) 4 else 2)
    else changed

    dirty = if (changed and 48 == 0) {
        val extra = if (defaultsMask and 2 != 0) 16
        else if (composer2.J(shape)) 32 else 16
        dirty or extra
    } else {
        dirty
    }

    dirty = if (defaultsMask and 4 != 0) dirty or 384
    else if (changed and 384 == 0) dirty or (if (composer2.c(elevated)) 256 else 128)
    else dirty

    dirty = if (changed and 3072 == 0) {
        val extra = if (defaultsMask and 8 == 0 && composer2.i(containerColor)) 2048 else 1024
        dirty or extra
    } else {
        dirty
    }

    dirty = if (changed and 24576 == 0) {
        val extra = if (defaultsMask and 16 != 0) 8192
        else if (composer2.J(border)) 16384 else 8192
        dirty or extra
    } else {
        dirty
    }

    if (changed and 196608 == 0) {
        dirty = dirty or (if (composer2.k(content)) 131072 else 65536)
    }

    // 74899 picks bit 0 plus each slot's lower flag, and all six lower flags give
    // 2+16+128+1024+8192+65536 = 74898. So the body is skipped only when every slot has its lower
    // flag, bit 0 is clear and composer2.r() is true. One argument flagged 4 alone makes it run.
    if (dirty and 74899 != 74898 || !composer2.r()) {
        composer2.o0()

        // With bit 0 of changed set and composer2.a0() false, no default is computed and the
        // restarter keeps the values as passed. The masks 0x70, 0x1c00 and 0xe000 clear bits 4 to
        // 6, 10 to 12 and 13 to 15, which are the shape, color and border slots.
        if (changed and 1 != 0 && !composer2.a0()) {
            composer2.v()
            if (defaultsMask and 2 != 0) {
                dirty = dirty and 0x70.inv()
            }
            if (defaultsMask and 8 != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            if (defaultsMask and 16 != 0) {
                dirty = dirty and 0xe000.inv()
            }
        } else {
            // Defaults are filled in mask order, so elevated is resolved before border's default
            // is built from it. With defaultsMask 20, defaultBorder gets false, plus dirty bits 7
            // to 9 (the elevated slot) moved to bits 4 to 6.
            if (defaultsMask and 1 != 0) {
                resolvedModifier = androidx.compose.ui.d_2.a_2.c
            }
            if (defaultsMask and 2 != 0) {
                resolvedShape = (composer2.s(m0.v5_2.a_6) as m0.u5_2).b
                dirty = dirty and 0x70.inv()
            }
            if (defaultsMask and 4 != 0) {
                isElevated = false
            }
            if (defaultsMask and 8 != 0) {
                resolvedContainerColor = (composer2.s(LocalSurfaceColors) as SurfaceColors).container
                dirty = dirty and 0x1c00.inv()
            }
            if (defaultsMask and 16 != 0) {
                resolvedBorder = defaultBorder(isElevated, composer2, (dirty shr 3) and 112)
                dirty = dirty and 0xe000.inv()
            }
        }

        composer2.U()
        val panelMode = composer2.s(LocalPanelMode) as PanelMode
        val tonalElevation = if (isElevated) 1.5f else 0f

        // MODE_COLUMN gives the border to the outer surface and MODE_BOX gives it none, while
        // ScreenModeContent shapes the inner column per mode.
        val modeAwareBorder = when (panelMode) {
            PanelMode.MODE_COLUMN -> resolvedBorder
            PanelMode.MODE_BOX -> null
        }

        // Forwarded flags keep the modifier and shape slots in place and move the containerColor
        // slot from dirty bits 10 to 12 down to bits 7 to 9, for the third argument. They also add
        // bits 19 and 20 through 1572864.
        m0.g1_2.a(
            resolvedModifier,
            resolvedShape,
            resolvedContainerColor,
            modeAwareBorder,
            tonalElevation,
            z0.b_2.b(
                1258822772,
                ScreenModeContent(panelMode, resolvedBorder, resolvedShape, content),
                composer2,
            ),
            composer2,
            dirty and 14 or 1572864 or (dirty and 112) or ((dirty shr 3) and 896),
            8,
        )
    } else {
        composer2.v()
    }

    // The restarter gets the original changed and defaultsMask alongside the values resolved here.
    val scope = composer2.V() ?: return
    scope.d = StyledSurfaceRestarter(
        resolvedModifier,
        resolvedShape,
        isElevated,
        resolvedContainerColor,
        resolvedBorder,
        content,
        changed,
        defaultsMask,
    )
}

/**
 * Only message is tracked, and the modifier slot is forced to 48, so it never takes part in
 * skipping.
 */
fun ErrorLabel(changed: Int, modifier: androidx.compose.ui.d_2?, message: String, composer: r0.l_2) {
    val composer2 = composer.o(530818461)
    val updatedChanged = if (changed and 6 == 0)
        changed or (if (composer2.J(message)) 4 else 2)
    else
        changed

    val finalChanged = updatedChanged or 48

    // 19 selects bit 0 and the lower flags of both slots. Bit 4 is always set, so the body is
    // skipped only when message's lower flag is set, bit 0 is clear and composer2.r() is true.
    val resolvedModifier = if (finalChanged and 19 == 18 && composer2.r()) {
        composer2.v()
        modifier
    } else {
        val errorColor = (composer2.s(m0.m1_2.a_6) as m0.l1_2).c()
        val bodyStyle = (composer2.s(m0.m8_2.b) as m0.l8_2).f
        val baseModifier = androidx.compose.ui.d_2.a_2.c
        val paddedModifier = androidx.compose.foundation.layout.f_2.j(baseModifier, 0.0f, 2.0f, 0.0f, 0.0f, 13)

        composer2.K(1838478165)
        // LabelSemantics(0) is built only when composer2.f() returns the sentinel r0.l_2.a_2.a,
        // and it is then passed to composer2.C. Any other result of f() is used unchanged, all
        // inside the K(1838478165)/T(false) pair.
        var semantics = composer2.f()
        if (semantics == r0.l_2.a_2.a) {
            semantics = LabelSemantics(0)
            composer2.C(semantics)
        }
        @Suppress("UNCHECKED_CAST")
        val semanticsBlock = semantics as (Any?) -> Unit
        composer2.T(false)

        m0.f8_2.b(
            message,
            j2.o_2.a(paddedModifier, true, semanticsBlock),
            errorColor,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            bodyStyle,
            composer2,
            finalChanged and 14,
            0,
            65528,
        )
        baseModifier
    }

    val scope = composer2.V() ?: return
    scope.d = ErrorLabelRestarter(changed, resolvedModifier, message)
}

/**
 * Slot masks are appScope 6, error 48, modifier 384, enabled 3072 and content 24576. defaultsMask
 * bits 4 and 8 mark modifier and enabled as defaulted, and their defaults are applied every time
 * the body runs.
 */
fun ShowMessageBanner(
    appScope: AppScope?,
    error: String?,
    modifier: androidx.compose.ui.d_2?,
    enabled: Boolean,
    content: z0.a_2,
    composer: r0.l_2,
    changed: Int,
    defaultsMask: Int,
) {
    val composer2 = composer.o(-1553626120)
    var resolvedModifier = modifier
    var resolvedEnabled = enabled

    var dirty = if (changed and 6 == 0) {
        changed or (if (composer2.k(appScope)) 4 else 2)
    } else {
        changed
    }

    dirty = if (changed and 48 == 0) {
        dirty or (if (composer2.J(error)) 32 else 16)
    } else {
        dirty
    }

    dirty = if (defaultsMask and 4 != 0) {
        dirty or 384
    } else if (changed and 384 == 0) {
        dirty or (if (composer2.J(modifier)) 256 else 128)
    } else {
        dirty
    }

    dirty = if (defaultsMask and 8 != 0) {
        dirty or 3072
    } else if (changed and 3072 == 0) {
        dirty or (if (composer2.c(enabled)) 2048 else 1024)
    } else {
        dirty
    }

    if (changed and 24576 == 0) {
        dirty = dirty or (if (composer2.k(content)) 16384 else 8192)
    }

    // 9363 is bit 0 plus the five lower flags, whose sum 2+16+128+1024+8192 gives 9362. Skipping
    // needs all five flags, bit 0 clear and composer2.r() true.
    if (dirty and 9363 != 9362 || !composer2.r()) {
        if (defaultsMask and 4 != 0) {
            resolvedModifier = androidx.compose.ui.d_2.a_2.c
        }
        if (defaultsMask and 8 != 0) {
            resolvedEnabled = false
        }

        // Column holding the title, the surface and the optional error
        val measurePolicy = b0.n_2.a(b0.b_2.c, d1.b_2.a_2.m, composer2, 0)
        val compositeKeyHash = composer2.P
        val localMap = composer2.P()
        val bodyModifier = androidx.compose.ui.c_2.c(resolvedModifier, composer2)
        val factory = c2.g_2.a_2.b_5
        composer2.q()
        if (composer2.O) {
            composer2.H(factory)
        } else {
            composer2.A()
        }
        r0.d4_2.a(measurePolicy, c2.g_2.a_2.f, composer2)
        r0.d4_2.a(localMap, c2.g_2.a_2.e_4, composer2)
        val keyHashSetter = c2.g_2.a_2.g
        if (composer2.O || composer2.f() != compositeKeyHash) {
            applyCompositeKeyHash(compositeKeyHash, composer2, compositeKeyHash, keyHashSetter)
        }
        r0.d4_2.a(bodyModifier, c2.g_2.a_2.d_5, composer2)

        TitleText(appScope, composer2, dirty and 14)

        val shiftedDirty = dirty shr 3
        // shiftedDirty and 896 moves the enabled slot (dirty bits 10 to 12) to bits 7 to 9, which
        // is StyledSurface's elevated slot. (dirty shl 3) and 458752 moves content from bits 13 to
        // 15 to bits 16 to 18. defaultsMask 27 = 1+2+8+16 leaves only elevated and content
        // supplied from here.
        StyledSurface(
            null,
            null,
            resolvedEnabled,
            0L,
            null,
            content,
            composer2,
            (shiftedDirty and 896) or ((dirty shl 3) and 458752),
            27,
        )

        composer2.K(597005907)
        // shiftedDirty and 14 carries error's slot (dirty bits 4 to 6) into bits 1 to 3, the slot
        // ErrorLabel checks for message. The K/T(false) group is emitted even when error is null.
        if (error != null) {
            ErrorLabel(shiftedDirty and 14, null, error, composer2)
        }
        composer2.T(false)
        composer2.T(true)
    } else {
        composer2.v()
    }

    val scope = composer2.V() ?: return
    scope.d = ShowMessageBannerRestarter(
        appScope,
        error,
        resolvedModifier,
        resolvedEnabled,
        content,
        changed,
        defaultsMask,
    )
}

/**
 * Composes nothing when appScope is null. Otherwise the title from resolveText goes to
 * SectionTitle, with TitleSemantics attached the same way ErrorLabel attaches LabelSemantics.
 */
fun TitleText(appScope: AppScope?, composer: r0.l_2, changed: Int) {
    val composer2 = composer.o(1151512973)

    val realChanged = if (changed and 6 == 0) {
        changed or (if (composer2.k(appScope)) 4 else 2)
    } else {
        changed
    }

    if (realChanged and 3 != 2 || !composer2.r()) {
        if (appScope != null) {
            val title = resolveText(appScope, composer2)
            val bodyModifier = androidx.compose.foundation.layout.f_2.j(
                androidx.compose.ui.d_2.a_2.c,
                0.0f,
                0.0f,
                0.0f,
                8.0f,
                7,
            )

            composer2.K(1823266245)
            var semantics = composer2.f()
            if (semantics == r0.l_2.a_2.a) {
                semantics = TitleSemantics()
                composer2.C(semantics)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsBlock = semantics as (Any?) -> Unit
            composer2.T(false)

            SectionTitle(title, j2.o_2.a(bodyModifier, true, semanticsBlock), false, composer2, 0, 4)
        }
    } else {
        composer2.v()
    }

    val scope = composer2.V() ?: return
    scope.d = TitleTextRestarter(appScope, changed)
}
