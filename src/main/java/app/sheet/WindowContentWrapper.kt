/*
 * Wraps content with window setup. The window comes from the view's parent when that parent is an
 * h0_2 that returns one, and otherwise from the first Activity up the context chain. Outside edit
 * mode, a SystemBarsUpdater built from that window, the view, colors.systemBars and a light-theme
 * flag is passed to composer.u. Finally ThemedContent(content, 0) renders through l3_2.a with
 * twelve copies of l2_2.j.
 */
package app.sheet

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import b3.h0_2

import app.util2.o2_2

import k1.l2_2

import m0.l1_2
import m0.l3_2

class WindowContentWrapper(val content: z0.a_2) : (r0.l_2, Int) -> Unit {

    override fun invoke(composer: r0.l_2, changed: Int) {
        // Skipped only when the change bits are exactly 2 and composer.r() is true.
        if ((changed and 3) == 2 && composer.r()) {
            composer.v()
        } else {
            val localView = AndroidCompositionLocals_androidKt.f_4
            val view = composer.s(localView) as View
            composer.K(-1994167690)
            val parent = (composer.s(localView) as View).parent
            val provider = if (parent is h0_2) parent else null
            var window: Window? = null
            val providerWindow = provider?.getWindow_2()
            if (providerWindow == null) {
                // Walk the context chain up to the hosting activity.
                var context: Context = (composer.s(localView) as View).context
                // The loop stops at the first Activity, taking its window, or at a context that is
                // not a ContextWrapper, in which case window stays null.
                while (true) {
                    if (context is Activity) {
                        window = context.window
                        break
                    }
                    if (context !is ContextWrapper) {
                        break
                    }
                    context = context.baseContext
                }
            } else {
                window = providerWindow
            }
            composer.B()
            composer.K(-2124194779)
            val colors = composer.s(Theme.localColors) as AppColors
            composer.B()
            val barColor = colors.systemBars
            composer.K(253654144)
            if (!view.isInEditMode) {
                // lightTheme is the negation of o2_2.b(composer).
                val lightTheme = !o2_2.b(composer)
                composer.K(253657296)
                // Boolean or runs every check, so all four inputs are checked on each pass, and
                // any reported change rebuilds the updater.
                val invalid = composer.k(window) or composer.k(view) or composer.i(barColor) or composer.c(lightTheme)
                var updater = composer.f()
                if (invalid || updater === r0.l_2.a_2.a) {
                    val created = SystemBarsUpdater(window, view, barColor, lightTheme)
                    composer.C(created)
                    updater = created
                }
                @Suppress("UNCHECKED_CAST")
                val sideEffect = updater as () -> Unit
                composer.B()
                composer.u(sideEffect)
            }
            composer.B()
            val transparent = l2_2.j
            l3_2.a(
                l1_2(
                    transparent,
                    transparent,
                    transparent,
                    transparent,
                    transparent,
                    transparent,
                    transparent,
                    transparent,
                    transparent,
                    transparent,
                    transparent,
                    transparent,
                    true
                ), null, null, z0.b_2.b(1182787700, ThemedContent(content, 0), composer), composer, 3072, 6
            )
        }
    }
}
