/*
 * Resume state for a suspended DriverNewsManager call. invokeSuspend records the delivered value,
 * marks the label and re-enters refreshNews with this object as its continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.NewsRepository", f = "NewsRepository.kt", l = 74, m = "clearDatabaseTable")
public final class ClearDatabaseTableContinuation extends ContinuationImpl {

    public Object resultState;
    /**
     * Receiver for the re-entry; final and set only by the constructor.
     */
    public final DriverNewsManager repository;
    public int continuationLabel;
    public DriverNewsManager newsRepository;

    public ClearDatabaseTableContinuation(DriverNewsManager newsRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = newsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        // The OR sets bit 31 and leaves the lower resume bits as they were.
        this.continuationLabel |= Integer.MIN_VALUE;
        return repository.refreshNews(this);
    }
}
