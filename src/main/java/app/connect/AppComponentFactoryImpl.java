/*
 * Builds a DefaultConnectAnalyticsService by pairing the given Application with a tn.c_2 pulled
 * from the ProviderHolder's contextProvider.
 */
package app.connect;

import android.app.Application;

public final class AppComponentFactoryImpl implements AppComponentFactory {
  public final ProviderHolder holder;

  public AppComponentFactoryImpl(ProviderHolder holder) {
    this.holder = holder;
  }

  @Override
  public final DefaultConnectAnalyticsService createViewModelFactory(Application application) {
    // get() runs on each call, so nothing is cached in this class.
    tn.c_2 provider = this.holder.contextProvider.get();
    return new DefaultConnectAnalyticsService(application, provider);
  }
}
