/*
 * Single-argument callback chosen by kind. Kind 0 reports a failure to a Callback. Any other kind
 * hands the target TripleSerializer and the argument descriptor builder to TripleSerializer.a and
 * returns its result.
 */
package app.functions;

import i1.Callback;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.TripleSerializer;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SerializerDescriptorBuilder implements Function1 {
    public final Object target;
    public final int kind;

    public SerializerDescriptorBuilder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                Callback callback = (Callback) target;
                Throwable cause = (Throwable) value;
                // The argument is cast to Throwable but not passed on, because onError takes no
                // arguments.
                callback.onError();
                return Unit.INSTANCE;
            }
            default: {
                TripleSerializer triple = (TripleSerializer) target;
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) value;
                return TripleSerializer.a(triple, builder);
            }
        }
    }
}
