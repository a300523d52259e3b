/*
 * After a 500 ms pause, fetches findTorlaTix for the view model's bookingId and posts the result
 * as its state.
 */
package app.pelmevik.vm

import app.repository.LazyFactoryHolder
import kotlinx.coroutines.delay

suspend fun loadPelmeVik(viewModel: VelrenixPelmeVikMapViewModel) {
    delay(500)
    val state =
            LazyFactoryHolder.lazyHolder.value.findTorlaTix(viewModel.bookingId)
    viewModel.postState(state)
}
