package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Reason;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ReasonDao extends EntityDao<Reason> {
    Object findAll(Continuation<? super Unit> continuation);

    /**
     * Suspend-style call that returns either the result or a suspension marker, resuming the
     * continuation.
     */
    Object findByType(Reason.Type type, ReasonByTypeContinuation continuation);
}
