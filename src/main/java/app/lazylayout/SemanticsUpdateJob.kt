/*
 * A suspend function object that, when invoked, updates the owner's semantics state for the index
 * it was built with.
 */
package app.lazylayout

import kotlinx.coroutines.CoroutineScope

internal class SemanticsUpdateJob(
  private val owner: LazyLayoutSemanticsModifierNode,
  val index: Int
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    owner.semanticsState.update(index)
  }
}
