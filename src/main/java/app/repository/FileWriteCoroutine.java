/*
 * Suspend lambda that writes a fixed byte array to a content URI through the app's ContentResolver
 * and returns that URI. The URI and bytes are set at construction. create copies them into a new
 * instance and ignores its value argument, and invoke runs that copy's invokeSuspend at once. Any
 * throwable, checked or not, leaves invokeSuspend unchanged by way of sneakyThrow.
 */
package app.repository;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.OutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import providers.ComponentHolder;
import app.util2.CloseableUtils;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.DownloadsRepository$writeFileOnDisk$2", f = "DownloadsRepository.kt", l = {}, m = "invokeSuspend")
public final class FileWriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri fileUri;
    public final byte[] fileBytes;

    public FileWriteCoroutine(Uri uri, byte[] fileBytes, Continuation<? super FileWriteCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fileUri = uri;
        this.fileBytes = fileBytes;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Nothing from value is stored, because this lambda reads only the URI and bytes it was
        // built with.
        return (Continuation<Unit>) (Continuation) new FileWriteCoroutine(this.fileUri, this.fileBytes, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FileWriteCoroutine) (Continuation) create((CoroutineScope) scope, (Continuation<?>) continuation))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        try {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(value);
            // The resolver comes from the component held by ComponentHolder, so that component
            // must be set up before this runs.
            ContentResolver contentResolver = ComponentHolder.getComponent().getContentResolver();
            Uri uri = this.fileUri;
            OutputStream openOutputStream = contentResolver.openOutputStream(uri);

            // openOutputStream can return null; then nothing is written, no stream needs closing,
            // and the URI is still returned.
            if (openOutputStream != null) {
                byte[] bytes = this.fileBytes;
                try {
                    openOutputStream.write(bytes);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        CloseableUtils.closeFinally(openOutputStream, error);
                    }
                }
                // This is reached only after a successful write; on the error path the stream was
                // already closed in the finally block, so it is closed once either way.
                openOutputStream.close();
            }
            // The URI comes back whether or not a stream opened, so the return value alone does
            // not show that bytes were written.
            return uri;
        } catch (Throwable throwable) {
            // Every throwable, including the one rethrown from the write block, is thrown again as
            // the same object and is not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Passes the stream's checked exceptions on without a throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
