/*
 * Stand-in: the embedded payment element's manage screen of a Stripe build newer than the served 20.47.3
 * (no served Stripe artifact holds it). The Stripe branch (kind 2) of app.di.ManageScreenProvider reads the
 * screen's arguments from its intent.
 */
package com.stripe.android.paymentelement.embedded.manage;

import androidx.appcompat.app.AppCompatActivity;

public class ManageActivity extends AppCompatActivity {
}
