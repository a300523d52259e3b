/*
 * Handles the save click on the signature screen. When the canvas holds any path count other than
 * exactly one, including zero, it marks the signature ready and stores its paths in both view
 * models. It then writes a JPEG with a white background, cropped to the stroke bounds, into the
 * session view model's signature file. The parent fragment is notified through
 * ResumeListener.onDone whether or not anything was saved.
 */
package signature

import logging.LogMasker
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.ui.list.ResumeListener
import providers.AppContext
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.io.FileOutputStream
import java.io.IOException

class SignatureSaver(val fragment: SignatureFragment2) : (View) -> Unit {
    override fun invoke(view: View) {
        // A single stroke is not treated as a signature
        val signCanvasView = fragment.binding.signatureCanvasView
            .takeIf { it.paths.size != 1 }

        if (signCanvasView != null) {
            signCanvasView.signatureReady = true
            val signature = signCanvasView.signature
            fragment.sessionViewModel.signaturePaths = signature
            fragment.signatureViewModel.signaturePaths = signature
            val viewModel = fragment.sessionViewModel
            val width = signCanvasView.width
            val height = signCanvasView.height
            val config = Bitmap.Config.ARGB_8888
            // This full-size render of the view is only an intermediate and is recycled right
            // after cropping.
            val bitmap = Bitmap.createBitmap(width, height, config)
            signCanvasView.draw(Canvas(bitmap))
            val pathBounds = signCanvasView.getPathBounds()
            val left = pathBounds.left
            val top = pathBounds.top
            // The crop rectangle comes from the path bounds, and fractional edges are truncated by
            // toInt(). For example, bounds of left 10.7, top 20, right 110.7 and bottom 70 give a
            // 100×50 bitmap starting at (10, 20).
            val cropped = Bitmap.createBitmap(
                bitmap, left.toInt(), top.toInt(), (pathBounds.right - left)
                    .toInt(), (pathBounds.bottom - top).toInt()
            )
            bitmap.recycle()
            // If the cropped bitmap reports no config, ARGB_8888 is used instead.
            val result = Bitmap.createBitmap(cropped.width, cropped.height, cropped.config ?: config)
            val canvas = Canvas(result)
            // JPEG stores no alpha, so the white fill gives transparent areas a defined
            // background.
            canvas.drawColor(AppContext.get().getColor(R.color.white))
            canvas.drawBitmap(cropped, 0.0f, 0.0f, null)
            cropped.recycle()
            try {
                FileOutputStream(viewModel.signatureFile).use {
                    result.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
            } catch (e: IOException) {
                // Write failures are logged and not rethrown, so the onDone notification below
                // still runs.
                LogMasker.logError(e.toString())
            } finally {
                // The bitmap is recycled in finally so that it is released whether or not the
                // write succeeded.
                result.recycle()
            }
        }
        (fragment.parentFragment as? ResumeListener)?.onDone()
    }
}
