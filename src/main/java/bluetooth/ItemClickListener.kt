/*
 * Handles a row click by ignoring the view and passing the row's item to the action.
 */
package bluetooth

import android.view.View
import app.compose.screens.SemanticsLambda

class ItemClickListener(
    val action: SemanticsLambda,
    val item: BluetoothDeviceItem,
) : (View) -> Unit {
    override fun invoke(v: View) {
        action.invoke(item)
        return
    }
}
