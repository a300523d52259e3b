/*
 * Declares the Reason DAO: the shared entity operations plus clearing all reasons and loading
 * reasons of one type.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Reason;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ReasonDao extends EntityDao<Reason> {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object getReasons(Reason.Type type, Continuation<? super java.util.List<Reason>> continuation);
}
