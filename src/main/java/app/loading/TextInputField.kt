/*
 * Draws a themed text field: it picks a content alpha from the enabled flag and theme, then
 * renders TextFieldContent with a rounded shape, inside a provider that supplies the app's text
 * selection colors.
 */
package app.loading

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.input.VisualTransformation
import theme.textSelectionColors

@Composable
fun TextInputField(value: String,
                   enabled: Boolean,
                   modifier: Modifier,
                   onValueChange: (String) -> Unit,
                   readOnly: Boolean = false,
                   textStyle: h0.f2_2,
                   label: h0.e2_2 = h0.e2_2.d,
                   placeholder: (@Composable () -> Unit)?,
                   visualTransformation: VisualTransformation = VisualTransformation.None,
                   leadingIcon: (@Composable () -> Unit)? = null,
                   trailingIcon: (@Composable () -> Unit)? = null) {
    val contentColor = LocalContentColor.current
    val lightTheme = MaterialTheme.colors.isLight
    // Enabled content gets the high-contrast alpha, disabled content a fixed one.
    val contentAlpha = if (enabled) {
        // highContrast holds when luminance is above 0.5 on a light theme or below 0.5 on a dark
        // one; for example, luminance 0.9 on a light theme gives 1f, and 0.2 gives 0.87f.
        val highContrast = if (lightTheme) contentColor.luminance() > 0.5f else contentColor.luminance() < 0.5f
        if (highContrast) 1f else 0.87f
    } else {
        0.38f
    }
    // The integer argument is a corner percent, so each corner radius is 12 percent of the shorter
    // side.
    val shape = RoundedCornerShape(12)
    CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors()) {
        TextFieldContent(modifier, contentAlpha, shape, value, onValueChange, enabled,
                placeholder, trailingIcon, leadingIcon, readOnly, textStyle, label)
    }
}
