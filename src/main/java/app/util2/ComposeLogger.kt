/*
 * Renders a removable list item inside a restartable composer group and offers small argument
 * helpers; its logging methods build a message and hand it to a no-op. removableListItem either
 * skips, or computes a content alpha and a ripple configuration from theme values, provides both
 * around a ListItemContent lambda, then stores a ListItemRestart holding the same arguments.
 */
package app.util2

import app.model.ListItem
import app.ui.ListItemContent
import app.ui.ListItemRestart
import com.google.android.gms.internal.measurement.bc_2
import com.google.android.gms.internal.measurement.xb_2

class ComposeLogger() : ServiceProvider {
    constructor(tag: String) : this()

    companion object {
        // Renders the item content with the theme's content alpha and ripple configuration provided.
        @JvmStatic
        fun removableListItem(
            item: ListItem,
            timestamp: Long,
            selected: Boolean,
            dimmed: Boolean,
            onRemove: () -> Unit,
            composer: r0.l_2,
            changed: Int
        ) {
            val restartComposer = composer.o(-1527990196)
            // Each argument adds one of two bits to changed: the higher bit when its composer
            // check returns true and the lower bit when it returns false.
            val dirty = changed or
                (if (restartComposer.k(item)) 4 else 2) or
                (if (restartComposer.i(timestamp)) 32 else 16) or
                (if (restartComposer.c(selected)) 256 else 128) or
                (if (restartComposer.c(dimmed)) 2048 else 1024) or
                (if (restartComposer.k(onRemove)) 16384 else 8192)
            // Skip when no argument changed and the composer allows skipping.
            if ((dirty and 0x12493) == 74898 && restartComposer.r()) {
                restartComposer.v()
            } else {
                val itemState = ComposeStates.rememberItemState(restartComposer)
                val contentAlphaLocal = m0.r1_2.a_6
                val alpha: Float
                // A dimmed item always gets alpha 0.38; nothing computed in this branch changes
                // that.
                if (dimmed) {
                    restartComposer.K(701673942)
                    val contentColor = (restartComposer.s(m0.s1_2.a_6) as k1.l2_2).a
                    if ((restartComposer.s(m0.m1_2.a_6) as m0.l1_2).i()) {
                        u1.d_2.k(contentColor)
                    } else {
                        u1.d_2.k(contentColor)
                    }
                    restartComposer.T(false)
                    alpha = 0.38f
                } else {
                    restartComposer.K(701674802)
                    val contentColor = (restartComposer.s(m0.s1_2.a_6) as k1.l2_2).a
                    // With i() true, high contrast means k gives more than 0.5, otherwise less
                    // than 0.5; high contrast picks alpha 1.0, and anything else picks 0.87.
                    val highContrast = if ((restartComposer.s(m0.m1_2.a_6) as m0.l1_2).i()) {
                        u1.d_2.k(contentColor) > 0.5
                    } else {
                        u1.d_2.k(contentColor) < 0.5
                    }
                    alpha = if (highContrast) 1.0f else 0.87f
                    restartComposer.T(false)
                }
                val alphaValue = contentAlphaLocal.a(alpha)
                val rippleLocal = m0.e5_2.b_5
                restartComposer.K(1718696063)
                val colorsLocal = m0.m1_2.a_6
                val themeColor = (restartComposer.s(colorsLocal) as m0.l1_2).c()
                val isLight = (restartComposer.s(colorsLocal) as m0.l1_2).i()
                val luminance = u1.d_2.k(themeColor)
                // The theme color is replaced by k1.l2_2.f only when isLight is false and its
                // luminance is below 0.5.
                val rippleColor = if (!isLight && luminance < 0.5) k1.l2_2.f else themeColor
                val translucentColor = k1.l2_2.b(0.25f, (restartComposer.s(colorsLocal) as m0.l1_2).c())
                val rippleAlpha = if ((restartComposer.s(colorsLocal) as m0.l1_2).i()) {
                    if (u1.d_2.k(translucentColor) > 0.5) m0.e5_2.e else m0.e5_2.f
                } else {
                    m0.e5_2.g
                }
                val rippleConfiguration = m0.d5_2(rippleColor, rippleAlpha)
                restartComposer.T(false)
                val providedValues = arrayOf(alphaValue, rippleLocal.a(rippleConfiguration))
                r0.b0_2.b(
                    providedValues,
                    z0.b_2.b(
                        -920900340,
                        ListItemContent(timestamp, item, onRemove, itemState, dimmed, selected),
                        restartComposer
                    ),
                    restartComposer,
                    56
                )
            }
            // Reached on both the skip and render paths; the stored restart keeps the original
            // changed value, not dirty.
            val scope = restartComposer.V()
            if (scope != null) {
                scope.d = ListItemRestart(item, timestamp, selected, dimmed, onRemove, changed)
            }
        }

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun joinArgs(args: Array<out Any?>, numberOfArgs: Int): String {
            // Only counts of 3 or more join args with spaces; logInfo passes 1 and logDebug 0, so
            // both produce an empty string.
            return if (3 <= numberOfArgs) {
                args.joinToString(" ")
            } else ""
        }
    }

    override fun getService() = (xb_2.e.get() as bc_2).a()
    fun logInfo(vararg args: Any?) = logMessage(joinArgs(args, 1))
    fun logDebug(vararg args: Any?) = logMessage(joinArgs(args, 0))

    // Intentionally a no-op.
    fun logMessage(message: String) {}
}
