/*
 * Closes the captured InputStream when invoked; the Throwable argument is cast but plays no part
 * in the close.
 */
package uicore.image;

import android.graphics.BitmapFactory;

import java.io.InputStream;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.ResultKt;

// Closes the stream when invoked; a failure while closing is swallowed.
public final class StreamCloser implements Function1 {
    public final InputStream inputStream;

    public StreamCloser(BitmapFactory.Options options, InputStream inputStream) {
        this.inputStream = inputStream;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        InputStream inputStream = this.inputStream;
        try {
            inputStream.close();
        } catch (Throwable th2) {
            // The exception from close is turned into a failure value that is dropped, so invoke
            // always returns Unit.
            ResultKt.createFailure(th2);
        }
        return Unit.INSTANCE;
    }
}
