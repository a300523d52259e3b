/*
 * Binds a terms screen with two SettingsCheckBox children, one for the privacy policy and one for
 * the user agreement, under a LinearLayout root. inflate creates layout__terms_and_conditions
 * detached and passes it to bind. bind finds privacyPolicyCheckBox and then userAgreementCheckBox,
 * and returns a binding only when both are present. Otherwise it throws, naming the first one
 * missing.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsCheckBox;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutTermsAndConditionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SettingsCheckBox privacyPolicyCheckBox;

    @NonNull
    public final SettingsCheckBox userAgreementCheckBox;

    /**
     * Takes the root first, then the two check boxes in field order, without validation.
     */
    public LayoutTermsAndConditionsBinding(@NonNull LinearLayout rootLayout,
            @NonNull SettingsCheckBox privacyPolicyCheckBox,
            @NonNull SettingsCheckBox userAgreementCheckBox) {
        this.rootLayout = rootLayout;
        this.privacyPolicyCheckBox = privacyPolicyCheckBox;
        this.userAgreementCheckBox = userAgreementCheckBox;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach the root.
        return bind(inflater.inflate(R.layout.layout__terms_and_conditions, null, false));
    }

    @NonNull
    public static LayoutTermsAndConditionsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.privacyPolicyCheckBox;
            SettingsCheckBox privacyPolicyCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyCheckBox == null) {
                break missingId;
            }

            id = R.id.userAgreementCheckBox;
            SettingsCheckBox userAgreementCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (userAgreementCheckBox != null) {
                // The root is cast only after both check boxes are found; a non-LinearLayout root
                // throws ClassCastException.
                return new LayoutTermsAndConditionsBinding((LinearLayout) rootView, privacyPolicyCheckBox, userAgreementCheckBox);
            }
        }
        // Reached when either lookup returned null; id identifies which one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
