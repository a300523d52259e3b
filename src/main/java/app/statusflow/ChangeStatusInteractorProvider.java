/*
 * Supplies the interactor by reading two lazies in turn: first the global InteractorInjector from
 * IHolder, then its sharedInteractor, which is cast to ChangeStatusInteractor.
 */
package app.statusflow;

import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor;

import app.di.IHolder;
import app.di.InteractorInjector;

import kotlin.jvm.functions.Function0;

public final class ChangeStatusInteractorProvider implements Function0 {
   @Override
   public final Object invoke() {
      return (ChangeStatusInteractor) ((InteractorInjector) IHolder.lazyInjector.getValue()).sharedInteractor.getValue();
   }
}
