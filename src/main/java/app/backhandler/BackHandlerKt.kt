/*
 * Connects a Compose back handler to the activity's OnBackPressedDispatcher. One remembered
 * BackCallback always holds the latest suspend onBack and coroutine scope, and its enabled flag
 * follows the enabled argument. It is registered only while the composable stays in composition.
 * Small helpers follow for thread ids, mapping a_2 subtypes to SourceType, and invoking a
 * composable function.
 */
package app.backhandler

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.stripe.android.financialconnections.launcher.a_2
import connections.SourceType
import kotlinx.coroutines.CoroutineScope

@Composable
fun BackHandler(
  enabled: Boolean,
  onBack: suspend CoroutineScope.() -> Unit
) {
  // Wrapped in updated state so a new onBack lambda from recomposition reaches the callback
  // without recreating it.
  val currentOnBack by rememberUpdatedState(onBack)

  // Remember in Composition a back callback that calls the latest onBack lambda
  val scope = rememberCoroutineScope()
  val backCallback = remember {
    BackCallback(enabled).also {
      it.scope = scope
      it.onBack = currentOnBack
    }
  }
  // This keyed remember reruns only when the lambda or scope changes, reassigning them on the same
  // callback so its registration stays in place.
  remember(currentOnBack, scope) {
    backCallback.onBack = currentOnBack
    backCallback.scope = scope
  }
  // The enabled flag is applied from an effect, after composition, each time enabled changes.
  LaunchedEffect(enabled) {
    backCallback.isEnabled = enabled
  }

  // Throws IllegalStateException with this message when no dispatcher owner is provided.
  val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
    "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
  }.onBackPressedDispatcher

  val lifecycleOwner = LocalLifecycleOwner.current

  // Register the BackCallback while this composable is in the composition.
  // When our composable goes away, unregister the BackCallback.
  DisposableEffect(lifecycleOwner, backDispatcher) {
    // The effect is keyed on lifecycle owner and dispatcher, so a change of either removes the
    // callback and adds it again.
    backDispatcher.addCallback(lifecycleOwner, backCallback)
    onDispose {
      backCallback.remove()
    }
  }
}

fun currentThreadId(): Long = Thread.currentThread().id

/**
 * Exhaustive over the three a_2 subtypes, each mapped to one SourceType constant.
 */
fun a_2.toSourceType(): SourceType = when (this) {
  is a_2.a_3 -> SourceType.ForData
  is a_2.b_2 -> SourceType.ForInstantDebits
  is a_2.c_2 -> SourceType.ForToken
}

@Suppress("UNCHECKED_CAST")
fun invokeComposable(composer: Composer, composable: Function2<*, *, *>?) {
  (composable as (Composer, Int) -> Unit).invoke(composer, 1)
}
