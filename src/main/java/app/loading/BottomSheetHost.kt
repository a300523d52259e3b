/*
 * Builds one shared bottom sheet style and applies it both to sheets shown directly and to the
 * sheet host driven by the navigator, so both kinds of sheet look alike.
 */
package app.loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import bottomsheet.BottomSheet
import bottomsheet.BottomSheetState
import bottomsheet.BottomSheetStyle
import bottomsheet.createBottomSheetStyle
import theme.LocalAppShapes
import util.isTablet

/**
 * Shows bottom sheet with specified [content].
 *
 */
@Composable
fun showBottomSheet(state: BottomSheetState,
                    modifier: Modifier = Modifier,
                    onDismissed: () -> Unit,
                    content: ComposableLambda) {
    val style = bottomSheetStyle()
    BottomSheet(state, style, modifier, onDismissed, content)
}

@Composable
fun bottomSheetNavigatorHost(bottomSheetNavigator: bq.h_2,
                             content: ComposableLambda) {

    val sheetStyle = bottomSheetStyle()

    // Passes the style's shape, slot color and scrim color through, so navigator sheets match
    // those from showBottomSheet.
    bq.g_2.a(
        bottomSheetNavigator = bottomSheetNavigator,
        sheetShape = sheetStyle.sheetShape,
        sheetBackgroundColor = sheetStyle.sheetSlotColor,
        scrimColor = sheetStyle.scrimColor,
        content = content
    )
}

/**
 * Builds default style for [BottomSheet] and the navigator's bottom sheet layout.
 */
@Composable
fun bottomSheetStyle(): BottomSheetStyle {
    // This value becomes the scrim's alpha: 0.48 on tablets, 0.32 on other devices.
    val maxHeightFraction = if (isTablet()) 0.48f else 0.32f
    val topShapeSize = 20f

    // The sheet shape comes from the theme's large component shape, so it follows the app theme.
    val componentsShapes = LocalAppShapes.current

    return createBottomSheetStyle(
            topShapeSize,
            componentsShapes.large,
            Color.Black.copy(alpha = maxHeightFraction)
    )

}
