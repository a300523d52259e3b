/*
 * A single Function0 that produces one of three unrelated objects, chosen by the kind fixed at
 * construction.
 */
package app.repository;

import java.lang.annotation.Annotation;

import androidx.compose.runtime.SnapshotStateKt;

import com.stripe.android.ui.core.elements.Capitalization;

import kotlinx.serialization.internal.EnumsKt;

import kotlin.jvm.functions.Function0;

public final class SerializerFactory implements Function0<Object> {
    public final int kind;

    public SerializerFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                // For kind 0, every call builds a new BidRepository.
                return new BidRepository();
            case 1:
                // For kind 1, the result is a Compose state holding false, compared structurally.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                // Any kind other than 0 or 1 ends up here and builds an enum serializer that pairs
                // the Capitalization constants, by position, with the four names listed, with no
                // annotations.
                return EnumsKt.createAnnotatedEnumSerializer("com.stripe.android.ui.core.elements.Capitalization", Capitalization.values(), new String[]{"none", "characters", "words", "sentences"}, new Annotation[][]{null, null, null, null}, null);
        }
    }
}
