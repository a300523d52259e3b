package app.main.callbacks

import android.view.View
import androidx.core.os.bundleOf
import app.common.addFragmentIfMissing
import app.common.replaceFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.main.MainFragment
import com.telsaria.taxi.mobile.driver.ui.views.QuanetroView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import jobdetails.alerts.QuanetroFragment
import logging.LogMasker

internal class QuanetroVisibilityHandler(val fragment: MainFragment) : (Any?) -> Unit {
    override fun invoke(screenState: Any?) {
        val screenState = screenState as ScreenState
        with(fragment) {
            // Visibility uses the same Empty test as the when below. The container is hidden
            // exactly when the quanetro is being removed.
            binding.quanetroContainer.visibility =
                if (screenState is ScreenState.Empty) View.GONE else View.VISIBLE
            when (screenState) {
                ScreenState.Empty -> {
                    // Lookup is by type across all child fragments. If no QuanetroFragment is
                    // attached, Empty does nothing beyond hiding the container.
                    val current =
                        childFragmentManager.fragments.firstOrNull { it is QuanetroFragment } as QuanetroFragment?
                    if (current != null) {
                        LogMasker.logWarning("on quanetro visibility update: gone")
                        childFragmentManager.replaceFragment(current)
                    }
                }
                else -> {
                    LogMasker.logWarning("On quanetro visibility update: visible")
                    // Every non-Empty state reaches this branch. It builds a new widget-type
                    // QuanetroFragment each time and leaves the decision to add it to
                    // addFragmentIfMissing.
                    childFragmentManager.addFragmentIfMissing(
                        R.id.quanetroContainer,
                        QuanetroFragment().apply {
                            arguments = bundleOf(
                                "ARG_QUANETRO_TYPE" to QuanetroView.Type.WIDGET
                            )
                        }
                    )
                }
            }
        }
    }
}
