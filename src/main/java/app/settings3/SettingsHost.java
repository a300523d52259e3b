/*
 * A ServiceContainer that holds two lazily created values, each built by its provider object.
 * getPaymentService returns the value behind stateLazy cast to MileageApi.
 */
package app.settings3;

import app.api.ServiceApi;

import app.injection2.ServiceContainer;

import app.network.api.MileageApi;

import app.util.ServiceLocator;

import kotlin.Lazy;

public final class SettingsHost extends ServiceContainer {
    /**
     * Field initializers run only in the int constructor, because the no-argument one delegates to
     * it, so each lazy is created once per instance.
     */
    public final Lazy configLazy = ServiceLocator.lazyUnsynchronized(new SessionStoreProvider());
    public final Lazy stateLazy = ServiceLocator.lazyUnsynchronized(new SettingsStoreProvider());

    public SettingsHost() {
        this(0);
    }

    @Override
    public final ServiceApi getPaymentService() {
        // Throws ClassCastException if the stateLazy value is not a MileageApi.
        return (MileageApi) this.stateLazy.getValue();
    }

    public SettingsHost(int i) {
        // The int argument is ignored; the superclass always receives 0.
        super(0);
    }
};
