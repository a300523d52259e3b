/*
 * Insets callback that sends the system-bar insets once as a Rect, then closes the producer.
 */
package app.main.callbacks

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.channels.ProducerScope

class WindowInsetsSender(private val producerScope: ProducerScope<Rect>) :
    Function4<View, WindowInsetsCompat, Rect, Rect, WindowInsetsCompat> {
    override fun invoke(v: View, insets: WindowInsetsCompat, l: Rect, r: Rect): WindowInsetsCompat {
        // Copies the system-bar Insets into a new Rect, and the l and r arguments are not read.
        val safeRect = insets.getInsets(WindowInsetsCompat.Type.systemBars()).run {
            Rect(left, top, right, bottom)
        }
        producerScope.trySend(safeRect)
        // Closing after the first send ends the collecting flow, so later inset changes are not
        // delivered.
        producerScope.close()
        return insets
    }
}
