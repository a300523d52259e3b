/*
 * Coroutine body run after Bluetooth devices are selected. It checks the start conditions once and
 * then sends the view model either to the start-conditions screen or on past login. create builds
 * a fresh instance bound to the same view model for each launch, and invoke runs that instance
 * with Unit as its resume value. invokeSuspend does all the work without suspending.
 */
package app.mainscreen;

import com.telsaria.taxi.mobile.driver.ui.MainActivity;
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel;

import app.common.ConnectivityKt;
import app.common.BluetoothDeviceUtils;
import app.common.StartBlocker;
import logging.LogMasker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel$onBluetoothDevicesSelected$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class BluetoothSelectedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Both possible outcomes, navigate and onLoginFlowPassed, go through this captured view model.
    public final MainActivityViewModel viewModel;

    public BluetoothSelectedCoroutine(MainActivityViewModel mainActivityViewModel, Continuation<? super BluetoothSelectedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mainActivityViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new BluetoothSelectedCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BluetoothSelectedCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed on resume is rethrown here, before any condition is checked.
        ResultKt.throwOnFailure(obj);
        MainActivityViewModel mainActivityViewModel = this.viewModel;
        // Any one failing condition sends the driver to start conditions: no network, a device
        // that is not allowed, location turned off, or an active start blocker. The checks
        // short-circuit left to right, so with no network the later checks are not run at all.
        if ((ConnectivityKt.isNetworkConnected() ^ true) || !BluetoothDeviceUtils.isBluetoothDeviceAllowed() || !ConnectivityKt.isLocationEnabled() || StartBlocker.isBlocking()) {
            LogMasker logMasker = LogMasker.instance;
            Object[] objArr = new Object[0];
            logMasker.getClass();
            LogMasker.logWarning("showStartConditionsScreen", objArr);
            mainActivityViewModel.navigate(MainActivity.State.StartConditions.INSTANCE);
        } else {
            // Reached only when all four checks pass.
            mainActivityViewModel.onLoginFlowPassed();
        }
        return Unit.INSTANCE;
    }
}
