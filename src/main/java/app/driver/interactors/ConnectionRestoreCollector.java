/*
 * Flow collector that handles each emitted connection-restore detection for its owning interactor.
 * It logs a warning through the interactor's logger, then resends the last driver status through
 * the interactor's status sender.
 */
package app.driver.interactors;

import com.telsaria.taxi.mobile.driver.db.data.ConnectionRestoredDetection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import logging.LogMasker;
import kotlin.Unit;

public final class ConnectionRestoreCollector<T> implements FlowCollector {
    public final NetworkIssuesInteractor owner;

    public ConnectionRestoreCollector(NetworkIssuesInteractor networkIssuesInteractor) {
        this.owner = networkIssuesInteractor;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        ConnectionRestoredDetection connectionRestoredDetection = (ConnectionRestoredDetection) obj;
        NetworkIssuesInteractor networkIssuesInteractor = this.owner;
        LogMasker logMasker = networkIssuesInteractor.logger;
        Object[] objArr = new Object[0];
        // getClass throws NullPointerException if the logger field is null, before the static
        // logWarning call is reached.
        logMasker.getClass();
        LogMasker.logWarning("Connection restore was detected, send a last driver status", objArr);
        Object sendLastDriverStatus = networkIssuesInteractor.driverStatusSender.sendLastDriverStatus(continuation);
        return sendLastDriverStatus == CoroutineSingletons.COROUTINE_SUSPENDED ? sendLastDriverStatus : Unit.INSTANCE;
    }
}
