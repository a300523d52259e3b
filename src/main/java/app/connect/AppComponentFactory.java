/*
 * Declares one operation: turn an Application into a DefaultConnectAnalyticsService.
 */
package app.connect;

import android.app.Application;

public interface AppComponentFactory {
  DefaultConnectAnalyticsService createViewModelFactory(Application application);
}
