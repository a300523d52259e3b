package app.di;

import app.core.NotificationCoordinator;

/**
 * Holds the coordinator that notifications and screen effects go through; a flavour supplies it.
 */
public abstract class ComponentHolder {
    public abstract NotificationCoordinator getComponent();
}
