/*
 * Deferred action with two kinds picked by the constructor. Kind 0 reloads the news screen by
 * emitting its latest period request again. Any other kind builds a repository injector from the
 * application's lazily created database.
 */
package app.screen;

import android.content.ComponentCallbacks;

import com.telsaria.taxi.mobile.driver.db.AppDatabase;

import app.di.RepositoryInjector;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import providers.AppContext;

import kotlin.collections.CollectionsKt;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final ComponentCallbacks owner;

    public CallbackAction(ComponentCallbacks componentCallbacks, int i) {
        this.kind = i;
        this.owner = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ComponentCallbacks componentCallbacks = this.owner;
        switch (i) {
            case 0:
                DriverNewsFragment driverNewsFragment = (DriverNewsFragment) componentCallbacks;
                KProperty<Object>[] kPropertyArr = DriverNewsFragment.bindingProperties4;
                // Re-emits the latest request to reload the news
                MutableSharedFlow<DaysPeriodRequest> mutableSharedFlow = driverNewsFragment.getViewModel().getPeriodRequests();
                // tryEmit returns false instead of suspending when the buffer is full, and last
                // throws if nothing has been replayed, so this needs at least one earlier request.
                mutableSharedFlow.tryEmit(CollectionsKt.last(mutableSharedFlow.getReplayCache()));
                return Unit.INSTANCE;
            default:
                AppContext appContext = (AppContext) componentCallbacks;
                AppContext appContext2 = AppContext.instance;
                // Reading the lazy value creates the database on first use, so this call may do
                // that work on the calling thread.
                return new RepositoryInjector((AppDatabase) appContext.databaseLazy.getValue());
        }
    }
}
