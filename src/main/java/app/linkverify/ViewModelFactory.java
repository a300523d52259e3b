/*
 * Implements n_2.a_2 by building an n_2 from an initial state plus one value pulled from each
 * provider in ViewModelDependencies. Every call to a resolves all twelve providers again, in the
 * order they are passed to the n_2 constructor; whether a provider hands back a shared or new
 * object is up to that provider.
 */
package app.linkverify;

import app.linkverify.j;
import app.linkverify.n_2;

import to.f0_2;
import to.i0_2;
import to.k0_2;
import to.s0_2;
import to.u0_2;
import to.y2_2;

public final class ViewModelFactory implements n_2.a_2 {
   public final ViewModelDependencies dependencies;

    public ViewModelFactory(ViewModelDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final n_2 a(j initialState) {
      u0_2 dataSource = this.dependencies.dataSource.get();
      f0_2 repositoryFactory = this.dependencies.repositoryFactory.get();
      // Three results are downcast (here, and for config and formState); a provider returning
      // another type fails with ClassCastException.
      to.m_2 preferences = (to.m_2) this.dependencies.preferences.get();
      s0_2 config = (s0_2) this.dependencies.configProvider.get();
      hv.l_2 eventTracker = this.dependencies.eventTracker.get();
      po.f_2 analytics = this.dependencies.analyticsProvider.get();
      y2_2 formState = (y2_2) this.dependencies.formState.get();
      tn.c_2 client = this.dependencies.clientProvider.get();
      k0_2 navigation = this.dependencies.navigationProvider.get();
      to.b_2 settings = this.dependencies.settingsProvider.get();
      fq.f_2 image = this.dependencies.imageProvider.get();
      i0_2 ui = this.dependencies.uiProvider.get();
        return new n_2(initialState, dataSource, repositoryFactory, preferences, config, eventTracker, analytics, formState, client, navigation, settings, image, ui);
   }
}
