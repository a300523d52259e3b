/*
 * Reacts to a value by caseIndex: case 0 renders the QR payment fragment's screen state, and any
 * other index copies the LayoutUtils value with target as its item set.
 */
package app.dialog2

import android.graphics.Bitmap
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import metadata.PostRunnable
import vo.LayoutUtils

class ScreenStateObserver(val target: Any, val caseIndex: Int) :
    (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val fragment = target as QrCodePaymentFragment
                when (val screenState = value as ScreenState) {
                    is ScreenState.Success<*> -> {
                        // Success data is expected as a (bitmap, price text) pair; any other shape
                        // fails the cast.
                        val (bitmap, price) = screenState.data as Pair<Bitmap, String>
                        fragment.binding.run {
                            qrCodeImageView.setImageBitmap(bitmap)
                            totalPriceTextView.text = price
                        }
                    }
                    is ScreenState.Empty -> {
                        fragment.viewModel.changeStatus(JobStatus.FINISHED, false)
                        // The follow-up is posted to run after the current message, once the
                        // status change has been requested; states other than success and empty
                        // are ignored.
                        fragment.binding.rootView.post(PostRunnable(fragment, 1))
                    }
                    else -> {}
                }
                Unit
            }
            else -> (value as LayoutUtils).copy(items = target as Set<LayoutUtils.ItemData>)
        }
    }
}
