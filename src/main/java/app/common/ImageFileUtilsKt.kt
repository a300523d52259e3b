/*
 * Reads an image file as Base64 text, or rewrites it in place as an upright JPEG whose longer side
 * is brought down to 800 pixels. The scaling is done in a series of small steps.
 */
package app.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.core.graphics.scale
import androidx.exifinterface.media.ExifInterface
import kotlin.io.encoding.Base64 as Base64Decoder
import java.io.File
import java.io.FileOutputStream

fun readFileAsBase64(imageFle: File): String {
    val imageData = imageFle.readBytes()
    // The whole file is loaded into memory and encoded with the standard padded alphabet.
    return Base64Decoder.Default.encode(imageData)
}

internal fun resizeAndRotateImage(imageFile: File) {
    // load image
    val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath) ?: return

    // assemble image
    var resultBitmap = bitmap

    // read orientation data into exif
    val exif = ExifInterface(imageFile.absolutePath)
    // The value defaults to 0 when the tag is missing; only the three rotate values below change
    // the bitmap.
    val orientation: Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)

    // apply rotation
    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> resultBitmap = resultBitmap.rotate(90)
        ExifInterface.ORIENTATION_ROTATE_180 -> resultBitmap = resultBitmap.rotate(180)
        ExifInterface.ORIENTATION_ROTATE_270 -> resultBitmap = resultBitmap.rotate(270)
    }

    val MAX_PHOTO_SIZE = 800
    val originalWidth: Int = resultBitmap.width
    val originalHeight: Int = resultBitmap.height
    val maxSize = originalWidth.coerceAtLeast(originalHeight)
    // A longer side of exactly 800 enters this branch but gives a ratio of 1.0, so nothing is
    // scaled; smaller images keep their size and are only re-encoded.
    if (MAX_PHOTO_SIZE <= maxSize) { // more than MAX_PHOTO_SIZE: scale
        val original = resultBitmap
        resultBitmap = Bitmap.createBitmap(original)
        if (resultBitmap != original) original.recycle()

        // compute precise scale ratio
        val sampleRatio: Double = maxSize.toDouble() / MAX_PHOTO_SIZE

        // subsample first (if required)
        if (sampleRatio != 1.0) {
            // Example: 4000x3000 gives a ratio of 5.0 and a step of about 1.38. The height goes
            // 2174, 1575, 1141, 826, and the last scale then lands on 800x600.
            var scale: Double = Math.pow(sampleRatio, 1.0.div(5.0))

            // scale down step by step until resulting image would be <= MAX_PHOTO_SIZE
            while (resultBitmap.height / scale > MAX_PHOTO_SIZE) {
                val infBitmap = resultBitmap.scale((resultBitmap.width / scale).toInt(), (resultBitmap.height / scale).toInt())
                resultBitmap.recycle()
                resultBitmap = infBitmap
            }

            // scale exactly to fit MAX_PHOTO_SIZE
            val preciseBitmap = resultBitmap
            resultBitmap = preciseBitmap.scale((originalWidth / sampleRatio).toInt(), (originalHeight / sampleRatio).toInt())

            original.recycle()
            preciseBitmap.recycle()
        }
    }

    // save to the file again
    val finalBitmap = resultBitmap
    var os: FileOutputStream? = null
    try {
        os = FileOutputStream(imageFile.absolutePath)
        // Overwrites the source file at quality 100 with pixels that are already upright.
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
    }
    finally {
        // The bitmap is recycled before the stream is flushed and closed; if opening the stream
        // throws, os stays null and only the bitmap is freed.
        finalBitmap.recycle()
        os?.flush()
        os?.close()
    }
}

/**
 * The bitmap turned clockwise by degrees.
 */
fun Bitmap.rotate(degrees: Int): Bitmap =
    Bitmap.createBitmap(this, 0, 0, width, height, Matrix().apply { postRotate(degrees.toFloat()) }, true)
