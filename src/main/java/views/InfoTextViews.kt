package views

import android.widget.TextView

/**
 * An info line the driver may need to pass on, such as the device id: its text can be selected
 * and copied.
 */
fun TextView.setupInfoText() {
    setTextIsSelectable(true)
}
