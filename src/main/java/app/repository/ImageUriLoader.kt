package app.repository

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logcompat.LogCompat

class ImageUriLoader : BaseRepository() {
    suspend fun loadImageUri(uri: Uri, mask: ByteArray): Uri? {
        return try {
            // Reading runs on the IO dispatcher; any Exception is logged and yields null rather
            // than propagating.
            withContext(Dispatchers.IO) { readImageUri(uri, mask) }
        } catch (e: Exception) {
            LogCompat.error(e)
            null
        }
    }
}
