/*
 * A lazy view model factory source for SelectDriverFragment: each invoke wraps a new
 * ViewModelSupplier over the fragment, with argument 1, in a ProviderViewModelFactory, so no
 * supplier is shared between calls.
 */
package app.login;

import app.common.ProviderViewModelFactory;

import suppliers.ViewModelSupplier;

public final class LazyProviderFactory implements kotlin.jvm.functions.Function0 {
   public final SelectDriverFragment fragment;

   public LazyProviderFactory(SelectDriverFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int flags = SelectDriverFragment.FLAGS;
      ViewModelSupplier supplier = new ViewModelSupplier(this.fragment, 1);
      return new ProviderViewModelFactory(supplier);
   }
}
