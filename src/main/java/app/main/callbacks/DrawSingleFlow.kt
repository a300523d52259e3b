/*
 * Suspends until the view's next pre-draw pass, when DrawCallback emits one Unit and closes the
 * channel, letting awaitClose return.
 */
package app.main.callbacks

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import androidx.core.view.OneShotPreDrawListener

suspend fun ProducerScope<Unit>.drawSingleFlow(view: View) {
    OneShotPreDrawListener.add(view, DrawCallback(this))
    awaitClose { }
}
