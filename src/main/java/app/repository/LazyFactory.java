/*
 * Function0 that returns one of several values picked by index. Index 0 gives the scheduled-jobs
 * value held lazily by LHolder's object, 1 gives Unit, and any other index builds an annotated
 * enum serializer for DisplayField.
 */
package app.repository;

import java.lang.annotation.Annotation;

import app.di.LHolder;
import kotlinx.serialization.internal.EnumsKt;
import kotlin.jvm.functions.Function0;
import com.stripe.android.ui.core.elements.DisplayField;
import kotlin.Unit;

public final class LazyFactory implements Function0 {
    public final int index;

    public LazyFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            // This is the index DatabaseHolder passes, so its lazy resolves to the same value
            // LHolder's lazy holds.
            case 0: return LHolder.getL().scheduledJobsLazy.getValue();
            case 1: return Unit.INSTANCE;
            // Any index other than 0 or 1 lands here, so 2 and 9 both build a new serializer on
            // each call.
            default: return EnumsKt.createAnnotatedEnumSerializer(
                "com.stripe.android.ui.core.elements.DisplayField", DisplayField.values(),
                new String[]{"country"}, new Annotation[][]{null}, null);
        }
    }
}
