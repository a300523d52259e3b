/*
 * Holds the state of BookingDao.switchBookingAfterReception$suspendImpl between its suspension
 * points. savedObject, savedSerializable and flags are kept across resumptions.
 */
package app.db.dao;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.db.dao.BookingDao", f = "BookingDao.kt", l = {118, 119, 123, 136, 142, 145}, m = "switchBookingAfterReception$suspendImpl")
public final class SwitchBookingContinuation extends ContinuationImpl {
    public Object savedObject;
    public Serializable savedSerializable;
    public Object lastResult;
    public int flags;
    public final BookingDao owner;

    public SwitchBookingContinuation(BookingDao owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // The result is stored in lastResult first. Setting the sign bit of flags then marks a
        // resumption before the implementation is re-entered with this continuation and a null
        // second argument.
        this.flags |= Integer.MIN_VALUE;
        return BookingDao.switchBookingAfterReception$suspendImpl(this.owner, null, this);
    }
}
