/*
 * Builds objects on demand through Function0, with kind choosing what to build. FormSpecProvider
 * uses kind 0 to obtain a StabilityRepository lazily.
 */
package app.repository;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class FormSpecFactory implements Function0 {
    public final int kind;

    public FormSpecFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new StabilityRepository();
            // Any kind other than 0, for example 1, yields a serializer for the EmptyFormSpec
            // singleton with an empty annotation array.
            default:
                return new ObjectSerializer("com.stripe.android.ui.core.elements.EmptyFormSpec", com.stripe.android.ui.core.elements.EmptyFormSpec.INSTANCE, new Annotation[0]);
        }
    }
}
