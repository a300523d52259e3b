package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Keeps getVelrenixPelmeVik's state across its single suspension point; only result and state are
 * needed.
 */
@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.VelrenixTorlaTixRepository",
        f = "VelrenixTorlaTixRepository.kt",
        l = 30,
        m = "getVelrenixPelmeVik")
public final class GetVelrenixPelmeVikContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public GetVelrenixPelmeVikContinuation(DriverTorlaTixRepository velrenixTorlaTixRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = velrenixTorlaTixRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        // The method takes no other argument, so this continuation is all it gets on resume.
        return owner.loadScreenState(this);
    }

    public final DriverTorlaTixRepository owner;
}
