/*
 * Opens and closes a plain TCP socket to the current server's host on the IO dispatcher; any
 * failure, including a malformed URL or a timeout, gives false.
 */
package app.common

import app.core.AppPrefs
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Whether the current server (AppPrefs.ServerUrls) accepts a connection within five seconds.
 */
suspend fun hasServerConnection(): Boolean = withContext(Dispatchers.IO) {
    try {
        val uri = URI(AppPrefs.ServerUrls.getCurrentServerUrl())
        // With no explicit port, http uses 80 and any other scheme 443.
        val port = if (uri.port != -1) uri.port else if (uri.scheme == "http") 80 else 443
        Socket().use { it.connect(InetSocketAddress(uri.host, port), 5000) }
        true
    } catch (e: Exception) {
        false
    }
}
