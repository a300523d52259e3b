/*
 * Like EmptyListFactory, this returns a new MutableStateLiveData each time invoke is called.
 */
package app.statusflow;

import livedata.MutableStateLiveData;

import kotlin.jvm.functions.Function0;

public final class LazyListFactory implements Function0 {
   @Override
   public final Object invoke() {
      return new MutableStateLiveData<>();
   }
}
