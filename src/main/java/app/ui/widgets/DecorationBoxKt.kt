@file:JvmName("DecorationBoxKt")

package app.ui.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutIdParentData
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

private val PaddingDp: Float = 4F

/**
 * Lays out an input field together with an optional label, placeholder,
 * leading and trailing element.
 *
 * @param modifier the [Modifier] to apply to this layout
 * @param content the input field
 * @param label the label of the input field
 * @param placeholder the placeholder, receiving the modifier it has to apply
 * @param leading the leading icon
 * @param trailing the trailing icon
 * @param paddingValues the padding around the input field, label and placeholder
 */
@Composable
internal fun decorationBox(
    modifier: Modifier,
    content: @Composable () -> Unit,
    label: (@Composable () -> Unit)?,
    placeholder: (@Composable (Modifier) -> Unit)?,
    leading: (@Composable () -> Unit)?,
    trailing: (@Composable () -> Unit)?,
    enabled: Boolean,
    elevation: Float,
    paddingValues: PaddingValues
) {
    // The policy is rebuilt only when enabled, elevation or paddingValues change, so other
    // recompositions reuse the same instance.
    val measurePolicy =
        remember(enabled, elevation, paddingValues) {
            DecorationMeasurePolicy(enabled, elevation, paddingValues)
        }
    // Read outside the Layout content so that start and end padding follow the current direction;
    // in right-to-left, start is the right side.
    val layoutDirection = LocalLayoutDirection.current

    Layout(
        content = {
            if (leading != null) {
                // The "Leading", "Trailing", "Hint", "Label" and "TextField" ids are how the
                // measure policy tells the children apart.
                Box(
                    modifier = Modifier.layoutId("Leading").then(LayoutDefaults.defaultModifier),
                    contentAlignment = Alignment.Center
                ) {
                    leading()
                }
            }
            if (trailing != null) {
                Box(
                    modifier = Modifier.layoutId("Trailing").then(LayoutDefaults.defaultModifier),
                    contentAlignment = Alignment.Center
                ) {
                    trailing()
                }
            }

            var startPadding = paddingValues.calculateStartPadding(layoutDirection)
            var endPadding = paddingValues.calculateEndPadding(layoutDirection)
            // Icons bring their own spacing, so the text padding is reduced next to them
            if (leading != null) {
                // The reduced padding is clamped, so a start padding smaller than defaultIconSpacing
                // becomes 0.dp rather than negative.
                startPadding = (startPadding - LayoutDefaults.defaultIconSpacing.dp).coerceAtLeast(0.dp)
            }
            if (trailing != null) {
                endPadding = (endPadding - LayoutDefaults.defaultIconSpacing.dp).coerceAtLeast(0.dp)
            }
            val padding = Modifier.padding(start = startPadding, end = endPadding)

            if (placeholder != null) {
                // The placeholder must apply this modifier itself, or it loses its id and padding.
                placeholder(Modifier.layoutId("Hint").then(padding))
            }
            if (label != null) {
                Box(modifier = Modifier.layoutId("Label").then(padding)) {
                    label()
                }
            }
            Box(
                modifier = Modifier.layoutId("TextField").then(padding),
                propagateMinConstraints = true
            ) {
                // propagateMinConstraints passes the box's minimum size to the field, so the input
                // fills the space it is given.
                content()
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

// Height needed by the input field together with its label and decorations
internal fun calculateWidth(
    textFieldWidth: Int,
    enabled: Boolean,
    labelWidth: Int,
    leadingWidth: Int,
    trailingWidth: Int,
    placeholderWidth: Int,
    constraints: Constraints,
    elevation: Float,
    paddingValues: PaddingValues
): Int {
    // All values are scaled by elevation and summed as heights. Example: elevation 2, top and
    // bottom padding 16.dp, label 20, field 40, placeholder 30 gives 20 + 8 + 40 + 32 = 100 when
    // enabled.
    val verticalPadding = elevation * PaddingDp
    val paddingTop = elevation * paddingValues.calculateTopPadding().value
    val paddingBottom = elevation * paddingValues.calculateBottomPadding().value

    // The taller of field and placeholder sets the middle height.
    val defaultHeight = textFieldWidth.coerceAtLeast(placeholderWidth)
    val middleSection =
        if (enabled) {
            labelWidth + verticalPadding + defaultHeight + paddingBottom
        } else {
            paddingTop + defaultHeight + paddingBottom
        }
    // The result is never below the taller icon or constraints.minHeight.
    return (middleSection.roundToInt()).coerceAtLeast(leadingWidth.coerceAtLeast(trailingWidth).coerceAtLeast(constraints.minHeight))
}

/**
 * Yields the id set by layoutId, or null when the child has none.
 */
internal val IntrinsicMeasurable.layoutId: Any?
    get() = (this.parentData as? LayoutIdParentData)?.layoutId
