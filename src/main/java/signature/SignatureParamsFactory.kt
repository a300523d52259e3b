/*
 * Builds the session TakeSignatureViewModel from the fragment's container model, carrying over
 * job, stop, passenger, paths and file.
 */
package signature

import android.graphics.Path
import gallenix.TakeSignatureViewModel

class SignatureParamsFactory(private val fragment: SignatureFragment2) : Function0<TakeSignatureViewModel> {
    override fun invoke(): TakeSignatureViewModel {
        val c = fragment.signatureViewModel
        val bookingId = c.jobId
        val stopId = c.stopId
        val passenger = c.passenger
        // A null path list stays null; otherwise the session model gets its own cloned list.
        val paths = c.signaturePaths?.clone() as ArrayList<Path>?
        val file = c.signatureFile
        return TakeSignatureViewModel(bookingId, stopId, passenger, paths, file)
    }
}
