package screen

import android.graphics.Rect
import android.view.View
import app.main.callbacks.applyWindowInsetsFlow
import app.main.callbacks.drawSingleFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Emits once, when the view is next drawn, then completes. */
fun View.layoutChanges(): Flow<Unit> = callbackFlow { drawSingleFlow(this@layoutChanges) }

/** Emits the view's system-bar insets once they are applied, then completes. */
fun View.visibleRectChanges(): Flow<Rect> = callbackFlow { applyWindowInsetsFlow(this@visibleRectChanges) }
