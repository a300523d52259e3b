/*
 * Draws a loading placeholder: a full-width box that centers one rounded bar, filled with the
 * theme's loadingBar color.
 */
package app.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.util2.l3_2
import app.sheet.AppTheme

/**
 * Its width and height set the bar's size in LoadingBoxContent.
 */
val contentPadding: DpSize = l3_2.c(32, 4)
/**
 * Used only as the corner radius of the bar's rounded background.
 */
val containerSize = 40.dp

@Composable
fun LoadingBoxContent(
    modifier: Modifier
) {
    // The outer box takes the caller's modifier and stretches it to full width, so the bar is
    // centered in whatever height that modifier gives.
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(contentPadding.width, contentPadding.height)
                .background(AppTheme.LocalColors.current.loadingBar, RoundedCornerShape(containerSize))
        )
    }
}
