/*
 * Renders a gradient-backed button that crossfades between its content and a loading indicator,
 * using an alpha that animates with loading. Clicks go through a remembered TimedClickThrottle
 * before they reach onClick. A d5_2 value is built from the variant's content color and a
 * luminance-chosen alpha, then provided under e5_2.b_5 around ButtonLayout.
 */
package app.loading

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import k1.c2_2
import k1.r3_2
import app.sheet.AppTheme
import app.sheet.OnPrimary
import m0.d5_2
import m0.e5_2

/**
 * This is the starting value of the remembered indicator size given to CrossfadeContent, and
 * nothing here changes it later.
 */
val indicatorSize = 24.dp

@Composable
fun LoadingIndicator(
    onClick: () -> Unit,
    modifier: Modifier,
    variant: ButtonVariant = ButtonVariant.Primary,
    padding: ButtonPadding = ButtonPadding.Regular,
    enabled: Boolean = true,
    loading: Boolean = false,
    content: @Composable RowScope.() -> Unit
) {
    val view = LocalView.current
    val colorScheme = AppTheme.LocalColors.current
    // It is remembered so the same throttle instance lasts across recompositions and sees every
    // click.
    val clickThrottle: ClickThrottle = remember { TimedClickThrottle() }
    val indicatorSizePx = remember { mutableStateOf(indicatorSize) }
    // Moves smoothly toward 1 when loading becomes true and toward 0 when it becomes false.
    val indicatorAlpha by animateFloatAsState(
        targetValue = if (loading) 1f else 0f,
        label = "LoadingIndicatorAlpha"
    )
    // remember has no keys, so the gradient is built once from the first variant and colors, and
    // later changes to either do not rebuild it.
    val backgroundGradient: c2_2 = remember {
        when (variant) {
            ButtonVariant.Primary -> r3_2(listOf(colorScheme.primaryGradientStart, colorScheme.primaryGradientEnd))
            ButtonVariant.Secondary -> r3_2(listOf(colorScheme.secondaryGradientStart, colorScheme.secondaryGradientEnd))
        }
    }
    val density = LocalDensity.current
    // Secondary uses the end color of its own gradient as the content color.
    val contentColor = when (variant) {
        ButtonVariant.Primary -> OnPrimary
        ButtonVariant.Secondary -> AppTheme.LocalColors.current.secondaryGradientEnd
    }
    // The ripple alpha depends on how light the variant's content color is
    val rippleAlpha = if (variant.colors().contentColor(true).value.luminance() > 0.5) e5_2.e else e5_2.f
    // The alpha comes from variant.colors() while the color is contentColor. A luminance of 0.8
    // selects e5_2.e, and 0.5 or less selects e5_2.f.
    val rippleConfiguration = d5_2(contentColor, rippleAlpha)

    // The ripple value applies only inside the ButtonLayout subtree.
    CompositionLocalProvider(e5_2.b_5 provides rippleConfiguration) {
        ButtonLayout(
            modifier = modifier
                .background(backgroundGradient),
            padding = padding,
            enabled = enabled,
            onClick = {
                clickThrottle.onEvent {
                    // The throttle's onEvent decides whether this call goes through.
                    onClick()
                }
            },
            content = {
                CrossfadeContent(
                    isLoading = loading,
                    indicatorRequiredSize = indicatorSizePx.value,
                    indicatorAlpha = indicatorAlpha,
                    content = content
                )
            }
        )
    }
}
