/*
 * Maps each loading flag onto the container's progress overlay: true shows it over the progress
 * background colour, false hides it with an animation and no completion callback.
 */
package app.login

import com.telsaria.taxi.mobile.driver.ui.views.ProgressLayout
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.flow.FlowCollector

class LoadingRenderer(private val fragment: LoginContainerFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.binding.progressLayout
                .show(
                    R.color.progress_layout_bg
                )
        } else {
            fragment.binding.progressLayout.hideWithAnimation(null)
        }
    }
}
