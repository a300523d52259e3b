package images

import android.graphics.drawable.Drawable
import android.util.Base64
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import providers.ComponentHolder
import java.io.File

/**
 * Images the server sends as base64 text (meeting board logos, profile photos), kept as files in
 * the app's files directory under a name of the caller's choosing, and loaded into views by Glide.
 */
object ImageFiles {

    /**
     * The file named [fileName], written from the base64 [data] when it does not exist yet; null
     * when the data cannot be decoded.
     */
    @JvmStatic
    fun getImageFile(fileName: String, data: String): File? {
        val directory = File(ComponentHolder.getComponent().filesDir, "images")
        val file = File(directory, fileName)
        if (!file.exists()) {
            val bytes = try {
                Base64.decode(data, Base64.DEFAULT)
            } catch (e: IllegalArgumentException) {
                return null
            }
            directory.mkdirs()
            file.writeBytes(bytes)
        }
        return file
    }

    /** A Glide request for the image file at [path], bound to [view]'s lifecycle. */
    @JvmStatic
    fun loadImage(view: ImageView, path: String): RequestBuilder<Drawable> =
        Glide.with(view).load(File(path))
}
