/*
 * Suspension frame for ImageUriLoader.loadImageUri. On resume it records the value, sets the sign
 * bit of suspendFlags, and calls loadImageUri with two nulls and itself as the continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.DownloadsRepository", f = "DownloadsRepository.kt", l = 66, m = "writeFileOnDisk")
public final class DownloadWriteFileContinuation extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final ImageUriLoader repository;

    public DownloadWriteFileContinuation(ImageUriLoader repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For a flag word of 1 the OR yields -2147483647; the low bit is still set.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.loadImageUri(null, null, this);
    }
}
