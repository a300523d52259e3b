/*
 * Holds DriverNewsManager.readNewsForDriver's state across suspensions, keeping newsId, driverId
 * and the repository in fields. invokeSuspend stores the resumed value in result and re-enters
 * readNewsForDriver(null, this).
 */
package app.repository;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.NewsRepository", f = "NewsRepository.kt", l = {88, 91, 95}, m = "readNews")
public final class ReadNewsContinuation extends ContinuationImpl {
    public final DriverNewsManager this$0;
    public DriverNewsManager repository;
    public UUID newsId;
    public UUID driverId;
    public Object result;
    public int label;

    public ReadNewsContinuation(DriverNewsManager newsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = newsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits: label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readNewsForDriver(null, this);
    }
}
