/*
 * Wraps one RFCOMM Bluetooth socket to a device. connect opens it, readIncomingData polls it and
 * republishes chunks as a flow, write sends bytes, and close tears it down. Reads and writes do
 * nothing until connect succeeds, since the streams stay null until then, and close resets them to
 * null.
 */
package app.lazy2

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

class BluetoothPort(
    val device: BluetoothDevice,
    private val uuid: UUID?,
) : Closeable {
    companion object {
        val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }

    private var socket: BluetoothSocket? = null
    var inputStream: InputStream? = null
        private set
    var outputStream: OutputStream? = null
        private set

    /**
     * Strumień przesyłany na zewnątrz
     */
    private val incoming = MutableSharedFlow<ByteArray>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )
    val incomingFlow: SharedFlow<ByteArray> = incoming.asSharedFlow()

    /**
     * Ustala połączenie.
     */
    @SuppressLint("MissingPermission")
    suspend fun connect(): Boolean {
        return withContext(Dispatchers.IO) {
            // Falls back to SPP_UUID when no uuid was given.
            val newSocket = device.createRfcommSocketToServiceRecord(uuid ?: SPP_UUID)
            try {
                newSocket.connect()
            } catch (e: IOException) {
                // A failed connect closes the new socket and rethrows, so no fields are set and no
                // half-open socket is kept.
                try { newSocket.close() } catch (closeError: IOException) {}
                throw e
            }
            socket = newSocket
            inputStream = newSocket.inputStream
            outputStream = newSocket.outputStream
            true
        }
    }

    /**
     * Reads the socket until it closes or the caller is cancelled, handing each chunk read to
     * incomingFlow. It reads only what is already there and otherwise waits a little, so
     * cancelling it never waits for the meter's next byte.
     */
    suspend fun readIncomingData() = withContext(Dispatchers.IO) {
        val input = inputStream ?: return@withContext
        val buffer = ByteArray(1024)
        while (isActive) {
            val available = input.available()
            if (available > 0) {
                // Reads at most the buffer size, so 3000 available bytes arrive as chunks of up to
                // 1024.
                val count = input.read(buffer, 0, minOf(available, buffer.size))
                if (count < 0) break
                // Copies only the bytes read, because the buffer is reused on the next pass while
                // collectors may still hold the emitted array.
                incoming.emit(buffer.copyOf(count))
            } else {
                delay(10)
            }
        }
    }

    suspend fun write(bytes: ByteArray) {
        coroutineScope {
            // coroutineScope waits for the launched write, so this returns only after it finishes
            // and rethrows its failure.
            launch(Dispatchers.IO) { outputStream?.write(bytes) }
        }
    }

    override fun close() {
        // Close errors are ignored, but the fields are always cleared so a later connect starts
        // fresh.
        try { socket?.close() } catch (e: IOException) {} finally {
            socket = null
            inputStream = null
            outputStream = null
        }
    }
}
