/*
 * Holds two UI helpers. One swaps a classic NumberPicker's selection divider drawable by
 * reflection. The other shows a Compose confirm/dismiss AlertDialog inside ContentWrapper.
 */
package app.common

import android.widget.NumberPicker
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.lang.reflect.Field
import uikit.ContentWrapper

object DialogHelper {
    fun setDividerDrawable(picker: NumberPicker) {
        var divider: Field? = null
        // If the declared field cannot be found, the exception is swallowed and the picker keeps
        // its own divider.
        try {
            divider = NumberPicker::class.java.getDeclaredField("mSelectionDivider")
        } catch (_: Exception) {

        }
        if (divider != null) {
            // The field is not public, so it must be made accessible before set(). Exceptions from
            // these two calls are outside the try and propagate.
            divider.isAccessible = true
            divider.set(picker, picker.getContext().getDrawable(R.drawable.shape__dialog_range_period_divider))
        }

    }
    /**
     * The dialog stays on screen while this is composed, so callers must stop calling it from
     * their confirm and dismiss callbacks to close it.
     */
    @Composable
    fun showConfirmDialog(
        titleText: String,
        messageText: String?,
        confirmText: String,
        dismissText: String,
        confirmEnabled: Boolean,
        onConfirmListener: () -> Unit,
        onDismissListener: () -> Unit
    ) {
        ContentWrapper {
            AlertDialog(
                title = {
                    Text(text = titleText)
                },
                text = {
                    Text(
                        text = messageText.orEmpty(),
                    )
                },
                confirmButton = {
                    TextButton(
                        enabled = confirmEnabled,
                        onClick = {
                            onConfirmListener()
                        }
                    ) {
                        Text(text = confirmText)
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            onDismissListener()
                        }
                    ) {
                        Text(text = dismissText)
                    }
                },
                onDismissRequest = {
                    onDismissListener()
                }
            )
        }
    }
}
