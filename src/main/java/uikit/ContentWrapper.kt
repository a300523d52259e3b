package uikit

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Shows composable content (such as a confirm dialog) inside the Material theme.
 */
@Composable
fun ContentWrapper(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
