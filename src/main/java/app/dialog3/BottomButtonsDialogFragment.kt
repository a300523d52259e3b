/*
 * Adds a bottom bar of positive and negative buttons to a scrollable dialog. The bar is bound when
 * the bottom layout is inflated, and both buttons are wired in onViewCreated. Subclasses supply
 * the positive action through getPositiveAction and may change the OK label through getOkText.
 * From API 30 window insets are applied directly. Older versions use a keyboard layout listener
 * that is attached while the fragment is resumed and detached on pause.
 */
package app.dialog3

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import app.common.BuildVersionUtils
import app.common.FragmentDestroyObserver
import app.common.KeyboardLayoutListener
import app.common.addGlobalLayoutListener
import app.common.removeGlobalLayoutListener
import app.common.setWindowFocus
import logging.LogMasker
import app.ui.inset.applyInsetsLegacy
import app.ui.inset.applyWindowInsets
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogBottomButtonsBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref

abstract class BottomButtonsDialogFragment : ScrollableDialogFragment() {

    private lateinit var bottomButtonsBinding: LayoutDialogBottomButtonsBinding
    private var lifecycleHelper: KeyboardLayoutListener? = null

    override fun getBottomLayoutId() = R.layout.layout__dialog_bottom_buttons

    override fun onBottomContentInflated(contentView: View) {
        // Holder for the binding, shared with the observer of the view lifecycle
        val bindingRef = Ref.ObjectRef<ViewBinding?>()
        // The holder is registered with the view lifecycle before it is filled, so the observer
        // refers to the same binding stored just below.
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var binding = bindingRef.element
        if (binding == null) {
            binding = FragmentViewBinder(LayoutDialogBottomButtonsBinding::class.java).bind(this, contentView)
            bindingRef.element = binding
        }
        bottomButtonsBinding = binding as LayoutDialogBottomButtonsBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (BuildVersionUtils.isApi30OrAbove()) {
            bottomButtonsBinding.buttons.applyWindowInsets()
        } else {
            // Only created below API 30, so onPause and onResume do nothing on newer versions.
            lifecycleHelper = KeyboardLayoutListener(this)
            bottomButtonsBinding.buttons.applyInsetsLegacy()
        }
        bottomButtonsBinding.buttons.apply {
            // Each button gets its label, icon and listener: SetupHandler (kind 0) and NegativeButtonSetup.
            setupPositiveButton(SetupHandler(this@BottomButtonsDialogFragment, 0))
            setupNegativeButton(NegativeButtonSetup(this@BottomButtonsDialogFragment))
        }
    }

    override fun onPause() {
        // Detached on every pause and re-attached in onResume, so it only listens while the
        // fragment is resumed.
        lifecycleHelper?.let { removeGlobalLayoutListener(it) }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleHelper?.let { addGlobalLayoutListener(it) }
    }

    override fun dismissDialog() {
        super.dismissDialog()
        view?.setWindowFocus(8)
    }

    open fun getOkText(): String = getString(R.string.common_ok)

    protected abstract fun getPositiveAction(): (BaseDialogFragment.() -> Unit)?

    class PositiveButtonListener(
        private val fragment: BottomButtonsDialogFragment
    ) : DebouncedClickListener() {
        // A null action makes the click do nothing; otherwise the action runs with this fragment
        // as its receiver.
        override fun onDebouncedClick(v: View) { fragment.getPositiveAction()?.invoke(fragment) }
    }

    class NegativeButtonListener(
        private val fragment: BottomButtonsDialogFragment
    ) : DebouncedClickListener() {

        override fun onDebouncedClick(v: View) {
            LogMasker.log("Click negative button", null)
            val args = fragment.arguments
            // When the caller passed a REQUEST_KEY, it is told of the cancel through a fragment
            // result holding REQUEST_RESULT 0, sent before the dialog closes.
            if (args != null && args.containsKey("REQUEST_KEY")) {
                val requestKey = args.getString("REQUEST_KEY")!!
                fragment.setFragmentResult(requestKey, bundleOf("REQUEST_RESULT" to 0))
            }
            fragment.dismissDialog()
        }
    }
}
