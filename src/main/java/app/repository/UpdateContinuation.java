/*
 * Suspended state for UpdateRepository.update across five suspension points, keeping the
 * repository in L$0 and a RestResponse.Success in L$1 between them. Each resume stores the value
 * in result, flags label and calls checkAndDownloadUpdate on this$0, returning its value or the
 * suspension marker.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.network.RestResponse;
import com.telsaria.taxi.mobile.driver.repository.UpdateRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.UpdateRepository", f = "UpdateRepository.kt", l = {144, 156, 164, 174, 174}, m = "update")
public final class UpdateContinuation extends ContinuationImpl {
    public UpdateRepository L$0;
    public RestResponse.Success L$1;
    public int label;
    public final UpdateRepository this$0;
    
    public UpdateContinuation(UpdateRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repository;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkAndDownloadUpdate(this);
    }
    
    public java.lang.Object result;
}
