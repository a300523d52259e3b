/*
 * Wraps another OkHttp request body and gzip-compresses its bytes as they are written, keeping the
 * wrapped body's media type.
 */
package app.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public final class GzipRequestBody extends RequestBody {
    public final RequestBody delegate;

    public GzipRequestBody(RequestBody requestBody) {
        super();
        this.delegate = requestBody;
    }

    @Override
    public final long contentLength() {
        // The compressed size is unknown until the body has been written, so -1 is reported and
        // OkHttp sends the body without a fixed Content-Length.
        return -1L;
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        GzipSink gzipSink = new GzipSink(sink);
        BufferedSink bufferedSink = Okio.buffer(gzipSink);
        this.delegate.writeTo(bufferedSink);
        // Closing the buffered sink flushes it and finishes the gzip stream, writing its trailer;
        // without this the receiver gets a truncated gzip body.
        bufferedSink.close();
    }
};
