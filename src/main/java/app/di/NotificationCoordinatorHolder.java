/*
 * The lazy is an instance field, so each NotificationCoordinatorHolder builds and keeps its own
 * coordinator.
 */
package app.di;

import app.compose.screens.ModelProviderLambda;
import app.core.NotificationCoordinator;
import app.util.ServiceLocator;
import kotlin.Lazy;

/**
 * Holds the NotificationCoordinator singleton
 * and provides access via getNotificationCoordinator().
 */
public class NotificationCoordinatorHolder {

	/**
	 * A ModelProviderLambda built with argument 1 supplies the value, which
	 * getNotificationCoordinator casts to NotificationCoordinator.
	 */
	public final Lazy lazy = ServiceLocator.lazyUnsynchronized(
			new ModelProviderLambda(1));

	public NotificationCoordinator getNotificationCoordinator() {
		return (NotificationCoordinator) this.lazy.getValue();
	}
}
