/*
 * Places the already measured children of the decoration layout when invoked with a placement
 * scope. Leading sits at the start edge and trailing at the end edge, both centred vertically,
 * while label, placeholder and text field start after the leading width. With a label, the label's
 * top follows the policy's animationProgress, and placeholder and field sit decorationHeight plus
 * decorationPadding down; without one they are centred for a single line or offset by the top
 * padding in pixels.
 */
package app.ui.widgets

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

internal class DecorationPlacer(
    val label: Placeable?,
    val placeholderWidth: Int,
    val actualPlaceableWidth: Int,
    val width: Int,
    val height: Int,
    val placeholder: Placeable,
    val textFieldPlaceable: Placeable?,
    val leading: Placeable?,
    val trailing: Placeable?,
    val paddingValues: DecorationMeasurePolicy,
    val decorationHeight: Int,
    val decorationPadding: Int,
    val density: MeasureScope
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(parent: Placeable.PlacementScope) {
        val singleLine = paddingValues.singleLine

        if (label != null) {
            // Clamped so that a placeholderWidth smaller than actualPlaceableWidth gives 0 rather
            // than a negative offset; for example 10 and 14 give 0.
            val labelEndPosition = (placeholderWidth - actualPlaceableWidth).coerceAtLeast(0)
            val paddingTopBottom = decorationHeight + decorationPadding
            val animationProgress = paddingValues.animationProgress
            val densityValue = density.density

            with(parent) {
                // Vertical centring gives (height - child height) / 2, rounded; for example a 24
                // px icon in a 56 px box is placed at 16.
                leading?.placeRelative(0, Alignment.CenterVertically.align(leading.height, height))

                trailing?.placeRelative(width - trailing.width, Alignment.CenterVertically.align(trailing.height, height))

                val animatedLabelStart =
                    if (singleLine) {
                        // A single line centres the label vertically; otherwise it uses
                        // defaultSpacing converted from dp to pixels.
                        Alignment.CenterVertically.align(label.height, height)
                    } else {
                        (LayoutDefaults.defaultSpacing * densityValue).roundToInt()
                    }
                // The label moves from its start position towards its end position as the animation progresses
                val animatedLabelTop =
                    animatedLabelStart - ((animatedLabelStart - labelEndPosition) * animationProgress).roundToInt()

                // With a start of 40, an end of 8 and progress 0.5, the label top is 40 - round(32
                // × 0.5) = 24; progress 0 keeps it at 40 and progress 1 moves it to 8.
                label.placeRelative(leading?.width ?: 0, animatedLabelTop)

                placeholder.placeRelative(leading?.width ?: 0, paddingTopBottom)

                textFieldPlaceable?.placeRelative(leading?.width ?: 0, paddingTopBottom)
            }
        } else {
            val densityValue = density.density
            // The top padding's dp value times density, rounded to pixels; for example 8 dp at
            // density 2.5 gives 20 px.
            val paddingTopBottom =
                (paddingValues.paddingValues.calculateTopPadding().value * densityValue).roundToInt()

            with(parent) {
                leading?.placeRelative(0, Alignment.CenterVertically.align(leading.height, height))

                trailing?.placeRelative(width - trailing.width, Alignment.CenterVertically.align(trailing.height, height))

                placeholder.placeRelative(
                    leading?.width ?: 0,
                    if (singleLine) {
                        Alignment.CenterVertically.align(placeholder.height, height)
                    } else {
                        paddingTopBottom
                    }
                )

                textFieldPlaceable?.placeRelative(
                    leading?.width ?: 0,
                    if (singleLine) {
                        Alignment.CenterVertically.align(textFieldPlaceable.height, height)
                    } else {
                        paddingTopBottom
                    }
                )
            }
        }
    }
}
