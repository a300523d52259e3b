package com.stripe.android.payments.paymentlauncher;

import app.ui.callbacks.k0_2;

import fs.s_2;

/**
 * Contract for building a PaymentLauncher from a fragment, callback, Integer and
 * ActivityResultLauncher.
 */
public interface PaymentLauncherFactory {
    PaymentLauncher create(s_2 fragment, k0_2 callback, Integer num, androidx.activity.result.ActivityResultLauncher parcelable);
}
