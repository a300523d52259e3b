/*
 * Abstract Parcelable base for models that expose a string id; it is serialized through zp.d_2,
 * and the companion's serializer() returns the same zp.d_2.a instance that the annotation names.
 */
package com.stripe.android.financialconnections.model;

import android.os.Parcelable;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = zp.d_2.class)
public abstract class IdentifiedModel implements Parcelable {
    public static final Companion Companion = new Companion();

    public abstract String getId();

    public static final class Companion {
        public final KSerializer<IdentifiedModel> serializer() {
            return zp.d_2.a;
        }
    }
}
