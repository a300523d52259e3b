package app.service.jobs;

import com.telsaria.taxi.mobile.driver.service.MainForegroundService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.service.MainForegroundService", f = "MainForegroundService.kt", l = 316, m = "launchVirtualQuanetroJob$isConnectionRequired")
public final class LaunchVirtualQuanetroContinuation extends ContinuationImpl {
        public Object result;
        public int label;

        public LaunchVirtualQuanetroContinuation(Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            // The sign bit marks a resume, per the Kotlin coroutine convention, so isQuanetroUsed
            // picks up this frame instead of making a new one.
            this.label |= Integer.MIN_VALUE;
            return MainForegroundService.isQuanetroUsed(this);
        }
    }
