/*
 * Lets InstructionSyncRepository.refreshJob suspend and resume. invokeSuspend puts the resumed
 * value in response, flags the resume in state, and calls refreshJob again with this frame, whose
 * completion is the original caller's continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Resumption frame for InstructionSyncRepository.refreshJob. The job and data fields hold intermediate
 * values across its six suspension points.
 */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.InstructionRepository", f = "InstructionRepository.kt", l = {409, 409, 417, 430, 432, 442}, m = "reloadJob")
public final class ReloadJobContinuation extends ContinuationImpl {
    // This is the field invokeSuspend writes the resumed value into, rather than result or data.
    public Object response;
    public int state;
    public Object result;
    public Object job;
    public Object data;

    public final InstructionSyncRepository instructionRepository;

    public ReloadJobContinuation(InstructionSyncRepository instructionRepository, Continuation continuation) {
        super(continuation);
        this.instructionRepository = instructionRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.response = obj;
        // With label 5, the state becomes -2147483643 and its label bits are kept.
        this.state |= Integer.MIN_VALUE;
        return instructionRepository.refreshJob(null, this);
    }
}
