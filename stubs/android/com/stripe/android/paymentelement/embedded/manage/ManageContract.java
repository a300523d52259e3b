/*
 * Stand-in: the embedded payment element's manage-screen contract of a Stripe build newer than the served
 * 20.47.3 (no served Stripe artifact holds it), with its arguments class under the short name a_2. The Stripe
 * branch (kind 2) of app.di.ManageScreenProvider reads a_2 from ManageActivity's intent extras.
 */
package com.stripe.android.paymentelement.embedded.manage;

import android.os.Parcel;
import android.os.Parcelable;

public final class ManageContract {

    public static final class a_2 implements Parcelable {
        public static final Creator<a_2> CREATOR = new Creator<a_2>() {
            @Override
            public a_2 createFromParcel(Parcel source) {
                return new a_2();
            }

            @Override
            public a_2[] newArray(int size) {
                return new a_2[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
