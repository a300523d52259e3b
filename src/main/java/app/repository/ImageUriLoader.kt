/*
 * Writes a byte array into the content at a URI on the IO dispatcher. It returns that same URI
 * when the write finishes, and null when no output stream opens or any exception is thrown, which
 * is logged first.
 */
package app.repository

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logcompat.LogCompat
import providers.AppContext

class ImageUriLoader : BaseRepository() {
    suspend fun loadImageUri(uri: Uri, mask: ByteArray): Uri? {
        return try {
            withContext(Dispatchers.IO) { readImageUri(uri, mask) }
        } catch (e: Exception) {
            LogCompat.error(e)
            null
        }
    }

    /**
     * Writes [bytes] to the document at [uri]; null when no stream opens for it.
     */
    private fun readImageUri(uri: Uri, bytes: ByteArray): Uri? =
        AppContext.instance.contentResolver.openOutputStream(uri)?.use { stream ->
            stream.write(bytes)
            uri
        }
}
