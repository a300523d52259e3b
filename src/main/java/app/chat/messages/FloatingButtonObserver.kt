/*
 * Repositions the templates floating button whenever the centre-screen flag in the view model's UI
 * state changes, by rebuilding the root view's constraint set and applying it back.
 */
package app.chat.messages

import androidx.constraintlayout.widget.ConstraintSet
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class FloatingButtonObserver(private val fragment: ChatFragment) {

    suspend fun observe() {
        fragment.viewModel.uiState
            .map { it.templatesFloatingButtonCenterScreen }
            .distinctUntilChanged()
            .collectLatest { visible ->
                val constraintSet = ConstraintSet()
                // Cloning copies the current constraints of the root view's children, so the
                // applied set changes only the button's end constraint.
                constraintSet.clone(fragment.binding.rootView)
                // True pins the button's end edge to the parent's end; false removes that
                // constraint, leaving the button placed by its other constraints.
                if (visible) {
                    constraintSet.connect(
                        R.id.templatesFloatingButton,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END
                    )
                } else {
                    constraintSet.clear(R.id.templatesFloatingButton, ConstraintSet.END)
                }
                // Nothing moves until the set is written back to the root view.
                constraintSet.applyTo(fragment.binding.rootView)
            }
    }
}
