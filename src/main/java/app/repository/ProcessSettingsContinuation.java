/*
 * Resume state for a suspended settings step on StateRepository. invokeSuspend stores the
 * delivered value, flags the label and calls the static processSettings$suspendImpl, passing the
 * repository explicitly and this object as the continuation. Two EntityDao slots and two Object
 * slots carry data between suspensions.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StateRepository", f = "StateRepository.kt", l = {179, 199, 200, 201, 205, 206, 218, 219}, m = "processSettings$suspendImpl")
public final class ProcessSettingsContinuation extends ContinuationImpl {

    // Receives the value delivered on resume.
    public Object inputState;
    public Object savedState;
    public Object resultState;
    public int continuationLabel;
    public final StateRepository repository;
    public app.db.dao.EntityDao firstDao;
    public app.db.dao.EntityDao secondDao;

    public ProcessSettingsContinuation(StateRepository stateRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = stateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.inputState = obj;
        // OR adds bit 31; label 5 becomes -2147483643 and keeps 5 in its low bits.
        this.continuationLabel |= Integer.MIN_VALUE;
        // The static entry's result, including COROUTINE_SUSPENDED, is returned unchanged.
        return StateRepository.processSettings$suspendImpl(repository, null, this);
    }
}
