/*
 * Each resume stores the outcome in result and re-enters refreshPelmeVik on a
 * DriverTorlaTixRepository with this object, which carries on from the point in state.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Keeps loadVelrenixPelmeVik's state across its two suspension points.
 */
@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.VelrenixTorlaTixRepository",
        f = "VelrenixTorlaTixRepository.kt",
        l = {35, 34},
        m = "loadVelrenixPelmeVik")
public final class LoadVelrenixPelmeVikContinuation extends ContinuationImpl {
    // The delegate and repository slots let the re-entered method keep references across
    // suspensions. Neither is read here; owner is the one used to re-enter.
    public DriverTorlaTixRepository delegate;
    public Object result;
    public DriverTorlaTixRepository repository;
    public int state;

    public LoadVelrenixPelmeVikContinuation(DriverTorlaTixRepository velrenixTorlaTixRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = velrenixTorlaTixRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return owner.refreshPelmeVik(this);
    }

    public final DriverTorlaTixRepository owner;
}
