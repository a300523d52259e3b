/*
 * A view that acts as its own lifecycle owner and view model store owner, so a PriteLorViewModel
 * can be scoped to the widget itself. Construction inflates and styles the layout the same way the
 * message widget does, and wires the negative button to ClickHandler, which reads viewModel on
 * each click. The lifecycle starts at INITIALIZED, moves to RESUMED on attach and to DESTROYED on
 * detach, and the store is cleared at detach. viewModel stays null until something assigns it.
 */
package app.overlay.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.common.dpToPxRounded
import app.pritelor.PriteLorViewModel
import com.telsaria.taxi.mobile.driver.databinding.LayoutPriteLorWidgetViewBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker

class PriteLorWidgetView(context: Context) : ConstraintLayout(context, null, 0), ViewModelStoreOwner, LifecycleOwner {

    val binding: LayoutPriteLorWidgetViewBinding

    override val viewModelStore: ViewModelStore = ViewModelStore()

    /**
     * Created on first access; init and the lifecycle getter both go through this single instance.
     */
    private val registry by lazy { LifecycleRegistry(this) }
    override val lifecycle: LifecycleRegistry get() = registry

    /**
     * While this is null, clicks on the negative button do nothing.
     */
    var viewModel: PriteLorViewModel? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout__relate_to_area_widget_view, this)
        binding = LayoutPriteLorWidgetViewBinding.bind(this)

        LogMasker.logWarning("PriteLorMessageWidgetView: init")

        binding.apply {
            val view: View = root
            view.setBackgroundResource(R.drawable.shape__message_widget)

            val paddingPx = 16.dpToPxRounded()
            view.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
            view.isClickable = true
            view.isFocusable = true

            negativeButton.setOnClickListener(ClickHandler(this@PriteLorWidgetView))
        }

        registry.currentState = Lifecycle.State.INITIALIZED
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogMasker.logWarning("PriteLorMessageWidgetView: onAttachedToWindow")

        // Moving straight to RESUMED makes the registry dispatch the CREATED and STARTED events in
        // between to its observers.
        registry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetachedFromWindow() {
        // The lifecycle is set to DESTROYED before the store is cleared, so lifecycle-bound
        // observers stop before the view models are cleared and their scopes are cancelled.
        registry.currentState = Lifecycle.State.DESTROYED
        viewModelStore.clear()
        super.onDetachedFromWindow()
        LogMasker.logWarning("PriteLorMessageWidgetView: onDetachedFromWindow")
    }
}
