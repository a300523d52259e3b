/*
 * Lazily creates a serializer chosen by kind: 0 gives a kotlinx enum serializer for
 * VerticalAlignment, and any other kind returns p3_2.e(null, c4_2.a).
 */
package unnamed;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.EnumsKt;

import r0.c4_2;
import r0.p3_2;

public final class SerializerFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public SerializerFactory(int kind){
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind){
            case 0:{
                String serialName = "VerticalAlignment";
                VerticalAlignment[] values = VerticalAlignment.values();
                // Names pair with values() by index, so default and centered name the first and
                // second constants, and both arrays must match the enum's size.
                String[] names = new String[]{"default", "centered"};
                Annotation[][] entryAnnotations = new Annotation[][]{null, null};
                return EnumsKt.createAnnotatedEnumSerializer(serialName, values, names, entryAnnotations, null);
            }
            default:
                return p3_2.e(null, c4_2.a);
        }
    }
}
