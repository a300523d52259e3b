/*
 * Holds the shared ChangeStatusInteractor behind a Kotlin lazy, so ChangeStatusInteractorProvider
 * runs once, on the first getInteractor call.
 */
package app.statusflow;

import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor;

public final class ChangeStatusInteractorHolder {
   public static final kotlin.Lazy INTERACTOR$delegate = kotlin.LazyKt.lazy(new ChangeStatusInteractorProvider());

   public static final ChangeStatusInteractor getInteractor() {
      return (ChangeStatusInteractor) INTERACTOR$delegate.getValue();
   }
}
