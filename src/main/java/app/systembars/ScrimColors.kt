package app.systembars

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

// Semi-transparent dim color for the scrim behind system bars for contrast
object ScrimColors {
    val SCRIM_COLOR = Color.Black.copy(alpha = 0.3f) // 30% opaque black
    val SCRIM_BLENDER: (Color) -> Color = ScrimBlender
    private object ScrimBlender : (Color) -> Color {
        override fun invoke(color: Color): Color {
            // Example: over opaque white each channel becomes 0.3·0 + 0.7·1 = 0.7, a mid-light
            // grey.
            return SCRIM_COLOR.compositeOver(color)
        }

    }
}
