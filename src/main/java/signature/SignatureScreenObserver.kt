/*
 * Renders TakeSignatureViewModel screen states onto the fragment's binding. Empty hides the whole
 * layout, and Success shows it and fills in the signed-by line, stored strokes and button labels.
 * Any other state leaves the view unchanged.
 */
package signature

import android.view.View
import app.core.TimeSync
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import java.text.SimpleDateFormat

class SignatureScreenObserver(private val fragment: SignatureFragment2) : (ScreenState) -> Unit {
    override fun invoke(st: ScreenState) {
        val f0 = fragment
        val state = st
        if (state is ScreenState.Empty) {
            val binding = f0.binding
            binding.root.visibility = View.GONE
        } else {
            if (state is ScreenState.Success<*>) {
                val vm = f0.sessionViewModel
                val booking = vm.booking
                // Read so that an uninitialized stop fails here
                val stop = vm.stop
                val passenger = vm.passenger
                val paths = vm.signaturePaths

                val res = f0.resources
                val binding = f0.binding
                binding.root.visibility = View.VISIBLE

                val name = passenger.name
                // The placeholder wins whenever the booking is a line job, even when the passenger
                // has a non-blank name. A null or blank name also gets the placeholder.
                val shownName = if (name == null || name.isBlank() || booking.isLineJob) {
                    res.getString(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.takeSignatureFragment_signature_unknownPassenger)
                } else {
                    passenger.name
                }
                val fmt = res.getString(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.takeSignatureFragment_dateFormat)
                // The pattern comes from resources and is formatted in the first configured
                // locale. The time is read anew on each Success, so a later Success shows a newer
                // timestamp.
                val sdf = SimpleDateFormat(fmt, res.configuration.locales[0])
                val timestamp = sdf.format(TimeSync.now())
                binding.signedByTextView.text = res.getString(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.takeSignatureFragment_signedByFormat, shownName, timestamp)

                // Clearing first stops a repeated Success from stacking the same strokes twice. A
                // null or empty list leaves whatever is already on the canvas, and invalidate()
                // makes the restored strokes appear.
                if (!paths.isNullOrEmpty()) {
                    val canvas = binding.signatureCanvasView
                    canvas.clearSignature()
                    canvas.paths.addAll(paths)
                    canvas.invalidate()
                }
                // Both labels are set again on every Success state.
                binding.confirmButtonsView.setPositiveText(
                    res.getString(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.takeSignatureFragment_confirmButton_positive)
                )
                binding.confirmButtonsView.setNegativeText(
                    res.getString(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.takeSignatureFragment_confirmButton_negative)
                )
            }
        }
    }
}
