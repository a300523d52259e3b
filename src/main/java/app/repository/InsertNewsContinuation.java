/*
 * ContinuationImpl hands the awaited outcome to invokeSuspend, which stores it in result and then
 * runs saveNews(null, this) again. The repository field and label stay on this object from one
 * resumption to the next.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the suspended state of DriverNewsManager.saveNews between its suspension
 * points.
 */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.NewsRepository", f = "NewsRepository.kt", l = 69, m = "insertNewsAndInvalidateSource")
public final class InsertNewsContinuation extends ContinuationImpl {
    public final DriverNewsManager this$0;
    public DriverNewsManager repository;
    public Object result;
    public int label;

    public InsertNewsContinuation(DriverNewsManager newsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = newsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveNews(null, this);
    }
}
