/*
 * Dialog base that shows one radio row per reason, or a plain message when there are none.
 * onViewCreated observes the view model's state, and each Success outlines the content and
 * rebuilds the rows from viewModel.reasons, checking the one equal to selectedReason. The binding
 * set in onScrollableContentInflated is read by both display paths, so it must exist before the
 * first state arrives.
 */
package app.reasondialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import app.common.FragmentDestroyObserver
import app.dialog3.MessageDialog
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogSelectReasonBinding
import com.telsaria.taxi.mobile.driver.db.data.Reason
import com.telsaria.taxi.mobile.driver.db.data.Reason.Companion.custom
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.SelectReasonDataViewModel
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsRadioButton
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref

abstract class SelectReasonFragment : MessageDialog() {

    val viewModel: SelectReasonDataViewModel by viewModels { viewModelFactory }

    /** Builds the view model for the booking and reason type in the arguments (ViewModelInitializer kind 0). */
    val viewModelFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            // create does not look at modelClass; it returns the initializer's result cast to T
            // unchecked.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ViewModelInitializer(this@SelectReasonFragment, 0).invoke() as T
        }
    lateinit var binding: LayoutDialogSelectReasonBinding

    fun showReasons() {
        // Null or empty reasons fall through to the message text from getMessage(), so this path
        // never shows an empty list.
        if (!viewModel.reasons.isNullOrEmpty()) {
            (view?.findViewById(R.id.messageTextView) as TextView?)?.isVisible = false

            binding.reasonsLayout.isVisible = true

            // Each call clears reasonsLayout and then appends one row per reason.
            binding.reasonsLayout.removeAllViews()
            viewModel.reasons?.forEach { reason ->

                val reasonView = layoutInflater.inflate(
                    R.layout.layout__item_reason,
                    binding.reasonsLayout,
                    false
                ) as SettingsRadioButton

                // Custom reasons show the shared localized label rather than their own name.
                reasonView.text = if (reason.custom) {
                    getString(R.string.selectDeclineReasonDialog_customReason)
                } else reason.name

                // Compared with ==, so Reason's equals decides the checked row, and a rebuild
                // keeps the current selection marked.
                reasonView.isChecked = reason == viewModel.selectedReason
                // Each row gets its own handler from the open factory below, so subclasses can
                // change what a click does.
                reasonView.setOnClickListener(createReasonClickHandler(reason))
                binding.reasonsLayout.addView(reasonView)
            }
            return
        }
        showMessage(getMessage().toString())
    }

    fun showMessage(message: String) {
        val messageView = view?.findViewById(R.id.messageTextView) as TextView?
        messageView?.text = message
        messageView?.isVisible = true
        binding.reasonsLayout.isVisible = false
    }

    open fun createReasonClickHandler(reason: Reason): (View) -> Unit {
        return RadioReasonSelectListener(this, reason)
    }

    open fun onScreenState(screenState: ScreenState) {
        // Only Success changes the view (the base dialog has no progress bar for Loading); any other state leaves it as it is.
        when (screenState) {
            is ScreenState.Loading -> {
            }
            is ScreenState.Success<*> -> {
                applyContentOutline()
                showReasons()
            }
            else -> {}
        }
    }

    /**
     * Final, since the binding built from this layout is always LayoutDialogSelectReasonBinding.
     */
    final override fun getScrollableContentLayoutId(): Int {
        return R.layout.layout__dialog_select_reason
    }

    final override fun onScrollableContentInflated(view: View) {
        // A fresh reference shared with the destroy observer; the bound view is stored in it
        // before being cast into binding.
        val bindingRef = Ref.ObjectRef<ViewBinding?>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var viewBinding = bindingRef.element
        if (viewBinding == null) {
            viewBinding = FragmentViewBinder(LayoutDialogSelectReasonBinding::class.java).bind(this, view)
            bindingRef.element = viewBinding
        }
        binding = viewBinding as LayoutDialogSelectReasonBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner rather than the fragment, so state callbacks follow the
        // view's lifetime, not the fragment's.
        viewModel.state.observe(viewLifecycleOwner, ::onScreenState)
    }
}
