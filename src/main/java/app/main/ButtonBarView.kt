package app.main

import android.annotation.SuppressLint
import android.content.Context
import android.widget.RelativeLayout
import androidx.core.view.children
import app.common.dpToPxRounded
import app.location.GpsState
import app.text2.BluetoothConnectionState

/**
 * The column of system alert buttons (0 - GPS, 1 - server connection, 2 - Bluetooth meter) that
 * SystemAlertFragment shows over the map. Buttons are stacked 72dp apart; a button whose
 * notification opens makes the others small, and closing it brings them back.
 */
@SuppressLint("ViewConstructor")
class ButtonBarView(context: Context) : RelativeLayout(context) {

    /** Sizes and paddings in dp, as animateSizeAndPadding takes them. */
    @JvmField val buttonNormalSize = 56
    @JvmField val buttonSmallSize = 40
    @JvmField val buttonNormalPadding = 16
    @JvmField val buttonSmallPadding = 10

    /** One generated view id per alert type, so buttons never collide with other views' ids. */
    private val buttonIds = IntArray(3) { generateViewId() }

    interface ButtonBarListener {
        fun onExpanded()
        fun onCollapsed()
    }

    fun buttonIdFor(type: Int): Int = buttonIds[type]

    /**
     * Adds the Bluetooth meter button (type 2) unless it is already shown.
     */
    fun addButton() {
        if (findViewById<GpsNotificationView>(buttonIdFor(2)) != null) return
        val button = GpsNotificationView(context, buttonIdFor(2), buttonNormalSize, dpToPxRounded(childCount * 72), true)
        button.onNotificationListener = ReorderCallback(this, button)
        addView(button)
    }

    /**
     * Refreshes the Bluetooth meter button, if shown, with the GPS and meter connection states.
     */
    fun updateSensorState(gpsState: GpsState, bluetoothConnectionState: BluetoothConnectionState) {
        findViewById<GpsNotificationView>(buttonIdFor(2))?.apply {
            this.gpsState = gpsState
            this.bluetoothConnectionState = bluetoothConnectionState
            updateState(gpsState)
        }
    }

    /**
     * Shows the alert button of the type while its state is not ON, and removes it once it is ON.
     */
    fun updateButton(type: Int, state: GpsState) {
        val button = findViewById<AlertButton>(buttonIdFor(type))
        if (state == GpsState.ON) {
            if (button != null) {
                val relayout = ChildRelayout(this, button)
                // An open notification is closed first, then the icon scales out and the rest move up.
                if (button.showNotification) button.hideNotification(true) { ScaleOutAction(button, relayout).invoke() }
                else ScaleOutAction(button, relayout).invoke()
            }
        } else if (button == null) {
            val newButton = AlertButton(context, buttonIdFor(type), type, state, buttonNormalSize, dpToPxRounded(childCount * 72), true)
            newButton.onNotificationListener = ReorderCallback(this, newButton)
            addView(newButton)
        } else {
            button.updateState(state)
        }
    }

    companion object {
        @JvmStatic
        fun buttonsOf(barView: ButtonBarView): Sequence<AlertButton> = barView.children.filterIsInstance<AlertButton>()
    }
}
