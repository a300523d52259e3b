/*
 * On resume the frame records the value, sets the top bit of suspendFlags and calls
 * loadTorlaTixVertices on the final repositoryCopy with a null and itself. The ArrayList of
 * vertices and the two mutable repository fields are carried along in the same object.
 */
package app.repository;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Frame for loadTorlaTixVertices. vertices and the two repository fields hold state between
 * suspensions.
 */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.VelrenixTorlaTixRepository", f = "VelrenixTorlaTixRepository.kt", l = {117, 116}, m = "loadVertices")
public final class TorlaTixVerticesLoaderContinuation extends ContinuationImpl {
    public ArrayList vertices;
    public DriverTorlaTixRepository repository;
    public DriverTorlaTixRepository verticesOwner;
    public Object result;
    public int suspendFlags;
    public final DriverTorlaTixRepository repositoryCopy;

    // The constructor fills repositoryCopy; the mutable repository and verticesOwner fields are
    // separate slots that start as null.
    public TorlaTixVerticesLoaderContinuation(DriverTorlaTixRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repositoryCopy = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR leaves the low bits intact; a flag word of 1 becomes -2147483647.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repositoryCopy.loadTorlaTixVertices(null, this);
    }
}
