package app.main.callbacks

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import z3.c0_2

suspend fun ProducerScope<Unit>.drawSingleFlow(view: View) {
    c0_2.a(view, DrawCallback(this))
    // Stays open until DrawCallback closes the producer; nothing is unregistered on close.
    awaitClose { }
}
