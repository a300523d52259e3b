/*
 * Keeps the state of NetworkImageDecoder.decode between suspension points. The fields hold the
 * decoder, URL, options and target size, and invokeSuspend calls decode again with this object so
 * its state machine picks up at the stored label.
 */
package uicore.image;

import android.graphics.BitmapFactory;

import java.net.URL;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation of NetworkImageDecoder.decode; holds the values kept across suspension points.
@DebugMetadata(f = "NetworkImageDecoder.kt", l = {28, 33}, m = "decode", c = "com.stripe.android.uicore.image.NetworkImageDecoder")
public final class DecodeContinuation extends ContinuationImpl {
    public NetworkImageDecoder imageDecoder;
    public URL url;
    public BitmapFactory.Options options;
    public int targetWidth;
    public int targetHeight;
    public Object result;
    public int label;
    public final NetworkImageDecoder owner;

    public DecodeContinuation(NetworkImageDecoder networkImageDecoder, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = networkImageDecoder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label is the Kotlin coroutine convention that marks a resumption;
        // decode then reads its inputs from this object, so the null and zero arguments passed
        // here are not used as real inputs.
        this.label |= Integer.MIN_VALUE;
        return this.owner.decode(null, 0, 0, this);
    }
}
