/*
 * Reads the next chunk of a FileInputStream into a byte array as a two-argument suspend block and
 * returns the byte count as an Integer. The stream and buffer are captured at construction, and
 * create passes both to every copy it makes. Each run therefore advances the same stream and
 * overwrites the same buffer. The body never suspends, so invoke returns the count directly.
 */
package app.repository;

import java.io.FileInputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.UpdateRepository$hasApk$3$size$1", f = "UpdateRepository.kt", l = {}, m = "invokeSuspend")
public final class FileSizeCounter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileInputStream stream;
    public final byte[] buffer;

    public FileSizeCounter(FileInputStream fileInputStream, byte[] bArr, Continuation<? super FileSizeCounter> continuation) {
        super(2, (Continuation) continuation);
        this.stream = fileInputStream;
        this.buffer = bArr;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is not kept; the copy only shares stream and buffer.
        return (Continuation<Unit>) (Continuation) new FileSizeCounter(this.stream, this.buffer, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope fails here with ClassCastException.
        return ((FileSizeCounter) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // FileInputStream.read fills at most buffer.length bytes and returns how many it read,
            // or -1 at end of file; with a 4096-byte buffer and 10000 bytes left, it returns a
            // count up to 4096.
            return new Integer(this.stream.read(this.buffer));
        } catch (Throwable throwable) {
            // Anything raised by read or throwOnFailure propagates unchanged, not wrapped in
            // another exception.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable itself is thrown and the
        // declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
