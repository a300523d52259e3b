/*
 * A debounced click listener that cancels the widget's PriteLor event inside its view model's
 * coroutine scope, and ignores clicks while the widget has no view model.
 */
package app.overlay.widget

import android.view.View
import androidx.lifecycle.viewModelScope
import app.pritelor.cancelPriteLorEvent
import app.ui.list.DebouncedClickListener
import kotlinx.coroutines.launch

internal class ClickHandler(
    private val widget: PriteLorWidgetView,
) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        val vm = widget.viewModel ?: return
        vm.viewModelScope.launch {
            vm.cancelPriteLorEvent()
        }
    }
}
