package app.text2

/**
 * The link to the Bluetooth taximeter, as the poll repository reports it.
 */
enum class BluetoothConnectionState {
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED
}
