/*
 * Shows a decline-reason dialog that adds a free-text field for a custom reason to the base reason
 * list. newInstance packs the booking id, the DECLINE type and a request key into arguments, and
 * ViewModelInitializer reads these to build the view model. When a Success state brings a custom
 * reason, an edit field is inflated just below the content layout. Clicking a reason shows or
 * hides that field and moves window focus to match. Focus is dropped on pause and restored after a
 * short delay on resume while the field is visible.
 */
package app.reasondialog

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.common.setWindowFocus
import app.dialog3.BaseDialogFragment
import app.util.orFalse
import app.ui.inset.ViewUtils
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Reason
import com.telsaria.taxi.mobile.driver.db.data.Reason.Companion.custom
import com.telsaria.taxi.mobile.driver.ui.views.CustomEditText
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.Logger
import mock.location.dialog.PositiveClickHandler
import java.util.UUID

class SelectDeclineReasonDialogFragment : SelectReasonFragment() {
    companion object Factory {
        /**
         * These keys must match the ones ViewModelInitializer reads; the UUID and the enum are
         * stored as serializable values.
         */
        fun newInstance(bookingId: UUID, requestKey: String): SelectDeclineReasonDialogFragment {
            return SelectDeclineReasonDialogFragment().apply {
                arguments = bundleOf(
                    "ARG_BOOKING_ID" to bookingId,
                    "ARG_REASONS_TYPE" to Reason.Type.DECLINE,
                    "REQUEST_KEY" to requestKey
                )
            }.also {
                Logger.debug("Show SelectDeclineReasonDialog: bookingId = $bookingId")
            }
        }
    }

    override fun getTitleText(): String
        = getString(R.string.selectDeclineReasonDialog_title)

    override fun getMessage(): CharSequence
        = getString(R.string.selectDeclineReasonDialog_msg)

    override fun getNegativeAction(): (BaseDialogFragment) -> Unit
        = { dismiss() }

    override fun getPositiveAction(): (BaseDialogFragment) -> Unit = PositiveClickHandler()

    override fun createReasonClickHandler(reason: Reason): (v: View) -> Unit =
        { v: View ->
            val customEditText = customReasonView
            customEditText?.run {
                // A custom reason shows and focuses the field only when it is hidden, so repeated
                // clicks don't refocus it.
                if (reason.custom) {
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                        requestFocus()

                        setWindowFocus(if (visibility == View.VISIBLE) View.VISIBLE else View.GONE)
                    }
                } else {
                    // Any other reason hides the field and releases window focus, but only if the
                    // field was showing.
                    if (visibility == View.VISIBLE) {
                        visibility = View.GONE
                        setWindowFocus(if (visibility == View.VISIBLE) View.VISIBLE else View.GONE)
                    }
                }
            }

            super.createReasonClickHandler(reason).invoke(v)
        }

    /**
     * Looked up on each access, because the field exists only after a Success state with a custom
     * reason; until then it is null.
     */
    private val customReasonView: CustomEditText?
        get() = baseBinding.contentContainer.findViewById<CustomEditText>(R.id.customReasonEditText)

    override fun onScreenState(screenState: ScreenState) {
        super.onScreenState(screenState)
        // Runs after the base handling; only Success states can add the field.
        if (screenState is ScreenState.Success<*>) {
            viewModel.reasons?.let { reasons ->
                reasons.firstOrNull { it.custom }?.let { customReason ->
                    baseBinding.contentContainer.run {
                        // Lets the container animate the field appearing and disappearing when its
                        // visibility toggles.
                        layoutTransition = LayoutTransition()
                        val customReasonView =
                            layoutInflater.inflate(
                                R.layout.layout__custom_decline_reason,
                                this,
                                false
                            )
                        // Inserted right after contentLayout; scrollableBinding must be non-null
                        // here, or the call throws.
                        addView(
                            customReasonView,
                            indexOfChild(scrollableBinding!!.contentLayout) + 1,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                    // This resolves to the findViewById property, because the local of the same
                    // name lives only inside the block above.
                    customReasonView?.apply {
                        text = customReason.text

                        // The field starts visible only when the current selection is custom; a
                        // null selection gives GONE.
                        visibility =
                                if (viewModel.selectedReason?.custom.orFalse()) View.VISIBLE else View.GONE

                        // Each edit to the field goes to a ReasonTextWatcher built for the custom
                        // reason.
                        editText.addTextChangedListener(ReasonTextWatcher(customReason))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (customReasonView?.visibility == View.VISIBLE).orFalse().let { customBefore ->
            if (customBefore) {
                customReasonView?.let {
                    // Focus is regained 300 ms after resume, and only when the field is showing.
                    it.postDelayed({
                        it.setWindowFocus(View.VISIBLE)
                    }, 300L)
                }
            }
        }
    }

    override fun onPause() {
        // Drops window focus before pausing; onResume takes it back if the field is still visible.
        customReasonView?.let {
            it.setWindowFocus(View.GONE)
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseBinding.contentContainer.apply {
            ViewUtils.applyInsets(this)
        }
    }
}
