/*
 * Builds and refreshes a pushed notification beside an AlertButton that reports Bluetooth
 * availability and connection, driven by two mutable fields, gpsState and
 * bluetoothConnectionState. createNotificationView inflates a start- or end-anchored layout and
 * fills its tint, background shape, title, message and action button. updateState later retints
 * the button and, when showNotification is set, rewrites the same child views in place by id. Both
 * methods read the fields, so callers set gpsState and bluetoothConnectionState before calling
 * either. The action button enables Bluetooth when the state is OFF, restarts the service jobs
 * when NOT_CONNECTED, and otherwise just hides the notification.
 */
package app.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import app.common.getFormattedString
import app.location.GpsState
import app.text2.BluetoothConnectionState
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker

/**
 * Passes the constructor's notificationType straight to the base, fixes the third base argument at
 * 2 and the initial state at OFF, and sends showNotification both to the base and into startSide.
 */
@SuppressLint("ViewConstructor")
class GpsNotificationView(
    context: Context,
    notificationType: Int,
    notificationDisplayTime: Int,
    GPSChangeEvent: Int,
    showNotification: Boolean
) : AlertButton(context, notificationType, 2, GpsState.OFF, notificationDisplayTime, GPSChangeEvent, showNotification) {

    /**
     * Always 2, shadowing the constructor parameter of the same name, which only reaches the base
     * constructor; every getTitle and getMessage call made in this class passes this value, so
     * getTitle takes its Bluetooth branch.
     */
    private val notificationType: Int = 2

    /**
     * Read directly by getBackgroundColor and createNotificationView, so it must be current before
     * either runs; updateState's button tint also comes from this field, not from its state
     * argument.
     */
    var gpsState: GpsState = app.location.GpsState.OFF

    /**
     * Consulted only when the GPS state is not OFF.
     */
    var bluetoothConnectionState: BluetoothConnectionState = app.text2.BluetoothConnectionState.NOT_CONNECTED

    /**
     * Captured once from the constructor's showNotification; it selects start versus end layout
     * and background shapes for the lifetime of the view.
     */
    private val startSide: Boolean = showNotification

    /**
     * Returns the connected color only for GPS ON with CONNECTED; for example, ON with CONNECTING,
     * or any GPS state other than ON, falls back to the off color.
     */
    @ColorRes
    private fun getBackgroundColor(): Int {
        return when (gpsState) {
            app.location.GpsState.OFF -> {
                R.color.map_bluetooth_alert_button_off_color
            }
            app.location.GpsState.ON -> {
                when (bluetoothConnectionState) {
                    app.text2.BluetoothConnectionState.NOT_CONNECTED -> {
                        R.color.map_bluetooth_alert_button_off_color
                    }
                    BluetoothConnectionState.CONNECTING -> {
                        R.color.map_bluetooth_alert_button_off_color
                    }
                    app.text2.BluetoothConnectionState.CONNECTED -> {
                        R.color.map_bluetooth_alert_button_connected_color
                    }
                }
            }
            else -> {
                R.color.map_bluetooth_alert_button_off_color
            }
        }
    }

    /**
     * Builds a fresh notification view on each call, configured from the current fields; the view
     * is returned unattached because inflate gets a null root.
     */
    override fun createNotificationView(): View {
        val notificationPushedView: View =
            inflate(
                context, if (startSide) {
                    R.layout.layout__alert_button_notification_start
                } else {
                    R.layout.layout__alert_button_notification_end
                },
                null
            )
        // Tagged with the base's notificationLayoutId so that it can be found by that id later.
        notificationPushedView.id = notificationLayoutId
        // Tapping the notification body outside the action button logs the event and hides the
        // notification.
        notificationPushedView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                LogMasker.log("Notification layout click: closing", null)
                this@GpsNotificationView.hideNotification()
            }
        })

        notificationPushedView.findViewById<ImageView>(
            R.id.gpsNotificationLayout_bgImageView
        ).apply {
            // Uses the same color rule as the button tint in updateState, so the bubble and the
            // button match.
            imageTintList =
                ColorStateList.valueOf(context.getColor(getBackgroundColor()))
        }

        // fill background layout
        notificationPushedView.findViewById<LinearLayout>(
            R.id.gpsNotificationLayout_bgLayout
        ).apply {
            // OFF gives the off shape; otherwise only CONNECTED gives the available shape.
            // Example: startSide true, ON and CONNECTING yields
            // shape__alert_button_notification_off_start_bg.
            val backgroundRes = if (startSide) {
                if (gpsState == GpsState.OFF) {
                    R.drawable.shape__alert_button_notification_off_start_bg
                } else {
                    if (bluetoothConnectionState == BluetoothConnectionState.CONNECTED) {
                        R.drawable.shape__alert_button_notification_available_start_bg
                    } else {
                        R.drawable.shape__alert_button_notification_off_start_bg
                    }
                }
            } else {
                if (gpsState == GpsState.OFF) {
                    R.drawable.shape__alert_button_notification_off_end_bg
                } else {
                    if (bluetoothConnectionState == BluetoothConnectionState.CONNECTED) {
                        R.drawable.shape__alert_button_notification_available_end_bg
                    } else {
                        R.drawable.shape__alert_button_notification_off_end_bg
                    }
                }
            }
            this.setBackgroundResource(backgroundRes)
        }

        // fill text layout
        notificationPushedView.findViewById<TextView>(
            R.id.gpsNotificationLayout_titleTextView
        ).apply {
            // notificationType here is the fixed 2, so the Bluetooth titles are used; the state
            // comes from the gpsState field.
            text = getTitle(notificationType, gpsState)
        }
        notificationPushedView.findViewById<TextView>(
            R.id.gpsNotificationLayout_messageTextView
        ).apply {
            text = getMessage(notificationType, gpsState)
        }

        // fill button
        when (gpsState) {
            // GPS OFF maps to the Bluetooth-disabled button, whose click requests enabling
            // Bluetooth regardless of bluetoothConnectionState.
            app.location.GpsState.OFF -> {
                notificationPushedView.findViewById<AppCompatButton>(R.id.gpsNotificationLayout_button)
                    .apply {
                        text = getFormattedString(R.string.mainFragment_bluetoothDisableButtonTitle)
                        setOnClickListener(EnableBluetoothClickListener())
                    }
            }
            else -> {
                notificationPushedView.findViewById<AppCompatButton>(R.id.gpsNotificationLayout_button)
                    .apply {
                        when (bluetoothConnectionState) {
                            app.text2.BluetoothConnectionState.NOT_CONNECTED -> {
                                text = getFormattedString(
                                    R.string.mainFragment_quanetroNotConnectedButtonTitle
                                )
                                // When not connected, the click restarts the foreground service's
                                // jobs instead of closing the notification.
                                setOnClickListener(ConnectServiceClickListener())
                            }
                            // CONNECTING reuses the connected button title, and its click only
                            // hides the notification.
                            BluetoothConnectionState.CONNECTING -> {
                                text =
                                    getFormattedString(R.string.mainFragment_quanetroConnectedButtonTitle)
                                setOnClickListener(object : DebouncedClickListener() {
                                    override fun onDebouncedClick(view: View) {
                                        this@GpsNotificationView.hideNotification()
                                    }
                                })
                            }
                            BluetoothConnectionState.CONNECTED -> {
                                text =
                                    getFormattedString(R.string.mainFragment_quanetroConnectedButtonTitle)
                                setOnClickListener(object : DebouncedClickListener() {
                                    override fun onDebouncedClick(view: View) {
                                        this@GpsNotificationView.hideNotification()
                                    }
                                })
                            }
                        }
                    }
            }
        }
        return notificationPushedView
    }

    /**
     * Only type 2 gets the Bluetooth device icon; every other type defers to the base.
     */
    @DrawableRes
    override fun getIconForType(notificationType: Int): Int {
        return if (notificationType == 2) {
            R.drawable.ic_bluetooth_device
        } else {
            super.getIconForType(notificationType)
        }
    }

    /**
     * Unlike getBackgroundColor, this ignores bluetoothConnectionState: any state other than OFF
     * returns the connected color, for example ON with NOT_CONNECTED.
     */
    @ColorRes
    override fun getColorForState(state: GpsState): Int {
        return when (state) {
            GpsState.OFF -> {
                R.color.map_bluetooth_alert_button_off_color
            }
            else -> {
                R.color.map_bluetooth_alert_button_connected_color
            }
        }
    }

    /**
     * The notificationType argument is not used; the text depends on state and the
     * bluetoothConnectionState field. For example, ON with CONNECTING gives the connecting
     * message, and any state other than OFF or ON gives the disabled message.
     */
    override fun getMessage(notificationType: Int, state: GpsState): String {
        return when (state) {
            app.location.GpsState.OFF -> {
                getFormattedString(R.string.mainFragment_bluetoothDisabledMessage)
            }
            app.location.GpsState.ON -> {
                when (bluetoothConnectionState) {
                    app.text2.BluetoothConnectionState.NOT_CONNECTED -> {
                        getFormattedString(R.string.mainFragment_quanetroNotConnectedMessage)
                    }
                    BluetoothConnectionState.CONNECTING -> {
                        getFormattedString(R.string.mainFragment_quanetroConnectingMessage)
                    }
                    app.text2.BluetoothConnectionState.CONNECTED -> {
                        getFormattedString(R.string.mainFragment_quanetroConnectedMessage)
                    }
                }
            }
            else -> {
                getFormattedString(R.string.mainFragment_bluetoothDisabledMessage)
            }
        }
    }

    /**
     * Handles type 2 itself with the same state split as getMessage; any other type is delegated
     * to the base title.
     */
    override fun getTitle(notificationType: Int, state: GpsState): String {
        return when (notificationType) {
            2 -> {
                when (state) {
                    app.location.GpsState.OFF -> {
                        getFormattedString(R.string.mainFragment_bluetoothDisabledTitle)
                    }
                    app.location.GpsState.ON -> {
                        when (bluetoothConnectionState) {
                            app.text2.BluetoothConnectionState.NOT_CONNECTED -> {
                                getFormattedString(R.string.mainFragment_quanetroNotConnectedTitle)
                            }
                            BluetoothConnectionState.CONNECTING -> {
                                getFormattedString(R.string.mainFragment_quanetroCoonectingTitle)
                            }
                            app.text2.BluetoothConnectionState.CONNECTED -> {
                                getFormattedString(R.string.mainFragment_quanetroConnectedTitle)
                            }
                        }
                    }
                    else -> {
                        getFormattedString(R.string.mainFragment_bluetoothDisabledTitle)
                    }
                }
            }
            else -> super.getTitle(notificationType, state)
        }
    }

    /**
     * The button tint always follows getBackgroundColor, which reads the gpsState field, while the
     * shape, texts and action below follow the state argument, so the two can disagree if gpsState
     * was not updated first. When showNotification is false, only the tint changes.
     */
    override fun updateState(state: GpsState) {
        button.backgroundTintList = ColorStateList.valueOf(context.getColor(getBackgroundColor()))
        if (showNotification) {
            // Each lookup uses ?., so any child that cannot be found is skipped instead of
            // failing.
            findViewById<ImageView>(R.id.gpsNotificationLayout_bgImageView)
                ?.apply {
                    imageTintList =
                        ColorStateList.valueOf(context.getColor(getBackgroundColor()))
                }

            findViewById<LinearLayout>(R.id.gpsNotificationLayout_bgLayout)
                ?.apply {
                    val backgroundRes = if (startSide) {
                        // Same shape rule as in createNotificationView, but keyed on the state
                        // argument instead of the gpsState field.
                        if (state == app.location.GpsState.OFF) {
                            R.drawable.shape__alert_button_notification_off_start_bg
                        } else {
                            if (bluetoothConnectionState == app.text2.BluetoothConnectionState.CONNECTED) {
                                R.drawable.shape__alert_button_notification_available_start_bg
                            } else {
                                R.drawable.shape__alert_button_notification_off_start_bg
                            }
                        }
                    } else {
                        if (state == app.location.GpsState.OFF) {
                            R.drawable.shape__alert_button_notification_off_end_bg
                        } else {
                            if (bluetoothConnectionState == app.text2.BluetoothConnectionState.CONNECTED) {
                                R.drawable.shape__alert_button_notification_available_end_bg
                            } else {
                                R.drawable.shape__alert_button_notification_off_end_bg
                            }
                        }
                    }
                    this.setBackgroundResource(backgroundRes)
                }

            findViewById<TextView>(R.id.gpsNotificationLayout_titleTextView)
                ?.apply {
                    text = getTitle(
                        notificationType,
                        state
                    )
                }
            findViewById<TextView>(R.id.gpsNotificationLayout_messageTextView)
                ?.apply {
                    text = getMessage(notificationType, state)
                }
            // Rebinds the action button's text and click handler to match the new states,
            // replacing whatever createNotificationView set.
            when (state) {
                app.location.GpsState.OFF -> {
                    findViewById<AppCompatButton>(R.id.gpsNotificationLayout_button)
                        ?.apply {
                            text =
                                getFormattedString(R.string.mainFragment_bluetoothDisableButtonTitle)
                            setOnClickListener(BluetoothEnableClick())
                        }
                }
                else -> {
                    when (bluetoothConnectionState) {
                        app.text2.BluetoothConnectionState.NOT_CONNECTED -> {
                            findViewById<AppCompatButton>(R.id.gpsNotificationLayout_button)
                                ?.apply {
                                    text = getFormattedString(
                                        R.string.mainFragment_quanetroNotConnectedButtonTitle
                                    )
                                    setOnClickListener(ServiceStartClick())
                                }
                        }
                        BluetoothConnectionState.CONNECTING -> {
                            findViewById<AppCompatButton>(R.id.gpsNotificationLayout_button)
                                ?.apply {
                                    text =
                                        getFormattedString(R.string.mainFragment_quanetroConnectedButtonTitle)
                                    // Here a plain lambda listener hides the notification, without
                                    // the debounced wrapper used in createNotificationView.
                                    setOnClickListener { this@GpsNotificationView.hideNotification() }
                                }
                        }
                        app.text2.BluetoothConnectionState.CONNECTED -> {
                            findViewById<AppCompatButton>(R.id.gpsNotificationLayout_button)
                                ?.apply {
                                    text =
                                        getFormattedString(R.string.mainFragment_quanetroConnectedButtonTitle)
                                    setOnClickListener { this@GpsNotificationView.hideNotification() }
                                }
                        }
                    }
                }
            }
        }
    }
}
