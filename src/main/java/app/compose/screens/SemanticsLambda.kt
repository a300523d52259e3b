/*
 * Dispatches on baseId: 0 sets the semantics receiver's contentDescription to the captured string,
 * and any other id forwards the value as a BluetoothDeviceItem to the adapter's listener. Each
 * branch returns Unit; a receiver or value of the wrong type throws ClassCastException.
 */
package app.compose.screens

import androidx.compose.ui.semantics.contentDescription
import bluetooth.BluetoothDeviceAdapter
import bluetooth.BluetoothDeviceItem

/** Function1 that dispatches on [baseId] between several lambdas sharing one captured [receiver]. */
class SemanticsLambda(
    val receiver: Any?,
    val baseId: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any = when (baseId) {
        0 -> {
            val captured = receiver as String
            (value as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = captured
            Unit
        }
        else -> {
            val captured = receiver as BluetoothDeviceAdapter
            captured.listener.invoke(value as BluetoothDeviceItem)
            Unit
        }
    }
}
