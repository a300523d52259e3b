/*
 * On every call, adds one composable built from itemProvider and one built from all four
 * constructor values. The shared itemContent is added only when state is LambdaState.Ready.
 */
package app.linkui

import app.lambda.LambdaState

internal class LazyLayoutContent(
  @JvmField val state: LambdaState,
  @JvmField val density: i1.d0_2,
  @JvmField val itemProvider: RankInteractor.ItemProvider,
  @JvmField val savedStateHolder: r0.q1_2,
) : Function1<c0.f0_2, Unit> {
  override operator fun invoke(scope: c0.f0_2) {
    val composable = z0.a_2(true, -1279854810, itemProviderContent(itemProvider))
    c0.f0_2.a(scope, null, composable, 3)
    val composable1 = z0.a_2(true, 601289103, lazyLayoutSlot(state, density, itemProvider, savedStateHolder))
    c0.f0_2.a(scope, null, composable1, 3)
    if (state is LambdaState.Ready) {
      c0.f0_2.a(scope, null, LinkComposables.itemContent, 3)
    }
  }
}
