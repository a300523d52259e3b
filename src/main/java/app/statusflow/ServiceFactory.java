/*
 * Function0 that switches on kind. Kind 0 returns a new MutableStateLiveData, and any other value
 * returns an EmptyTimeInteractor built on the lazily created EmptyTimeRepository.
 */
package app.statusflow;

import app.emptytime.EmptyTimeInteractor;
import app.driver.jobs.EmptyTimeRepository;
import app.driver.jobs.EmptyTimeRepositoryProvider;

import livedata.MutableStateLiveData;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory implements Function0 {
   public final int kind;

   public ServiceFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return new MutableStateLiveData<>();
         default:
            // Each call creates a new interactor, but all of them share the single repository held
            // by the lazy.
            return new EmptyTimeInteractor((EmptyTimeRepository) EmptyTimeRepositoryProvider.lazyRepository.getValue());
      }
   }
}
